/*
 * Shows the delivery settlement screen after a shredder drop-off. The intent's "data" extra
 * supplies the user's weight and point figures, and the optional "ScanResultResponse" extra
 * supplies the cabin location. onCreate sets up the title bar and reads both extras. Only when the
 * point data is present does it call initContent, which fills the labels and asks the presenter
 * for the goods and the banner news. showReply takes those answers by requestCode: it fills the
 * banner and the horizontal goods list, and it stores isBuy and needWeight. A tap on a goods item
 * then reads that stored state to open the detail page or show a toast.
 */
package com.brimetix.paperbank.ui.shredder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.bean.UserInfoResponse2;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.shop.ShopDetailActivity;
import com.brimetix.paperbank.ui.shop.adapter.ShoppingFiveSellShredderAdapter;
import com.brimetix.paperbank.ui.shredder.presenter.ShredderStatsPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.SpacesItemDecorationgeneral;
import com.brimetix.paperbank.views.banner.Banner;
import com.brimetix.paperbank.views.banner.listener.OnBannerClickListener;
import com.brimetix.paperbank.views.banner.loader.BannerImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

public class ActivityShredderFinish extends BaseMvpActivity<ItemActionListener, ShredderStatsPresenter> implements ItemActionListener {

    @BindView(R.id.cabinimg)
    ImageView cabinimg;
    @BindView(R.id.cabin_title)
    TextView cabinTitle;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.weight_tv)
    TextView weightTv;
    @BindView(R.id.toudititle)
    TextView toudititle;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.deliver_tv)
    TextView deliverTv;
    @BindView(R.id.level_point_tv)
    TextView levelPointTv;
    @BindView(R.id.extra_tv)
    TextView extraTv;
    @BindView(R.id.toal_tv)
    TextView toalTv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.need_point_tv)
    TextView needPointTv;

    /**
     * Read from the "data" extra in onCreate; initContent runs only when it is non-null, so
     * initContent can dereference it freely.
     */
    private UserInfoResponse2.UserInfoData pointInfo;

    /**
     * Optional; when it or its data is null the cabin title and address labels keep their layout
     * text.
     */
    private ScanResultBean cabinResponse;

    /**
     * Kept so a banner click at a given position can look up the matching item's URL; its order
     * matches the image list handed to the banner.
     */
    private List<BannerResponse.BannerItem> bannerItems;
    private ShoppingFiveSellShredderAdapter adapter;
    private String isBuy;//"1"可购买，"2"今日已购买，"3"投递重量未达标
    /**
     * Stays 0.0 until a goods response arrives, so a tap before that shows a toast with 0.0.
     */
    private float needWeight;


    private void initContent(){
        adapter = new ShoppingFiveSellShredderAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is switched off so the horizontal strip does not take over scrolling
        // from the outer scrolling layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecorationgeneral(17));
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object obj) {
                // Repeated taps that ClickThrottle reports as too fast are dropped, so one tap
                // cannot open the detail page twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                onGoodsClicked((ExchangeActivityResponse.ActivityData.ActivityGoods) obj);
            }
        });
        // Both levels are checked because the extra may be absent, or present but without data.
        if(cabinResponse != null && cabinResponse.getData() != null){
            cabinTitle.setText(cabinResponse.getData().getProvinceName()
                    + cabinResponse.getData().getDistrictName() + cabinResponse.getData().getCommunityName());
            addressTv.setText(cabinResponse.getData().getAddress());
        }

        Map<String,Object> requestMap = new HashMap<>();
        requestMap.put("activityType","7");
        requestMap.put("pageNo","0");
        getPresenter().loadActivityGoods(requestMap);
        // The banner: the news of type "3", the activity banners the my screen shows too.
        getPresenter().loadNews("3");

        // The weight is divided by 1000 and shown as kilograms with two decimals; for example,
        // 1500 becomes 1.5 and is shown as "1.50公斤". Zero or negative weights show a plain "0公斤"
        // instead.
        float weight = pointInfo.getWeight()/1000.0f;
        if(weight <= 0){
            weightTv.setText("0公斤");
        }else{
            DecimalFormat df = new DecimalFormat("0.00");
            weightTv.setText(df.format(weight)+"公斤");
        }
        levelPointTv.setText(pointInfo.getLevelPoint()+"");
        deliverTv.setText(pointInfo.getPoint()+"");
        toalTv.setText(pointInfo.getTotalPoint());
        extraTv.setText(pointInfo.getSpecialPoint());


    }






    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shredder_finish_layout);
        // Binding must follow setContentView so that the views exist; every field that initContent
        // uses is filled here.
        ButterKnife.bind(this);
        statusBarHelper.setStatusBarColor(R.color.shop_green);
        titleBar.setBackgroundColor(Color.parseColor("#36c390"));
        titleBar.titleText.setTextColor(Color.parseColor("#ffffff"));
        titleBar.setTitleText("投递结算");
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, hence the
        // setBounds call before it.
        Drawable drawable=getResources().getDrawable(R.drawable.back_white);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(drawable,null,null,null);
        // Both extras are cast from Serializable and may be null when the caller did not put them.
        pointInfo = (UserInfoResponse2.UserInfoData) getIntent().getSerializableExtra("data");
        cabinResponse = (ScanResultBean) getIntent().getSerializableExtra("ScanResultResponse");
        if(pointInfo != null) {
            initContent();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is handed to PermissionGen so that its annotated grant and deny handlers can
        // run.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // Confirming only closes the screen; nothing is sent.
        finish();
    }


    @Override
    public ShredderStatsPresenter createPresenter() {
        // The activity's lifecycleTransformer() result is passed to the presenter when the
        // presenter is built.
        return new ShredderStatsPresenter(lifecycleTransformer());
    }

    private void setBannerImages(List<String> items){
        //设置图片加载器
        banner.setImageLoader(new NetImageLoader());
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //设置图片集合
        banner.setImages(items);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                // The banner may be clicked only after showReply has set bannerItems, but the null
                // check still guards a click that arrives sooner.
                if (bannerItems != null) {
                    Intent intent = new Intent(ActivityShredderFinish.this, WebViewActivity.class);
                    intent.putExtra("url", bannerItems.get(position).getUrl());
                    startActivity(intent);
                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Failures are ignored, so the banner and goods list keep whatever they showed before.
     */
    @Override
    public void showReplyFailed(Object item, int requestCode) {

    }

    @Override
    public void showReply(Object iItem, int requestCode) {
        // requestCode 0 carries a BannerResponse and requestCode 1 carries an ExchangeActivityResponse. Any
        // other code is ignored.
        if (requestCode == 0) {
            BannerResponse response = (BannerResponse) iItem;
            // A null response leaves the banner untouched, while an empty or null item list hides
            // it.
            if (response != null) {
                bannerItems = response.getData();
                List<String> transItems = new ArrayList<>();
                if (bannerItems != null && bannerItems.size() > 0) {
                    for (BannerResponse.BannerItem bannerItem : bannerItems) {
                        // Only the shrink picture of each item is loaded, in list order, so banner
                        // position i matches bannerItems index i.
                        transItems.add(bannerItem.getShrinkPic());
                    }
                    banner.setVisibility(View.VISIBLE);
                    setBannerImages(transItems);
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 1) {
            ExchangeActivityResponse response = (ExchangeActivityResponse) iItem;
            if (response != null && response.getData() != null) {
                // Both values are stored for onGoodsClicked, which decides what a tap on a goods
                // item does.
                isBuy = response.getData().getIsBuy();
                needWeight = response.getData().getNeedWeight();
                // An empty or missing goods list leaves the adapter's current items in place and
                // does not clear them.
                if (response.getData().getGoodsList() != null && response.getData().getGoodsList().size() > 0) {
                    adapter.setItems(response.getData().getGoodsList());
                }
                if ("3".equals(response.getData().getIsBuy())) {
                    needPointTv.setText("再投" + response.getData().getNeedWeight() + "公斤即可购买（限购一款商品）");
                    // This local variable hides the field and holds the total target weight, not
                    // the remaining weight.
                    float needWeight = response.getData().getTotalWeight();
                    float already =  response.getData().getWeight();

                    if((already - needWeight) >= needWeight){
                        progressBar.setProgress(100);
                    }else{
                        // The progress is the share of the target already delivered. For example,
                        // with 4 already delivered against a total of 10, the rate is 0.4 × 100,
                        // giving 40.
                        int rate = (int) ((already / needWeight) * 100);
                        progressBar.setProgress(rate);
                    }
                }else if("2".equals(response.getData().getIsBuy())){
                    progressBar.setProgress(100);
                    needPointTv.setText("今日您已参与活动，每天限购一款请明日再来！");
                }else{
                    progressBar.setProgress(100);
                    needPointTv.setText("今日目标已达成，快去选购吧～");
                }
            }

        }
    }

    public void onGoodsClicked(ExchangeActivityResponse.ActivityData.ActivityGoods item) {
        // "1" opens the goods detail page. "2" shows an already-bought toast. Any other value,
        // including null before a response, shows a toast with the remaining weight.
        if("1".equals(isBuy)){
            Intent intent = new Intent(this, ShopDetailActivity.class);
            // A new-task flag is set on the intent before the detail page is started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("goodsId",item.getId());
            intent.putExtra("type","ShoppingTwoSellActivity");
            startActivity(intent);
        }else if("2".equals(isBuy)){
            com.brimetix.paperbank.utils.AppUtils.showToast(this,"您已经购买过了，请把机会留给别人吧");
        }else{
            com.brimetix.paperbank.utils.AppUtils.showToast(this,"距半价购仅差"+needWeight+"公斤即可购买");
        }
    }

    /**
     * 加载网络图片
     */
    private class NetImageLoader extends BannerImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner may ask for images after the activity is gone, so loading stops there
            // rather than starting a Picasso request for a destroyed screen.
            if (AppUtils.isActivityDestroyed(ActivityShredderFinish.this)) {
                return;
            }
            String trnUrl=String.valueOf(path);
            // fit() scales the image to the ImageView's measured size, and the placeholder shows
            // while the image loads.
            Picasso.with(context).load(trnUrl).fit().placeholder(R.drawable.banner_zhanwei).into(imageView);
        }
    }

    @Override
    public ItemActionListener getMvpView() {
        // The activity is its own MVP view, so the presenter's view callbacks land in showReply
        // and showReplyFailed.
        return this;
    }
}
