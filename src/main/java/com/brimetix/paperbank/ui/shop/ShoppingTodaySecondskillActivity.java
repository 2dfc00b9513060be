/*
 * Shows a flash-sale goods list with a header image and a live hour, minute and second countdown,
 * and reloads the list when the countdown ends or the screen restarts. onCreate styles the title
 * bar and then calls initRecycler, which sets up the list and sends the first load request with
 * activityType and pageNo both set to "0". The same request is built again in onRestart and in the
 * timer's onFinish. In showReply, request code 1 fills the list, loads the header image and starts
 * a CountDownTimer over remainingMillis, while code 2 opens order confirmation. onDestroy cancels
 * the timer and any Picasso loads tagged with this activity.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.GoodsDetailResponse;
import com.brimetix.paperbank.ui.shop.adapter.ShoppingTodaySecondskillAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopBannerPresenter;
import com.brimetix.paperbank.ui.shop.view.ShopAddressView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.SpacesItemDecorationgeneral;

import java.util.HashMap;
import java.util.Map;

/**
 * Flash-sale screen with a list and an hour/minute/second countdown. Presenter results come back
 * through showReply.
 */
public class ShoppingTodaySecondskillActivity extends BaseMvpActivity<ShopAddressView,ShopBannerPresenter> implements ShopAddressView {

