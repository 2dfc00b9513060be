/*
 * Runs the session screen for one scanned shredder. The launching intent's scan JSON supplies the
 * device imei and address labels. A Timer posts a message every 5 s to a main-thread Handler,
 * which asks the presenter for the weigh record until 300 s pass or a finished record arrives. The
 * right button asks for fine location, and each location fix sends the imei with latitude and
 * longitude to the presenter. Replies return through showReply and showReplyFailed keyed by
 * requestCode. The timer field is shared by startPolling, pollWeighResult, showReply and
 * onDestroy, and each of them may cancel it.
 */
package com.brimetix.paperbank.ui.shredder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.brimetix.paperbank.bean.UserInfoResponse2;
import com.brimetix.paperbank.ui.shop.ShoppingMallActivity;
import com.brimetix.paperbank.ui.shredder.presenter.ShredderOrderPresenter;
import com.brimetix.paperbank.ui.shredder.view.ShredderOrderView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.Constants;
import com.brimetix.paperbank.utils.LocationCallback;
import com.brimetix.paperbank.utils.LocationHelper;
import com.brimetix.paperbank.views.CommonDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.Timer;
import java.util.TimerTask;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen for one scanned shredder: it starts polling the weigh result on creation, starts the
 * machine after a location fix, and switches its views between the weighing, shredding and
 * points-earned states as presenter results arrive through showReply and showReplyFailed.
 */
public class ActivityShredder extends BaseMvpActivity<ShredderOrderView, ShredderOrderPresenter> implements ShredderOrderView {

    /**
     * ButterKnife.bind in onCreate fills the BindView fields, so any code that reads them has to
     * run after that call.
     */
    @BindView(R.id.shedder_close)
    ImageView mShedderClose;
    @BindView(R.id.shredder_bg)
    View mShredderBg;
    @BindView(R.id.shredder_img)
    ImageView mShredderImg;
    @BindView(R.id.shredder_gif)
    GifImageView mShredderGif;
    @BindView(R.id.shredder_desc)
    TextView mShredderDesc;
    @BindView(R.id.shedder_content_tv)
    TextView mShedderContentTv;
    @BindView(R.id.shredder_finish_tv)
    TextView mShredderFinishTv;
    @BindView(R.id.shredder_finish_pro)
    ProgressBar mShredderFinishPro;
    @BindView(R.id.shredder_finish_btn)
    RelativeLayout mShredderFinishBtn;
    @BindView(R.id.shredder_btn_left)
    TextView mShredderBtnLeft;
    @BindView(R.id.shredder_btn_right)
    TextView mShredderBtnRight;
    @BindView(R.id.shredder_btn_lin)
    LinearLayout mShredderBtnLin;
    @BindView(R.id.shredder_ieme)
    TextView mShredderIeme;
    @BindView(R.id.shredder_address)
    TextView mShredderAddress;  @BindView(R.id.shedder_rel)
    RelativeLayout shedderRel;
    @BindView(R.id.shredder_share)
    TextView mShredderShare;
    @BindView(R.id.shredder_contact_tv)
    TextView mShredderContactTv;

    /**
     * Built on the first share tap and then reused, so its four click listeners and its dismiss
     * listener are attached only once.
     */
    private PopupWindow sharePopup;
    /**
     * Null when no polling is scheduled. startPolling replaces it, and pollWeighResult, showReply
     * and onDestroy cancel it.
     */
    private Timer timer;
    /**
     * Both times are wall-clock milliseconds. pollWeighResult subtracts startTime from currentTime
     * to measure the polling window.
     */
    private long currentTime;
    private long startTime;
    /**
     * Stays null when the scan JSON has no data, and is then passed unchanged to every presenter
     * call.
     */
    private String imei;
    private String scanData;

    /**
     * PermissionGen pairs each request with the PermissionSuccess and PermissionFail methods that
     * carry the same code, so these values and the annotations must match.
     */
    private static final int CALL_PERMISSION_CODE = 100;
    private final int LOCATION_PERMISSION_CODE = 101;
    private boolean finishClicked = false;

    private void bindScanInfo() {
        // Reads the string extra named Scan_Data. If parsing gives no bean, or the bean has no
        // data, both labels keep their layout text.
        this.scanData = getIntent().getStringExtra("Scan_Data");
        ScanResultBean resultBean = JSON.parseObject(scanData, ScanResultBean.class);
        if (resultBean != null) {
            ScanResultBean.ScanData data = resultBean.data;
            if (data != null) {
                imei = data.imei;
                mShredderIeme.setText(getString(R.string.shedder_imei_tv, resultBean.data.imei));
            }
        }
        // The four address parts are joined with no separator. Province "A", city "B", district
        // "C" and address "D" give "ABCD". Because StringBuilder appends a null String as "null",
        // a missing part shows up in the label as that word.
        if (resultBean != null && resultBean.data != null) {
            StringBuilder stringBuilder = new StringBuilder();
            final String addressStr = stringBuilder.append(resultBean.data.provinceName)
                    .append(resultBean.data.cityName)
                    .append(resultBean.data.districtName)
                    .append(resultBean.data.address).toString();
            mShredderAddress.setText(getString(R.string.shedder_address_tv, addressStr));
        }
    }

