/*
 * Takes a typed device number, gets the phone's location and asks the presenter to look the device
 * up with both. A tap on the submit area stores the trimmed number, shows a spinner and requests
 * location permission. PermissionGen routes the outcome, via onRequestPermissionsResult, to the
 * method annotated with the matching code. A granted request starts locating, and the location
 * callback sends queryDevice. showReply then opens the next screen and finishes, while
 * showReplyFailed restores the button. A second flow dials the service phone once call permission
 * is granted.
 */
package com.brimetix.paperbank.ui.shredder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.shredder.presenter.ShredderCheckPresenter;
import com.brimetix.paperbank.ui.shredder.view.ShredderCheckView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.Constants;
import com.brimetix.paperbank.utils.LocationCallback;
import com.brimetix.paperbank.utils.LocationHelper;
import com.brimetix.paperbank.views.ClearEditText;
import com.brimetix.paperbank.views.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 输入IMEI号
 */
public class ActivityInputImei extends BaseMvpActivity<ShredderCheckView, ShredderCheckPresenter> implements ShredderCheckView {

    @BindView(R.id.input_imei_edit)
    ClearEditText mInputImeiEdit;
    @BindView(R.id.input_imei_tv)
    TextView mInputImeiTv;
    @BindView(R.id.input_imei_pro)
    ProgressBar mInputImeiPro;
    @BindView(R.id.input_imei_rel)
    RelativeLayout mInputImeiRel;
    @BindView(R.id.input_imei_close)
    ImageView mInputImeiClose;
    @BindView(R.id.custom_tel)
    TextView mCustomTel;

    private final int requestCode = 100;
    private ScanResultBean scanResponse;
    private String imei;
    @Override
    public ShredderCheckPresenter createPresenter() {
        return new ShredderCheckPresenter(lifecycleTransformer());
    }

    @Override
    public ShredderCheckView getMvpView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_imei_layout);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        mInitHelper.init();

        addImeiWatcher();
    }

    // The submit button is only enabled for a 12-character device number
    private void addImeiWatcher() {
        mInputImeiEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length is counted on the raw text: 11 characters disable the button, 12
                // enable it and 13 disable it again. Spaces count here, unlike in the trimmed
                // value read on submit.
                if (editable.toString().length() == 12) {
                    mInputImeiRel.setEnabled(true);
                } else {
                    mInputImeiRel.setEnabled(false);
                }
            }
        });
    }
    private void requestLocationPermission() {
        PermissionGen.needPermission(this, requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
    }
    @PermissionSuccess(requestCode = requestCode)
    public void onLocationPermissionGranted() {
        // The callback is set on a shared singleton, so each grant replaces any earlier callback.
        // It reads the imei field at the moment a fix arrives, not when permission was asked.
        LocationHelper.getInstance().setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                String lat = String.valueOf(aMapLocation.getLatitude());
                String lon = String.valueOf(aMapLocation.getLongitude());

                // The button stays disabled with the spinner showing until showReplyFailed restores
                // it.
                getPresenter().queryDevice(imei, lat, lon);
            }
        });
        LocationHelper.getInstance().startLocating();
    }
    @PermissionFail(requestCode = requestCode)
    public void onLocationPermissionDenied() {
        AppUtils.showToast(this, "请检查位置信息是否开启");
        mInputImeiRel.setEnabled(true);
        mInputImeiTv.setVisibility(View.VISIBLE);
        mInputImeiPro.setVisibility(View.GONE);
    }

    @OnClick({R.id.input_imei_rel, R.id.input_imei_close,R.id.custom_tel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_imei_rel:
                // Trimmed before the empty check, so input made only of spaces counts as empty.
                imei = mInputImeiEdit.getText().toString().trim();
                if (TextUtils.isEmpty(imei)) {
                    AppUtils.showToast(this, "设备号不能为空");
                    return;
                }
                // Disabled and swapped to the spinner before asking, so a second tap cannot start
                // another lookup while one is pending.
                mInputImeiRel.setEnabled(false);
                mInputImeiTv.setVisibility(View.GONE);
                mInputImeiPro.setVisibility(View.VISIBLE);
                requestLocationPermission();
                break;
            case R.id.custom_tel:
                // A type-3 dialog that closes on an outside tap; only confirming leads on to the
                // call permission.
                final CommonDialog dialog = new CommonDialog(this, R.style.MyDialog, "010-12345678",
                        "", "", "");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setType(3);
                dialog.setListener(new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm(CommonDialog commonDialog, String uid) {
                        // Request code 103 routes the outcome to dialServicePhone or
                        // onCallPermissionDenied. The dialog is dismissed right after asking,
                        // without waiting for the answer.
                        PermissionGen.needPermission(ActivityInputImei.this,103,
                                new String[]{Manifest.permission.CALL_PHONE});
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(CommonDialog commonDialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.input_imei_close:
                onBackPressed();
                break;

        }
    }

    @Override
    public void showReply(Object object, int requestCode) {
        // Here requestCode is the parameter, which shadows the field of the same name. Code 0
        // carries a ScanResultBean. If that bean or its data is null, no screen opens and this
        // activity stays.
        if (requestCode == 0) {
            scanResponse = (ScanResultBean) object;
            if (scanResponse != null && scanResponse.data != null) {
                // An outageStatus of 9 sends the user to a web page at the reply's outageUrl
                // instead of the shredder screen.
                if(scanResponse.data.outageStatus == 9){
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url",scanResponse.data.outageUrl);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(this, ActivityShredderNew.class);
                    intent.putExtra("Scan_Data",JSON.toJSONString(scanResponse));
                    startActivity(intent);
                    finish();
                }
            }
        } else if (requestCode == 1) {
            // Code 1 forwards the scanResponse stored by an earlier code-0 reply, not the object
            // passed with this call.
            Intent intent = new Intent(this,ActivityShredder.class);
            intent.putExtra("Scan_Data",JSON.toJSONString(scanResponse));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showReplyFailed(Object object, int requestCode) {
        // Codes 0 and 1 both restore the idle button; any other code leaves the view untouched.
        if (requestCode == 0) {
            mInputImeiRel.setEnabled(true);
            mInputImeiTv.setVisibility(View.VISIBLE);
            mInputImeiPro.setVisibility(View.GONE);
        } else if (requestCode == 1) {
            mInputImeiRel.setEnabled(true);
            mInputImeiTv.setVisibility(View.VISIBLE);
            mInputImeiPro.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LocationHelper is a singleton holding a callback that references this activity, so
        // updates are stopped when the activity is destroyed.
        LocationHelper.getInstance().stopLocating();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding PermissionGen never learns the result, and none of the annotated
        // success or failure methods run.
        PermissionGen.onRequestPermissionsResult(ActivityInputImei.this,
                requestCode,
                permissions,
                grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(BaseActivity.instance,"3_0_9");
    }

    @PermissionFail(requestCode = 103)
    public void onCallPermissionDenied(){
        AppUtils.showToast(this,"打开电话权限失败，将会影响您部分功能的使用");

    }
    /**
     * Runs only after CALL_PHONE is granted, which is why the lint missing-permission warning is
     * suppressed. ACTION_CALL places the call to Constants.SERVICE_PHONE directly, with no dialer
     * confirmation.
     */
    @PermissionSuccess(requestCode = 103)
    @SuppressLint("MissingPermission")
    public void dialServicePhone(){
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Constants.SERVICE_PHONE));
        startActivity(intent);
    }
}
