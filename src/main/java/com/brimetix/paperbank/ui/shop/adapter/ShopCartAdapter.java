/*
 * Binds the shopping cart list, one row per CartItem, with a check box, an image, a name, a
 * quantity with minus and plus buttons, and a price in points. The item's isAllChecked() decides
 * which of two flags, isAllChecked or isChecked, the check box shows and writes. A check change
 * writes the new flag into the item and then reports it to the hosting ShoppingCartActivity. The
 * quantity buttons only send the new count to changeNum. The Context must be a
 * ShoppingCartActivity, since the constructor casts it.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.ShopCarListBean;
import com.brimetix.paperbank.ui.shop.ShoppingCartActivity;
import com.brimetix.paperbank.utils.AppUtils;

/**
 * 文件名：ShopCartAdapter
 * 描    述：购物车adapter
 */
public class ShopCartAdapter extends AdapterBaseRecycler<ShopCarListBean.CartData.CartItem> {

    private ShoppingCartActivity activity;
    private Context context;

    public ShopCartAdapter(Context context) {
        this.context = context;
        activity = (ShoppingCartActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.shoppingcart_item_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position, final ShopCarListBean.CartData.CartItem bean) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (bean != null) {
                // Removed before setChecked so that restoring the saved state on a recycled row
                // does not fire the listener and send a state change to the activity.
                viewHolder.isCheckedCb.setOnCheckedChangeListener(null);
                // When isAllChecked() is true the box shows getIsAllChecked(), otherwise
                // getIsChecked(); in both cases 1 means checked and any other value unchecked. The
                // background drawable changes together with the check state.
                if (bean.isAllChecked()) {
                    if (bean.getIsAllChecked() == 1) {
                        viewHolder.isCheckedCb.setChecked(true);
                        viewHolder.isCheckedCb.setBackgroundResource(R.drawable.gouxuans);
                    } else {
                        viewHolder.isCheckedCb.setChecked(false);
                        viewHolder.isCheckedCb.setBackgroundResource(R.drawable.gouxuan);
                    }
                } else {
                    if (bean.getIsChecked() == 1) {
                        viewHolder.isCheckedCb.setChecked(true);
                        viewHolder.isCheckedCb.setBackgroundResource(R.drawable.gouxuans);
                    } else {
                        viewHolder.isCheckedCb.setChecked(false);
                        viewHolder.isCheckedCb.setBackgroundResource(R.drawable.gouxuan);
                    }
                }
                //绑定商品图片
                if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(bean.getGoodsImg())) {
                    Picasso.with(context).load(bean.getGoodsImg()).fit().placeholder(R.drawable.morenjiazai).into(viewHolder.goodsImg);
                } else if (TextUtils.isEmpty(bean.getGoodsImg())) {
                    Picasso.with(context).cancelRequest(viewHolder.goodsImg);
                    viewHolder.goodsImg.setImageResource(R.drawable.morenjiazai);
                }
                viewHolder.goodsNameTv.setText(bean.getGoodsName());//绑定商品名称
                viewHolder.numTv.setText("" + bean.getNum());//绑定商品数量
                //点击商品选择
                viewHolder.isCheckedCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Follows the same rule as the display: it updates the flag that set the
                        // box, then tells the activity the item id, the new flag and the bind-time
                        // position. Only updateCheckState also receives the extra argument 1.
                        if (bean.isAllChecked()) {
                            if (isChecked) {
                                bean.setIsAllChecked(1);
                            } else {
                                bean.setIsAllChecked(0);
                            }
                            activity.refreshCheckState(bean.getId(), bean.getIsAllChecked(), position);
                        } else {
                            if (isChecked) {
                                bean.setIsChecked(1);
                            } else {
                                bean.setIsChecked(0);
                            }
                            activity.updateCheckState(bean.getId(), bean.getIsChecked(), 1, position);
                        }

                    }
                });
                //点击减少数量
                viewHolder.lowBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = bean.getNum();
                        num--;
                        // Keeps the quantity between 1 and 99. With getNum() at 1, num becomes 0
                        // and the tap is ignored; at 5 it becomes 4 and changeNum(4, id, position)
                        // runs. The item's own num is not changed here.
                        if (num > 99 || num < 1) {
                            return;
                        }
                        activity.changeNum(num, bean.getId(), position);
                    }
                });
                //点击增加数量
                viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = bean.getNum();
                        num++;
                        // Uses the same bounds as the minus button: at 99, num becomes 100 and
                        // nothing is sent; at 98, changeNum(99, id, position) runs.
                        if (num > 99 || num < 1) {
                            return;
                        }
                        activity.changeNum(num, bean.getId(), position);
                    }
                });

                // Activity types 0 and 7 get a red price and every other type gets green; the
                // price text always ends with 积分.
                if (bean.getActivityType() == 0 || bean.getActivityType() == 7) {
                    viewHolder.priceTv.setTextColor(Color.parseColor("#DE2424"));
                } else {
                    viewHolder.priceTv.setTextColor(Color.parseColor("#36C390"));
                }
                viewHolder.priceTv.setText(bean.getPrice() + "积分");
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.isChecked_cb)
        CheckBox isCheckedCb;
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goodsName_tv)
        TextView goodsNameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.low_btn)
        Button lowBtn;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.add_btn)
        Button addBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
