/*
 * Feeds ActivityGoods rows into a RecyclerView list through the create and bind hooks of
 * AdapterBaseRecycler. Each row shows a Picasso-loaded picture, the name and description, a
 * struck-through integral next to the promotion price, a low-stock note and a buy button. The
 * button's label and background follow the remaining count. The context passed to the constructor
 * is cast to Activity and to ShoppingTodaySecondskillActivity, so the adapter works only inside
 * that activity. When an item is still in stock, a tap hands its id to the activity's
 * requestGoods.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.brimetix.paperbank.ui.shop.ShoppingTodaySecondskillActivity;
import com.brimetix.paperbank.utils.AppUtils;

public class ShoppingTodaySecondskillAdapter extends AdapterBaseRecycler<ActivityGoods> {
    private Context context;

    public ShoppingTodaySecondskillAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching the row to the RecyclerView.
        View mView = LayoutInflater.from(context).inflate(R.layout.shopping_todaykill_item_layout, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, final ActivityGoods item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The picture loads only while the host activity is alive and the URL is non-empty.
            // RGB_565 uses two bytes per pixel instead of four, and tagging with the context lets
            // Picasso pause or cancel all of this screen's requests together.
            if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getOriginal()))
                Picasso.with(context).load(item.getOriginal())
                        .config(Bitmap.Config.RGB_565).fit().placeholder(R.drawable.morenjiazai)
                        .tag(context)
                        .into(viewHolder.goodsImg);
            else if (TextUtils.isEmpty(item.getOriginal())) {
                // Cancelling first stops a request started for an earlier row on this recycled
                // view from replacing the placeholder later.
                Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                viewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
            }

            // A count of 3 shows "仅剩3件" (only 3 left), while 4 hides the note. Zero and negative
            // counts also show it.
            if (item.getSurplusCount() <= 3) {
                viewHolder.surplusCountTv.setVisibility(View.VISIBLE);
                viewHolder.surplusCountTv.setText("仅剩" + item.getSurplusCount() + "件");
            }else {
                viewHolder.surplusCountTv.setVisibility(View.GONE);
            }
            // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing.
            viewHolder.integralTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.goodsNameTv.setText(item.getGoodsName());
            viewHolder.descriptionTv.setText(item.getDescription());
            // Concatenating with an empty string hands setText a CharSequence, so the number is
            // never taken as a resource id.
            viewHolder.integralTv.setText("" + item.getIntegral());
            viewHolder.promotionPriceTv.setText("" + item.getPromotionPrice());
            // Only a count of exactly zero gets the sold-out label and the grey background; every
            // other count gets the buy label and the orange one.
            if(item.getSurplusCount() == 0){
                viewHolder.confirmBtn.setText("已抢光");
                viewHolder.confirmBtn.setBackgroundResource(R.drawable.select_huise_button);
            }else{
                viewHolder.confirmBtn.setText("马上抢");
                viewHolder.confirmBtn.setBackgroundResource(R.drawable.select_orange_button);
            }
            // The listener is set on every bind, so a recycled button acts on the item it now
            // shows.
            viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(item.getSurplusCount() > 0){
                        ((ShoppingTodaySecondskillActivity) context).requestGoods(item.getId());
                    }else{
                        AppUtils.showToast(context,"抢光了，去看看别的吧。");
                    }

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
        @BindView(R.id.surplusCount_tv)
        TextView surplusCountTv;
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
    }
}
