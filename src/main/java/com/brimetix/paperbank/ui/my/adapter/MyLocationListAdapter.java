/*
 * Lists SlotRecord entries as rows with a title and an address. Each row inflates
 * mylocationlist_item_layout and binds both text views through ButterKnife. Binding copies the two
 * strings straight from the record with no formatting.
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
import com.brimetix.paperbank.bean.SlotRecord;

public class MyLocationListAdapter extends AdapterBaseRecycler<SlotRecord> {
    private Context context;

    public MyLocationListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.mylocationlist_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, SlotRecord slotRecord) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Each bind sets both texts, so a recycled row never shows the previous record's
            // values. slotRecord must be non-null because its getters are called directly.
            viewHolder.titleTv.setText(slotRecord.getTitle());
            viewHolder.addressTv.setText(slotRecord.getAddress());
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.address_tv)
        TextView addressTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
