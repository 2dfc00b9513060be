/*
 * Lists withdrawal records in a RecyclerView through AdapterBaseRecycler. createItemViewHolder
 * inflates tixian_recoder_item_layout into a ButterKnife-bound holder. For each WithdrawRecord,
 * onBindItemViewHolder shows an icon and a label for the withdrawal way, the points with a 积分
 * suffix, the date and the status name. All of these are read straight from the record's public
 * fields.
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
import com.brimetix.paperbank.bean.WithdrawRecordResponse;

public class TixianRecoderAdapter extends AdapterBaseRecycler<WithdrawRecordResponse.WithdrawData.WithdrawRecord> {

    private Context context;

    public TixianRecoderAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself after taking the parent's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.tixian_recoder_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, WithdrawRecordResponse.WithdrawData.WithdrawRecord item) {
        // Rows with another holder type are skipped.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null record binds nothing, so a recycled row keeps all of its previous text and
            // icon.
            if (item != null) {
                // Ways "1", "2" and "3" set both the icon and the label. Any other way sets
                // neither, so those views keep whatever they last showed.
                if ("1".equals(item.withDrawWay))
                {
                    viewHolder.itemImg.setImageResource(R.drawable.tixian_item_zhifubao);
                    viewHolder.waytv.setText("支付宝提现");
                }else if ("2".equals(item.withDrawWay)){
                    viewHolder.itemImg.setImageResource(R.drawable.tixian_item_wechat);
                    viewHolder.waytv.setText("微信提现");
                }else if ("3".equals(item.withDrawWay)){
                    viewHolder.itemImg.setImageResource(R.drawable.bank_img);
                    viewHolder.waytv.setText("银行卡提现");
                }
                // The point value is followed by 积分; for example, 300 shows as "300积分".
                viewHolder.itemPoints.setText(item.withDrawPoint + "积分");
                viewHolder.itemDate.setText(item.createTime);
                // The status text comes ready-made from withDrawStatusName; no mapping is done
                // here.
                viewHolder.itemState.setText(item.withDrawStatusName);
            }
        }

    }



    /**
     * As an inner, non-static class, each holder refers back to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tixian_item_img)
        ImageView itemImg;
        @BindView(R.id.tixian_item_points)
        TextView itemPoints;
        @BindView(R.id.tixian_item_date)
        TextView itemDate;
        @BindView(R.id.tixian_item_state)
        TextView itemState;
        @BindView(R.id.way_tv)
        TextView waytv;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}
