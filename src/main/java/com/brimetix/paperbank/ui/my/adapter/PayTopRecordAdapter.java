/*
 * Lists recharge records, showing each record's amount with a currency sign in front and its
 * creation time. The base class supplies the item for each position; this class inflates the row
 * and fills its two text views.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.RechargeRecordBean;

public class PayTopRecordAdapter extends AdapterBaseRecycler<RechargeRecordBean.RechargeRecord> {
    private Context context;

    public PayTopRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.paytop_record_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, RechargeRecordBean.RechargeRecord rechargeRecord) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;

            // A null record is skipped, so no text is set for that row.
            if (rechargeRecord != null) {
                // The escape is the fullwidth yen/yuan sign, placed before the amount; for
                // example, a money value of 50 shows as ¥50.
                itemHolder.moneyTv.setText("\uffe5" + rechargeRecord.getMoney());
                itemHolder.createTimeTv.setText(rechargeRecord.getCreateTime());
            }
        }
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; ButterKnife.bind fills its
     * fields through the matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.createTime_tv)
        TextView createTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
