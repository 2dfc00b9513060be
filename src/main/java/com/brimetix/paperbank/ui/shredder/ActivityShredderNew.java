/*
 * Shows the shredder page opened after a device scan, where the scan JSON from the intent decides
 * between a live delivery view and an out-of-service panel. In the live case the activity requests
 * user info and the first goods page. It then polls the device record through pollHandler until a
 * reply reports state 2 and the finish page opens. Every presenter reply comes back through
 * showReply or showReplyFailed, keyed by a request code, so the switch there is where each
 * request's result lands. scanResult, imei, pollImei and goodsOffset are shared between
 * bindScanData, the click handler and those reply branches.
 */
package com.brimetix.paperbank.ui.shredder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.bean.UserInfoResponse2;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.shop.ShopDetailActivity;
import com.brimetix.paperbank.ui.shop.adapter.ShopGiftAdapter;
import com.brimetix.paperbank.ui.shredder.presenter.ShredderOrderPresenter;
import com.brimetix.paperbank.ui.shredder.view.ShredderOrderView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;
import com.brimetix.paperbank.views.banner.Banner;
import com.brimetix.paperbank.views.banner.listener.OnBannerClickListener;
import com.brimetix.paperbank.views.banner.loader.BannerImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own MVP view: the presenter made in createPresenter calls back into showReply and
 * showReplyFailed on this instance.
 */
