/*
 * Shows the mall's category icons, one row per GoodsCategory, with a round image loaded through
 * Picasso and a name. Unlike the other image rows here there is no placeholder, so a row with no
 * URL gets an empty image. Binding skips a row whose item is null. The Context must be an
 * Activity, since binding casts it.
 */
package com.brimetix.paperbank.ui.shop.adapter;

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
import com.brimetix.paperbank.bean.HomeCategoryBean;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.CircleImageView;

/**
 * 文件名：ShopCategoryAdapter
 * 描    述：积分商城首页，商城板块图标adapter
 */
public class ShopCategoryAdapter extends AdapterBaseRecycler<HomeCategoryBean.HomeCategoryData.GoodsCategory> {
    private Context context;

    public ShopCategoryAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.goodscategory_item_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, HomeCategoryBean.HomeCategoryData.GoodsCategory bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null item skips all binding, so a recycled view keeps the icon and name of the row
            // it showed before.
            if (bean != null) {
                //加载图片
                if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(bean.getImgUrl())) {
                    // Attempted only while the activity is alive and an image URL exists.
                    // An empty URL clears the icon.
                    Picasso.with(context).load(bean.getImgUrl()).into(viewHolder.goodsImg);
                } else if (TextUtils.isEmpty(bean.getImgUrl())) {
                    // Cancelling stops an earlier request for this recycled view from filling it
                    // after it has been cleared.
                    Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                    viewHolder.goodsImg.setImageDrawable(null);
                }
                // The name is set even when the image step did nothing, as with a destroyed
                // activity and a URL.
                viewHolder.goodsNameTv.setText(bean.getName());
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        CircleImageView goodsImg;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
