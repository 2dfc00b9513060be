/*
 * Shows a list of regions as rows, one area name per row, on top of the shared recycler base
 * class, which hands each item to onBindItemViewHolder. Rows are inflated from the row layout, and
 * the binder class fills the holder's view field when the holder is built.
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
import com.brimetix.paperbank.bean.RegionListResponse;

public class MyNewAddressAdapter extends AdapterBaseRecycler<RegionListResponse.Region> {
    private Context context;

    public MyNewAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it yet; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.newaddress_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, RegionListResponse.Region region) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.nameTv.setText(region.getArea());
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