public class ActivityShredderNew extends BaseMvpActivity<ShredderOrderView, ShredderOrderPresenter>
        implements ShredderOrderView {
    @BindView(R.id.shredder_state)
    TextView mShredderState;
    @BindView(R.id.shredder_desc)
    TextView mShredderDesc;
    @BindView(R.id.shredder_error)
    ImageView mShredderErrorImg;
    @BindView(R.id.shredder_weight)
    ImageView mShredderWeightImg;
    @BindView(R.id.shredder_repair_tv)
    TextView mShredderRepair;
    @BindView(R.id.shredder_number)
    TextView mShredderNum;
    @BindView(R.id.shredder_add)
    TextView mShredderAdd;
    @BindView(R.id.run_scrollView)
    NestedScrollView runScrollView;
    @BindView(R.id.other_rl)
    RelativeLayout otherRl;
    @BindView(R.id.zhuyitip)
    TextView zhuyitip;
    @BindView(R.id.toudijinxinghzong)
    LinearLayout toudijinxinghzong;
    @BindView(R.id.level_img)
    ImageView level_img;
    @BindView(R.id.currentProfit_tv)
    TextView currentProfitTv;
    @BindView(R.id.huiyuan)
    RelativeLayout huiyuan;
    @BindView(R.id.cabinimg)
    ImageView cabinimg;
    @BindView(R.id.cabin_title)
    TextView cabinTitle;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.more_goods_tv)
    TextView moreGoodsTv;
    @BindView(R.id.delvier_img)
    ImageView delvierImg;

    /**
     * Raw JSON from the Scan_Data extra; scanResult is parsed from it once in bindScanData.
     */
    private String scanData;
    private ScanResultBean scanResult;
    /**
     * Device id used for repair requests; set at the end of bindScanData, for both the live and
     * the out-of-service branch.
     */
    private String imei;

    /**
     * Offset of the next goods page to request. It grows by goodsPageSize after each non-empty
     * page and goes back to 0 when a later page comes back empty.
     */
    private int goodsOffset = 0;
    /**
     * Kept as a string because loadGoods takes strings; it is also parsed to an int when
     * goodsOffset advances.
     */
    private String goodsPageSize = "10";
    private String goodsCategory = "4";
    /**
     * Kept after the banner reply so that a click position can be mapped back to its item's url.
     */
    private List<BannerResponse.BannerItem> bannerList;

    /**
     * Created only in the live branch of bindScanData; case 7 of showReply fills it with goods
     * pages.
     */
    private ShopGiftAdapter shopGiftAdapter;
    /**
     * Device id read by each poll message; it is assigned before the first message is posted.
     */
    private String pollImei;
    /**
     * Each message calls pollShreddingRecord once. The reply arrives as showReply requestCode 1, which
     * either opens the finish page or posts the next message, so only one poll is pending at a
     * time.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is not read, so any message posted to this handler triggers one poll.
            getPresenter().pollShreddingRecord(pollImei);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shredder_new);
        ButterKnife.bind(this);

        titleBar.setTitleText("碎纸流程");

        titleBar.rightIcon.setVisibility(View.GONE);
        // setCompoundDrawables draws a drawable at its bounds, so the arrow needs bounds set from
        // its minimum size or it would show at zero size.
        Drawable drawable = getResources().getDrawable(R.drawable.back_white);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(drawable, null, null, null);
        statusBarHelper.setStatusBarColor(R.color.shop_green);//你想要更改的颜色
        titleBar.setBackgroundColor(Color.parseColor("#3EC291"));

        // Runs after ButterKnife.bind because it writes to the bound views.
        bindScanData();
    }

    private void bindScanData() {
        scanData = getIntent().getStringExtra("Scan_Data");
        scanResult = JSON.parseObject(scanData, ScanResultBean.class);
        // If the extra is missing or parses to no data, the method returns before any view is
        // filled, and the layout stays as inflated.
        if (scanResult == null || scanResult.data == null) {
            return;
        }

        // State "1" selects the live delivery view. Any other value shows the out-of-service
        // panel, with a reason chosen from pailState and motorState.
        if ("1".equals(scanResult.getData().getState())) {
            // Loads the animation through the application context, so the Glide request is not
            // tied to this activity's lifecycle.
            Glide.with(Objects.requireNonNull(PaperBankApplication.getAppContext())).load(R.mipmap.deliveranimation).into(delvierImg);
            getPresenter().loadUserInfo();
            otherRl.setVisibility(View.GONE);
            // The cabin title joins the province, district and community names with no separators
            // and leaves out the city.
            cabinTitle.setText(scanResult.getData().getProvinceName() + scanResult.getData().getDistrictName() + scanResult.getData().getCommunityName());
            addressTv.setText(scanResult.getData().getAddress());
            pollImei = scanResult.getData().getImei();
            //初始化
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(manager);
            shopGiftAdapter = new ShopGiftAdapter(this);
            // The decoration is given the same column count, 3, as the grid manager.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
            recyclerView.setAdapter(shopGiftAdapter);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(manager);
            recyclerView.setHasFixedSize(true);
            // Nested scrolling is off so the list scrolls together with runScrollView rather than
            // on its own.
            recyclerView.setNestedScrollingEnabled(false);
            //点击事件
            shopGiftAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
                @Override
                public void onItemClick(int index, Object data) {
                    // Items come from requestCode 7's goods list, so each one is an ActivityGoods.
                    ExchangeActivityResponse.ActivityData.ActivityGoods item = (ExchangeActivityResponse.ActivityData.ActivityGoods) data;
                    Intent intent = new Intent(ActivityShredderNew.this, ShopDetailActivity.class);
                    intent.putExtra("goodsId", item.getId());
                    startActivity(intent);
                }
            });
            // First page starts at offset 0. The reply is handled as requestCode 7.
            getPresenter().loadGoods(goodsCategory, String.valueOf(goodsOffset), goodsPageSize);
            // The first poll waits 5 s. Later polls are posted 3 s apart from requestCode 1.
            pollHandler.sendEmptyMessageDelayed(1, 5000);
            // The two branches set otherRl and runScrollView in opposite ways, so only one of the
            // two panels shows.
            runScrollView.setVisibility(View.VISIBLE);
        } else {
            // pailState 5 is checked first, so the full-bin panel shows even when motorState would
            // also match a later case.
            if (5 == scanResult.getData().getPailState()) {
                mShredderState.setText("回收桶已满...");
                mShredderDesc.setText("回收桶已满，回收人员正在加速前往，为您带来的不便敬请谅解。您可通过首页地图查看设备，并点击大头针查看设备状态，自行选择进行投递...");
                mShredderErrorImg.setImageResource(R.drawable.shredding_full);
                mShredderRepair.setText("确定");
                mShredderErrorImg.setVisibility(View.VISIBLE);
                mShredderRepair.setVisibility(View.VISIBLE);
            } else {
                // motorState 3 or 1 gives the busy panel. Every other motor value falls through to
                // the fault panel, whose button is the only one labelled for repair.
                if (3 == scanResult.getData().getMotorState() || 1 == scanResult.getData().getMotorState()) {
                    mShredderState.setText("设备运行中...");
                    mShredderDesc.setText("设备正在运转，请等待前一位用户结束后扫码使用，若当前无人使用且无法正常扫码，可致电客服咨询");
                    mShredderErrorImg.setImageResource(R.drawable.shredding_atwork);
                    mShredderRepair.setText("确定");
                    mShredderErrorImg.setVisibility(View.VISIBLE);
                    mShredderRepair.setVisibility(View.VISIBLE);
                } else {
                    mShredderState.setText("设备故障...");
                    mShredderDesc.setText("设备故障，维修人员正在加速前往，您可通过首页地图查看设备，并点击大头针查看设备状态，自行选择进行投递...");
                    mShredderErrorImg.setImageResource(R.drawable.shredding_error);
                    mShredderRepair.setText("报修");
                    mShredderErrorImg.setVisibility(View.VISIBLE);
                    mShredderRepair.setVisibility(View.VISIBLE);
                }
            }
            otherRl.setVisibility(View.VISIBLE);
            runScrollView.setVisibility(View.GONE);
        }

        // Runs after both branches, so the device number and address show on either panel.
        imei = scanResult.data.imei;
        mShredderNum.setText(getString(R.string.shedder_imei_tv, imei));

        // Joins province, city, district and street address with no separators; string
        // concatenation turns a null part into the text "null".
        String address = scanResult.data.provinceName
                + scanResult.data.cityName
                + scanResult.data.districtName
                + scanResult.data.address;

        mShredderAdd.setText(getString(R.string.shedder_address_tv, address));
    }

    @OnClick({R.id.more_goods_tv, R.id.shredder_repair_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_goods_tv:
                // Requests the page at the current offset; goodsOffset only advances in case 7,
                // when the reply arrives.
                getPresenter().loadGoods(goodsCategory, String.valueOf(goodsOffset), goodsPageSize);
                break;
            case R.id.shredder_repair_tv:
                // Without a parsed scan the button does nothing. The condition below repeats the
                // one in bindScanData, so the action matches the label set there.
                if (scanResult != null) {
                    // Full or running: the button only closes the page. Fault: it sends a repair
                    // request, and the reply comes back as requestCode 3.
                    if (5 == scanResult.getData().getPailState() || 3 == scanResult.getData().getMotorState() || 1 == scanResult.getData().getMotorState()) {
                        finish();
                    } else {
                        //报修
                        getPresenter().reportRepair(imei);
                    }
                }
                break;
        }
    }


    @Override
    public void showReplyFailed(Object data, int requestCode) {
        // Only a failed weighing request is handled, and it shows the same weighing image and text
        // as a success; other failures change nothing.
        if (0 == requestCode) {
            mShredderWeightImg.setVisibility(View.VISIBLE);
            mShredderState.setText(getString(R.string.shredder_weight));
            mShredderDesc.setText(getString(R.string.shredder_weight_desc));
        }
    }

    @Override
    public void showReply(Object data, int requestCode) {
        // Request codes from the presenter: 0 weighing, 1 poll result, 3 repair sent, 5 user info,
        // 6 banner, 7 goods page.
        switch (requestCode) {
            case 0:
                mShredderWeightImg.setVisibility(View.VISIBLE);
                mShredderState.setText(getString(R.string.shredder_weight));
                mShredderDesc.setText(getString(R.string.shredder_weight_desc));
                break;
            case 1:
                //状态为2时跳转完成页，否则3秒后继续轮询
                UserInfoResponse2 response = (UserInfoResponse2) data;
                // A missing body returns without posting another message, which ends polling.
                if (response == null || response.getData() == null) {
                    return;
                }
                if (response.getData().getState() == 2) {
                    Intent intent = new Intent(this, ActivityShredderFinish.class);
                    // The finish page receives both the poll record and the original scan result.
                    // finish() then destroys this page, and onDestroy drops any pending poll.
                    intent.putExtra("data", response.getData());
                    intent.putExtra("ScanResultResponse", scanResult);
                    startActivity(intent);
                    finish();
                } else {
                    pollHandler.sendEmptyMessageDelayed(1, 3000);
                }
                break;
            case 3:
                //报修成功
                Toast.makeText(this, "报修成功", Toast.LENGTH_SHORT).show();
                finish();
                break;

            case 5:                                //获取用户信息
                UserInfoResponse userInfoResponse = (UserInfoResponse) data;
                if (userInfoResponse == null || userInfoResponse.getData() == null) {
                    return;
                }
                //用户信息数据
                currentProfitTv.setText(userInfoResponse.getData().getLevelName() + "您本次投递将获得" + userInfoResponse.getData().getCurrentProfit() + "%的碎纸收益");
                //改用户等级
                switch ((String.valueOf(userInfoResponse.getData().getEnjoyLevel())))
                {
                    case ("0"):
                        level_img.setBackgroundResource(R.drawable.level_pts);
                        huiyuan.setBackgroundResource(R.drawable.pt_member);
                        break;

                    case ("1"):
                        level_img.setBackgroundResource(R.drawable.level_zzs);
                        huiyuan.setBackgroundResource(R.drawable.zz_member);
                        break;
                    case ("2"):
                        level_img.setBackgroundResource(R.drawable.level_xys);
                        huiyuan.setBackgroundResource(R.drawable.xy_member);
                        break;
                    case ("3"):
                        level_img.setBackgroundResource(R.drawable.level_dms);
                        huiyuan.setBackgroundResource(R.drawable.dm_member);
                        break;
                    case ("4"):
                        level_img.setBackgroundResource(R.drawable.level_sls);
                        huiyuan.setBackgroundResource(R.drawable.sl_member);
                        break;
                }
                break;
            case 6: //获取banner
                BannerResponse bannerResponse = (BannerResponse) data;
                if (bannerResponse == null) {
                    return;
                }
                // bannerList is replaced even when the new list is null or empty; the banner is
                // hidden in that case.
                bannerList = bannerResponse.getData();

                // Collects one shrink picture url per item in list order, so a banner position
                // indexes bannerList directly.
                List<String> image = new ArrayList<>();
                if (bannerList != null && bannerList.size() > 0) {
                    for (BannerResponse.BannerItem item : bannerList) {
                        image.add(item.getShrinkPic());
                    }
                    banner.setVisibility(View.VISIBLE);
                    setupBanner(image);
                } else {
                    banner.setVisibility(View.GONE);
                }
                break;

            case 7://获取兑换活动
                ExchangeActivityResponse exchangeActivityResponse = (ExchangeActivityResponse) data;
                if (exchangeActivityResponse.getData() == null) {
                    return;
                } else {
                    // At offset 0, an empty or null list does nothing, so a category with no goods
                    // is not reloaded in a loop.
                    if (exchangeActivityResponse.getData().getGoodsList() != null) {
                        if (exchangeActivityResponse.getData().getGoodsList().size() > 0) {
                            shopGiftAdapter.setItems(exchangeActivityResponse.getData().getGoodsList());
                            // The offset moves by one page size per loaded page. For example, after
                            // three loads the next request uses offset 30.
                            goodsOffset += Integer.parseInt(goodsPageSize);
                        } else if (goodsOffset != 0) {
                            // An empty page after the last one wraps back to the first page.
                            goodsOffset = 0;
                            getPresenter().loadGoods(goodsCategory, String.valueOf(goodsOffset), goodsPageSize);
                        }
                    } else {
                        // A null list past the first page restarts from the first page and requests it again.
                        if (goodsOffset != 0) {
                            goodsOffset = 0;
                            getPresenter().loadGoods(goodsCategory, String.valueOf(goodsOffset), goodsPageSize);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public ShredderOrderPresenter createPresenter() {
        return new ShredderOrderPresenter(lifecycleTransformer());
    }

    @Override
    public ShredderOrderView getMvpView() {
        // Returns this activity so the presenter's replies reach showReply.
        return this;
    }

    /**
     * Loads each banner image with Picasso, fitting it to the view and showing a placeholder until
     * the image arrives.
     */
    private class PicassoBannerLoader extends BannerImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // Skips loading once this activity is destroyed, so no request targets the closed
            // page's views.
            if (AppUtils.isActivityDestroyed(ActivityShredderNew.this)) {
                return;
            }
            String pic = String.valueOf(path);
            Picasso.with(context)
                    .load(pic)
                    .fit()
                    .placeholder(R.drawable.banner_zhanwei)
                    .into(imageView);
        }
    }

    private void setupBanner(List<String> imageList) {
        // Sets the loader and images before start(), with a 3000 ms gap between slides.
        banner.setImageLoader(new PicassoBannerLoader());
        banner.setDelayTime(3000);
        banner.setImages(imageList);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                // Taps within ClickThrottle's window are ignored, so one tap opens one web page.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if (bannerList != null) {
                    Intent intent = new Intent(ActivityShredderNew.this, WebViewActivity.class);
                    // position indexes bannerList because the image list was built from it in the
                    // same order.
                    intent.putExtra("url", bannerList.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
        banner.start();
    }

    /**
     * Removes any pending poll so pollShreddingRecord is not sent after the page closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pollHandler != null) {
            pollHandler.removeCallbacksAndMessages(null);
            // Also stops the banner's auto play, so its slide timer ends with the page.
            banner.stopAutoPlay();
        }
    }
}