    private void requestLocationPermission() {
        // The outcome arrives through onRequestPermissionsResult, which PermissionGen routes to
        // onLocationPermissionGranted or onLocationPermissionDenied.
        PermissionGen.needPermission(ActivityShredder.this, LOCATION_PERMISSION_CODE, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        });
    }

    /**
     * The Handler is built without a Looper argument during construction on the main thread, so it
     * is bound to that thread. Polling therefore runs there rather than on the Timer's background
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The TimerTask in startPolling is the only sender, and it uses what = 1.
            if (msg.what == 1) {
                pollWeighResult();
            }
        }
    };

    /**
     * 轮询称重结果
     */
    private void pollWeighResult() {
        currentTime = System.currentTimeMillis();
        // Elapsed milliseconds are turned into seconds and compared with 300. With a start at
        // 1,000,000 ms, a tick at 1,295,000 ms gives 295 s and polls. A tick at 1,300,000 ms gives
        // 300 s, which is not below 300, so the timer stops. That allows about 60 polls at the 5 s
        // period.
        if ((currentTime - startTime) * 1.0 / 1000 < 5 * 60) {
            getPresenter().pollShreddingRecord(imei);
        } else {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Each call resets startTime and therefore restarts the 300 s window. If the timer is still
     * live, it is cancelled and a new timer carries the new task.
     */
    private void startPolling() {
        startTime = System.currentTimeMillis();
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled java.util.Timer cannot accept new tasks, so a fresh Timer is needed after
        // every cancel.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // A delay of 0 posts the first poll at once, and a period of 5000 ms repeats it every 5
        // seconds.
        timer.schedule(timerTask, 0, 5 * 1000);
    }

    @PermissionFail(requestCode = LOCATION_PERMISSION_CODE)
    public void onLocationPermissionDenied() {
        // Without location, queryDevice is never called, so the machine does not start.
        AppUtils.showToast(ActivityShredder.this, "打开定位权限失败，无法启动碎纸机");
    }

    @PermissionSuccess(requestCode = LOCATION_PERMISSION_CODE)
    public void onLocationPermissionGranted() {
        // The callback is registered before startLocating so the first fix reaches it. Every fix
        // delivered to it sends one queryDevice request with the coordinates as strings.
        LocationHelper.getInstance().setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                String lat = String.valueOf(aMapLocation.getLatitude());
                String lon = String.valueOf(aMapLocation.getLongitude());
                getPresenter().queryDevice(imei, lat, lon);
            }
        });
        LocationHelper.getInstance().startLocating();
    }

    @OnClick({R.id.shedder_close, R.id.shredder_btn_left, R.id.shredder_btn_right, R.id.shredder_contact_tv, R.id.shredder_finish_btn, R.id.shredder_share})
    public void onClick(View view) {
        // One handler covers the six view ids listed in the OnClick annotation.
        switch (view.getId()) {
            case R.id.shedder_close:
                onBackPressed();
                break;
            case R.id.shredder_btn_left:
                // finish removes this screen after the mall opens, so back does not return here.
                // onDestroy then stops polling and location.
                startActivity(new Intent(this, ShoppingMallActivity.class));
                MobclickAgent.onEvent(BaseActivity.instance, "3_1_2");
                finish();
                break;
            case R.id.shredder_btn_right:
                requestLocationPermission();
                MobclickAgent.onEvent(BaseActivity.instance, "3_1_3");
                break;
            case R.id.shredder_contact_tv:
                String serviceNo = "010-55550100";
                final CommonDialog commonDialog = new CommonDialog(this, R.style.MyDialog, serviceNo, "", "", "");
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setType(3);
                commonDialog.setListener(new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm(CommonDialog dialog, String data) {
                        // Confirming only asks for CALL_PHONE. The call itself is placed in
                        // onCallPermissionGranted once the permission is granted.
                        PermissionGen.needPermission(ActivityShredder.this, CALL_PERMISSION_CODE, new String[]{
                                Manifest.permission.CALL_PHONE
                        });
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onCancel(CommonDialog dialog) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
            case R.id.shredder_finish_btn:
                // Disabling the button and swapping the label for a spinner blocks repeat taps
                // while finishShredding is pending. Only a requestCode 0 result turns it back
                // on.
                mShredderFinishBtn.setEnabled(false);
                mShredderFinishTv.setVisibility(View.GONE);
                mShredderFinishPro.setVisibility(View.VISIBLE);
                getPresenter().finishShredding(imei);
                MobclickAgent.onEvent(BaseActivity.instance, "3_1_1");
                finishClicked = true;
                break;
            case R.id.shredder_share:
                MobclickAgent.onEvent(BaseActivity.instance, "3_1_4");
                // Later taps skip this block and just show the cached popup again.
                if (sharePopup == null) {
                    sharePopup = new PopupWindow(this);
                    sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    View popupWindowView = LayoutInflater.from(this).inflate(R.layout.share_layout, null);
                    TextView shareWechat = popupWindowView.findViewById(R.id.share_wechat);
                    TextView shareCircle = popupWindowView.findViewById(R.id.share_wechat_cicle);
                    TextView shareQQ = popupWindowView.findViewById(R.id.share_qq);
                    TextView shareQqZoom = popupWindowView.findViewById(R.id.share_qq_zone);

                    shareWechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            MobclickAgent.onEvent(BaseActivity.instance, "3_1_5");
                            UMImage image = new UMImage(ActivityShredder.this, R.drawable.weixin_small_app);//缩略图
                            // The WEIXIN target shares a mini-program card with its own thumbnail
                            // and page path. The other three targets share the web page built in
                            // shareWebPage.
                            UMMin umMin = new UMMin("http://203.0.113.10/paperbank-share/");
                            umMin.setThumb(image);  //设置缩略图

                            umMin.setTitle("“纸搬课”废纸回收，积分换好礼，提现也轻松");
                            umMin.setDescription("纸搬客");
                            umMin.setPath("pages/index/index");
                            umMin.setUserName("gh_xxxxxxxxxxxx");
                            // Success, error and cancel all report through shareListener as
                            // toasts.
                            new ShareAction(ActivityShredder.this)
                                    .withMedia(umMin)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .setCallback(shareListener).share();
                        }
                    });
                    shareCircle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(BaseActivity.instance, "3_1_6");
                            shareWebPage(SHARE_MEDIA.WEIXIN_CIRCLE);
                        }
                    });
                    shareQQ.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(BaseActivity.instance, "3_1_7");
                            shareWebPage(SHARE_MEDIA.QQ);
                        }
                    });
                    shareQqZoom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(BaseActivity.instance, "3_1_8");
                            shareWebPage(SHARE_MEDIA.QZONE);
                        }
                    });
                    sharePopup.setContentView(popupWindowView);
                    // 0x66000000 is ARGB black at alpha 0x66, about 40% opacity, used as the popup
                    // background.
                    sharePopup.setBackgroundDrawable(new ColorDrawable(0x66000000));
                    sharePopup.setOutsideTouchable(true);
                    // Hides the dim overlay that is shown just before the popup opens, so closing
                    // the popup also removes the overlay.
                    sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mShredderBg.setVisibility(View.GONE);
                        }
                    });
                }
                mShredderBg.setVisibility(View.VISIBLE);
                // The popup is anchored to the bottom of the root layout and spans the full width
                // set above.
                sharePopup.showAtLocation((View) findViewById(R.id.shedder_rel),
                        Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before bindScanInfo writes the labels. bindScanInfo must set imei
        // before startPolling schedules the first poll.
        setContentView(R.layout.activity_shredder_layout);
        ButterKnife.bind(this);
        statusBarHelper.init();
        bindScanInfo();
        startPolling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops new ticks, and nulling the field marks that no polling is active.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops messages the Timer already queued, so pollWeighResult cannot run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        LocationHelper.getInstance().stopLocating();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding, PermissionGen never calls the annotated success and fail
        // methods.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = CALL_PERMISSION_CODE)
    public void onCallPermissionDenied() {
        // The call is not placed, and the rest of the screen keeps working.
        AppUtils.showToast(ActivityShredder.this, "打开电话权限失败，将会影响您部分功能的使用");
    }

    @PermissionSuccess(requestCode = CALL_PERMISSION_CODE)
    @SuppressLint("MissingPermission")
    public void onCallPermissionGranted() {
        // ACTION_CALL dials without further user input and needs CALL_PHONE. That is why the lint
        // check is suppressed and the intent is sent only from this grant callback.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + Constants.SERVICE_PHONE));
        startActivity(intent);
    }

    /**
     * requestCode 2 switches to the shredding state and restarts polling. requestCode 1 carries a
     * UserInfoResponse2. requestCode 0 returns to the weighing state.
     */
    @Override
    public void showReply(Object o, int requestCode) {
        switch (requestCode) {
            case 2:
                // Shredding state: the gif and the finish button are shown, while the share link
                // and the two-button row are hidden.
                mShredderImg.setImageResource(R.drawable.shredder_ing);
                mShredderGif.setVisibility(View.VISIBLE);
                mShredderDesc.setText(getString(R.string.shedder_ing_top_tv));
                mShedderContentTv.setText(getString(R.string.shedder_ing_bottom_tv));
                mShredderFinishBtn.setVisibility(View.VISIBLE);
                mShredderShare.setVisibility(View.GONE);
                mShredderBtnLin.setVisibility(View.GONE);
                //重新开始轮询称重结果
                startPolling();
                break;
            case 1:
                // The cast assumes the presenter passes a UserInfoResponse2 for requestCode 1. A null
                // response or null data leaves the screen unchanged.
                UserInfoResponse2 userInfoResponse = (UserInfoResponse2) o;
                if (userInfoResponse != null) {
                    UserInfoResponse2.UserInfoData data = userInfoResponse.getData();
                    // Any state other than 2 leaves polling running, so the next tick asks again.
                    if (data != null && data.getState() == 2) {
                        // 称重结束
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;
                        mShredderImg.setImageResource(R.drawable.shredder_jifen);
                        // The format string receives the weight first and the points second.
                        String topStr = String.format(getString(R.string.weigh_complete_top_tv), data.getWeight(), data.getPoint());
                        mShredderDesc.setText(topStr);
                        mShedderContentTv.setText(getString(R.string.weigh_complete_bottom_tv));
                        mShredderGif.setVisibility(View.GONE);
                        mShredderFinishBtn.setVisibility(View.GONE);
                        mShredderShare.setVisibility(View.VISIBLE);
                        mShredderBtnLin.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 0:
                // The finish button gets its enabled state, label and hidden spinner back, and is
                // then hidden. It is already reset the next time requestCode 2 shows it.
                mShredderImg.setImageResource(R.drawable.shredder_weight);
                mShredderDesc.setText(getString(R.string.weigh_ing_top_tv));
                mShedderContentTv.setText(getString(R.string.weigh_ing_bottom_tv));
                // Undoes the disabled state and spinner set when the finish button was tapped.
                mShredderFinishBtn.setEnabled(true);
                mShredderFinishTv.setVisibility(View.VISIBLE);
                mShredderFinishPro.setVisibility(View.GONE);
                mShredderFinishBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {
        // requestCode 0 applies the same weighing-state view changes as showReply requestCode 0.
        switch (requestCode) {
            // Failures with any other requestCode change nothing on screen.
            case 0:
                mShredderImg.setImageResource(R.drawable.shredder_weight);
                mShredderDesc.setText(getString(R.string.weigh_ing_top_tv));
                mShedderContentTv.setText(getString(R.string.weigh_ing_bottom_tv));
                mShredderFinishBtn.setEnabled(true);
                mShredderFinishTv.setVisibility(View.VISIBLE);
                mShredderFinishPro.setVisibility(View.GONE);
                mShredderFinishBtn.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public ShredderOrderView getMvpView() {
        return this;
    }

    @Override
    public ShredderOrderPresenter createPresenter() {
        // The presenter is built with this activity's lifecycleTransformer.
        return new ShredderOrderPresenter(lifecycleTransformer());
    }



    /**
     * Shared by the mini-program share and every shareWebPage call, so all targets give the same
     * toasts. onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Runs once the share platform reports success.
            AppUtils.showToast(ActivityShredder.this, "恭喜你，分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            AppUtils.showToast(ActivityShredder.this, "分享失败");

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AppUtils.showToast(ActivityShredder.this, "取消了");
        }
    };

    private void shareWebPage(SHARE_MEDIA share_media) {
        // Only the target platform varies between callers: WEIXIN_CIRCLE, QQ or QZONE. The title
        // and description match the mini-program card, but the thumbnail is a different drawable.
        UMWeb umWeb = new UMWeb("http://share.example/active/paperBank/share.html");
        UMImage thumb = new UMImage(this, R.drawable.my_message_info);
        umWeb.setTitle("“纸搬课”废纸回收，积分换好礼，提现也轻松");//标题
        umWeb.setThumb(thumb);  //缩略图
        umWeb.setDescription("纸搬客");//描述

        // The same shareListener reports the outcome as toasts.
        new ShareAction(this)
                .withMedia(umWeb)
                    .setPlatform(share_media)
                .setCallback(shareListener).share();
    }
}
