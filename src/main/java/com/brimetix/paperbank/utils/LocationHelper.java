/*
 * Lazily created single instance wrapping an AMap client set for one high-accuracy fix with
 * address details and mock locations allowed. Callers set a LocationCallback, then call
 * startLocating, and the client's listener passes the result to that callback. stopLocating
 * destroys the client and clears the instance, so the next getInstance builds a fresh one.
 */
package com.brimetix.paperbank.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brimetix.paperbank.PaperBankApplication;

public class LocationHelper {

    private static LocationHelper instance;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    private LocationCallback locationCallback;

    /**
     * The first call builds the client under the class lock. Later calls return the same object
     * until stopLocating resets it.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    private LocationHelper() {
        initClient();
    }

    private void initClient() {
        locationClient = new AMapLocationClient(PaperBankApplication.getAppContext());
        //初始化定位参数
        clientOption = new AMapLocationClientOption();
        //只定位一次。
        clientOption.setOnceLocation(true);
        clientOption.setOnceLocationLatest(true);
        //获取地址信息
        clientOption.setNeedAddress(true);
        //允许模拟位置
        clientOption.setMockEnable(true);
        //高精定位
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation locationInfo) {
                // A callback must be set before a result arrives; with none set, this line throws
                // NullPointerException.
                locationCallback.onLocationResult(locationInfo);
            }
        });
    }

    /**
     * Stops before destroying, then nulls every field, so this object can't be started again; get
     * a new one from getInstance.
     */
    public void stopLocating() {
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;
        clientOption = null;
        instance = null;
        locationCallback = null;
    }

    public void startLocating() {
        //设置定位参数
        locationClient.setLocationOption(clientOption);
        //启动定位
        locationClient.startLocation();
    }


    public void setLocationCallback(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }
}
