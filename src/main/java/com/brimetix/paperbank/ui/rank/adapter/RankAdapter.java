/*
 * Shows one user ranking entry per row, inflated from rank_item_layout: an avatar loaded with
 * Picasso, the user name, count, point value and ranking number. AdapterBaseRecycler drives the
 * list through createItemViewHolder and onBindItemViewHolder. The context given to the constructor
 * is used both for inflation and as the Activity whose state decides whether images are loaded.
 */
package com.brimetix.paperbank.ui.rank.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.RankingBean;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.CircleImageView;

public class RankAdapter extends AdapterBaseRecycler<RankingBean.RankingData.UserRank> {


    /**
     * Must be an Activity: onBindItemViewHolder casts it, and any other Context makes that cast
     * throw.
     */
    private Context context;

    public RankAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rank_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, RankingBean.RankingData.UserRank data) {
        if (holder instanceof ViewHolder) {
            // Picasso is only asked to load when AppUtils.isActivityDestroyed reports the activity
            // as not destroyed; the text fields below are set either way.
            if (!AppUtils.isActivityDestroyed((Activity) context)) {
                // TextUtils.isEmpty is true for both null and an empty URL, and in either case the
                // bundled head drawable is shown instead.
                if (!TextUtils.isEmpty(data.getHeadImageUrl()))
                    Picasso.with(context).load(data.getHeadImageUrl()).into(((ViewHolder) holder).rankItemImg);
                else
                    Picasso.with(context).load(R.drawable.head).into(((ViewHolder) holder).rankItemImg);
            }


            ((ViewHolder) holder).rankItemCount.setText(data.getCount() + "");
            ((ViewHolder) holder).rankItemName.setText(data.getUserName());
            ((ViewHolder) holder).rankItemWeight.setText(String.valueOf(data.getPoint()));
            ((ViewHolder) holder).rankItemTv.setText(data.getRanking() + "");
        }
    }


    class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {

        @BindView(R.id.rank_item_tv)
        TextView rankItemTv;
        @BindView(R.id.rank_item_img)
        CircleImageView rankItemImg;
        @BindView(R.id.rank_item_name)
        TextView rankItemName;
        @BindView(R.id.rank_item_count)
        TextView rankItemCount;
        @BindView(R.id.rank_item_weight)
        TextView rankItemWeight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }


    }
}
