/*
 * Scans a QR code and, once a location fix arrives, either hands the scanned value and coordinates
 * back to the caller (when webType is "h5") or asks the server about the scanned device and opens
 * the shredder screen or a web page. onCreate reads webType and asks for fine location permission.
 * Only the grant handler puts the scanner fragment on screen, so nothing is scanned without that
 * permission, and a denial closes the activity. A successful decode registers a callback on the
 * shared LocationHelper singleton and starts locating, and all further steps run inside that
 * callback. onDestroy stops locating.
 */
package com.brimetix.paperbank.ui.qrscan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ScanRequest;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.shredder.ActivityInputImei;
import com.brimetix.paperbank.ui.shredder.ActivityShredderNew;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.LocationCallback;
import com.brimetix.paperbank.utils.LocationHelper;
import com.brimetix.paperbank.utils.LogUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.json.JSONException;
import org.json.JSONObject;

public class MipcaActivityCapture extends RxAppCompatActivity implements CodeUtils.AnalyzeCallback {

    /**
     * Ties the PermissionGen request to the two annotated handlers; both annotations and the
     * request must use this same value or neither handler runs.
     */
    private static final int REQ_LOCATION_PERMISSION = 100;

    @BindView(R.id.mipca_colse)
    ImageView mipcaColse;
    @BindView(R.id.input_img)
    TextView inputImg;
    @BindView(R.id.flash_light)
    TextView flashLight;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    /**
     * True while the torch is off; each flash_light tap flips it together with the torch and the
     * button icon.
     */
    private boolean flashOff = true;
    /**
     * Created only in the grant handler, so it stays null when permission is denied.
     */
    private CaptureFragment captureFragment;
    /**
     * Read from the launching intent; "h5" hides the manual-entry and flash buttons and makes a
     * scan return a result instead of querying the server.
     */
    private String webType;

