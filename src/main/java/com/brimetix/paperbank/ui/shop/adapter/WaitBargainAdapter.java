/*
 * Adapts BargainMode entries into RecyclerView rows showing the goods picture, name and original
 * price, with a bargain button. The constructor casts the context to BargainActivity and keeps it,
 * so the adapter can only be created inside that screen. A button tap is handed to the activity's
 * onBargainClick with the row's item, unless ClickThrottle reports a fast click.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.BargainResponse.BargainData.BargainMode;
import com.brimetix.paperbank.bean.BargainResponse.BargainData.UserBargainMode;
import com.brimetix.paperbank.ui.shop.BargainActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;

import java.util.List;

public class WaitBargainAdapter extends AdapterBaseRecycler<BargainMode> {
    private Context context;
    private BargainActivity activity;
    private List<UserBargainMode> items2;

    /**
     * The holder is a static nested class, so it keeps no reference to the adapter; ButterKnife
     * fills its fields in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.goodsImg_img)
        ImageView goodsImgImg;
        @BindView(R.id.goodsName_tv)
        TextView goodsNameTv;
        @BindView(R.id.originalPrice_tv)
        TextView originalPriceTv;
        @BindView(R.id.confirm_btn)
        Button confirm_btn;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public WaitBargainAdapter(Context context) {
        this.context = context;
        // Fails with ClassCastException at construction if the context is not a BargainActivity.
        activity = (BargainActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.waitbargain_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, final BargainMode item) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null item leaves the row's views as they were, including any listener from an
            // earlier bind.
            if(item != null){
                // The picture loads only while the activity lives and the URL is non-empty. An
                // empty URL cancels any pending request for the view and shows the placeholder.
                if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getGoodsImg()))
                    Picasso.with(context).load(item.getGoodsImg()).fit().placeholder(R.drawable.morenjiazai).
                            into(viewHolder.goodsImgImg);
                else if (TextUtils.isEmpty(item.getGoodsImg())) {
                    Picasso.with(context).cancelRequest(viewHolder.goodsImgImg);
                    viewHolder.goodsImgImg.setImageResource(R.drawable.morenjiazai);
                }
                viewHolder.goodsNameTv.setText(item.getGoodsName());
                // For an original price of 99, the text reads "原价:99" (original price: 99).
                viewHolder.originalPriceTv.setText("原价:"+item.getOriginalPrice());
                viewHolder.confirm_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps for which ClickThrottle.isFastClick() returns true are ignored.
                        if(!ClickThrottle.isFastClick())
                            activity.onBargainClick(item);
                    }
                });
            }

        }
    }
}
