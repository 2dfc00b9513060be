/*
 * Lists recycling records, one row per record, showing the item kind with an icon and label, the
 * amount, points, time, device location and device number. The base class passes the record for
 * each position to onBindItemViewHolder, which fills the views that createItemViewHolder set up
 * through the inner holder class.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.content.Context;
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
import com.brimetix.paperbank.bean.RecycleRecordBean;

import java.text.DecimalFormat;

public class ShredderMsgAdapter extends AdapterBaseRecycler<RecycleRecordBean.RecordData.RecordDetail> {
    private Context context;

    public ShredderMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.shredder_msg_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, RecycleRecordBean.RecordData.RecordDetail recordDetail) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // Type codes are strings: "1" is paper, "2" books, "3" plastic bottles and "4"
            // textiles; any other value sets neither the icon nor the label.
            if ("1".equals(recordDetail.getType())) {
                itemHolder.typeImg.setBackgroundResource(R.mipmap.papercircle);
                itemHolder.typeTv.setText("纸张");
            } else if ("2".equals(recordDetail.getType())) {
                itemHolder.typeImg.setBackgroundResource(R.mipmap.bookcircle);
                itemHolder.typeTv.setText("书籍");
            } else if ("3".equals(recordDetail.getType())) {
                itemHolder.typeImg.setBackgroundResource(R.mipmap.bottlecircle);
                itemHolder.typeTv.setText("塑料瓶");
            } else if ("4".equals(recordDetail.getType())) {
                itemHolder.typeImg.setBackgroundResource(R.mipmap.clothescircle);
                itemHolder.typeTv.setText("纺织物");
            }
            // Bottles are shown as a count: the raw weight string gets the unit 个, so "12" shows
            // as 12个. Every other type is divided by 1000 and shown in kilograms (公斤).
            if ("3".equals(recordDetail.getType())) {
                itemHolder.weight.setText(recordDetail.getWeight() + "个");
            } else {
                DecimalFormat df = new DecimalFormat("0.00");
                // Float.parseFloat throws if the weight is null or not a number. With "1500" this
                // gives 1.5, which is formatted below as "1.50公斤"; "2" gives 0.002, which the
                // two-decimal pattern shows as "0.00".
                float kg = Float.parseFloat(recordDetail.getWeight()) / 1000;
                itemHolder.weight.setText(df.format(kg) + "公斤");
            }
            itemHolder.shredderNcTime.setText(recordDetail.getCreateTime());
            // The same creation time is shown twice: bare in one view and with a "时间:" (time)
            // prefix in the other.
            itemHolder.shredderTime.setText("时间:" + recordDetail.getCreateTime());
            itemHolder.points.setText(recordDetail.getPoint() + "");
            // The location line joins province, city, area and community name with no separators,
            // after the "设备位置:" (device location) label.
            itemHolder.machineAdd.setText("设备位置:" + recordDetail.getCommunityProvince()+recordDetail.getCommunityCity()
            +recordDetail.getCommunityArea()+recordDetail.getCommunityName());
            // Puts the label 设备编号 (device number) in front of the device IMEI.
            itemHolder.machineNum.setText("设备编号" + recordDetail.getImei());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shredder_nc_time)
        TextView shredderNcTime;
        @BindView(R.id.weight)
        TextView weight;
        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.shredder_time)
        TextView shredderTime;
        @BindView(R.id.machine_num)
        TextView machineNum;
        @BindView(R.id.machine_add)
        TextView machineAdd;
        @BindView(R.id.type_img)
        ImageView typeImg;
        @BindView(R.id.type_tv)
        TextView typeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
