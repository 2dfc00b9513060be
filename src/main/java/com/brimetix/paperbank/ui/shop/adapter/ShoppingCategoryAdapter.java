/*
 * Shows shop categories as a list of circular images with names, marking the checked category in a
 * highlight color. The base adapter creates holders through createItemViewHolder and binds each
 * category object in onBindItemViewHolder. Picasso fetches the image using the Activity passed to
 * the constructor. Selection comes from each item's isChecked flag, so a change to which item is
 * checked shows only when rows are bound again.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.CategoryResponse2;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.CircleImageView;

public class ShoppingCategoryAdapter extends AdapterBaseRecycler<CategoryResponse2.CategoryData.Category> {

    private Context context;

    public ShoppingCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shoppingcategory_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position, final CategoryResponse2.CategoryData.Category item) {
        if (holder instanceof ViewHolder) {
            ViewHolder mViewHolder = (ViewHolder) holder;
            if (item != null) {
                // The cast requires an Activity context. A destroyed Activity or an empty URL
                // means no image request; an empty URL clears the image.
                if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getImgUrl())) {
                    // Loaded at the image's own size, without fit() or a placeholder.
                    Picasso.with(context).load(item.getImgUrl())
                            .into(mViewHolder.goodsImg);
                } else if (TextUtils.isEmpty(item.getImgUrl())) {
                    Picasso.with(context).cancelRequest(mViewHolder.goodsImg);
                    // Clearing the drawable keeps a recycled row from showing another category's
                    // image.
                    mViewHolder.goodsImg.setImageDrawable(null);
                }
                // Both branches set the border and text colors, so a recycled row never keeps the
                // colors of a previously checked category.
                if (item.isChecked()) {
                    mViewHolder.goodsImg.setBorderColor(Color.parseColor("#2EB057"));
                    mViewHolder.goodsNameTv.setTextColor(Color.parseColor("#2EB057"));
                } else {
                    mViewHolder.goodsImg.setBorderColor(Color.parseColor("#ffffff"));
                    mViewHolder.goodsNameTv.setTextColor(Color.parseColor("#454545"));
                }
                // Set on every bind so a recycled row always shows this item's name.
                mViewHolder.goodsNameTv.setText(item.getName());
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_img)
        CircleImageView goodsImg;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
