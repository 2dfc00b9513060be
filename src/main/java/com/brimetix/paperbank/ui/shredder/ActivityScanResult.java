/*
 * Shows the status and location of a scanned device, decoded from a JSON string passed in the
 * intent, and lets the user start shredding or report a fault. bindScanData renders the parsed
 * data once in onCreate and keeps scanData for the click handler. The main button calls
 * startShredding and waits. A code-0 reply opens ActivityShredder with the unchanged JSON and
 * finishes, while a code-0 failure restores the button. The repair link calls reportRepair, whose
 * code-1 reply shows a reward dialog.
 */
package com.brimetix.paperbank.ui.shredder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.ui.shredder.presenter.ShredderDetailPresenter;
import com.brimetix.paperbank.ui.shredder.view.ShredderDetailView;
import com.brimetix.paperbank.views.CommonDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 扫描结果
 */
public class ActivityScanResult extends BaseMvpActivity<ShredderDetailView,
        ShredderDetailPresenter> implements ShredderDetailView {

    /**
     * Intent key for the JSON payload, the same literal ActivityInputImei uses for its extras; it
     * is used both to read this screen's input and to pass it on.
     */
    public static final String EXTRA_SCAN_DATA = "Scan_Data";
    @BindView(R.id.scan_result_img)
    ImageView mScanResultImg;
    @BindView(R.id.scan_result_tv)
    TextView mScanResultTv;
    @BindView(R.id.scan_result_number_tv)
    TextView mScanResultNumberTv;
    @BindView(R.id.scan_result_divider)
    View mScanResultDivider;
    @BindView(R.id.scan_result_address)
    TextView mScanResultAddress;
    @BindView(R.id.scan_result_btn)
    RelativeLayout mScanResultBtn;
    @BindView(R.id.scan_result_repaire)
    TextView mScanResultRepaire;
    @BindView(R.id.scan_result_btn_tv)
    TextView mScanResultBtnTv;
    @BindView(R.id.scan_result_btn_pro)
    ProgressBar mScanResultBtnPro;
    @BindView(R.id.scan_result_close)
    ImageView mScanResultClose;

    private ScanResultBean scanResponse;
    private ScanResultBean.ScanData scanData;
    /**
     * The raw payload is kept so the next screen receives exactly the string this one got, not a
     * re-serialized copy.
     */
    private String scanJson;

    @Override
    public ShredderDetailPresenter createPresenter() {
        return new ShredderDetailPresenter(lifecycleTransformer());
    }

    @Override
    public ShredderDetailView getMvpView() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_result_layout);
        ButterKnife.bind(this);
        mInitHelper.init();
        // Runs after binding, so every view it writes is already set.
        bindScanData();

    }

    private void bindScanData() {

        scanJson = getIntent().getStringExtra(EXTRA_SCAN_DATA);

        // With a null or empty extra nothing is parsed, scanResponse stays null and no view below
        // is updated, leaving the layout defaults.
        if(!TextUtils.isEmpty(scanJson)){
            scanResponse = JSON.parseObject(scanJson,ScanResultBean.class);
        }

        if (scanResponse!=null&&scanResponse.data!=null){
            scanData = scanResponse.data;
            // An empty state skips the status styling entirely, but the number and address below
            // are still filled in.
            if(!TextUtils.isEmpty(scanData.state)){
                // Only the string "1" counts as running normally. Any other value, such as "2", is
                // shown as a fault with its stateName, disables the main button and reveals the
                // repair link.
                if("1".equals(scanData.state)){
                    mScanResultBtn.setEnabled(true);
                    mScanResultImg.setImageResource(R.drawable.scan_result_normal_img);
                    mScanResultTv.setTextColor(Color.argb(255,97,182,134));
                    mScanResultTv.setText("正常运行");
                    mScanResultDivider.setBackgroundColor(Color.argb(255,97,182,134));
                    mScanResultRepaire.setVisibility(View.INVISIBLE);
                }else {
                    // A disabled view receives no taps, so shredding cannot be started from here
                    // for a faulty device.
                    mScanResultBtn.setEnabled(false);
                    mScanResultImg.setImageResource(R.drawable.scan_result_error_img);
                    mScanResultTv.setTextColor(Color.parseColor("#FF2B00"));
                    mScanResultTv.setText("运行状态："+"该设备"+scanData.stateName);
                    mScanResultDivider.setBackgroundColor(Color.parseColor("#FF2B00"));
                    mScanResultRepaire.setVisibility(View.VISIBLE);
                }
            }

            mScanResultNumberTv.setText(scanData.imei);
            // Parts are joined with no separator and empty ones skipped: province "A", city "B",
            // an empty district and address "C" give "ABC".
            String address = "";
            if(!TextUtils.isEmpty(scanData.provinceName)){
                address += scanData.provinceName;
            }
            if(!TextUtils.isEmpty(scanData.cityName)){
                address += scanData.cityName;
            }
            if(!TextUtils.isEmpty(scanData.districtName)){
                address += scanData.districtName;
            }
            if(!TextUtils.isEmpty(scanData.address)){
                address += scanData.address;
            }
            mScanResultAddress.setText(address);
        }



    }

    @Override
    public void showReplyFailed(Object object, int requestCode) {
        // requestCode 0 means the detail request finished, so the button is restored. Other codes
        // leave it alone.
        if(requestCode==0){
            mScanResultBtn.setEnabled(true);
            mScanResultBtnTv.setVisibility(View.VISIBLE);
            mScanResultBtnPro.setVisibility(View.GONE);
        }
    }

    @Override
    public void showReply(Object object, int requestCode) {
        // requestCode 0 opens the shredder screen with the original JSON and closes this screen. requestCode
        // 1 shows the repair reward dialog.
        if(requestCode==0){
            Intent inIntent = new Intent(this,ActivityShredder.class);
            inIntent.putExtra(EXTRA_SCAN_DATA,scanJson);
            startActivity(inIntent);
            finish();
        }else if(requestCode==1){

            // A type-5 dialog whose only button dismisses it. onCancel is empty, and an outside
            // tap also closes it.
            final CommonDialog dialog = new CommonDialog(this, R.style.MyDialog,"",
                    getString(R.string.repair_reward),"朕知道了", "", "");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setType(5);
            dialog.setListener(new CommonDialog.DialogListener() {
                @Override
                public void onConfirm(CommonDialog commonDialog, String uid) {
                    dialog.dismiss();
                }

                @Override
                public void onCancel(CommonDialog commonDialog) {

                }
            });
            dialog.show();
        }
    }


    @OnClick({R.id.scan_result_btn, R.id.scan_result_repaire,R.id.scan_result_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_result_btn:
                // Without parsed data or a number the tap only logs analytics, and the button
                // keeps its idle look.
                if(scanData!=null&&!TextUtils.isEmpty(scanData.imei)){
                    getPresenter().startShredding(scanData.imei);

                    // Stays disabled until showReplyFailed(…, 0) re-enables it.
                    mScanResultBtn.setEnabled(false);
                    mScanResultBtnTv.setVisibility(View.GONE);
                    mScanResultBtnPro.setVisibility(View.VISIBLE);
                }
                MobclickAgent.onEvent(BaseActivity.instance,"3_0_6");
                break;
            case R.id.scan_result_repaire:
                // The repair link stays enabled, so each tap sends another report; a code-1 reply
                // opens the reward dialog.
                if(scanData!=null&&!TextUtils.isEmpty(scanData.imei)){
                    getPresenter().reportRepair(scanData.imei);
                }
                MobclickAgent.onEvent(BaseActivity.instance,"3_0_7");

                break;
            case R.id.scan_result_close:
                onBackPressed();
                break;
        }
    }



}
