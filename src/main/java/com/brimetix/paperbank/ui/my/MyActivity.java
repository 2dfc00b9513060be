/*
 * Profile hub screen. On every resume it asks the presenter for user info and points. showData
 * routes the replies by type into the header and the points label and caches the user info in
 * preferences. Row clicks open sub-screens. The points row needs the points already loaded, and
 * the service row shows a confirm dialog before placing a call under the runtime CALL_PHONE
 * permission. The screen registers on EventBus in onCreate and unregisters in onDestroy, and any
 * DisplayText event closes it.
 */
package com.brimetix.paperbank.ui.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.my.presenter.OrderPresenter;
import com.brimetix.paperbank.ui.my.view.FavoriteView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.Constants;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyActivity extends BaseMvpActivity<FavoriteView, OrderPresenter> implements FavoriteView {

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.rl_change_info)
    RelativeLayout mRlChangeInfo;
    @BindView(R.id.jifen_right)
    TextView mJifenRight;
    @BindView(R.id.rl_jifen)
    RelativeLayout mRlJifen;
    @BindView(R.id.rl_message)
    RelativeLayout mRlMessage;
    @BindView(R.id.rl_yijian)
    RelativeLayout mRlYijian;
    @BindView(R.id.rl_tel)
    RelativeLayout mRlTel;
    @BindView(R.id.rl_shezhi)
    RelativeLayout mRlShezhi;

    /**
     * Both stay null until showData delivers the first reply of the matching type; the points row
     * checks pointsInfo before using it.
     */
    private UserInfoResponse userInfo;
    private PointResponse pointsInfo;
    /**
     * Sent with the CALL_PHONE permission request and matched in onRequestPermissionsResult, so
     * both must see the same value.
     */
    public int requestCode=0;//request码

    /**
     * These FavoriteView callbacks are left empty; this screen's results arrive through showData.
     */
    @Override
    public void showMessage(String msg, int requestCode) {

    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {

    }

    @Override
    public void showReply(Object item, int requestCode) {

    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(lifecycleTransformer());
    }

    @Override
    public FavoriteView getMvpView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy, so the bus stops referring to
        // the activity once it is destroyed.
        EventBus.getDefault().register(this);
        titleBar.setTitleText("我的");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the name, avatar and points each time
        // the user comes back from another screen.
        getPresenter().initialize();
        getPresenter().loadUserPoints();
        MobclickAgent.onEvent(BaseActivity.instance, "4_0_1");
    }
    /**
     * Reacts to every DisplayText event whatever its text; ModifyPasswordActivity posts one after
     * a successful password change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DisplayText dt) {
        finish();
    }

    @OnClick({R.id.rl_change_info, R.id.rl_jifen, R.id.rl_message, R.id.rl_shezhi,R.id.rl_yijian,R.id.rl_tel})
    public void onViewClicked(View view) {
        // Each case id must also appear in the @OnClick list above, or its row never reaches this
        // switch.
        switch (view.getId()) {
            case R.id.rl_change_info://个人信息
                MobclickAgent.onEvent(BaseActivity.instance, "4_0_4");
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
            case R.id.rl_jifen://积分
                MobclickAgent.onEvent(BaseActivity.instance, "4_0_6");
                // The point value travels to TixianActivity as the "point" extra. If the points
                // reply has not arrived yet, a toast is shown and no screen opens.
                Intent intent = new Intent(this, TixianActivity.class);
                if (pointsInfo!=null) {
                    intent.putExtra("point",pointsInfo.getData().getPoint());
                    startActivity(intent);
                }else {
                    AppUtils.showToast(this,"积分有误，请退出应用重新登录！");
                }
                break;
            case R.id.rl_message:
                MobclickAgent.onEvent(BaseActivity.instance, "4_1_1");
                Intent intent1 = new Intent(this, MyAddressActivity.class);
                // Opens MyAddressActivity with the "which" extra set to "1".
                intent1.putExtra("which","1");
                startActivity(intent1);
                break;
            case R.id.rl_shezhi://设置
                startActivity(new Intent(this, SetUpActivity.class));
                break;
            case R.id.rl_yijian://意见
                startActivity(new Intent(this, SuggestionActivity.class));
                break;
            case R.id.rl_tel://客服
                // Dialog type 3 is shown. Confirm calls callPhone and then dismisses. Cancel or a
                // touch outside only closes it.
                final CommonDialog dialog = new CommonDialog(this, R.style.MyDialog,"010-12345678","","","");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setType(3);
                dialog.setListener(new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm(CommonDialog clickedDialog, String str) {
                        callPhone();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(CommonDialog clickedDialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

        }
    }
    /**
     * 设置个人信息
     */
    private void updateUserInfo(UserInfoResponse userInfo) {
        mTvTel.setText(userInfo.getData().getUserName());
        // This guard has no braces, so it covers only the avatar load below; the user id is still
        // stored even if the activity is destroyed.
        if (!AppUtils.isActivityDestroyed(this))
            if (!userInfo.getData().getHeadImageUrl().equals("")) {
            // Runs only for a non-empty URL. Picasso shows the head drawable while loading and on
            // error. An empty URL leaves the current image in place.
            Picasso.with(this)
                    .load(userInfo.getData().getHeadImageUrl())
                    .placeholder(R.drawable.head)
                    .error(R.drawable.head)
                    .into(mIvHead);
        }
        UserPrefs.setUserId(this, userInfo.getData().getId());

    }

    @Override
    public void showData(Object object, int type) {
        // Type 0 carries user info and type 1 carries points; any other type is ignored. The casts
        // assume the presenter pairs each type with the matching response class.
        switch (type){
            case 0:
                userInfo = (UserInfoResponse) object;
                // The whole response is stored as fastjson text, not just the fields shown.
                UserPrefs.setUserInfo(this,JSON.toJSONString(object));
                updateUserInfo(userInfo);
                break;
            case 1:
                pointsInfo = (PointResponse) object;
                // For example, a point value of 120 is shown as "120积分".
                mJifenRight.setText(pointsInfo.getData().getPoint()+"积分");
                break;
        }

    }
    // 拨打客服电话，未授权时先申请权限
    private void callPhone() {
        // Before Android M the permission is granted at install, so the call starts at once. From
        // M on, a missing grant triggers a request, and the call continues in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, requestCode);

            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + Constants.SERVICE_PHONE);
                intent.setData(data);
                startActivity(intent);

            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + Constants.SERVICE_PHONE);
            intent.setData(data);
            startActivity(intent);
        }
    }
    //回调请求权限处理接口
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code is handled. An empty grantResults, as when the request
        // is interrupted, falls through to the denial toast.
        if (requestCode == this.requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //处理授权回调
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + Constants.SERVICE_PHONE);
                intent.setData(data);
                // The permission is checked again before startActivity; if it is not granted, the
                // method returns without calling or showing a toast.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            } else {            //权限拒绝
                AppUtils.showToast(this,"您拒绝了打电话权限！");
            }
        }
    }
}
