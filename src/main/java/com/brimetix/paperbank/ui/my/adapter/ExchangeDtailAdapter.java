/*
 * Adapts order goods entries into rows of exchangedetail_item_layout. createItemViewHolder
 * inflates a row, and its ViewHolder fills the four @BindView fields through ButterKnife.
 * onBindItemViewHolder then fills the image, name, price and quantity for the entry at that
 * position. The constructor's context serves both for inflation and, cast to Activity, for the
 * lifecycle check, so it must be an Activity.
 */
package com.brimetix.paperbank.ui.my.adapter;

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
import com.brimetix.paperbank.bean.OrderBean2;
import com.brimetix.paperbank.utils.AppUtils;

public class ExchangeDtailAdapter extends AdapterBaseRecycler<OrderBean2.OrderDetail.OrderGoods> {

    private Context context;

    public ExchangeDtailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.exchangedetail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int i, final OrderBean2.OrderDetail.OrderGoods order) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The image is only requested while the activity is alive and the original is
            // non-empty. An empty original shows the placeholder instead.
            if(!AppUtils.isActivityDestroyed((Activity)context)){
                if(!TextUtils.isEmpty(order.getOriginal())){
                    // fit() scales the download to the ImageView's measured size, with the
                    // placeholder shown until it arrives.
                    Picasso.with(context)
                            .load(order.getOriginal())
                            .fit()
                            .placeholder(R.drawable.morenjiazai)
                            .into(viewHolder.goodsImg);
                } else {
                    // Cancelling any pending Picasso load first keeps a request started for this
                    // recycled row's earlier entry from later replacing the placeholder.
                    Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                    viewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
                }
            }

            viewHolder.goodsNameTv.setText(order.getGoodsName());
            // Price gets the 积分 suffix and count an X prefix; e.g. price 200 and count 3 show
            // "200积分" and "X3".
            viewHolder.pointTv.setText(order.getGoodsPrice() + "积分");
            viewHolder.numTv.setText("X" + order.getCount());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goodsName_tv)
        TextView goodsNameTv;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.num_tv)
        TextView numTv;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through ExchangeDtailAdapter$ViewHolder_ViewBinding; the
            // fields stay null until this call.
            ButterKnife.bind(this, view);
        }

    }
}
