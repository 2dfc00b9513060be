/*
 * Shows ActivityGoods rows for a sale list: picture, name, description, a struck-through integral
 * beside the promotion price, and a buy button. The button label comes from each item's isBuy
 * value. What a tap does depends on getIsBuy() of the host activity, which must be a
 * ShoppingTwoSellActivity because the context is cast to it on click. Pictures load only while the
 * activity is alive; rows without a URL are reset to the placeholder.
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
import com.brimetix.paperbank.ui.shop.ShoppingTwoSellActivity;
import com.brimetix.paperbank.utils.AppUtils;

public class ShoppingTwoSellAdapter extends AdapterBaseRecycler<ActivityGoods> {
    private Context context;

    public ShoppingTwoSellAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.shopping_twosell_item_layout, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, final ActivityGoods item) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // With a live activity and a non-empty URL, Picasso loads an RGB_565 bitmap sized to
            // the view. The request is tagged with the context so the screen's requests can be
            // paused or cancelled as a group.
            if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getOriginal()))
                Picasso.with(context).load(item.getOriginal())
                        .config(Bitmap.Config.RGB_565).fit().placeholder(R.drawable.morenjiazai)
                        .tag(context)
                        .into(viewHolder.goodsImg);
            else if (TextUtils.isEmpty(item.getOriginal())) {
                // With no URL, this cancels any request still bound to this recycled view, then
                // shows the placeholder.
                Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                viewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
            }

            // isBuy 2 labels the button "已购买" (bought); any other value gives "马上抢". The
            // background is not changed here.
            if(item.getIsBuy() == 2){
                viewHolder.confirmBtn.setText("已购买");
            }else{
                viewHolder.confirmBtn.setText("马上抢");
            }
            viewHolder.goodsNameTv.setText(item.getGoodsName());
            viewHolder.descriptionTv.setText(item.getDescription());
            viewHolder.integralTv.setText(""+item.getIntegral());
            viewHolder.promotionPriceTv.setText(""+item.getPromotionPrice());
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, on every
            // bind.
            viewHolder.integralTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            viewHolder.confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This throws ClassCastException if the adapter was built with any other
                    // context.
                    ShoppingTwoSellActivity activity = (ShoppingTwoSellActivity) context;
                    // This reads the activity's flag, not the item's. A string "1" sends the item
                    // id to fetchData; anything else, null included, passes the whole item to
                    // onGoodsClick.
                    if("1".equals(activity.getIsBuy())){
                        activity.fetchData(item.getId());
                    }else{
                        activity.onGoodsClick(item);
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
        @BindView(R.id.integral_tv)
        TextView integralTv;
        @BindView(R.id.confirm_btn)
        Button confirmBtn;
        @BindView(R.id.promotionPrice_tv)
        TextView promotionPriceTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
