/*
 * Static helpers for app and device facts and small UI tasks: a throttled centred toast, version
 * name and code lookups, a scaled bitmap decode, a type-switched device info lookup and an
 * activity liveness check. Only the toast keeps state, in static fields shared by every caller.
 * getVersionName and getVersionCode catch NameNotFoundException and return an empty string or 0,
 * while getDeviceInfo passes it to the caller.
 */
package com.brimetix.paperbank.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public class AppUtils {

    /**
     * Whole-second timestamps shared by all callers of showToast, whatever their context.
     */
    private static long lastToastSeconds;
    private static long nowSeconds;

    public static void showToast(Context context, String msg) {
        nowSeconds = System.currentTimeMillis() / 1000;
        // A toast shows only when more than one whole second has passed. If the last one showed at
        // second 100, a call at 101 is dropped and a call at 102 shows. Dropped messages are not
        // queued.
        if (nowSeconds - lastToastSeconds > 1) {
            lastToastSeconds = System.currentTimeMillis() / 1000;
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取当前应用的版本号
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionName;
    }

    /**
     * Decodes the whole file, logs the path, then scales to fixed dimensions. Portrait or square
     * images become targetWidth by targetHeight, and landscape ones swap the targets: a 400x300
     * image with targets 1080 and 1920 gets scales 4.8 and 3.6, giving 1920x1080. Returns null if
     * decoding fails; otherwise the source is recycled and the caller owns the result.
     */
    public static Bitmap decodeScaledBitmap(String pathName, double targetWidth, double targetHeight) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName);

        String url22 = TextUtils.isEmpty(pathName) ? "url==null" : "url=" + pathName;
        LogUtils.logWarning(url22);
        opts.inJustDecodeBounds = false;
        if (bitmap == null) {
            LogUtils.logWarning("bitmap==null");
            return null;
        }

        /**原始图片宽度和高度*/
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        float scaleW;
        float scaleH;

        Matrix matrix = new Matrix();
        if (bitmapW > bitmapH) {
            scaleW = (float) (targetHeight / bitmapW);
            scaleH = (float) (targetWidth / bitmapH);
        } else {
            scaleW = (float) (targetWidth / bitmapW);
            scaleH = (float) (targetHeight / bitmapH);
        }
        matrix.postScale(scaleW, scaleH);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmapW, bitmapH, matrix, true);
        bitmap.recycle();
        return dstbmp;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceInfo(Context context, int type) throws PackageManager.NameNotFoundException {
        String returnInfo = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any type other than 1 to 4 returns an empty string; only types 2 and 4 can throw
        // NameNotFoundException.
        switch (type) {
            case 1:// 获取IMEI
                returnInfo = telephonyManager.getDeviceId();
                break;
            case 2:// 获取App内部版本号
                returnInfo = "" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                break;
            case 3:// 获取手机型号
                returnInfo = Build.MODEL;
                break;
            case 4:// 获取App版本号
                returnInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                break;
            default:
                break;
        }
        return returnInfo;
    }

    /**
     * 获取手机型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取APP版本号
     */
    public static long getVersionCode(Context context) {
        long versionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From Android P the long version code is read, which also carries the major version
            // in its upper 32 bits; earlier releases read the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return versionCode;
    }

    /**
     * Return whether {@link Activity} is destroyed.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isActivityDestroyed(final Activity activity) {
        // Since && binds tighter than ||, a null or finishing activity counts as destroyed on
        // every API level, while isDestroyed is checked only on API 17 and above.
        return activity == null
                || activity.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }
}
