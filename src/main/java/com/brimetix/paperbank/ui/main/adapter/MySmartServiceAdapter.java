/*
 * Lists service articles as expandable rows, each showing a title and, when the article's click
 * flag is set, its content below a down arrow; otherwise a right arrow with the content hidden.
 * The expanded state lives in each Article rather than in the view, so whatever changes
 * getClickFlag must also have the row rebound for the change to show.
 */
package com.brimetix.paperbank.ui.main.adapter;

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
import com.brimetix.paperbank.bean.ArticleListResponse;

/**
 * 我的-智能服务
 */

public class MySmartServiceAdapter extends AdapterBaseRecycler<ArticleListResponse.Article> {

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;

    public MySmartServiceAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder createItemViewHolder( ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate( R.layout.mymartservice_item_layout, parent, false );
        return new ViewHolder( view );
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ArticleListResponse.Article article) {

        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;

            // Content is set even when it ends up hidden, so expanding a row on rebind only
            // changes the visibility.
            viewHolder.titleTv.setText(article.getTitle());
            viewHolder.contentTv.setText(article.getContent());
            // GONE rather than INVISIBLE lets a collapsed row shrink to the title's height; both
            // branches set the arrow and visibility so recycled rows take the current article's
            // state.
            if (article.getClickFlag()){
                //向下
                viewHolder.fangxiangImg.setBackgroundResource(R.drawable.bottom_jiantou);
                viewHolder.contentTv.setVisibility(View.VISIBLE);
            }else{
                //向右
                viewHolder.fangxiangImg.setBackgroundResource(R.drawable.right);
                viewHolder.contentTv.setVisibility(View.GONE);
            }



        }

    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;

        @BindView(R.id.fangxiang_img)
        ImageView fangxiangImg;

        @BindView(R.id.content_tv)
        TextView contentTv;


        public ViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }

}
