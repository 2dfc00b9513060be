/*
 * Fills the rows of the bargain list. Each row shows a goods image, prices and the remaining
 * bargain chances as coloured HTML text, plus a live countdown to the bargain's end time.
 * Countdowns use the device clock corrected by timeOffset, and every started timer is also kept in
 * countDownTimers so cancelAllTimers can stop them together. The context must be a
 * BargainActivity: the bargain button reports to it, while the confirm button opens a
 * WebViewActivity with the row's ids.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.BargainResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.shop.BargainActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;

/**
 * Description : 免费砍价适配器
 */
public class BargainAdapter extends AdapterBaseRecycler<BargainResponse.BargainData.UserBargainMode> {
    private Context context;
    /**
     * Keyed by the hash code of each row's end-time view, giving one slot per row view; rebinding
     * a row replaces the timer in its slot.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * Milliseconds subtracted from the device clock before comparing with end times. It stays zero
     * until setTimeOffset is called, so the device clock is used unchanged.
     */
    private long timeOffset;
    private BargainActivity activity;

    public BargainAdapter(Context context) {
        this.context = context;
        this.countDownTimers = new SparseArray<>();
        // Throws ClassCastException unless the context is a BargainActivity, which the bargain
        // button calls back into.
        activity = (BargainActivity) context;
    }

    /**
     * Formats the remaining time as HH:mm:ss; whole days are dropped.
     */
    public static String formatCountdown(long millis) {

        long one_day = 24 * 60 * 60 * 1000L;

        long one_hour = 60 * 60 * 1000L;

        long one_minute = 60 * 1000L;

        // Each unit is taken from what the larger units leave. For example, 90,061,000 ms gives
        // day 1, hour 1, minute 1 and second 1, printed as 01:01:01, so 25 hours shows as
        // 01:00:00.
        long day = millis / one_day;

        long hour = (millis - day * one_day) / one_hour;

        long minute = (millis - day * one_day - hour * one_hour) / one_minute;

        long second = (millis - day * one_day - hour * one_hour - minute * one_minute) / 1000;

        // Values below 10 get a leading zero, and for non-negative input the hour stays below 24,
        // so each part has two digits.
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时

        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟

        String strSecond = second < 10 ? "0" + second : "" + second;//秒

        return strHour + ":" + strMinute + ":" + strSecond;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.bargain_item_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position, final BargainResponse.BargainData.UserBargainMode item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (item != null) {
                // A non-empty image URL loads only while the activity is alive. An empty URL
                // cancels any load still pending for this recycled view and shows the placeholder.
                // A destroyed activity with a non-empty URL leaves the view as it was.
                if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getGoodsImg())) {
                    Picasso.with(context).load(item.getGoodsImg()).fit().placeholder(R.drawable.morenjiazai).into(viewHolder.goodsImgImg);
                } else if (TextUtils.isEmpty(item.getGoodsImg())) {
                    Picasso.with(context).cancelRequest(viewHolder.goodsImgImg);
                    viewHolder.goodsImgImg.setImageResource(R.drawable.morenjiazai);
                }
                viewHolder.originalPriceTv.setText("原价：" + item.getOriginalPrice() + " 积分");
                String bString = "<font color=\"#3F3F3F\">已砍</font>" + " " + "<font color=\"#FF2828\">" + item.getBargainPrice() + "</font>" + " " + "<font color=\"#3F3F3F\">现在入手</font>" + "<font color=\"#FF2828\"> " + item.getPresentPrice() + "</font> " + "<font color=\"#3F3F3F\">积分</font>";

