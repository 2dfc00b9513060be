/*
 * Adapts banner items into message rows with a picture, title, date range and state label.
 * setItems swaps the list and notifies observers, and getView binds one item into a recycled row.
 * The picture is loaded with Picasso only while the hosting activity is alive, and the state label
 * is greyed out when it equals a fixed label.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends BaseAdapter {

    private List<BannerResponse.BannerItem> items = new ArrayList<>();

    public void setItems(List<BannerResponse.BannerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list from setItems gives a count of zero, so no rows are asked for.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_message, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_activity_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_activity_time);
            viewHolder.state = (TextView) convertView.findViewById(R.id.tv_is_going);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BannerResponse.BannerItem itemBean = this.items.get(position);
        // Cancels any load still bound to a recycled ImageView and clears it, so a row never shows
        // or later receives the previous item's picture.
        Picasso.with(parent.getContext()).cancelRequest(viewHolder.image);
        viewHolder.image.setImageDrawable(null);
        // The context is cast to Activity, so the parent must live in an activity. No load starts
        // once that activity is destroyed, and an empty picture url leaves the image blank.
        if (!AppUtils.isActivityDestroyed((Activity) parent.getContext())) {
            if (!TextUtils.isEmpty(itemBean.getTopPic()))
                Picasso.with(parent.getContext()).load(itemBean.getTopPic()).into(viewHolder.image);
        }
        viewHolder.title.setText(itemBean.getTitle());
        viewHolder.state.setText(itemBean.getState());
        // Only the text before the first space of each time is kept, so "A B" and "C D" show as
        // "A-C". A time without a space is used whole.
        String startTime[] = itemBean.getStartTime().split(" ");
        String endTime[] = itemBean.getEndTime().split(" ");
        viewHolder.time.setText(startTime[0] + "-" + endTime[0]);
        // The state text is compared with a fixed label. That value disables the label and uses
        // grey text, and any other value enables it with white text, which also resets a recycled
        // row.
        if (itemBean.getState().equals("已结束")){
            viewHolder.state.setEnabled(false);
            viewHolder.state.setTextColor(Color.parseColor("#8b8c8e"));
        } else {
            viewHolder.state.setEnabled(true);
            viewHolder.state.setTextColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView title;
        TextView time;
        TextView state;
    }
}
