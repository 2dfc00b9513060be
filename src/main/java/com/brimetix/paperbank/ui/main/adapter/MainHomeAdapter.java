/*
 * Shows the top picture of each home-screen news item, one image per row, loading the picture URL
 * with Picasso and scaling it through ScreenWidthTransformation. The context must be an Activity,
 * because binding casts it to check whether the Activity has been destroyed before starting a
 * load.
 */
package com.brimetix.paperbank.ui.main.adapter;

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
import com.brimetix.paperbank.bean.MainHomeBean;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ScreenWidthTransformation;

/**
 * 首页顶部图片
 */

public class MainHomeAdapter extends AdapterBaseRecycler<MainHomeBean.HomeData.AppNewsItem> {

    /**
     * Used for inflation, for Picasso and as the Activity checked before each load.
     */
    private Context context;

    public MainHomeAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mainhome_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, MainHomeBean.HomeData.AppNewsItem dates) {

        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            // Loads only when the host Activity is alive and the item has a picture URL; the cast
            // throws ClassCastException if the adapter was built with a non-Activity context.
            if (!AppUtils.isActivityDestroyed((Activity) context)&&!TextUtils.isEmpty(dates.getTopPic())){
                Picasso.with(context).load(dates.getTopPic()).transform(new ScreenWidthTransformation(viewHolder.topPicImg,1)).into(viewHolder.topPicImg);
           } else {
                // Cancelling any pending request and clearing the drawable keeps a recycled row
                // from showing, or later receiving, the picture of an item it no longer displays.
                Picasso.with(context).cancelRequest(viewHolder.topPicImg);
                viewHolder.topPicImg.setImageDrawable(null);
           }
        }

    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topPic_img)
        ImageView topPicImg;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