                String cString = "<font color=\"#3F3F3F\">您有</font>" + " " + "<font color=\"#FF2828\">" + item.getBargainCount() + " " + "</font>" + "<font color=\"#3F3F3F\">次砍价机会</font>";
                // The two-argument fromHtml exists only from API 24, so older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.bargainPriceTv.setText(Html.fromHtml(bString, Html.FROM_HTML_MODE_LEGACY));
                    viewHolder.bargainCountTv.setText(Html.fromHtml(cString, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    viewHolder.bargainPriceTv.setText(Html.fromHtml(bString));
                    viewHolder.bargainCountTv.setText(Html.fromHtml(cString));
                }

                // Example: with timeOffset 5,000, a clock reading of 1,000,000 and an end time of
                // 1,065,000, timeLocal is 995,000 and 70,000 ms remain, shown as 00:01:10.
                // getEndTime must be a decimal number string, or Long.valueOf throws
                // NumberFormatException.
                long timeLocal = System.currentTimeMillis() - timeOffset;
                long countTimeLeft = Long.valueOf(item.getEndTime()) - timeLocal;

                // Holders are reused, so the previous item's timer must stop first; otherwise two
                // timers would write into the same end-time view.
                if (null != viewHolder.timer) {
                    viewHolder.timer.cancel();
                }
                if (countTimeLeft > 0) {
                    // Ticks once a second with the time remaining; onFinish draws zeros once the
                    // count runs out.
                    viewHolder.timer = new CountDownTimer(countTimeLeft, 1000) {

                        @Override
                        public void onFinish() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                viewHolder.endTimeTv.setText(Html.fromHtml("<font color=\"#FF2828\">00:00:00</font> <font color=\"#3F3F3F\">后砍价失效</font>", Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                viewHolder.endTimeTv.setText(Html.fromHtml("<font color=\"#FF2828\">00:00:00</font> <font color=\"#3F3F3F\">后砍价失效</font>"));
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            String countString = "<font color=\"#FF2828\">" + formatCountdown(millisUntilFinished) + "</font>" + " " + "<font color=\"#3F3F3F\">后砍价失效</font>";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                viewHolder.endTimeTv.setText(Html.fromHtml(countString, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                viewHolder.endTimeTv.setText(Html.fromHtml(countString));
                            }
                        }
                    }.start();
                    // Stored so cancelAllTimers can still reach timers whose holders have since
                    // been rebound or scrolled away.
                    countDownTimers.put(viewHolder.endTimeTv.hashCode(), viewHolder.timer);
                } else {
                    // The end time has already passed, so a fixed label replaces the countdown and
                    // no timer runs.
                    viewHolder.endTimeTv.setText(Html.fromHtml("<font color=\"#FF2828\">已结束</font>"));
                }

                // Listeners are set on every bind so they capture the current item rather than the
                // one a recycled holder showed before.
                viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ClickThrottle drops rapid repeat taps, so a burst of taps opens the page
                        // once.
                        if (!ClickThrottle.isFastClick()) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", "https://203.0.113.10/img/zeroBargain/zeroBargain.html");
                            intent.putExtra("userBargainId", item.getUserBargainId());
                            intent.putExtra("appgoodsId", item.getGoodsId());
                            context.startActivity(intent);
                        }
                    }
                });

                viewHolder.bargainBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ClickThrottle.isFastClick()) {
                            activity.onUserBargainClick(item);
                        }
                    }
                });
            }
        }

    }

    /**
     * Stops every stored timer. Entries are not removed, so each call goes over all timers ever
     * stored.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        int length = countDownTimers.size();
        for (int i = 0; i < length; i++) {
            CountDownTimer countDownTimer = countDownTimers.get(countDownTimers.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Only rows bound after this call use the new offset; running timers keep the duration they
     * started with.
     */
    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImg_img)
        ImageView goodsImgImg;
        @BindView(R.id.originalPrice_tv)
        TextView originalPriceTv;
        @BindView(R.id.bargainPrice_tv)
        TextView bargainPriceTv;
        @BindView(R.id.endTime_tv)
        TextView endTimeTv;
        @BindView(R.id.confirm_btn)
        Button confirmBtn;
        @BindView(R.id.bargain_btn)
        Button bargainBtn;
        @BindView(R.id.bargainCount_tv)
        TextView bargainCountTv;

        /**
         * The last countdown started for this holder, cancelled whenever the holder is rebound.
         */
        CountDownTimer timer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


}
