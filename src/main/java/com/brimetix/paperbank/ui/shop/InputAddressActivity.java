/*
 * Collects a delivery address for exchanging one gift, then submits the exchange. The gift arrives
 * as JSON in the "giftData" extra, and the presenter is asked for saved addresses; if any exist,
 * the saved-address screen is opened. Region picks and saved-address picks reach this screen as
 * event-bus events, which fill the cached province, city and area names and codes. Submitting
 * validates the form and sends exchangeGift, plus saveAddress unless a saved address was picked.
 * It then locks the button until the exchange reports failure or success. The event-bus
 * registration made in onCreate is undone in onDestroy.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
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

import com.squareup.picasso.Picasso;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.RegionAddress;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.ui.my.MyAddressActivity;
import com.brimetix.paperbank.ui.my.PCOareaActivity;
import com.brimetix.paperbank.ui.shop.presenter.ShopSubmitPresenter;
import com.brimetix.paperbank.ui.shop.view.ShopDetailView;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 填写地址信息
 */
public class InputAddressActivity extends BaseMvpActivity<ShopDetailView, ShopSubmitPresenter> implements ShopDetailView {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;//礼品图片
    @BindView(R.id.tv_name)
    TextView mTvName;//礼品名称
    @BindView(R.id.tv_jifen)
    TextView mTvJifen;//积分
    @BindView(R.id.et_name)
    ClearEditText mEtName;//收货人
    @BindView(R.id.et_tel)
    ClearEditText mEtTel;//手机号码
    @BindView(R.id.tv_area)
    TextView mTvArea;//选择区域
    @BindView(R.id.rl_area)
    RelativeLayout mRlArea;//选择区域
    @BindView(R.id.tv_address_detail)
    ClearEditText mTvAddressDetail;//地址详情
    @BindView(R.id.tv_next_skip)
    RelativeLayout mTvNextSkip;//立即兑换
    @BindView(R.id.tv_next_skip_tv)
    TextView mNextSkipTv;
    @BindView(R.id.tv_next_skip_pro)
    ProgressBar mNextSkipPro;

