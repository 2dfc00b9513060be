/*
 * Shows a list of goods images, where each item is just an image URL string loaded into one row.
 * Loading goes through Picasso with a fitted size and a placeholder. The context passed in must be
 * an Activity, because each bind checks whether that activity has been destroyed before starting a
 * load.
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

public class ConfigOrderAdapter extends AdapterBaseRecycler<String> {
    
    private Context context;

    /**
     * The context is cast to Activity on every bind, so passing any other Context fails with
     * ClassCastException at the first bind.
     */
    public ConfigOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
       View view = LayoutInflater.from(context).inflate(R.layout.configorder_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, String item) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder) holder;
            // Nothing loads if the activity is gone or the URL is empty. An empty URL shows the
            // placeholder instead.
            if (!AppUtils.isActivityDestroyed((Activity) context)&& item != null && !TextUtils.isEmpty(item)){
                Picasso.with(context).load(item).fit().placeholder(R.drawable.morenjiazai).into(viewHolder.goodsImg);
            } else if (TextUtils.isEmpty(item)) {
                // Cancelling matters on a recycled holder: a load started for an earlier URL could
                // otherwise finish later and replace the placeholder.
                Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                viewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
            }
            
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
