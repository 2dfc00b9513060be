/*
 * Lists communities by name, one text row per CommunityInfo. Rows reuse
 * mylocationlist_item_layout, the same layout MyLocationListAdapter inflates, but only its
 * address_tv view is bound here.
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
import com.brimetix.paperbank.bean.CommunityByCodeBean;

public class MyCommunityAdapter extends AdapterBaseRecycler<CommunityByCodeBean.CommunityInfo> {
    private Context context;

    public MyCommunityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.mylocationlist_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, CommunityByCodeBean.CommunityInfo communityInfo) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

           // The community name goes into the address_tv view. ButterKnife filled nameTv in the
           // holder's constructor, and communityInfo must be non-null because its getter is called
           // directly.
           viewHolder.nameTv.setText(communityInfo.getCommunityName());
        }

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.address_tv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
