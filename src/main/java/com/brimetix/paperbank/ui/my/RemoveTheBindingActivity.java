/*
 * Shows a bound payout account passed in the launching intent and lets the user unbind it.
 * onCreate fills the avatar, labels, title and notes according to the account's type. A button
 * click disables the button and sends a delete request with the account id and the stored user id.
 * A status of "1" returns result code 1 carrying the account type, then closes the screen.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.AccountListResponse;
import com.brimetix.paperbank.bean.AppPayBindResult;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.UnbindAccountRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 解除绑定
 */
public class RemoveTheBindingActivity extends BaseActivity {

    @BindView(R.id.info_img)
    CircleImageView infoImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.move_btn)
    Button moveBtn;

    /**
     * Account passed under the "data" extra. When it is null the screen keeps its layout defaults
     * and a click sends nothing.
     */
    private AccountListResponse.BindAccount bindInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_the_binding);
        ButterKnife.bind(this);
        bindInfo = (AccountListResponse.BindAccount) getIntent().getSerializableExtra("data");
        if (bindInfo != null) {
            if (!TextUtils.isEmpty(bindInfo.getAvatarUrl())) {
                // RGB_565 stores two bytes per pixel instead of four, giving up alpha and colour
                // depth to save memory; the placeholder shows while the image loads.
                Picasso.with(this).load(bindInfo.getAvatarUrl())
                     .config(Bitmap.Config.RGB_565)
                     .placeholder(R.drawable.morenjiazai)
                     .into(infoImg);
            } else {
                Picasso.with(this).load(R.drawable.morenjiazai)
                     .config(Bitmap.Config.RGB_565)
                     .into(infoImg);
            }
            // Only types 1 and 2 set the labels, title and notes; any other type shows just the
            // avatar.
            if (bindInfo.getType() == 1) {
                nameTv.setText("支付宝昵称: " + bindInfo.getName());
                accountTv.setText("支付宝ID: "+bindInfo.getAccount());
                titleBar.setTitleText("提现支付宝");
                descTv.setText("注：\n" +
                        "1.此支付宝账号为接收提现打款支付宝账号\n" +
                        "2.发起提现前，请核实收款账号。并保证自己的支付宝已经通过实名认证。否则将提现失败。\n" +
                        "3.若绑定账号有误，请点击下方按钮“解除绑定”并绑定新支付宝号。");
            } else if (bindInfo.getType() == 2) {
                nameTv.setText("微信昵称: " + bindInfo.getName());
                accountTv.setText("微信ID: "+bindInfo.getAccount());
                titleBar.setTitleText("提现微信");
                descTv.setText("注：\n" +
                        "1.此微信账号为接收提现打款微信账号\n" +
                        "2.发起提现前，请核实收款账号。并保证自己的微信已经通过实名认证。否则将提现失败。\n" +
                        "3.若绑定账号有误，请点击下方按钮“解除绑定”并绑定新微信号。");
            }
        }

    }

    @OnClick(R.id.move_btn)
    public void onViewClicked() {
        // Disabling before the request blocks repeat submissions; only showMessage turns the
        // button back on.
        moveBtn.setEnabled(false);
        if (bindInfo != null) {
            removeBinding(bindInfo.getId());
        }
    }


    public void removeBinding(String unboundId) {
        String user_id = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // The request runs on the io scheduler and is tied to the activity's lifecycle through
        // lifecycleTransformer. Results arrive on the main thread, where the views are touched.
        ApiClient.getApiService().deleteAppPayBind(new UnbindAccountRequest(unboundId, user_id).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(this.lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppPayBindResult>() {
                    @Override
                    public void onSuccess(AppPayBindResult data) {
                        if (data != null && data.getData() != null) {
                            // A missing body or any status other than "1" does nothing here,
                            // leaving the screen open.
                            if ("1".equals(data.getData().getStatus())) {
                                Intent intent = getIntent();
                                Bundle bundle = new Bundle();
                                // The type is added to the launching intent so the caller
                                // receiving result code 1 can tell which kind of account was
                                // removed.
                                bundle.putInt("type",bindInfo.getType());
                                intent.putExtras(bundle);
                                setResult(1, intent);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void showMessage(AppPayBindResult data) {
                        // Re-enabling after the base message handling lets the user try again.
                        super.showMessage(data);
                        moveBtn.setEnabled(true);
                    }
                });
    }

}
