/*
 * Shows a list of badges, each row with a name, an image chosen by the badge's status and a label
 * that only status 2 can show. createItemViewHolder inflates a row and ButterKnife binds its
 * views, then onBindItemViewHolder fills the row for one BadgeData. Images load through Picasso
 * into headImg. The context given to the constructor must be an Activity, because bind casts it.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.brimetix.paperbank.bean.BadgeListResponse;
import com.brimetix.paperbank.utils.AppUtils;

public class MyBadgeAdapter extends AdapterBaseRecycler<BadgeListResponse.BadgeData> {
    private Context context;

    public MyBadgeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.mybadge_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, BadgeListResponse.BadgeData badgeData) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.titleTv.setText(badgeData.getName());
            // The name is already set at this point, so a destroyed activity skips only the image
            // and label work. The cast fails for a context that is not an Activity.
            if (AppUtils.isActivityDestroyed((Activity) context)) {
                return;
            }
            // Cancelling and clearing first stops a recycled row from showing the image of the
            // item it held before.
            Picasso.with(context).cancelRequest(viewHolder.headImg);
            viewHolder.headImg.setImageDrawable(null);
            // Status 1 loads the grey image and hides the label. Status 2 loads the bright image
            // and shows the label only when that image string is non-empty. Any other status loads
            // the bright image and hides the label.
            if (badgeData.getBadgeStatus() == 1) {
                // A null or empty image string leaves headImg empty.
                if (!TextUtils.isEmpty(badgeData.getGreyImg())) {
                    Picasso.with(context).load(badgeData.getGreyImg()).into(viewHolder.headImg);
                }
                viewHolder.istakeTv.setVisibility(View.GONE);

            } else if (badgeData.getBadgeStatus() == 2) {
                if (!TextUtils.isEmpty(badgeData.getBrightImg())) {
                    Picasso.with(context).load(badgeData.getBrightImg()).into(viewHolder.headImg);
                    viewHolder.istakeTv.setVisibility(View.VISIBLE);
                }

            } else {
                if (!TextUtils.isEmpty(badgeData.getBrightImg())) {
                    Picasso.with(context).load(badgeData.getBrightImg()).into(viewHolder.headImg);
                }
                viewHolder.istakeTv.setVisibility(View.GONE);
            }
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        ImageView headImg;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.istake_tv)
        TextView istakeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
