/*
 * Shifts a coordinate by an offset model in one step. transformLat and transformLon evaluate
 * polynomial-plus-sine offsets on coordinates taken relative to longitude 105 and latitude 35.
 * convertToWgs84 turns those offsets into degrees using an ellipsoid defined by a and ee, then
 * subtracts them from the input. The offset is evaluated at the input point rather than at the
 * output point, so the result is approximate.
 */
package com.brimetix.paperbank.utils;

import java.util.HashMap;

public class GeoConverter {

    /**
     * 将 GCJ-02 坐标近似转换为 WGS84 坐标
     *
     * @param bd_lat  纬度
     * @param bd_lon  经度
     */

    public static HashMap<String, Double> convertToWgs84(double bd_lat, double bd_lon) {

        // A new map per call; callers read the result under the keys lat and lon.
        HashMap<String, Double> gps = new HashMap<>();
        double a = 6378245.0;
        double ee = 0.00669342162296594323;
        double x = bd_lon - 105.0;
        double y = bd_lat - 35.0;
        double dLat = transformLat(x, y);
        double dLon = transformLon(x, y);
        double radLat = bd_lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature, a(1-ee)/(1-ee sin²lat)^1.5, times pi/180,
        // which turns the latitude offset into degrees.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        // For longitude, the divisor is the prime-vertical radius a/sqrt(magic) times cos(lat),
        // times pi/180.
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = bd_lat - dLat;
        double mgLon = bd_lon - dLon;
        gps.put("lat", mgLat);
        gps.put("lon", mgLon);
        return gps;
    }


    /**
     * Although declared after its first use, it is a static field, so it is initialised before any
     * of these methods can run.
     */
    public static double pi = 3.1415926535897932384626;

    /**
     * Expects x and y already taken relative to longitude 105 and latitude 35, as convertToWgs84
     * passes them.
     */
    public static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }


    public static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }
}
