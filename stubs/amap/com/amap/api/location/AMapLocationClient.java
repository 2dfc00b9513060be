// Stand-in for AMap location's AMapLocationClient (com.amap.api.location.AMapLocationClient), which
// no registry serves. The device's position is a setting: the fix given to setDeviceFix (tests
// set it), else the system properties paperbank.lat / paperbank.lng; with neither, a start reports
// an AMapLocation whose error code is not 0. Each start reports once, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** The error code reported when the device has no fix. */
    private static final int NO_FIX = 12;

    private static volatile AMapLocation deviceFix;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    /** Sets where the device is; null leaves it to the system properties. */
    public static void setDeviceFix(AMapLocation fix) {
        deviceFix = fix;
    }

    /** The device's fix from the settings above, or null when it has none. */
    public static AMapLocation currentFix() {
        AMapLocation fix = deviceFix;
        if (fix != null) {
            return fix;
        }
        String lat = System.getProperty("paperbank.lat");
        String lng = System.getProperty("paperbank.lng");
        if (lat == null || lng == null) {
            return null;
        }
        return new AMapLocation(Double.parseDouble(lat), Double.parseDouble(lng));
    }

    /** Records that the privacy terms were shown; the stand-in sends nothing anywhere. */
    public static void updatePrivacyShow(Context context, boolean shown, boolean containsPrivacy) {
    }

    /** Records that the privacy terms were accepted; the stand-in sends nothing anywhere. */
    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                AMapLocation fix = currentFix();
                listener.onLocationChanged(fix != null ? fix
                        : new AMapLocation(NO_FIX, "no location fix on this device"));
            }
        });
    }

    /** Drops a fix not reported yet. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Releases the client; it reports nothing afterwards. */
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
