/*
 * Shows the pictures of an exchange order's goods, one per row, through AdapterBaseRecycler.
 * ViewHolder in this package creates one for the horizontal strip inside each order row.
 * onBindItemViewHolder loads getOriginal() into the row's ImageView with Picasso, or cancels and
 * clears the ImageView when there is nothing to load.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.ExchangeOrderResponse;
import com.brimetix.paperbank.utils.AppUtils;

public class SpecialImageAdapter extends AdapterBaseRecycler<ExchangeOrderResponse.ExchangeOrderData.ExchangeGoods> {

    private Context context;

    public SpecialImageAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the stored context, which must also be an Activity for the cast in
        // onBindItemViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.specialimage_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ExchangeOrderResponse.ExchangeOrderData.ExchangeGoods item) {
        // Holders of any other type are skipped.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // context is cast to Activity, so this adapter must be built with an Activity context
            // or the cast throws ClassCastException. Nothing is loaded for a null item, a
            // destroyed activity or an empty getOriginal(), and the ImageView is cleared instead.
            if(item != null && !AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getOriginal())) {
                // fit() scales the image to the ImageView's measured size, and the placeholder
                // drawable shows until the load finishes.
                Picasso.with(context).load(item.getOriginal()).fit().
                        placeholder( R.drawable.morenjiazai).
                        into(viewHolder.item_img);
            } else {
                // Cancelling the pending request stops a recycled view from later receiving a
                // picture requested for an earlier row. Clearing the drawable removes the old
                // picture.
                Picasso.with(context).cancelRequest(viewHolder.item_img);
                viewHolder.item_img.setImageDrawable(null);
            }
        }

    }



    /**
     * As a static class, its holders carry no adapter reference. ButterKnife.bind fills item_img
     * through SpecialImageAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_img)
        ImageView item_img;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }



    }


}
