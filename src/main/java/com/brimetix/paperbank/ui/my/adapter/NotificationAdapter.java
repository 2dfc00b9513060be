/*
 * Supplies notification rows to the shared recycler base. createItemViewHolder inflates
 * notification_item_layout and wraps it in a ViewHolder whose two TextViews ButterKnife binds by
 * id.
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

/**
 * Raw-typed, so items reach bindViewHolder as plain Object. Rows use notification_item_layout,
 * which holds a title and a detail TextView.
 */
public class NotificationAdapter extends AdapterBaseRecycler {
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's own layout params apply, while attachToRoot is
        // false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.notification_item_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, Object o) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nc_title)
        TextView ncTitle;
        @BindView(R.id.nc_detail)
        TextView ncDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            // If either bound id is missing from the inflated layout, bind fails because these
            // bindings are required.
            ButterKnife.bind(this, itemView);
        }
    }
}
