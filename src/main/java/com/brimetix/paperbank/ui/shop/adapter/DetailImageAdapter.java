/*
 * Feeds a RecyclerView with one row per image URL string, and each row holds a single ImageView.
 * Binding loads the URL through Picasso with a placeholder and a ScreenWidthTransformation built
 * for that row's view. A null or empty URL instead cancels any pending load into the recycled view
 * and shows the placeholder. The Context passed in must be an Activity, since binding casts it to
 * one.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ScreenWidthTransformation;

/**
 * 文件名：DetailImageAdapter
 * 描    述：商品详情图adapter
 */
public class DetailImageAdapter extends AdapterBaseRecycler<String> {

    private Context context;
    /**
     * Replaced on every bind that has a URL, so it holds only the transformation of the most
     * recently bound row.
     */
    private ScreenWidthTransformation imageTarget;

    public DetailImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.detailimage_item_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, String bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Null or empty URLs are not loaded; the row shows the placeholder instead.
            if (bean != null && !TextUtils.isEmpty(bean)) {
                imageTarget = new ScreenWidthTransformation(viewHolder.goodsImg, 1);
                if (!AppUtils.isActivityDestroyed((Activity) context)) {
                    if (!AppUtils.isActivityDestroyed((Activity) context)) {
                        Picasso.with(context).load(bean).placeholder(R.drawable.morenjiazai).transform(imageTarget).into(viewHolder.goodsImg);
                    }
                }
            } else {
                // Cancelling first stops a request still running for this view's previous row from
                // replacing the placeholder once it is set.
                Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                viewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
