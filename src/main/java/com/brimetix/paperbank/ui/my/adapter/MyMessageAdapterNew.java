/*
 * Shows activity messages as rows with a picture, a title, a date range and a state label, each
 * built from one BannerItem. createItemViewHolder inflates item_my_message and binds it.
 * onBindItemViewHolder loads the picture with Picasso, then formats the dates and styles the label
 * by state. The context passed in must be an Activity, because bind casts it.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.utils.AppUtils;

public class MyMessageAdapterNew extends AdapterBaseRecycler<BannerResponse.BannerItem> {

    private Context context;

    public MyMessageAdapterNew(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_message,parent,false);
        ViewHolder  viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, BannerResponse.BannerItem bannerItem) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // The image is not loaded when the activity is destroyed or the picture string is
            // empty; an empty picture string clears the view. The text fields below are still set.
            if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(bannerItem.getTopPic())){
                Picasso.with(context).load(bannerItem.getTopPic()).into(viewHolder.ivPic);
            } else if (TextUtils.isEmpty(bannerItem.getTopPic())) {
                Picasso.with(context).cancelRequest(viewHolder.ivPic);
                viewHolder.ivPic.setImageDrawable(null);
            }
            viewHolder.tvActivityName.setText(bannerItem.getTitle());
            viewHolder.tvIsGoing.setText(bannerItem.getState());
            // Only the part before the first space of each time is kept: a start of "x y" and an
            // end of "p q" show as x-p, and a time with no space is used whole. Both times must be
            // non-null.
            String[] s1 = bannerItem.getStartTime().split(" ");
            String[] s2 = bannerItem.getEndTime().split(" ");
            viewHolder.tvActivityTime.setText(s1[0]+"-"+s2[0]);
            // A state of 已结束 (ended) disables the label and greys its text, while any other state
            // enables it with white text. getState must be non-null because equals is called on
            // it.
            if (bannerItem.getState().equals("已结束")){
                viewHolder.tvIsGoing.setEnabled(false);
                viewHolder.tvIsGoing.setTextColor(Color.parseColor("#8b8c8e"));
            }else {
                viewHolder.tvIsGoing.setEnabled(true);
                viewHolder.tvIsGoing.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Because the class is not static, each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.tv_activity_time)
        TextView tvActivityTime;
        @BindView(R.id.tv_is_going)
        TextView tvIsGoing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
