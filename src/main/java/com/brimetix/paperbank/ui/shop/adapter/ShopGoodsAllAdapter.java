/*
 * Lists gift goods with the BaseQuickAdapter library, using the same gift item layout as
 * ShopGiftAdapter. The library inflates that layout for each row and calls convert with the row's
 * goods object. Convert fetches the image through Picasso and writes the name and points through
 * the row's view helper. The Context passed in must be an Activity, since convert casts it.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.utils.AppUtils;

public class ShopGoodsAllAdapter extends BaseQuickAdapter<ExchangeActivityResponse.ActivityData.ActivityGoods, BaseViewHolder> {

    private Context context;

    public ShopGoodsAllAdapter(Context context) {
        super(R.layout.gift_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExchangeActivityResponse.ActivityData.ActivityGoods item) {
        if (item != null) {
            if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getOriginal())) {
                Picasso.with(context).load(item.getOriginal())
                        .fit()
                        .placeholder(R.drawable.morenjiazai)
                        .into((ImageView) helper.getView(R.id.gift_item_img));
            } else if (TextUtils.isEmpty(item.getOriginal())) {
                // An empty URL cancels any pending load for this recycled view and shows the
                // placeholder. A destroyed Activity with a URL leaves the image as it is.
                Picasso.with(context).cancelRequest((ImageView) helper.getView(R.id.gift_item_img));
                ((ImageView) helper.getView(R.id.gift_item_img)).setImageResource(R.drawable.morenjiazai);
            }
            if (!TextUtils.isEmpty(item.getGoodsName())) {
                helper.setText(R.id.gift_item_name, item.getGoodsName());
            }
            helper.setText(R.id.gift_item_points, "" + item.getIntegral());
        }
    }
}
