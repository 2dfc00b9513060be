/*
 * Shows gift goods in a RecyclerView, one inflated gift item per entry, with an image, a name and
 * points. The base adapter calls createItemViewHolder for new rows and passes each row's goods
 * object to onBindItemViewHolder. ButterKnife fills the holder fields when each holder is built.
 * Images load through Picasso using the Context given at construction, which must be an Activity
 * because binding casts it.
 */
package com.brimetix.paperbank.ui.shop.adapter;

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

public class ShopGiftAdapter extends AdapterBaseRecycler<ExchangeActivityResponse.ActivityData.ActivityGoods> {

    private Context context;
    private OnItemClickListener listener;

    public ShopGiftAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params, while the RecyclerView still attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position,
                                     final ExchangeActivityResponse.ActivityData.ActivityGoods mBeans) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            if (mBeans != null) {
                // No image request is made when the URL is empty or the hosting Activity is
                // destroyed. An empty URL shows the placeholder instead.
                if (!TextUtils.isEmpty(mBeans.getOriginal()) && !AppUtils.isActivityDestroyed((Activity) context)) {
                    Picasso.with(context).load(mBeans.getOriginal())
                            .fit()
                            .placeholder(R.drawable.morenjiazai)
                            .into(mHolder.giftImg);
                } else if (TextUtils.isEmpty(mBeans.getOriginal())) {
                    // Cancelling first stops an earlier load for this recycled view from finishing
                    // later and replacing the placeholder.
                    Picasso.with(context).cancelRequest(mHolder.giftImg);
                    mHolder.giftImg.setImageResource(R.drawable.morenjiazai);
                }
                if (!TextUtils.isEmpty(mBeans.getGoodsName())) {
                    mHolder.giftNameTv.setText(mBeans.getGoodsName());
                }
                // Concatenating with an empty string yields the value's string form, so 120
                // displays as "120".
                mHolder.giftPoints.setText("" + mBeans.getIntegral());

            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gift_item_img)
        ImageView giftImg;
        @BindView(R.id.gift_item_name)
        TextView giftNameTv;
        @BindView(R.id.gift_item_points)
        TextView giftPoints;

        public ViewHolder(View view) {
            super(view);
            // Fills the three annotated fields from the item view, and must run before any bind
            // reads them.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T t);
    }

}
