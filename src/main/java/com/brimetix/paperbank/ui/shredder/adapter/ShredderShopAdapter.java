/*
 * Shows activity goods in a RecyclerView list, with one inflated item layout per entry.
 * createItemViewHolder inflates the item, and the holder binds its views. onBindItemViewHolder
 * then fills those views from one goods record. The record's activity type picks the layout: type
 * 2 shows only the integral, while other types show the promotion price and an integral and
 * conversion line, plus a coloured badge for types 0 and 1. The context is used for inflating and,
 * cast to Activity, for the check before each image load.
 */
package com.brimetix.paperbank.ui.shredder.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.OutOfDateTextView;

public class ShredderShopAdapter extends AdapterBaseRecycler<ExchangeActivityResponse.ActivityData.ActivityGoods> {

    /**
     * Must be an Activity: onBindItemViewHolder casts it, and any other Context throws
     * ClassCastException there.
     */
    private Context context;

    public ShredderShopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item its layout params but leaves
        // adding it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.shredder_shop_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ExchangeActivityResponse.ActivityData.ActivityGoods data) {
        // Other holder types and null data are skipped, so a recycled holder keeps its old
        // contents.
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (null != data) {

                // When AppUtils reports the activity destroyed, no load starts and the image view
                // keeps its previous picture.
                if (!AppUtils.isActivityDestroyed((Activity) context)) {
                    Picasso.with(context).load(data.getOriginal()).into(mHolder.shopImg);
                }
                // A null or empty name clears the text view.
                if (!TextUtils.isEmpty(data.getGoodsName())) {
                    mHolder.shopName.setText(data.getGoodsName());
                } else {
                    mHolder.shopName.setText("");
                }
                // Visibility is set in both branches because holders are recycled: one last used
                // for type 2 has the badge and line GONE. For example, integral 300 shows as
                // "300".
                if (data.getActivityType() == 2) {
                    mHolder.shopPoints.setText(data.getIntegral() + "");
                    mHolder.shopOutOf.setVisibility(View.GONE);
                    mHolder.shopState.setVisibility(View.GONE);
                } else {
                    // Types 0, 1 and any other value show the promotion price and the points and
                    // conversion line; only types 0 and 1 keep the badge.
                    mHolder.shopOutOf.setVisibility(View.VISIBLE);
                    mHolder.shopState.setVisibility(View.VISIBLE);
                    mHolder.shopPoints.setText(data.getPromotionPrice());
                    // For example, integral 300 and conversion "3" give "300积分(￥3)".
                    mHolder.shopOutOf.setText(data.getIntegral() + "积分(￥" + data.getConversion() + ")");
                    if (data.getActivityType() == 0) {
                        //特价
                        mHolder.shopState.setText("特价");
                        mHolder.shopState.setBackgroundResource(R.drawable.tj_state_bg);
                    }
                    if (data.getActivityType() == 1) {
                        //拼团
                        mHolder.shopState.setText("拼团");
                        mHolder.shopState.setBackgroundResource(R.drawable.pt_state_bg);
                    }
                    // Undoes the VISIBLE set above, so only types 0 and 1 show a badge.
                    if (data.getActivityType() != 0 && data.getActivityType() != 1) {
                        mHolder.shopState.setVisibility(View.GONE);
                    }
                }


            }
        }
    }

    @SuppressWarnings("ALL")
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_img)
        ImageView shopImg;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.shop_points)
        TextView shopPoints;
        @BindView(R.id.shop_state)
        TextView shopState;
        @BindView(R.id.shop_out_of)
        OutOfDateTextView shopOutOf;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
