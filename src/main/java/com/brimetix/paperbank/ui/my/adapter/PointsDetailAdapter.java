/*
 * Lists points records with a category, point value and time per row, and picks each row's icon
 * and point-text color from the record's numeric type. The base recycler class supplies the record
 * for each position, createItemViewHolder inflates the row, and onBindItemViewHolder fills it. The
 * holder is an inner class, so each instance keeps a reference to the adapter.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.PointsRecordBean;

public class PointsDetailAdapter extends AdapterBaseRecycler<PointsRecordBean.PointsRecord> {
    private Context context;

    public PointsDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.points_detail_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, PointsRecordBean.PointsRecord pointsRecord) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.category_tv.setText(pointsRecord.getCategory());
            // Concatenating with "" turns the point value into text, so the CharSequence overload
            // of setText runs; a bare int would be read as a string resource id.
            itemHolder.point.setText(pointsRecord.getPoint() + "");
            itemHolder.createTime.setText(pointsRecord.getCreateTime());
            // Types 5, 6, 10, 13, 14 and 16 each get their own icon; 6 and 14 share one color,
            // while 13, 16 and the fallback share another. Every other value falls to the last
            // branch, which uses the life_point drawable. Every branch sets both the icon and the
            // color, so a reused row never keeps the previous record's look.
            if (pointsRecord.getType() == 5) {
                itemHolder.tixianItemImg.setBackgroundResource(R.mipmap.jifen_duihuanshangpin);
                itemHolder.point.setTextColor(Color.parseColor("#FEBE5B"));
            } else if (pointsRecord.getType() == 6) {
                itemHolder.tixianItemImg.setBackgroundResource(R.mipmap.jifen_tixian);
                itemHolder.point.setTextColor(Color.parseColor("#FF1616"));
            } else if (pointsRecord.getType() == 10) {
                itemHolder.tixianItemImg.setBackgroundResource(R.mipmap.jifen_huiyuan);
                itemHolder.point.setTextColor(Color.parseColor("#38CEA1"));
            } else if (pointsRecord.getType() == 13) {
                itemHolder.tixianItemImg.setBackgroundResource(R.mipmap.jifen_fuwufei);
                itemHolder.point.setTextColor(Color.parseColor("#1CCB8B"));
            } else if (pointsRecord.getType() == 14) {
                itemHolder.tixianItemImg.setBackgroundResource(R.mipmap.jifen_weigui);
                itemHolder.point.setTextColor(Color.parseColor("#FF1616"));
            } else if (pointsRecord.getType() == 16) {
                itemHolder.tixianItemImg.setBackgroundResource(R.mipmap.jifen_shneghuojioafei);
                itemHolder.point.setTextColor(Color.parseColor("#1CCB8B"));
            } else {
                itemHolder.tixianItemImg.setBackgroundResource(R.drawable.life_point);
                itemHolder.point.setTextColor(Color.parseColor("#1CCB8B"));
            }


        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_tv)
        TextView category_tv;
        @BindView(R.id.point_tv)
        TextView point;
        @BindView(R.id.createTime_tv)
        TextView createTime;
        @BindView(R.id.tixian_item_img)
        ImageView tixianItemImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
