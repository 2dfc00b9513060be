/*
 * Turns point spending records into rows of points_consume_item_layout. onBindItemViewHolder reads
 * the consume type and fills the title, name, pickup text, property text, icon and type label for
 * that kind. It then sets the time, order time and points for every record. A type other than "0"
 * or "1" leaves the kind-specific views as the recycled row had them. The record is dereferenced
 * without a null check, so the list must hold no null entries.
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
import com.brimetix.paperbank.bean.PointRecordResponse;

/**
 * Shows point spending records of two kinds, cash withdrawals ("0") and goods redemptions ("1").
 */
public class PointsConsumeAdapter extends AdapterBaseRecycler<PointRecordResponse.PointRecord> {
    /**
     * Used both to inflate rows and to resolve the formatted pickup strings during binding.
     */
    private Context context;

    public PointsConsumeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.points_consume_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, PointRecordResponse.PointRecord pointRecord) {
        // Holders of any other type are passed over unchanged.
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // 对应：0积分提现，1积分兑换商品
            if ("0".equals(pointRecord.getConsumeTypes())) {
                itemHolder.shopTitle.setText("提现金额");
                // For withdrawals NAME carries the amount. A NAME of "50" shows "50元" here and
                // "提现金额:50元" in the property line.
                itemHolder.shopName.setText(pointRecord.getNAME() + "元");
                // The plan value fills the placeholder of tixian_receive here and of shop_receive
                // in the other branch.
                itemHolder.receiveTime.setText(context.getResources().getString(R.string.tixian_receive,pointRecord.getPlan()));
                itemHolder.goodstypeImg.setBackgroundResource(R.mipmap.rmbgreen);
                itemHolder.typeTv.setText("积分提现");
                itemHolder.shopProperty.setText("提现金额:" + pointRecord.getNAME() + "元");
            } else if ("1".equals(pointRecord.getConsumeTypes())) {
                itemHolder.shopTitle.setText("兑换商品");
                itemHolder.shopName.setText(pointRecord.getNAME());
                itemHolder.receiveTime.setText(context.getResources().getString(R.string.shop_receive,pointRecord.getPlan()));
                // Within this branch the property is always the fixed "实物" label, whatever the
                // record holds.
                itemHolder.shopProperty.setText("商品属性：" + "实物");
                itemHolder.goodstypeImg.setBackgroundResource(R.mipmap.duihuanshangpin);
                itemHolder.typeTv.setText("消费积分");
            }
            // Time, order time and points are set for every record type.
            itemHolder.consumeTime.setText(pointRecord.getTime());
            itemHolder.orderTime.setText("下单时间:" + pointRecord.getTime());
            // Appending "" turns the value into text. If getPoint() is numeric, passing it bare to
            // setText would be taken as a string resource id.
            itemHolder.points.setText(pointRecord.getPoint() + "");

        }
    }

    /**
     * The fields are not private so that ButterKnife's generated binder can assign them. As a
     * non-static inner class, each holder also keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.consume_time)
        TextView consumeTime;
        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.order_time)
        TextView orderTime;
        @BindView(R.id.shop_property)
        TextView shopProperty;
        @BindView(R.id.receive_time)
        TextView receiveTime;
        @BindView(R.id.shop_title)
        TextView shopTitle;
        @BindView(R.id.type_tv)
        TextView typeTv;// 消费记录标题
        @BindView(R.id.goodstype_img)
        ImageView goodstypeImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds all nine views by id, and each must exist in the inflated layout or the
            // required binding fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
