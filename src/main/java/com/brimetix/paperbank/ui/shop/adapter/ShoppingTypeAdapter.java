/*
 * Lists ActivityGoods in a RecyclerView, one row per item, with a picture, name, description,
 * price fields and a button. The item's activity type decides how prices show: for types 0 and 7
 * the promotion price leads and the integral is struck through beside it, while for all other
 * types only the integral shows. Tapping the button opens ShopDetailActivity for the item with its
 * id and a fixed type string. The host context is cast to Activity for the image check, so it must
 * be one.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brimetix.paperbank.bean.ExchangeActivityResponse.ActivityData.ActivityGoods;
import com.brimetix.paperbank.ui.shop.ShopDetailActivity;
import com.brimetix.paperbank.utils.AppUtils;

public class ShoppingTypeAdapter extends AdapterBaseRecycler<ActivityGoods> {
    private Context context;

    public ShoppingTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.shopping_type_item_layout, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, final ActivityGoods item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Pictures load through Picasso only while the activity lives and the URL is
            // non-empty, as RGB_565 bitmaps fitted to the view and tagged with the context.
            if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getOriginal()))
                Picasso.with(context).load(item.getOriginal())
                        .config(Bitmap.Config.RGB_565).fit().placeholder(R.drawable.morenjiazai)
                        .tag(context)
                        .into(viewHolder.goodsImg);
            else if (TextUtils.isEmpty(item.getOriginal())) {
                // An empty URL cancels any request left on the recycled view and shows the
                // placeholder instead.
                Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                viewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
            }
            viewHolder.goodsNameTv.setText(item.getGoodsName());
            viewHolder.descriptionTv.setText(item.getDescription());
            viewHolder.integralTv.setText(""+item.getIntegral());

            ActivityGoods activityGoods = item;
            // Example: type 7 with promotion price 80 and integral 100 shows "80" in #F53232 and a
            // struck-through "100" beside it. Type 3 shows "100" alone, with promotionPriceTv
            // hidden. Both branches set colour, visibility and background, so a recycled row never
            // keeps the other branch's look.
            if (activityGoods.getActivityType() == 0 || activityGoods.getActivityType() == 7){
                viewHolder.integralTv.setTextColor(Color.parseColor("#F53232"));
                viewHolder.integralTv.setText("" + activityGoods.getPromotionPrice());

                viewHolder.promotionPriceTv.setText("" + activityGoods.getIntegral());
                // setFlags replaces all paint flags with strike-through plus anti-aliasing. The
                // else branch does not reset them, because the view is hidden there.
                viewHolder.promotionPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                viewHolder.promotionPriceTv.setVisibility(View.VISIBLE);
                viewHolder.confirmBtn.setBackgroundResource(R.drawable.select_red_button);
            }else{
                viewHolder.integralTv.setText("" + activityGoods.getIntegral());
                viewHolder.integralTv.setTextColor(Color.parseColor("#52C774"));
                viewHolder.promotionPriceTv.setVisibility(View.GONE);
                viewHolder.confirmBtn.setBackgroundResource(R.drawable.select_green_button);
            }

            viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent =  new Intent(context, ShopDetailActivity.class);
                    // The extras go under the keys "goodsId" and "type", so the receiving screen
                    // must read the same keys.
                    mIntent.putExtra("goodsId",item.getId());
                    mIntent.putExtra("type","ShoppingTypeActivity");
                    context.startActivity(mIntent);

                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goodsName_tv)
        TextView goodsNameTv;
        @BindView(R.id.description_tv)
        TextView descriptionTv;
        @BindView(R.id.integral_tv)
        TextView integralTv;
        @BindView(R.id.promotionPrice_tv)
        TextView promotionPriceTv;
        @BindView(R.id.confirm_btn)
        Button confirmBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Exposes the holder's itemView, the row's root view.
         */
        public View getItemView() {
            return itemView;
        }
    }
}
