/*
 * Runs a doorstep recycling pickup form. It shows a default or picked address, a choice between
 * two weight options with their estimated price ranges, a unit-price tip with a banner, and a
 * remark field. setupKeyboardAdjust starts three presenter loads. Their results arrive in
 * showReply, which fills orderRequest and the views. onViewClicked and onActivityResult add the
 * user's choices to the same orderRequest. The confirm button then submits orderRequest, and a
 * successful save opens the success screen.
 */
package com.brimetix.paperbank.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.PriceRangeResponse;
import com.brimetix.paperbank.bean.RotationBean;
import com.brimetix.paperbank.bean.UserInfo;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.main.presenter.UserPresenter;
import com.brimetix.paperbank.ui.my.MyAddressActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.banner.Banner;
import com.brimetix.paperbank.views.banner.listener.OnBannerClickListener;
import com.brimetix.paperbank.views.banner.loader.BannerImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Order form for a doorstep recycling pickup. Presenter results come back through showReply,
 * sorted by requestCode, and the form is sent with submitRecycleOrder from the confirm button.
 */
public class MyRecycleActivity extends BaseMvpActivity<ItemActionListener, UserPresenter> implements ItemActionListener {

    @BindView(R.id.infoNametv)
    TextView infoNametv;
    @BindView(R.id.addressName_tv)
    TextView addressNameTv;
    @BindView(R.id.add_dresstip_tv)
    TextView addDresstipTv;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.remark_et)
    EditText remarkEt;
    @BindView(R.id.toal_tv)
    TextView toalTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirmRl;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    @BindView(R.id.bn_banner)
    Banner bnBanner;
    @BindView(R.id.addressimg)
    ImageView addressimg;
    @BindView(R.id.addressshow_ll)
    LinearLayout addressshowLl;
    @BindView(R.id.weight_low_btn)
    Button weightLowBtn;
    @BindView(R.id.weight_height_btn)
    Button weightHeightBtn;
    @BindView(R.id.jiantou)
    TextView jiantou;
    @BindView(R.id.price_tip_tv)
    TextView priceTipTv;

    /**
     * Set in the price-options reply as top divided by low, for example "30" / "15" gives 2.0.
     */
    private float baseRatio = 1;
    /**
     * Defaults that the unit-price reply (requestCode 4) replaces before any tip text is built
     * from them.
     */
    private float minPoint = 10;
    private float maxPoint = 6.25f;

    /**
     * Null until an address arrives from the address list reply or from the picker. The confirm
     * button refuses to submit while it is null.
     */
    private AddressListBean.AddressItem selectedAddress;

    /**
     * One request object collects the address, weight id, remarks and service charge across
     * several callbacks. It is sent as a whole on confirm.
     */
    private UserInfo orderRequest = new UserInfo();

    /**
     * Set only when the reply holds at least two options. The weight buttons read index 0 for low
     * and 1 for high.
     */
    private List<PriceRangeResponse.PriceRange.PriceOption> weightOptions;
    private String selectedWeightId;

    /**
     * Estimated prices after dividing the reply values by 100. They stay 0.0 until the
     * price-options reply arrives, so a weight button tapped earlier shows "0.0" figures.
     */
    private float lowMinPrice;
    private float lowMaxPrice;
    private float heightMinPrice;

    /**
     * Message 1 shows the confirm bar again. setupKeyboardAdjust posts it 100 ms after the
     * keyboard closes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                confirmRl.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Watches the visible window height to tell when the soft keyboard opens or closes, then
     * starts the presenter loads whose results come back through showReply.
     */
    private void setupKeyboardAdjust() {
        nestedSv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // 0 means no layout has been measured yet, so the first pass only records a baseline.
            private int lastWindowHeight;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                nestedSv.getWindowVisibleDisplayFrame(rect);
                int nowWindowHeight = rect.height();
                System.out.println("" + nowWindowHeight);
                if (lastWindowHeight == 0) {
                    lastWindowHeight = nowWindowHeight;
                    return;
                }

                // Changes of 200 px or less neither act nor update lastWindowHeight, so later
                // passes still compare against the last large jump.
                if (lastWindowHeight == nowWindowHeight) {
                    return;
                }
                // A shrink of more than 200 px counts as the keyboard opening. For example, 1800
                // to 1000 drops the scroll view's bottom margin to 0 and hides the confirm bar.
                if (lastWindowHeight - nowWindowHeight > 200) {
                    lastWindowHeight = nowWindowHeight;
                    /** 键盘弹出 **/
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = 0;
                    nestedSv.setLayoutParams(layoutParams);
                    confirmRl.setVisibility(View.GONE);

                    return;
                }

                // A growth of more than 200 px counts as the keyboard closing. The bottom margin
                // is restored to the theme's action bar height, and the confirm bar reappears
                // through the handler.
                if ((nowWindowHeight - lastWindowHeight) > 200) {
                    lastWindowHeight = nowWindowHeight;
                    /** 键盘收缩 **/
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    TypedValue tv = new TypedValue();
                    getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                    int[] actionBarSizeTypedArray = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(tv.resourceId, actionBarSizeTypedArray);
                    // Falls back to -1 when the attribute has no dimension value.
                    int bottom = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    layoutParams.bottomMargin = bottom;
                    nestedSv.setLayoutParams(layoutParams);
                    handler.sendEmptyMessageDelayed(1, 100);
                    return;
                }
            }
        });
        // These loads answer asynchronously in showReply, so their results can arrive in any order
        // relative to each other.
        getPresenter().initialize();
        getPresenter().loadPointEstimate();
        getPresenter().loadAddresses();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is handled, but only the address picker started in
        // onViewClicked is launched for a result here.
        if (resultCode == RESULT_OK) {

            // The picker returns the address as a JSON string in the "data" extra. If it parses to
            // null, the form is left unchanged.
            selectedAddress = JSON.parseObject(data.getStringExtra("data"), AddressListBean.AddressItem.class);
            if (selectedAddress != null) {
                addDresstipTv.setVisibility(View.GONE);
                infoNametv.setText(selectedAddress.getReceiver() + "   " + selectedAddress.getMobile());
                // The community name is shown when present; otherwise the detail address is shown.
                if (TextUtils.isEmpty(selectedAddress.getCommunityName())) {
                    addressNameTv.setText(selectedAddress.getDetailAddress());
                } else {
                    addressNameTv.setText(selectedAddress.getCommunityName());
                }
                addressshowLl.setVisibility(View.VISIBLE);
                addressimg.setVisibility(View.GONE);

                orderRequest.setPhone(selectedAddress.getMobile());
                orderRequest.setName(selectedAddress.getReceiver());
                orderRequest.setProvinceName(selectedAddress.getProvinceName());
                orderRequest.setProvinceCode(selectedAddress.getProvinceCode());
                orderRequest.setCityName(selectedAddress.getCityName());
                orderRequest.setCityCode(selectedAddress.getCityCode());
                // The address bean's area fields map to the request's district fields.
                orderRequest.setDistrictName(selectedAddress.getAreaName());
                orderRequest.setDistrictCode(selectedAddress.getAreaCode());
                orderRequest.setCommunityName(selectedAddress.getCommunityName());
                orderRequest.setCommunityCode(selectedAddress.getCommunityCode());
                orderRequest.setAddress(selectedAddress.getDetailAddress());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recycle);
        ButterKnife.bind(this);
        // The title is set twice; the second text, "上门回收", is the one that shows.
        titleBar.titleText.setText("回收记录");
        titleBar.titleText.setTextColor(Color.parseColor("#090909"));
        titleBar.titleText.setTextSize(16);
        titleBar.titleText.setText("上门回收");
        // Called after ButterKnife.bind, because the listener and the presenter results use the
        // bound views.
        setupKeyboardAdjust();
    }

    /**
     * Loads banner slides with Picasso. The path object is turned into a string via String.valueOf
     * and loaded fitted to the image view.
     */
    public class RecycleImageLoader extends BannerImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Skips loading once the activity is destroyed, so slides scheduled by the banner are
            // not drawn into a dead activity.
            if (!AppUtils.isActivityDestroyed(MyRecycleActivity.this)) {
                String objectKey = String.valueOf(path);
                Picasso.with(context)
                        .load(objectKey)
                        .fit().into(imageView);
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's timed slide changes, which use the 5000 ms delay set in showReply.
        if (bnBanner != null) {
            bnBanner.stopAutoPlay();
        }
    }

    @OnClick({R.id.address_rl, R.id.confirm_btn, R.id.title_text_right, R.id.weight_low_btn, R.id.weight_height_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_rl:
                Intent intent = new Intent(MyRecycleActivity.this, MyAddressActivity.class);
                // The "which" and "where" extras are read by MyAddressActivity; request code 0
                // brings the choice back to onActivityResult.
                intent.putExtra("which", "0");
                intent.putExtra("where", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.confirm_btn:
                String s = remarkEt.getText().toString();
                // Only the address is required; the weight id may still be unset if the price
                // options never loaded.
                if (selectedAddress == null) {
                    AppUtils.showToast(this, "请先添加地址");
                    return;
                }
                orderRequest.setRemarks(s);
                // The service charge is always sent as 0 from this screen.
                orderRequest.setServiceCharge(0);
                getPresenter().submitRecycleOrder(orderRequest);

                break;
            case R.id.title_text_right:
                // ClickThrottle drops rapid repeat taps before opening the record screen.
                if (!ClickThrottle.isFastClick()) {
                    startActivity(new Intent(this, ReservationRecordActivity.class));
                }
                break;

            case R.id.weight_low_btn:
                // The weight id changes only when at least two options are loaded, but the button
                // styles and price text update either way.
                if (weightOptions != null) {
                    if (weightOptions.size() >= 2) {
                        selectedWeightId = weightOptions.get(0).getKeyId();
                        orderRequest.setWeight(selectedWeightId);

                    }
                }
                weightLowBtn.setBackgroundResource(R.drawable.bg_green_lefepaycostselected);
                weightLowBtn.setTextColor(Color.parseColor("#ffffff"));
                weightHeightBtn.setBackgroundResource(R.drawable.bg_green_lefepaycost);
                weightHeightBtn.setTextColor(Color.parseColor("#3B3B3B"));
                // Float concatenation prints one decimal at least, for example 15.0 and 30.0 give
                // "15.0～30.0元".
                toalTv.setText(lowMinPrice + "～" + lowMaxPrice + "元");

                break;
            case R.id.weight_height_btn:
                if (weightOptions != null) {
                    if (weightOptions.size() >= 2) {
                        selectedWeightId = weightOptions.get(1).getKeyId();
                        orderRequest.setWeight(selectedWeightId);
                    }
                }
                weightHeightBtn.setBackgroundResource(R.drawable.bg_green_lefepaycostselected);
                weightHeightBtn.setTextColor(Color.parseColor("#ffffff"));
                weightLowBtn.setBackgroundResource(R.drawable.bg_green_lefepaycost);
                weightLowBtn.setTextColor(Color.parseColor("#3B3B3B"));
                // The high option shows only a lower bound, for example 30.0 gives "30.0元以上".
                toalTv.setText(heightMinPrice + "元以上");

                break;
        }
    }

    @Override
    public UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {
        if (requestCode == 2) {
            AppUtils.showToast(this, ((BaseResponse) item).message);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void showReply(Object item, int requestCode) {
        // The request codes here match the presenter calls: 1 price options, 2 order submit, 3
        // address list, 4 unit price and banner.
        switch (requestCode) {
            // requestCode 2: the pickup was saved. The success screen opens and this form closes.
            case 2:
                if ((BaseResponse) item != null) {
                    AppUtils.showToast(this, "预约完成");
                    Intent intent = new Intent(this, RecycleSuccessActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            // requestCode 3: the address list. Its first entry becomes the default address, and the same
            // fields are filled as after a manual pick in onActivityResult.
            case 3:

                AddressListBean response = (AddressListBean) item;

                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    // An address already picked manually can be overwritten if this reply arrives
                    // later.
                    selectedAddress = response.getData().get(0);
                    if (selectedAddress != null) {
                        addDresstipTv.setVisibility(View.GONE);
                        addressimg.setVisibility(View.GONE);
                        infoNametv.setText(selectedAddress.getReceiver() + "   " + selectedAddress.getMobile());
                        if (TextUtils.isEmpty(selectedAddress.getCommunityName())) {
                            addressNameTv.setText(selectedAddress.getDetailAddress());
                        } else {
                            addressNameTv.setText(selectedAddress.getCommunityName());
                        }
                        addressshowLl.setVisibility(View.VISIBLE);
                        addressimg.setVisibility(View.GONE);

                        orderRequest.setPhone(selectedAddress.getMobile());
                        orderRequest.setName(selectedAddress.getReceiver());
                        orderRequest.setProvinceName(selectedAddress.getProvinceName());
                        orderRequest.setProvinceCode(selectedAddress.getProvinceCode());
                        orderRequest.setCityName(selectedAddress.getCityName());
                        orderRequest.setCityCode(selectedAddress.getCityCode());
                        orderRequest.setDistrictName(selectedAddress.getAreaName());
                        orderRequest.setDistrictCode(selectedAddress.getAreaCode());
                        orderRequest.setCommunityName(selectedAddress.getCommunityName());
                        orderRequest.setCommunityCode(selectedAddress.getCommunityCode());
                        orderRequest.setAddress(selectedAddress.getDetailAddress());
                    }
                }
                break;

            // requestCode 1: price options. Both low and top must be non-empty before anything is read.
            // Only the first two enum entries are used, and the low option is preselected.
            case 1:

                PriceRangeResponse priceRange = (PriceRangeResponse) item;

                if (priceRange != null && priceRange.getData() != null && !TextUtils.isEmpty(priceRange.getData().getLow()) && !TextUtils.isEmpty(priceRange.getData().getTop())) {
                    // Float.valueOf throws NumberFormatException if either string is not numeric.
                    float lowBase = Float.valueOf(priceRange.getData().getLow());
                    float topBase = Float.valueOf(priceRange.getData().getTop());
                    baseRatio = topBase / lowBase;

                    if (priceRange.getData().getEnumList() != null && priceRange.getData().getEnumList().size() >= 2) {

                        weightOptions = priceRange.getData().getEnumList();
                        selectedWeightId = priceRange.getData().getEnumList().get(0).getKeyId();
                        orderRequest.setWeight(selectedWeightId);
                        weightLowBtn.setText(priceRange.getData().getEnumList().get(0).getValue());
                        weightHeightBtn.setText(priceRange.getData().getEnumList().get(1).getValue());
                        // Reply prices are divided by 100 before display, for example 1500 becomes
                        // 15.0.
                        lowMinPrice = (float) (priceRange.getData().getEnumList().get(0).getMinEstimatePrice() / 100.0);
                        lowMaxPrice = (float) (priceRange.getData().getEnumList().get(0).getMaxEstimatePrice() / 100.0);
                        heightMinPrice = (float) (priceRange.getData().getEnumList().get(1).getMinEstimatePrice() / 100.0);

                        // Shows the low option's range, matching the preselected low weight id.
                        toalTv.setText(lowMinPrice + "～" + lowMaxPrice + "元");
                    }
                }
                break;
            // requestCode 4: the unit-price tip and the banner slides.
            case 4:
                final RotationBean rotation = (RotationBean) item;
                if (rotation != null && rotation.getData() != null) {
                    minPoint = rotation.getData().getMinPoint();
                    maxPoint = rotation.getData().getMaxPoint();
                    // 1000 / point / 100 is 10 / point, so the default minPoint 10 gives 1.0 and
                    // maxPoint 6.25 gives 1.6.
                    float min = 1000f / minPoint / 100f;
                    // "0.0" keeps one decimal place, so 1000/8/100 = 1.25 is shown with a single
                    // decimal.
                    DecimalFormat df = new DecimalFormat("0.0");
                    String minStr = df.format(min);
                    float max = 1000f / maxPoint / 100f;
                    String mixStr = df.format(max);
                    priceTipTv.setText("单价: " + minStr + "～" + mixStr + "元/1kg");
                    // The banner is set up only when there is at least one slide; otherwise it
                    // keeps its previous state.
                    if(rotation.getData().getRotation()!=null&&rotation.getData().getRotation().size()>0){
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < rotation.getData().getRotation().size(); i++) {
                            images.add(rotation.getData().getRotation().get(i).getTopPic());
                        }
                        bnBanner.setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void onBannerClick(int position) {
                                // The listener reads the title and URL from the same rotation list
                                // used to build the images, so position indexes both.
                                if (ClickThrottle.isFastClick()) return;
                                Intent intent = new Intent(MyRecycleActivity.this, WebViewActivity.class);
                                intent.putExtra("title", rotation.getData().getRotation().get(position).getTitle());
                                intent.putExtra("url", rotation.getData().getRotation().get(position).getJumpUrl());
                                startActivity(intent);

                            }
                        });
                        // The delay, loader and clipping must all be set before start(), which the
                        // banner expects as its last call.
                        bnBanner.setDelayTime(5000);
                        bnBanner.setImageLoader(new RecycleImageLoader());
                        bnBanner.setClipToOutline(true);
                        //设置图片集合
                        bnBanner.setImages(images);
                        //banner设置方法全部调用完毕时最后调用
                        bnBanner.start();

                    }
                }

                break;
        }
    }


    @Override
    public ItemActionListener getMvpView() {
        return this;
    }
}