    @SuppressWarnings("all")
    private void requestLocationPermission() {
        // The answer does not come back here: it arrives in onRequestPermissionsResult, which
        // hands it to PermissionGen to call the matching annotated method.
        PermissionGen.needPermission(MipcaActivityCapture.this, REQ_LOCATION_PERMISSION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Location is needed for every scan path, so a denial shows a toast and closes the screen.
     */
    @PermissionFail(requestCode = REQ_LOCATION_PERMISSION)
    public void onPermissionDenied() {
        AppUtils.showToast(MipcaActivityCapture.this, "打开定位权限失败，无法启动碎纸机");
        finish();
    }

    @PermissionSuccess(requestCode = REQ_LOCATION_PERMISSION)
    public void onPermissionGranted() {
        // The fragment is built here rather than in onCreate, so the camera scanner starts only
        // after location access is granted.
        captureFragment = new CaptureFragment();
        // Gives the scanner the custom my_camera layout.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(MipcaActivityCapture.this);
        // replace swaps out any fragment already in the container, so a second grant cannot stack
        // two scanners.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ButterKnife.bind(this);

        webType = getIntent().getStringExtra("webType");
        if ("h5".equals(webType)) {
            inputImg.setVisibility(View.GONE);
            flashLight.setVisibility(View.GONE);
        }
        // Nothing else starts the scanner; the rest of setup waits for the permission answer.
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location request that onAnalyzeSuccess started, so it does not keep running
        // after this screen is gone.
        LocationHelper.getInstance().stopLocating();
    }

    @Override
    @SuppressWarnings("NewApi")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this hand-off PermissionGen never learns the outcome, and neither
        // onPermissionGranted nor onPermissionDenied is called.
        PermissionGen.onRequestPermissionsResult(MipcaActivityCapture.this, requestCode, permissions, grantResults);
    }

    @OnClick({R.id.mipca_colse, R.id.input_img, R.id.flash_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_img:
                // Manual entry replaces this screen; finishing means Back does not return to the
                // scanner.
                Intent intent = new Intent(this, ActivityInputImei.class);
                startActivity(intent);
                finish();
                break;
            case R.id.mipca_colse:
                finish();
                break;
            case R.id.flash_light:
                // lightOn holds scan_light_close and lightOff holds scan_light; turning the torch
                // on shows lightOff, and turning it off shows lightOn.
                Drawable lightOn = getResources().getDrawable(R.drawable.scan_light_close);
                Drawable lightOff = getResources().getDrawable(R.drawable.scan_light);
                // 这一步必须要做,否则不会显示.
                lightOn.setBounds(0, 0, lightOn.getMinimumWidth(),
                        lightOn.getMinimumHeight());
                lightOff.setBounds(0, 0, lightOff.getMinimumWidth(),
                        lightOff.getMinimumHeight());
                // From the initial state: flashOff is true, so the torch is enabled, the flag
                // becomes false and scan_light is shown; the next tap reverses all three.
                if (flashOff) {
                    CodeUtils.isLightEnable(true);
                    flashOff = false;
                    flashLight.setCompoundDrawables(null, lightOff, null, null);
                } else {
                    CodeUtils.isLightEnable(false);
                    flashOff = true;
                    flashLight.setCompoundDrawables(null, lightOn, null, null);
                }
                break;
        }
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, final String result) {
        LogUtils.logInfo("gjp", "success");
        // The callback is set before locating starts, so the first fix reaches it; the scanned
        // result is captured as a final variable for use there.
        LocationHelper.getInstance().setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                if ("h5".equals(webType)) {
                    // Keeps the text after the last '=': "a?x=42" gives "42". With no '=',
                    // lastIndexOf returns -1, so the whole result is kept.
                    String imeiString = result.substring(result.lastIndexOf("=") + 1);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Latitude and longitude are stored as strings, not numbers.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("latitude", String.valueOf(aMapLocation.getLatitude()));
                        jsonObject.put("longitude", String.valueOf(aMapLocation.getLongitude()));
                        jsonObject.put("imei", imeiString);
                        bundle.putString("json", jsonObject.toString());
                        intent.putExtra("bundle", bundle);
                        // The caller gets result code 1 and must read the "bundle" extra and then
                        // its "json" string.
                        setResult(1, intent);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty decode closes this screen, shows a toast and opens manual entry.
                    if (TextUtils.isEmpty(result)) {
                        finish();
                        AppUtils.showToast(MipcaActivityCapture.this, "扫描失败");
                        Intent intent = new Intent(MipcaActivityCapture.this, ActivityInputImei.class);
                        startActivity(intent);
                    } else {
                        String imeiString = result.substring(result.lastIndexOf("=") + 1);
                        // The "type" URL parameter becomes the cid; the cast expects the parsed
                        // value to be a String.
                        String cid = (String) AppInstallUtil.parseUrlParams(result).get("type");
                        LogUtils.logInfo("imeiString", imeiString);
                        String latitude = String.valueOf(aMapLocation.getLatitude());
                        String longitude = String.valueOf(aMapLocation.getLongitude());
                        submitScanResult(imeiString, cid, latitude, longitude);
                    }
                }
            }
        });

        LocationHelper.getInstance().startLocating();
    }

    @Override
    public void onAnalyzeFailed() {
    }

    private void submitScanResult(String imei, String cid, String latitude, String longitude) {
        // Runs the request on the io scheduler and delivers the result on the main thread, which
        // is needed because the handlers start activities. bindToLifecycle drops the result if the
        // activity is torn down first.
        ApiClient
                .getApi()
                .queryDevice(new ScanRequest(imei, cid, latitude, longitude).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScanResultBean>() {
                    @Override
                    public void onSuccess(ScanResultBean scanResultBean) {
                        // When data is null, nothing happens and the screen stays open.
                        if (scanResultBean.getData() != null) {
                            // When outageStatus is 9, the web page at outageUrl opens instead of
                            // the shredder.
                            if (scanResultBean.getData().outageStatus == 9) {
                                Intent intent = new Intent(MipcaActivityCapture.this, WebViewActivity.class);
                                intent.putExtra("url", scanResultBean.getData().outageUrl);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(MipcaActivityCapture.this, ActivityShredderNew.class);
                                // The whole response is passed on, serialized with fastjson under
                                // "Scan_Data".
                                intent.putExtra("Scan_Data", JSON.toJSONString(scanResultBean));
                                startActivity(intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void showMessage(ScanResultBean scanResultBean) {
                        AppUtils.showToast(MipcaActivityCapture.this, "请检查位置信息是否开启");
                        if (!TextUtils.isEmpty(scanResultBean.code) && "800".equals(scanResultBean.code)) {
                            finish();
                        } else {
                            Intent intent = new Intent(MipcaActivityCapture.this, ActivityInputImei.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }
}
