/*
 * Shows each community ranking entry as one row inflated from other_rank_item_layout, with the
 * community text and its ranking number. AdapterBaseRecycler drives the list and calls
 * createItemViewHolder and onBindItemViewHolder.
 */
package com.brimetix.paperbank.ui.rank.adapter;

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
import com.brimetix.paperbank.bean.CommunityRankingBean;

public class OtherRankAdapter extends AdapterBaseRecycler<CommunityRankingBean.RankingPeriod.CommunityRank> {

    private Context context;

    public OtherRankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row gets matching layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.other_rank_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, CommunityRankingBean.RankingPeriod.CommunityRank data) {
        // Only this adapter's ViewHolder is filled; any other holder type passes through
        // unchanged.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).itemAdd.setText(data.getCommunity());
            ((ViewHolder) holder).itemRank.setText(data.getRanking() + "");
        }
    }

    class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        @BindView(R.id.item_add)
        TextView itemAdd;
        @BindView(R.id.item_rank)
        TextView itemRank;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills itemAdd and itemRank through OtherRankAdapter$ViewHolder_ViewBinding; this has
            // to happen before any bind call reads those fields.
            ButterKnife.bind(this, itemView);
        }


    }
}
