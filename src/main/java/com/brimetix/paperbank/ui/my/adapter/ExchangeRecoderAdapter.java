/*
 * Turns exchange orders into list rows that switch between a one-goods layout and a multi-goods
 * layout, then styles labels, buttons and a payment countdown from the order's state code "0" to
 * "4". onBindItemViewHolder does the per-row work. Each row's button, again by state, opens
 * payment or detail screens or calls the hosting NewExchangeRecoderActivity for the QR dialog and
 * add-to-cart. Countdown timers started while binding are kept in countDownTimers, keyed by a view
 * of the holder, so a rebind cancels that holder's old timer and cancelTimers stops all of them.
 * formatCountdown turns each tick's remaining milliseconds into hh:mm:ss text.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.ExchangeOrderResponse;
import com.brimetix.paperbank.ui.my.ExchangeActivityDetail;
import com.brimetix.paperbank.ui.my.NewExchangeRecoderActivity;
import com.brimetix.paperbank.ui.shop.PayOrderActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;

public class ExchangeRecoderAdapter extends AdapterBaseRecycler<ExchangeOrderResponse.ExchangeOrderData> {

    private Context context;

    /**
     * Press position of the last ACTION_DOWN on any multi-goods list; one pair shared by every row
     * and read back on ACTION_UP.
     */
    private int downX;
    private int downY;

    /**
     * Same object as context, held under the activity type so click handlers can call showQrDialog
     * and addOrderToCart.
     */
    private NewExchangeRecoderActivity activity;

    /**
     * Running payment countdowns keyed by the hashCode of a holder's singleStateTv; put for an
     * existing key replaces the stored timer, so the map holds at most one per key.
     */
    private SparseArray<CountDownTimer> countDownTimers;

    public ExchangeRecoderAdapter(Context context) {
        super();
        this.context = context;
        // The cast throws ClassCastException unless the adapter is constructed with a
        // NewExchangeRecoderActivity or a subclass of it.
        activity = (NewExchangeRecoderActivity) context;
        countDownTimers = new SparseArray<>();
    }

    /**
     * Walks the map by index and cancels each stored timer so no countdown keeps writing into row
     * views; entries stay in the map after this.
     */
    public void cancelTimers() {
        if (countDownTimers == null) {
            return;
        }

        int size = countDownTimers.size();

        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ex_recoder_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int i, final ExchangeOrderResponse.ExchangeOrderData order) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            //取消该条目上次的计时器
            CountDownTimer countDownTimer = countDownTimers.get(viewHolder.singleStateTv.hashCode());
            // A recycled holder may still own the countdown of the order it showed before;
            // stopping it keeps that timer from writing an old deadline into this row. Both
            // layouts store under this same key, so the lookup finds the timer whichever layout
            // the holder last showed.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            // Exactly one goods entry uses the single layout; any other size, including an empty
            // list, falls to the multi-goods branch.
            if (order.getList().size() == 1) {
                //单个商品
                final ExchangeOrderResponse.ExchangeOrderData.ExchangeGoods goods = order.getList().get(0);
                viewHolder.moreLl.setVisibility(View.GONE);
                viewHolder.singleLl.setVisibility(View.VISIBLE);
                viewHolder.orderName.setText(goods.getGoodsName());
                // countSingleTv first gets X plus the count, e.g. "X2"; the state branches below
                // may replace that text or hide the view.
                viewHolder.countSingleTv.setText("X" + order.getCount());
                viewHolder.singleTimeTv.setText(order.getExchangeTime());
                viewHolder.countTv.setText("X" + order.getCount());

                // Pay type "1" labels the amount in points (积分), anything else in yuan (元); state
                // "0" below rewrites it with 积分 regardless.
                if ("1".equals(order.getPayType())) {
                    viewHolder.integralTv.setText(order.getIntegral() + "积分");
                } else {
                    viewHolder.integralTv.setText(order.getIntegral() + "元");
                }

                // The image is requested only for a non-empty URL while the activity is alive.
                // With an empty URL, any pending request is cancelled and the drawable cleared, so
                // the row neither keeps nor later receives the previous order's picture.
                if (!TextUtils.isEmpty(goods.getOriginal())) {
                    if (!AppUtils.isActivityDestroyed((Activity) context)) {
                        Picasso.with(context)
                                .load(goods.getOriginal())
                                .placeholder(R.drawable.morenjiazai)
                                .into(viewHolder.itemImg);
                    }

                } else {
                    Picasso.with(context).cancelRequest(viewHolder.itemImg);
                    viewHolder.itemImg.setImageDrawable(null);
                }

                // Only goods whose type is not 2 force the image visible; for type 2 the
                // visibility stays as the layout or an earlier bind left it.
                if (goods.getGoodsType() != 2) {
                    viewHolder.itemImg.setVisibility(View.VISIBLE);
                }

                // Each state branch sets text and visibility for the views it uses, because reused
                // holders would otherwise keep the previous order's settings.
                if ("0".equals(order.getState())) {
                    //待付款
                    viewHolder.singleQrcodeTv.setText("去付款");
                    viewHolder.countSingleTv.setText("共" + order.getCount() + "件 需支付");
                    viewHolder.integralTv.setText(order.getIntegral() + "积分");

                    viewHolder.singleQrcodeTv.setVisibility(View.VISIBLE);
                    viewHolder.countSingleTv.setVisibility(View.VISIBLE);
                    viewHolder.integralTv.setVisibility(View.VISIBLE);

                    viewHolder.titleStateSingleTv.setVisibility(View.GONE);
                    viewHolder.refundSingleTv.setVisibility(View.GONE);
                    viewHolder.singleStateTv.setTextColor(Color.parseColor("#DD0707"));
                    // Cleared so a reused row shows no stale text when no countdown starts; when
                    // one does start, its ticks fill this text.
                    viewHolder.singleStateTv.setText("");


                    //倒计时
                    if (!TextUtils.isEmpty(order.getOverdueDate())) {
                        // getOverdueDate is treated as epoch milliseconds and compared with now.
                        // E.g. a deadline 90,000 ms ahead gives time = 90000 and a timer ticking
                        // once a second. A non-numeric value makes Long.valueOf throw
                        // NumberFormatException.
                        long time = Long.valueOf(order.getOverdueDate()) - System.currentTimeMillis();
                        // A deadline already passed starts no timer, leaving the state text empty.
                        if (time > 0) {
                            // Each tick rewrites the red state text with the remaining time, e.g.
                            // 65,000 ms left shows "00:01:05后自动关闭请尽快支付". onFinish does nothing, so
                            // the last tick's text stays.
                            CountDownTimer countDownTimer1 = new CountDownTimer(time, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    viewHolder.singleStateTv.setTextColor(Color.parseColor("#DD0707"));
                                    viewHolder.singleStateTv.setText(formatCountdown(millisUntilFinished) + "后自动关闭请尽快支付");
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();

                            // Registered under the holder's key so the next bind of this holder,
                            // or cancelTimers, can stop it.
                            countDownTimers.put(viewHolder.singleStateTv.hashCode(), countDownTimer1);


                        }
                    }


                } else if ("1".equals(order.getState())) {
                    //待发货
                    viewHolder.countSingleTv.setVisibility(View.GONE);
                    viewHolder.integralTv.setVisibility(View.GONE);
                    viewHolder.refundSingleTv.setVisibility(View.GONE);

                    // In state "1" the state label turns dark and reads 待发货, and the button
                    // becomes 查看详情, which the click listener maps to opening the detail screen.
                    viewHolder.singleStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.singleStateTv.setText("待发货");
                    viewHolder.singleQrcodeTv.setText("查看详情");
                    viewHolder.titleStateSingleTv.setText("已安排为您发货，请耐心等待");
                    viewHolder.singleQrcodeTv.setVisibility(View.VISIBLE);
                    viewHolder.titleStateSingleTv.setVisibility(View.VISIBLE);

                } else if ("2".equals(order.getState())) {
                    //待收货
                    viewHolder.singleQrcodeTv.setText("验收码");

                    // The 验收码 button appears only when a status code exists; the click listener
                    // also returns early without one, so showQrDialog is not reached with an empty
                    // code.
                    if (TextUtils.isEmpty(order.getStatusCode())) {
                        viewHolder.singleQrcodeTv.setVisibility(View.GONE);
                    } else {
                        viewHolder.singleQrcodeTv.setVisibility(View.VISIBLE);
                    }
                    viewHolder.countSingleTv.setVisibility(View.GONE);
                    viewHolder.integralTv.setVisibility(View.GONE);
                    viewHolder.refundSingleTv.setVisibility(View.GONE);

                    viewHolder.singleStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.singleStateTv.setText("待收货");
                    viewHolder.titleStateSingleTv.setText("订单已发货，请注意接听派送电话");
                    viewHolder.singleStateTv.setVisibility(View.VISIBLE);
                    viewHolder.titleStateSingleTv.setVisibility(View.VISIBLE);

                } else if ("3".equals(order.getState())) {
                    //已完成

                    viewHolder.countSingleTv.setVisibility(View.GONE);
                    viewHolder.integralTv.setVisibility(View.GONE);
                    viewHolder.singleQrcodeTv.setVisibility(View.GONE);

                    viewHolder.singleStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.singleStateTv.setText("已完成");

                    // Completed orders show the paid amount instead of a button, e.g. integral 150
                    // gives "实际支付150积分".
                    viewHolder.refundSingleTv.setText("实际支付" + order.getIntegral() + "积分");
                    viewHolder.refundSingleTv.setVisibility(View.VISIBLE);
                    viewHolder.titleStateSingleTv.setVisibility(View.GONE);

                } else if ("4".equals(order.getState())) {
                    //已取消

                    viewHolder.singleStateTv.setText("已取消");
                    viewHolder.singleStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.titleStateSingleTv.setVisibility(View.GONE);
                    viewHolder.integralTv.setVisibility(View.GONE);
                    viewHolder.refundSingleTv.setVisibility(View.GONE);

                    // Cancelled orders offer 加入购物车, and the count reads 共N件 without the 需支付 suffix
                    // used in state "0".
                    viewHolder.singleQrcodeTv.setText("加入购物车");
                    viewHolder.countSingleTv.setText("共" + order.getCount() + "件");
                    viewHolder.countSingleTv.setVisibility(View.VISIBLE);
                    viewHolder.singleQrcodeTv.setVisibility(View.VISIBLE);

                }

                // Each bind replaces the listener, so a click always acts on the order bound last.
                // The state is read again at click time, and state "3" or any other code does
                // nothing.
                viewHolder.singleQrcodeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("0".equals(order.getState())) {

                            Intent intent = new Intent(context, PayOrderActivity.class);
                            intent.putExtra("sn", order.getSn());
                            intent.putExtra("orderId", order.getId());
                            intent.putExtra("orderAmount", order.getOrderAmount());
                            intent.putExtra("point", order.getIntegral());
                            context.startActivity(intent);

                        } else if ("1".equals(order.getState())) {
                            //待发货  查看详情

                            if (ClickThrottle.isFastClick()) {
                                // A tap that ClickThrottle.isFastClick flags is dropped; in this
                                // listener only the detail launch is gated this way.
                                return;
                            }

                            Intent intent = new Intent(context, ExchangeActivityDetail.class);
                            intent.putExtra("orderId", order.getId());
                            context.startActivity(intent);

                        } else if ("2".equals(order.getState())) {
                            //待收货
                            if (TextUtils.isEmpty(order.getStatusCode())) {
                                return;
                            }
                            activity.showQrDialog(order.getId(), order.getStatusCode());

                        } else if ("4".equals(order.getState())) {
                            //已取消  加入购物车

                            activity.addOrderToCart(order.getId());
                        }
                    }
                });

            } else {
                //多个商品
                viewHolder.singleLl.setVisibility(View.GONE);
                // The multi layout hands the whole goods list to the holder's nested image list
                // through specialImageAdapter.setItems.
                viewHolder.moreLl.setVisibility(View.VISIBLE);

                viewHolder.specialImageAdapter.setItems(order.getList());

                // Time, points and count are set before the state branches, which may rewrite the
                // count and points text or hide those views.
                viewHolder.moreTimeTv.setText(order.getExchangeTime());
                viewHolder.integralMoreTv.setText(order.getIntegral() + "积分");
                viewHolder.countMoreTv.setText("共" + order.getCount() + "件");

                // A release that moved on both axes from the press counts as a scroll and is
                // consumed. Otherwise the tap is forwarded to the row through performClick. E.g.
                // down at (10,20) and up at (10,55) forwards, because X matched. downX/downY are
                // truncated ints, so the release position is truncated the same way before comparing.
                viewHolder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            if ((int) event.getX() != downX && (int) event.getY() != downY) {
                                return true;
                            }
                            viewHolder.getItemView().performClick();//将触摸事件转到item
                            return false;
                        }
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            downX = (int) event.getX();
                            downY = (int) event.getY();
                        }
                        return false;
                    }
                });

                // The multi-goods state branches follow the single-goods ones on the more* views,
                // with the same labels, colors and button texts.
                if ("0".equals(order.getState())) {
                    //待付款
                    viewHolder.moreQrcodeTv.setText("去付款");
                    viewHolder.countMoreTv.setText("共" + order.getCount() + "件 需支付");
                    viewHolder.integralMoreTv.setText(order.getIntegral() + "积分");

                    viewHolder.moreQrcodeTv.setVisibility(View.VISIBLE);
                    viewHolder.countMoreTv.setVisibility(View.VISIBLE);
                    viewHolder.integralMoreTv.setVisibility(View.VISIBLE);

                    viewHolder.titleStateMoreTv.setVisibility(View.GONE);
                    viewHolder.refundMoreTv.setVisibility(View.GONE);


                    //倒计时
                    if (!TextUtils.isEmpty(order.getOverdueDate())) {
                        // Same deadline arithmetic as the single layout; here the ticks write into
                        // moreStateTv.
                        long time = Long.valueOf(order.getOverdueDate()) - System.currentTimeMillis();
                        if (time > 0) {
                            CountDownTimer countDownTimer1 = new CountDownTimer(time, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    viewHolder.moreStateTv.setTextColor(Color.parseColor("#DD0707"));
                                    viewHolder.moreStateTv.setText(formatCountdown(millisUntilFinished) + "后自动关闭请尽快支付");
                                }

                                @Override
                                public void onFinish() {

                                }
                            }.start();

                            // Stored under singleStateTv's hashCode, the key read at the top of
                            // the bind, so this holder's next bind cancels the timer even though
                            // it updates moreStateTv.
                            countDownTimers.put(viewHolder.singleStateTv.hashCode(), countDownTimer1);
                        }
                    }


                } else if ("1".equals(order.getState())) {
                    //待发货

                    viewHolder.countMoreTv.setVisibility(View.GONE);
                    viewHolder.integralMoreTv.setVisibility(View.GONE);
                    viewHolder.refundMoreTv.setVisibility(View.GONE);

                    viewHolder.moreStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.moreStateTv.setText("待发货");
                    viewHolder.moreQrcodeTv.setText("查看详情");
                    viewHolder.titleStateMoreTv.setText("已安排为您发货，请耐心等待");
                    viewHolder.titleStateMoreTv.setVisibility(View.VISIBLE);
                    viewHolder.moreQrcodeTv.setVisibility(View.VISIBLE);

                } else if ("2".equals(order.getState())) {
                    //待收货
                    viewHolder.moreQrcodeTv.setText("验收码");

                    if (TextUtils.isEmpty(order.getStatusCode())) {
                        viewHolder.moreQrcodeTv.setVisibility(View.GONE);
                    } else {
                        viewHolder.moreQrcodeTv.setVisibility(View.VISIBLE);
                    }
                    viewHolder.countMoreTv.setVisibility(View.GONE);
                    viewHolder.integralMoreTv.setVisibility(View.GONE);
                    viewHolder.refundMoreTv.setVisibility(View.GONE);

                    viewHolder.moreStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.moreStateTv.setText("待收货");
                    viewHolder.titleStateMoreTv.setText("订单已发货，请注意接听派送电话");
                    viewHolder.titleStateMoreTv.setVisibility(View.VISIBLE);

                } else if ("3".equals(order.getState())) {
                    //已完成

                    viewHolder.countMoreTv.setVisibility(View.GONE);
                    viewHolder.integralMoreTv.setVisibility(View.GONE);
                    viewHolder.moreQrcodeTv.setVisibility(View.GONE);
                    viewHolder.moreStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.moreStateTv.setText("已完成");
                    viewHolder.refundMoreTv.setText("实际支付" + order.getIntegral() + "积分");
                    viewHolder.refundMoreTv.setVisibility(View.VISIBLE);
                    viewHolder.titleStateMoreTv.setVisibility(View.GONE);


                } else if ("4".equals(order.getState())) {
                    //已取消

                    viewHolder.moreStateTv.setText("已取消");
                    viewHolder.moreStateTv.setTextColor(Color.parseColor("#2E2E2E"));
                    viewHolder.integralMoreTv.setVisibility(View.GONE);
                    viewHolder.refundMoreTv.setVisibility(View.GONE);

                    viewHolder.moreQrcodeTv.setText("加入购物车");
                    viewHolder.countMoreTv.setText("共" + order.getCount() + "件");
                    viewHolder.countMoreTv.setVisibility(View.VISIBLE);
                    viewHolder.moreQrcodeTv.setVisibility(View.VISIBLE);
                    viewHolder.titleStateMoreTv.setVisibility(View.GONE);
                }

                // Same per-state actions as the single-goods button: pay, detail screen behind the
                // click throttle, QR dialog when a status code exists, or add to cart.
                viewHolder.moreQrcodeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("0".equals(order.getState())) {
                            Intent intent = new Intent(context, PayOrderActivity.class);
                            intent.putExtra("sn", order.getSn());
                            intent.putExtra("orderId", order.getId());
                            intent.putExtra("orderAmount", order.getOrderAmount());
                            intent.putExtra("point", order.getIntegral());
                            context.startActivity(intent);
                        } else if ("1".equals(order.getState())) {
                            //待发货  查看详情

                            if (ClickThrottle.isFastClick()) {
                                return;
                            }

                            Intent intent = new Intent(context, ExchangeActivityDetail.class);
                            intent.putExtra("orderId", order.getId());
                            context.startActivity(intent);
                        } else if ("2".equals(order.getState())) {
                            //待收货
                            if (TextUtils.isEmpty(order.getStatusCode())) {
                                return;
                            }
                            activity.showQrDialog(order.getId(), order.getStatusCode());
                        } else if ("4".equals(order.getState())) {
                            //已取消  加入购物车
                            activity.addOrderToCart(order.getId());
                        }
                    }
                });

            }
        }
    }


    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds by successive
     * division and subtraction, then joins hours, minutes and seconds as two-digit fields. Days
     * are removed first, so hours stay within 0–23 and whole days do not appear; e.g. 3,725,000 ms
     * gives 1 hour, 2 minutes and 5 seconds, returned as "01:02:05".
     */
    public String formatCountdown(long millisUntilFinished) {
        long millis = millisUntilFinished;

        // 24*60*60*1000 = 86,400,000 fits in an int, so the constant is computed without overflow
        // before it is widened to long.
        long days = millis / (24 * 60 * 60 * 1000);
        millis = millis - days * (24 * 60 * 60 * 1000);

        long hours = millis / (60 * 60 * 1000);
        millis = millis - hours * (60 * 60 * 1000);

        long minutes = millis / (60 * 1000);
        millis = millis - minutes * (60 * 1000);

        long seconds = millis / 1000;

        // Values below 10 get a leading zero; larger values are used as they are.
        String resultHours = "" + hours;
        if (hours < 10) {
            resultHours = "0" + hours;
        } else {
            resultHours = "" + hours;
        }

        String resultMinutes = "" + minutes;
        if (minutes < 10) {
            resultMinutes = "0" + minutes;
        } else {
            resultMinutes = "" + minutes;
        }

        String resultSeconds = "" + seconds;
        if (seconds < 10) {
            resultSeconds = "0" + seconds;
        } else {
            resultSeconds = "" + seconds;
        }

        return resultHours + ":" + resultMinutes + ":" + resultSeconds;
    }
}
