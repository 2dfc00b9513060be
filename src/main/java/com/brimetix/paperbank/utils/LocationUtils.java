/*
 * Reports whether the GPS provider or the network provider is switched on, both read from the
 * system LocationManager; a missing location service counts as off.
 */
package com.brimetix.paperbank.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

    /**
     * True when the device's GPS or network location is switched on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