    @BindView(R.id.time_title_tv)
    TextView timeTitleTv;
    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.minute_tv)
    TextView minuteTv;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;
    private ShoppingTodaySecondskillAdapter secondskillAdapter;
    /**
     * Countdown value in milliseconds, read by formatCountdown. It is set from the response's end
     * time and lowered by 1000 on each tick, not taken from the tick's own argument.
     */
    private long remainingMillis;

    /**
     * Most recent timer started by showReply; it stays null until the first code-1 reply arrives,
     * which is why onRestart and onDestroy check for null before cancelling.
     */
    private CountDownTimer countDownTimer;

    private void initRecycler() {
        secondskillAdapter=new ShoppingTodaySecondskillAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        // Scrolling is left to the enclosing NestedScrollView, so the list does not scroll on its
        // own inside it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecorationgeneral(10));
        recyclerView.setAdapter(secondskillAdapter);
        secondskillAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The cast assumes the adapter holds only ActivityGoods; an item of any other type
                // would throw ClassCastException.
                ExchangeActivityResponse.ActivityData.ActivityGoods activityGoods= (ExchangeActivityResponse.ActivityData.ActivityGoods) item;
                // Only goods with surplusCount above zero open the detail screen; zero or less
                // shows a toast instead.
                if (activityGoods.getSurplusCount()>0){
                    Intent intent=new Intent(ShoppingTodaySecondskillActivity.this,ShopDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("goodsId",activityGoods.getId());
                    // The type extra records which screen opened the detail page, using this
                    // class's name as the marker.
                    intent.putExtra("type","ShoppingTodaySecondskillActivity");
                    startActivity(intent);
                }else {
                    AppUtils.showToast(ShoppingTodaySecondskillActivity.this,"抢光了，去看看别的吧。");
                }
            }
        });
        Map<String,Object> map=new HashMap<>();
        map.put("activityType","0");
        map.put("pageNo","0");
        getPresenter().loadActivityGoods(map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since bind looks up every required view
        // and throws if one is missing; initRecycler runs after bind because it uses recyclerView.
        setContentView(R.layout.activity_shopping_today_secondskill);
        ButterKnife.bind(this);
       titleBar.titleText.setTextColor(Color.parseColor("#FFFFFF"));
       titleBar.titleText.setTextSize(17);
       titleBar.titleText.setText("今日秒杀");
       titleBar.setBackgroundColor(Color.parseColor("#F5315A"));
       statusBarHelper.setStatusBarColor(R.color.todaykill_color);
        Drawable backDrawable = getResources().getDrawable(R.drawable.back_white);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
       titleBar.backText.setCompoundDrawables(backDrawable, null, null, null);
        initRecycler();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Matches the tag(this) on the header image load and drops any pending load into headImg.
        Picasso.with(this).cancelTag(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The old timer is cancelled before reloading because the reply starts a fresh timer, and
        // the old one would otherwise keep writing to the same text views.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        Map<String,Object> map=new HashMap<>();
        map.put("activityType","0");
        map.put("pageNo","0");
        getPresenter().loadActivityGoods(map);
    }

    @Override
    public void showReply(Object item, int requestCode) {
        // requestCode 1 carries the activity list and countdown. requestCode 2 carries a goods detail and opens
        // order confirmation with a count of 1.
        switch (requestCode){
            case 1:
                ExchangeActivityResponse response= (ExchangeActivityResponse) item;
                // Nothing changes, including the scroll view's visibility, unless the response,
                // its data and its goods list are all non-null.
                if (response!=null&&response.getData()!=null&&response.getData().getGoodsList()!=null){
                    // An empty list leaves the adapter's existing items in place.
                    if (response.getData().getGoodsList().size()>0){
                        secondskillAdapter.setItems(response.getData().getGoodsList());
                    }
                    String img = response.getData().getImg();
                    if (!TextUtils.isEmpty(img)){
                        // RGB_565 uses two bytes per pixel instead of ARGB_8888's four, and fit()
                        // scales the image to headImg's size.
                        Picasso.with(this).load(img).config(Bitmap.Config.RGB_565).fit().placeholder(R.drawable.morenjiazai).tag(this).into(headImg);
                    }
                    // remainingMillis is used as milliseconds remaining, since it becomes the timer's
                    // total duration.
                    remainingMillis=response.getData().getEndTime();
                    // Ticks once per second over the whole endTime duration.
                    countDownTimer=new CountDownTimer(remainingMillis,1000) {
                        @Override
                        public void onTick(long l) {
                            remainingMillis-=1000;
                            Map map = formatCountdown(remainingMillis);
                            // At or under 3,600,000 ms (one hour), all three fields get the red
                            // background. Above that, hour and minute turn grey and seconds green,
                            // so 3,600,000 shows red and 3,601,000 does not.
                            if (remainingMillis<=3600000){
                                hourTv.setBackgroundColor(Color.parseColor("#FF3939"));
                                minuteTv.setBackgroundColor(Color.parseColor("#FF3939"));
                                secondTv.setBackgroundColor(Color.parseColor("#FF3939"));
                            }else {
                                hourTv.setBackgroundColor(Color.parseColor("#646464"));
                                minuteTv.setBackgroundColor(Color.parseColor("#646464"));
                                secondTv.setBackgroundColor(Color.parseColor("#29C76E"));
                            }
                            hourTv.setText((String) map.get("hour"));
                            minuteTv.setText((String) map.get("minute"));
                            secondTv.setText((String) map.get("second"));
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown completes the list is requested again, and a
                            // code-1 reply then starts the next countdown.
                            Map<String,Object> map=new HashMap<>();
                            map.put("activityType","0");
                            map.put("pageNo","0");
                            getPresenter().loadActivityGoods(map);
                        }
                    }.start();
                    nestedSv.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                GoodsDetailResponse goodsDetailResponse= (GoodsDetailResponse) item;
                // Navigation happens only when the data and its detail are present, since the
                // detail's id is passed as appgoodsId.
                if (goodsDetailResponse!=null&&goodsDetailResponse.getData()!=null&&goodsDetailResponse.getData().getDetail()!=null){
                    Intent intent=new Intent(this,ConfigOrderActivity.class);
                    intent.putExtra("DataBean",goodsDetailResponse.getData());
                    intent.putExtra("type","ShoppingTodaySecondskillActivity");
                    intent.putExtra("appgoodsId",goodsDetailResponse.getData().getDetail().getId());
                    intent.putExtra("count",1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {

    }
    @Override
    public ShopBannerPresenter createPresenter() {
        return new ShopBannerPresenter(lifecycleTransformer());
    }

    @Override
    public ShopAddressView getMvpView() {
        // The activity itself serves as the view, because it implements ShopAddressView.
        return this;
    }

    //将其转化成时分秒的形式
    private Map<String,String> formatCountdown(long millis){
        Map<String,String> map=new HashMap<>();
        int daySize = 24*60*60*1000;
        int hour=60*60*1000;
        // Strips whole days to get mill, then strips whole hours from mill so that minute holds
        // the sub-hour remainder in milliseconds.
        long mill = millis - ((millis/daySize) * daySize);
        long minute = mill - ((mill / hour) * hour);
        long sec = (minute - 60*1000 * (minute/(60*1000))) / 1000;
        // Hours come from the full value, not from mill, so they can pass 24. For example,
        // 90,000,000 ms gives mill 3,600,000, minute 0, sec 0 and hours 25, shown as 25:00:00.
        long hours=millis/hour;
        String hours1="";
        String minutes="";
        String seconds="";
        // Each part is zero-padded to two digits. For example, 3,725,000 ms gives hours 1, a
        // minute remainder of 125,000 (2 minutes) and sec 5, producing 01, 02 and 05.
        if(hours<10){hours1="0"+hours;}else{hours1=""+hours;}
        if(minute/(60*1000)<10){minutes="0"+(minute/(60*1000));}else{minutes=""+(minute/(60*1000));}
        if (sec<10){seconds="0"+sec;}else {seconds=""+sec;}
        map.put("hour",hours1);
        map.put("minute",minutes);
        map.put("second",seconds);
        return map;
    }

   public void requestGoods(String goodsId){
       // Passes the goods id on to the presenter's detail load.
       getPresenter().loadGoodsDetail(goodsId);
    }
}
