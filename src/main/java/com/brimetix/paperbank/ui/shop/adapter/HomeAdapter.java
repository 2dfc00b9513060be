/*
 * Binds rows of goods waiting to be bargained for in a BaseQuickAdapter, each with an image, a
 * name, the original price after the prefix 原价: and a confirm button. Taps on the button go
 * through ClickThrottle and then pass the row's item to the hosting BargainActivity. The Context
 * must be a BargainActivity, since the constructor casts it.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.BargainResponse;
import com.brimetix.paperbank.ui.shop.BargainActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;

/**
 * 文件名：HomeAdapter
 * 描    述：待砍价商品adapter
 */
public class HomeAdapter extends BaseQuickAdapter<BargainResponse.BargainData.BargainMode, BaseViewHolder> {
    private BargainActivity activity;
    private Context context;

    public HomeAdapter(Context context) {
        // BaseQuickAdapter inflates the layout passed to super for every row.
        super(R.layout.waitbargain_item_layout);
        this.context = context;
        activity = (BargainActivity) context;
    }

    /**
     * The image step has three outcomes: it loads the image when the activity is alive and a URL
     * exists, and shows the placeholder when the URL is empty. It changes nothing when the
     * activity is destroyed but a URL exists, so a recycled view keeps its previous image.
     */
    @Override
    protected void convert(BaseViewHolder helper, BargainResponse.BargainData.BargainMode item) {
        //填充商品图片
        if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(item.getGoodsImg())) {
            // Attempted only while the activity is alive and the item has an image URL. An empty
            // URL shows the placeholder instead.
            Picasso.with(context).load(item.getGoodsImg()).fit().placeholder(R.drawable.morenjiazai).into((ImageView) helper.getView(R.id.goodsImg_img));
        } else if (TextUtils.isEmpty(item.getGoodsImg())) {
            Picasso.with(context).cancelRequest((ImageView) helper.getView(R.id.goodsImg_img));
            ((ImageView) helper.getView(R.id.goodsImg_img)).setImageResource(R.drawable.morenjiazai);
        }
        helper.setText(R.id.goodsName_tv, item.getGoodsName());//填充商品名称
        helper.setText(R.id.originalPrice_tv, "原价:" + item.getOriginalPrice());//填充商品原价
        //点击立即砍价
        helper.getView(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports a tap too soon after the last one, the tap is dropped
                // and onBargainClick is not called.
                if (!ClickThrottle.isFastClick()) {
                    activity.onBargainClick(item);
                }
            }
        });
    }
}
