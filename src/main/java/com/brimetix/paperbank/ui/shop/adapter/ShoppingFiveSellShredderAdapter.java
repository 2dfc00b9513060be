/*
 * Lists discounted goods, each row showing an image, a name, a struck-through integral value and
 * the promotion price. The base adapter calls createItemViewHolder to inflate rows and passes each
 * goods object to onBindItemViewHolder. Images go through Picasso using the Activity given to the
 * constructor. The bind reads the item without a null check, so every entry must be non-null.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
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

public class ShoppingFiveSellShredderAdapter extends AdapterBaseRecycler<ExchangeActivityResponse.ActivityData.ActivityGoods> {

    private Context context;

    public ShoppingFiveSellShredderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_fivesell_shredder_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position, final ExchangeActivityResponse.ActivityData.ActivityGoods item) {
        if (holder instanceof ViewHolder) {
            ViewHolder mViewHolder = (ViewHolder) holder;
            // The else branch covers both an empty URL and a destroyed Activity, so either case
            // cancels any pending load and shows the placeholder.
            if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getOriginal())) {
                // RGB_565 stores two bytes per pixel instead of four and drops alpha. Tagging with
                // the context groups these loads so they can be paused or cancelled together by
                // that tag.
                Picasso.with(context).load(item.getOriginal())
                        .config(Bitmap.Config.RGB_565)
                        .fit()
                        .placeholder(R.drawable.morenjiazai)
                        .tag(context)
                        .into(mViewHolder.goodsImg);
            } else {
                Picasso.with(context).cancelRequest(mViewHolder.goodsImg);
                mViewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
            }
            mViewHolder.goodsNameTv.setText(item.getGoodsName());
            mViewHolder.integralTv.setText("" + item.getIntegral());
            mViewHolder.promotionPriceTv.setText("" + item.getPromotionPrice());




            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
            // so the integral always appears crossed out beside the promotion price.
            mViewHolder.integralTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goodsName_tv)
        TextView goodsNameTv;
        @BindView(R.id.integral_tv)
        TextView integralTv;
        @BindView(R.id.promotionPrice_tv)
        TextView promotionPriceTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
