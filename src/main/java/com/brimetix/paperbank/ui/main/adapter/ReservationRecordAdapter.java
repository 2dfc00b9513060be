/*
 * Shows a user's recycling reservations in a RecyclerView, one OrderItem per row.
 * createItemViewHolder inflates the row, and the ViewHolder's fields are filled by ButterKnife.
 * onBindItemViewHolder then writes the texts and shows or hides parts of the row based on the
 * item's notice status and status. The cancel label opens ReservationRecordCancelOrderActivity
 * with the item's order id, but only for statuses 1 and 2.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.OrderListResponse;
import com.brimetix.paperbank.ui.main.ReservationRecordCancelOrderActivity;
import com.brimetix.paperbank.utils.ClickThrottle;

public class ReservationRecordAdapter extends AdapterBaseRecycler<OrderListResponse.OrderItem> {
    /**
     * Used both to inflate rows and to start the cancel activity from a click.
     */
    private Context context;

    public ReservationRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to supply layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.reservation_record_item_layout, parent, false);
        return new ReservationRecordAdapter.ViewHolder(view);

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, OrderListResponse.OrderItem orderItem) {
        // Holders of any other type are left as they are.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Kept final so the click listener below captures this row's item, not whatever the
            // holder shows later.
            final OrderListResponse.OrderItem item = orderItem;
            viewHolder.orderTimeTv.setText(item.getOrderTime());
            viewHolder.addressTv.setText(item.getProvinceName() + item.getCityName() + item.getDistrictName() + item.getCommunityName() + item.getAddress());
            String weight;
            // With an extra weight, the shown weight is that number divided by 1000, so "2500"
            // gives "2.5"; it must then parse as a number. Without one, the item's weight
            // description is shown as is.
            if (TextUtils.isEmpty(item.getExtraWeight())) {
                weight = item.getWeightDesc();
            } else {
                weight = String.valueOf(Double.valueOf(item.getExtraWeight()) / 1000);
            }
            // A notice status of 4 takes precedence over status, so the row shows the
            // recycler-cancelled state whatever the status is. Each branch sets the visibility of
            // all four toggled views, because a recycled holder may still show another row's
            // layout.
            if (item.getNoticeStatus() == 4) {
                viewHolder.cancelRecordTv.setVisibility(View.GONE);
                viewHolder.extraTv.setVisibility(View.GONE);
                viewHolder.pointLl.setVisibility(View.GONE);
                viewHolder.stateTv.setVisibility(View.VISIBLE);
                viewHolder.recoverWeightTv.setText("预估重量:" + weight + "公斤");
                viewHolder.stateTv.setText("回收人员已取消");
            } else {
                // Statuses 1 and 2 differ only in the state text; both show the estimated weight
                // and the cancel label.
                if (item.getStatus() == 1) {
                    viewHolder.extraTv.setVisibility(View.GONE);
                    viewHolder.stateTv.setVisibility(View.VISIBLE);
                    viewHolder.pointLl.setVisibility(View.GONE);
                    viewHolder.cancelRecordTv.setVisibility(View.VISIBLE);
                    viewHolder.recoverWeightTv.setText("预估重量:" + weight + "公斤");
                    viewHolder.stateTv.setText("您已发起预约");
                } else if (item.getStatus() == 2) {
                    viewHolder.extraTv.setVisibility(View.GONE);
                    viewHolder.stateTv.setVisibility(View.VISIBLE);
                    viewHolder.pointLl.setVisibility(View.GONE);
                    viewHolder.cancelRecordTv.setVisibility(View.VISIBLE);
                    viewHolder.recoverWeightTv.setText("预估重量:" + weight + "公斤");
                    viewHolder.stateTv.setText("回收人员已接单");
                } else if (item.getStatus() == 3) {
                    // Completed orders show the recovered weight rather than the estimate, plus
                    // the points and extra points, and hide the cancel label.
                    viewHolder.cancelRecordTv.setVisibility(View.GONE);
                    viewHolder.stateTv.setText("完成回收");
                    viewHolder.recoverWeightTv.setText("回收重量:" + item.getRecoverWeight() + "公斤");
                    viewHolder.pointTv.setText(item.getPoint() + "积分");
                    viewHolder.extraTv.setText("额外积分:" + item.getExtraPoint());
                    viewHolder.extraTv.setVisibility(View.VISIBLE);
                    viewHolder.stateTv.setVisibility(View.VISIBLE);
                    viewHolder.pointLl.setVisibility(View.VISIBLE);
                } else if (item.getStatus() == 4) {
                    // A user-cancelled order shows only the estimate and the state text.
                    viewHolder.extraTv.setVisibility(View.GONE);
                    viewHolder.pointLl.setVisibility(View.GONE);
                    viewHolder.cancelRecordTv.setVisibility(View.GONE);
                    viewHolder.stateTv.setVisibility(View.VISIBLE);
                    viewHolder.recoverWeightTv.setText("预估重量:" + weight + "公斤");
                    viewHolder.stateTv.setText("您已取消");
                }
            }
            // A new listener is set on every bind, replacing the one left by the row this holder
            // showed before.
            viewHolder.cancelRecordTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickThrottle.isFastClick() == true) {
                        return;
                    }
                    // The same status test as the visibility rules, so a tap does nothing for
                    // other statuses.
                    if (item.getStatus() == 1 || item.getStatus() == 2) {
                        Intent intent = new Intent(context, ReservationRecordCancelOrderActivity.class);
                        intent.putExtra("orderId", item.getOrderId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Its fields are package-private so that the generated binding class can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderTime_tv)
        TextView orderTimeTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.recover_weight_tv)
        TextView recoverWeightTv;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.point_ll)
        LinearLayout pointLl;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.cancel_record_tv)
        TextView cancelRecordTv;
        @BindView(R.id.extra_tv)
        TextView extraTv;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
