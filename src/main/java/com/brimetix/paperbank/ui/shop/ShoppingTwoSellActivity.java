/*
 * Loads the goods of activity type "7" through the presenter and renders the reply: a goods list,
 * a purchase panel driven by the isBuy code, a header image and an hours-minutes-seconds
 * countdown. The same request is sent from initView, onRestart and the timer's onFinish. Each
 * reply cancels the previous timer before starting a new one, so replies never leave two
 * countdowns running. Taps on goods go by isBuy either to ShopDetailActivity or to a toast, and a
 * GoodsDetailResponse reply opens ConfigOrderActivity for one item. The timer is cancelled in
 * onStop and onDestroy, so nothing ticks or reloads while the page is hidden or gone.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.GoodsDetailResponse;
import com.brimetix.paperbank.ui.shop.adapter.ShoppingTwoSellAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopCategoryPresenter;
import com.brimetix.paperbank.ui.shop.view.ShopCouponView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.SpacesItemDecorationgeneral;

import java.util.HashMap;
import java.util.Map;

public class ShoppingTwoSellActivity extends BaseMvpActivity<ShopCouponView, ShopCategoryPresenter> implements ShopCouponView {

    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.minute_tv)
    TextView minuteTv;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.weight_tv)
    TextView weightTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.buy_ll)
    LinearLayout buyLl;
    @BindView(R.id.head_img)
    ImageView headImg;
    /**
     * Each path that replaces or drops this timer cancels the old instance first, because an
     * untracked timer would keep ticking and lowering remainingMillis.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.nested_sv)
    NestedScrollView nestedSv;

    private ShoppingTwoSellAdapter adapter;

    /**
     * Raw isBuy code from the last activity reply, read by onGoodsClick. It stays null until the
     * first reply, so an early tap falls into the last branch there and reports a needed weight of
     * 0.0.
     */
    private String isBuy;

    public String getIsBuy() {
        return isBuy;
    }
    /**
     * Set from the reply only when isBuy is "3". Other replies leave the previous value in place.
     */
    public float needWeight;

    /**
     * needWeight is also a public field, so callers can read it directly or through this getter.
     */
    public float getNeedWeight() {
        return needWeight;
    }

    private void initView() {
        adapter = new ShoppingTwoSellAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacesItemDecorationgeneral(17));
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Drops taps that ClickThrottle reports as too close to the previous one, so one
                // double tap does not start the detail screen twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                onGoodsClick((ExchangeActivityResponse.ActivityData.ActivityGoods) object);
            }
        });
        // Both values are sent as strings, and the same map is rebuilt verbatim in onRestart and
        // in the timer's onFinish.
        Map<String, Object> formMap = new HashMap<>();
        formMap.put("activityType", "7");
        formMap.put("pageNo", "0");
        getPresenter().loadActivityGoods(formMap);
    }

    /**
     * Milliseconds left on the countdown. Each activity reply sets it from endTime, and every tick
     * lowers it by 1000.
     */
    private long remainingMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_two_sell);
        ButterKnife.bind(this);
        titleBar.titleText.setTextColor(Color.parseColor("#FFFFFF"));
        titleBar.titleText.setTextSize(17);
        titleBar.titleText.setText("半价疯抢");
        titleBar.setBackgroundColor(Color.parseColor("#FF6507"));
        statusBarHelper.setStatusBarColor(R.color.twosell_color);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first given its
        // intrinsic minimum size.
        Drawable leftDrawable = getResources().getDrawable(R.drawable.back_white);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(leftDrawable, null, null, null);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, onFinish could still fire after the screen is gone and send another
        // request.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancels the header image load tagged with this activity, so a late result is not
        // delivered into a destroyed view.
        Picasso.with(this).cancelTag(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cancel before reloading. The response starts a new timer, and an old one left running
        // would also decrement remainingMillis.
        if (countDownTimer !=null){
            countDownTimer.cancel();
        }
        Map<String, Object> formMap = new HashMap<>();
        formMap.put("activityType", "7");
        formMap.put("pageNo", "0");
        getPresenter().loadActivityGoods(formMap);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ticks while hidden; onRestart reloads to get a fresh remainingMillis.
        if (countDownTimer !=null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {
    }

    /**
     * Dispatches on requestCode. Code 1 carries the activity reply and rebuilds the page, code 2
     * carries a goods detail and opens the order screen, and other codes are ignored.
     */
    @Override
    public void showReply(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                ExchangeActivityResponse response = (ExchangeActivityResponse) data;
                if (response != null) {
                    if (response.getData() != null) {
                        // isBuy is stored before the list check, so taps use the new code even
                        // when the reply has no goods.
                        this.isBuy = response.getData().getIsBuy();
                        // With a null or empty goods list, the adapter and the purchase panel keep
                        // whatever they showed before.
                        if (response.getData().getGoodsList() != null && response.getData().getGoodsList().size() > 0) {
                            adapter.setItems(response.getData().getGoodsList());
                            // Code "3" shows the buy bar with the remaining weight. "2" and every
                            // other code fill the bar and show a fixed message instead.
                            if ("3".equals(response.getData().getIsBuy())) {
                                buyLl.setVisibility(View.VISIBLE);
                                needWeight = response.getData().getNeedWeight();
                                weightTv.setText("再投" + needWeight + "公斤即可购买（限购一款商品）");
                                float totalWeight = response.getData().getTotalWeight();
                                float weight = response.getData().getWeight();
                                // The bar is full when weight is at least twice totalWeight.
                                // Otherwise it shows weight as a truncated percentage of
                                // totalWeight. Example: weight 3 and totalWeight 10 give -7 >= 10,
                                // which is false, so 3 / 10 * 100 = 30. Weight 25 gives 15 >= 10,
                                // so 100. With totalWeight 0 and a non-negative weight the first
                                // branch is taken, so the division is never reached.
                                if (weight - totalWeight >= totalWeight) {
                                    progressBar.setProgress(100);
                                } else {
                                    float v = weight / totalWeight * 100;
                                    progressBar.setProgress((int) v);
                                }
                            } else if ("2".equals(response.getData().getIsBuy())) {
                                progressBar.setProgress(100);
                                weightTv.setText("今日您已参与活动，每天限购一款请明日再来！");
                            }else{
                                progressBar.setProgress(100);
                                weightTv.setText("今日目标已达成，快去选购吧～");
                            }
                        }

                        // The header image loads whenever the reply has one, regardless of the
                        // goods list. RGB_565 halves the bitmap memory compared with ARGB_8888,
                        // and the tag ties this load to the cancelTag call in onDestroy.
                        String img = response.getData().getImg();
                        if (!TextUtils.isEmpty(img)) {
                            Picasso.with(this).load(img).config(Bitmap.Config.RGB_565).fit()
                                    .placeholder(R.drawable.morenjiazai)
                                    .tag(this).into(headImg);
                        }
                        // Shown before the remainingMillis check, so content appears even with no
                        // countdown.
                        nestedSv.setVisibility(View.VISIBLE);
                        // The old timer is cancelled before the field is overwritten. Otherwise it
                        // would keep running with nothing left to cancel it.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // endTime is used directly as a duration in milliseconds. It becomes both
                        // the timer length and the value that the ticks count down.
                        this.remainingMillis = response.getData().getEndTime();
                        // Zero or negative time starts no timer, so the hour, minute and second
                        // views keep their previous text.
                        if (remainingMillis<=0){
                            return;
                        }
                        countDownTimer = new CountDownTimer(remainingMillis, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Each tick subtracts a fixed second from the shared field and
                                // formats that field rather than millisUntilFinished. So even the
                                // first tick already shows one second less than endTime.
                                remainingMillis -= 1000;
                                Map<String, String> stringStringMap = formatCountdown(remainingMillis);
                                String s = stringStringMap.toString();
                                hourTv.setText(stringStringMap.get("hour"));
                                minuteTv.setText(stringStringMap.get("minute"));
                                secondTv.setText(stringStringMap.get("second"));
                            }

                            @Override
                            public void onFinish() {
                                // Reload when the countdown ends. The response sets remainingMillis again
                                // and starts a new timer if it is still positive.
                                Map<String, Object> formMap = new HashMap<>();
                                formMap.put("activityType", "7");
                                formMap.put("pageNo", "0");
                                getPresenter().loadActivityGoods(formMap);

                            }
                        }.start();
                    }
                }
                break;
            case 2:
                // The order screen opens only when the detail is present. It receives the whole
                // data bean, the item id, a fixed count of 1 and this class's name as type.
                GoodsDetailResponse response2 = (GoodsDetailResponse) data;
                if (response2 != null && response2.getData() != null) {
                    if (response2.getData().getDetail() != null) {
                        Intent intent = new Intent(this, ConfigOrderActivity.class);
                        intent.putExtra("DataBean", response2.getData());
                        intent.putExtra("type", "ShoppingTwoSellActivity");
                        intent.putExtra("appgoodsId", response2.getData().getDetail().getId());
                        intent.putExtra("count", 1);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public ShopCategoryPresenter createPresenter() {
        return new ShopCategoryPresenter(lifecycleTransformer());
    }

    @Override
    public ShopCouponView getMvpView() {
        return this;
    }

    /**
     * isBuy "1" opens the item's detail screen and "2" shows the already-bought toast. Any other
     * value, including null, shows the needed-weight toast.
     */
    public void onGoodsClick(ExchangeActivityResponse.ActivityData.ActivityGoods activityGoods) {
        //获取商品详情
        if ("1".equals(isBuy)) {
            Intent intent = new Intent(this, ShopDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("goodsId", activityGoods.getId());
            intent.putExtra("type", "ShoppingTwoSellActivity");
            startActivity(intent);
        } else if ("2".equals(isBuy)) {
            AppUtils.showToast(this, "您已经购买过了，请把机会留给别人吧");
        } else {
            AppUtils.showToast(this, "距半价购仅差" + getNeedWeight() + "公斤即可购买");
        }
    }

    /**
     * Returns a map of zero-padded "hour", "minute" and "second" strings. Example: 90061000 ms
     * gives day 1, hou 1, min 1 and sec 1, but totalHour 25, so the map holds "25", "01" and "01",
     * and hours can exceed two digits.
     */
    private Map<String, String> formatCountdown(long millis) {
        String hour = "";
        String minute = "";
        String second = "";
        Map<String, String> map = new HashMap<>();
        long dd = 24 * 60 * 60 * 1000;
        long hh = 60 * 60 * 1000;
        long mi = 60 * 1000;
        long ss = 1000;

        long day = millis / dd;
        long hou = (millis - day * dd) / hh;
        long min = (millis - day * dd - hou * hh) / mi;
        long sec = (millis - day * dd - hou * hh - min * mi) / ss;
        // hours include the full days
        long totalHour = millis / hh;
        // Values below 10 get a leading zero: 7 becomes "07", and 25 stays "25".
        hour = totalHour < 10 ? "0" + totalHour : "" + totalHour;
        minute = min < 10 ? "0" + min : "" + min;
        second = sec < 10 ? "0" + sec : "" + sec;
        map.put("hour", hour);
        map.put("minute", minute);
        map.put("second", second);
        return map;
    }

    /**
     * Only forwards the id to the presenter's loadGoodsDetail. Nothing inside this class calls it.
     */
    public void fetchData(String id) {
        getPresenter().loadGoodsDetail(id);
    }
}
