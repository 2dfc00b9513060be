/*
 * Lists pay-cost coupons as tiles showing a face value in yuan and a price in points. Each tile is
 * drawn as selected or not according to the item's own flag. The adapter only reads isSelected, so
 * whatever changes that flag must also refresh the list for the new style to appear.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.CouponListResponse;

public class MyLifePayCostAdapter extends AdapterBaseRecycler<CouponListResponse.Coupon> {
    private Context context;

    public MyLifePayCostAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.mylifepaycost_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, CouponListResponse.Coupon coupon) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Both branches set the background and both text colours, so a recycled tile never
            // keeps the previous item's style. Selected gives white text on the selected
            // background; otherwise the tile gets green text on the plain background.
            if (coupon.isSelected()) {
                viewHolder.bgRl.setBackgroundResource(R.drawable.bg_green_lefepaycostselected);
                viewHolder.cardnum_tv.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.integralTv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewHolder.bgRl.setBackgroundResource(R.drawable.bg_green_lefepaycost);
                viewHolder.cardnum_tv.setTextColor(Color.parseColor("#30C66D"));
                viewHolder.integralTv.setTextColor(Color.parseColor("#30C66D"));
            }
            // A card number of 50 shows as "50 元", and an integral of 500 shows as "售价: 500 积分",
            // the price in points.
            viewHolder.cardnum_tv.setText(coupon.getCardnum() + " 元");
            viewHolder.integralTv.setText("售价: " + coupon.getIntegral() + " 积分");
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardnum_tv)
        TextView cardnum_tv;
        @BindView(R.id.integral_tv)
        TextView integralTv;
        @BindView(R.id.bg_rl)
        RelativeLayout bgRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
