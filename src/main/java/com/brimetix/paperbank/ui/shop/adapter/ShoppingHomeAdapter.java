/*
 * Lists goods on the shop home screen with an image, a name, a description, price texts and an
 * add-to-cart button. The base adapter inflates rows through createItemViewHolder and passes each
 * goods object to onBindItemViewHolder. That method picks a promotional or a plain layout based on
 * the activity type. The Context given to the constructor must be a ShoppingMallActivity: binding
 * casts it to Activity for the destroyed check, and the button click casts it to call addToCart.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.brimetix.paperbank.ui.shop.ShoppingMallActivity;
import com.brimetix.paperbank.utils.AppUtils;

public class ShoppingHomeAdapter extends AdapterBaseRecycler<ExchangeActivityResponse.ActivityData.ActivityGoods> {

    private Context context;

    public ShoppingHomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shopping_home_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position, final ExchangeActivityResponse.ActivityData.ActivityGoods item) {
        if (holder instanceof ViewHolder) {
            ViewHolder myHolder = (ViewHolder) holder;
            if (item != null) {
                // A destroyed Activity with a non-empty URL matches neither branch and leaves the
                // image unchanged.
                if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getOriginal())) {
                    Picasso.with(context).load(item.getOriginal())
                            .config(Bitmap.Config.RGB_565)
                            .fit()
                            .placeholder(R.drawable.morenjiazai)
                            .tag(context)
                            .into(myHolder.originalImg);
                } else if (TextUtils.isEmpty(item.getOriginal())) {
                    // An empty URL cancels any pending load for this recycled view and clears it,
                    // so no other item's image remains.
                    Picasso.with(context).cancelRequest(myHolder.originalImg);
                    myHolder.originalImg.setImageDrawable(null);
                }

                // Types 0 and 7 swap the roles of the two price views: integralTv shows the
                // promotion price, and promotionPriceTv shows the integral struck through. For
                // example, type 7 with promotion price 80 and integral 100 shows "80" and a
                // crossed-out "100", with the add button hidden.
                if (0 == item.getActivityType() || 7 == item.getActivityType()) {
                    myHolder.addImg.setVisibility(View.GONE);
                    myHolder.integralTv.setTextColor(Color.parseColor("#FF3B32"));
                    myHolder.integralTv.setText("" + item.getPromotionPrice());

                    myHolder.promotionPriceTv.setText("" + item.getIntegral());
                    myHolder.promotionPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    myHolder.promotionPriceTv.setVisibility(View.VISIBLE);
                } else {
                    // Every other type restores the add button and shows only the integral. It
                    // hides the second price view, which a recycled promotional row may have
                    // shown.
                    myHolder.addImg.setVisibility(View.VISIBLE);
                    myHolder.integralTv.setTextColor(Color.parseColor("#52C774"));
                    myHolder.integralTv.setText("" + item.getIntegral());
                    myHolder.promotionPriceTv.setVisibility(View.GONE);
                }
                // A new listener replaces the old one on each bind and captures this item, so a
                // click on a recycled row adds the goods it now shows.
                myHolder.addImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ShoppingMallActivity) context).addToCart(item.getId());
                    }
                });
                myHolder.goodsNameTv.setText(item.getGoodsName());
                myHolder.descriptionTv.setText(item.getDescription());
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.original_img)
        ImageView originalImg;
        @BindView(R.id.goodsName_tv)
        TextView goodsNameTv;
        @BindView(R.id.description_tv)
        TextView descriptionTv;
        @BindView(R.id.integral_tv)
        TextView integralTv;
        @BindView(R.id.add_img)
        ImageView addImg;
        @BindView(R.id.promotionPrice_tv)
        TextView promotionPriceTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