    private RegionAddress addressInfo;
    private String provinceName;
    /**
     * provinceCode is the only region value checked at submit; when it is empty, the region toast
     * blocks the submit.
     */
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String areaCode;
    private String detailAddress;//详细地址
    private String mobile;//手机号
    private String receiver;//收货人
    /**
     * Null when the extra is missing or parses to null; submit then returns without a request or a
     * toast.
     */
    private ExchangeActivityResponse.ActivityData.ActivityGoods gift;
    /**
     * Set only by the saved-address event. At submit, it decides whether saveAddress runs in
     * addition to exchangeGift.
     */
    private boolean addressSelected = false;//收货地址是否已选中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_address);
        // Binding must come before loadGift, which writes into the bound views.
        ButterKnife.bind(this);
        titleBar.setTitleText("填写地址");//标题
        loadGift();//加载礼品数据
        // The reply comes back in onResult with position 0, where a non-empty list opens
        // MyAddressActivity.
        getPresenter().loadAddresses();
        // Lets the two onMessageEvent subscribers receive region and saved-address picks;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);//订阅
        MobclickAgent.onEvent(BaseActivity.instance, "5_0_7");//友盟统计
    }

    /**
     * 加载需要兑换的礼品数据
     */
    private void loadGift() {
        // If the extra is empty, gift stays null and the name, points and picture keep their
        // layout contents.
        String giftData = getIntent().getStringExtra("giftData");
        if (!TextUtils.isEmpty(giftData)) {
            gift = JSON.parseObject(giftData, ExchangeActivityResponse.ActivityData.ActivityGoods.class);
        }
        if (gift == null) {
            return;
        }
        if (!TextUtils.isEmpty(gift.getGoodsName())) {
            mTvName.setText(gift.getGoodsName());
        }
        // The integral is followed by the 积分 suffix, so 500 shows as "500积分".
        mTvJifen.setText(gift.getIntegral() + "积分");
        // Loading is skipped when the activity is already destroyed or the picture URL is empty.
        if (!AppUtils.isActivityDestroyed(InputAddressActivity.this) && !TextUtils.isEmpty(gift.getOriginal())) {
            Picasso.with(this).load(gift.getOriginal()).into(mIvPic);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Region pick: the names and codes replace the cached ones. The receiver, phone and detail
     * fields and addressSelected are left as they were, so a region change after choosing a saved
     * address still skips saveAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RegionAddress addressInfo) {
        this.addressInfo = addressInfo;
        provinceName = addressInfo.getProvince();
        cityName = addressInfo.getCity();
        areaName = addressInfo.getArea();
        provinceCode = addressInfo.getProvinceCode();
        cityCode = addressInfo.getCityCode();
        areaCode = addressInfo.getAreaCode();
        // The names are joined with no separator, so "A", "B" and "C" show as "ABC".
        mTvArea.setText(provinceName + cityName + areaName);
    }

    /**
     * 从我的收货地址更改过来的收货地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressListBean.AddressItem message) {
        // Marks the address as already saved, so submit skips saveAddress.
        addressSelected = true;
        mEtName.setText(message.getReceiver());
        mEtTel.setText(message.getMobile());
        mTvArea.setText(message.getProvinceName() + message.getCityName() + message.getAreaName());
        mTvAddressDetail.setText(message.getDetailAddress());
        provinceName = message.getProvinceName();
        provinceCode = message.getProvinceCode();
        cityName = message.getCityName();
        cityCode = message.getCityCode();
        areaName = message.getAreaName();
        areaCode = message.getAreaCode();
        // detailAddress, mobile and receiver are cached here but re-read from the edit texts on
        // submit, so edits made after the pick are what get sent.
        detailAddress = message.getDetailAddress();
        mobile = message.getMobile();
        receiver = message.getReceiver();
    }

    @OnClick({R.id.rl_area, R.id.tv_next_skip})
    public void onViewClicked(View view) {
        Map<String, Object> params;
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_area://选择区域
                // No activity result is read here; the region reaches this screen only through the
                // RegionAddress event subscriber.
                intent = new Intent(InputAddressActivity.this, PCOareaActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next_skip://立即兑换
                // Trimmed values from the fields overwrite any cached by a saved-address event.
                detailAddress = mTvAddressDetail.getText().toString().trim();
                String userId = UserPrefs.getUserId(InputAddressActivity.this);

                mobile = mEtTel.getText().toString().trim();
                receiver = mEtName.getText().toString().trim();

                // Checks run in this order: receiver, phone, region, detail, phone format, special
                // characters. The first failure shows its toast and stops the submit.
                if (receiver.equals("")) {
                    AppUtils.showToast(InputAddressActivity.this, "请填写您的收件人！");
                    return;
                }
                if (mobile.equals("")) {
                    AppUtils.showToast(InputAddressActivity.this, "请填写您的手机号码！");

                    return;
                }
                // Only the province code is checked; city and area codes are sent as they are,
                // possibly null.
                if (TextUtils.isEmpty(provinceCode)) {
                    AppUtils.showToast(InputAddressActivity.this, "请选择您的区域！");
                    return;
                }
                if (detailAddress.equals("")) {
                    AppUtils.showToast(InputAddressActivity.this, "请填写您的详细地址！");
                    return;
                }
                // The format check runs after the emptiness checks, so an empty number gets the
                // fill-in toast rather than this one.
                if (!AppInstallUtil.isMobileNumber(mobile)) {
                    AppUtils.showToast(InputAddressActivity.this, "请正确填写您的手机号码！");
                    return;
                }
                if (AppInstallUtil.containsSpecialChars(receiver) || AppInstallUtil.containsSpecialChars(detailAddress)) {
                    AppUtils.showToast(InputAddressActivity.this, "输入信息不能包含特殊字符！");
                    return;
                }
                // Without gift there is no id to send, and the submit ends silently.
                if (gift == null) {
                    return;
                }
                //提交订单入参
                params = new HashMap<>();
                params.put("address", detailAddress);//收货人详细地址
                params.put("cityCode", cityCode);//收货人城市Code
                params.put("cityName", cityName);//收货人城市名字
                params.put("districtCode", areaCode);//收货人区县Code
                params.put("districtName", areaName);//收货人区县名字
                params.put("giftId", gift.getId());//赠品id
                params.put("mobile", mobile);//收货人手机号
                params.put("provinceCode", provinceCode);//收货人省份Code
                params.put("provinceName", provinceName);//收货人省份名字
                params.put("receiver", receiver);//收货人名字
                params.put("userId", userId);//用户id
                // The exchange and the address save are sent together; neither waits for the
                // other.
                getPresenter().exchangeGift(params);

                // 地址不是从收货地址列表选中的时候才提交
                if (!addressSelected) {
                    getPresenter().saveAddress(
                            provinceName,
                            provinceCode,
                            cityName,
                            cityCode,
                            areaName,
                            areaCode,
                            detailAddress,
                            mobile,
                            receiver
                    );
                }
                // Locks the button and swaps its label for the spinner to stop a second submit.
                // Only onFailure with position 1 unlocks it, and success leaves the screen.
                mTvNextSkip.setEnabled(false);
                mNextSkipTv.setVisibility(View.GONE);
                mNextSkipPro.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(BaseActivity.instance, "5_0_8");//友盟统计
        }
    }

    @Override
    public void showReply(Object response, int requestCode) {
    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {
    }

    @Override
    public void onFailure(String msg, int position) {
        // Position 1 is the exchange request; failures of other requests leave the screen
        // unchanged.
        if (position == 1) {
            mTvNextSkip.setEnabled(true);
            mNextSkipPro.setVisibility(View.GONE);
            mNextSkipTv.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onResult(Object response, int position) {
        Intent intent;
        switch (position) {
            case 0://已有收货地址时跳转到我的收货地址
                // Casts the reply to AddressListBean; an empty list keeps the user on this form to
                // type an address.
                if (((AddressListBean) response).getData().size() > 0) {
                    intent = new Intent(InputAddressActivity.this, MyAddressActivity.class);
                    intent.putExtra("which", "0");
                    intent.putExtra("where", 1);
                    startActivity(intent);
                }
                break;
            case 1://提交订单后请求成功
                intent = new Intent(InputAddressActivity.this, ExchangeSuccessActivity.class);
                // gift is non-null here, because submit returns before any request when it is
                // null.
                intent.putExtra("points", gift.getIntegral());
                startActivity(intent);
                // Finishing removes the form, so going back from the success screen does not
                // return to it.
                finish();
                break;
        }
    }

    @Override
    public ShopSubmitPresenter createPresenter() {
        return new ShopSubmitPresenter(lifecycleTransformer());
    }

    @Override
    public ShopDetailView getMvpView() {
        return this;
    }
}
