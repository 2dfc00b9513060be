/*
 * Fills the goods rows of the order popup with image, name, price and quantity, and turns the plus
 * and minus buttons into count change requests. The adapter does not change quantities itself.
 * updateCount hands a goodsId and new count to the ConfigOrderActivity, and the shown number
 * changes only once the rows are bound again with updated data. The context must be that activity.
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
import com.brimetix.paperbank.bean.CouponBean;
import com.brimetix.paperbank.ui.shop.ConfigOrderActivity;
import com.brimetix.paperbank.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ConfigOrderPupwdapter extends AdapterBaseRecycler<CouponBean.CouponData.CouponGoods> {

    private Context context;
    private ConfigOrderActivity activity;


    public ConfigOrderPupwdapter(Context context) {
        this.context = context;
        // Throws ClassCastException unless the context is a ConfigOrderActivity, which receives
        // every count change.
        activity= (ConfigOrderActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.configorderpupw_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int positon, CouponBean.CouponData.CouponGoods goods) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Loads only for a non-empty URL while the activity is alive. There is no else branch,
            // so a recycled row with an empty URL keeps whatever image it already had.
            if (!AppUtils.isActivityDestroyed((Activity) context) && !TextUtils.isEmpty(goods.getGoodsImg())) {
                Picasso.with(context).load(goods.getGoodsImg()).fit().placeholder(R.drawable.morenjiazai).into(viewHolder.goodsImg);
            }
            viewHolder.goodsName_tv.setText(goods.getGoodsName());
            viewHolder.pointTv.setText(goods.getPrice() + "积分");
            viewHolder.numTv.setText(String.valueOf(goods.getNum()));

            // Requests one more than the count shown at bind time, for example 3 becomes 4.
            // Repeated taps before a rebind all send the same value.
            viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (activity!=null){
                        int num=goods.getNum()+1;
                        updateCount(num,goods);
                    }
                }
            });

            viewHolder.lowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count may not drop below 1: at count 1 the result is 0, so a toast is
                    // shown and no request is sent; at count 3 a request for 2 goes out.
                    int num=goods.getNum()-1;
                    if (num>0){
                        updateCount(num,goods);
                    }else{
                        AppUtils.showToast(context,"最少购买一件哦");
                    }

                }
            });
        }
    }
    /**
     * The count is sent as a string, while goodsId is passed with whatever type its getter
     * returns.
     */
    private void updateCount(int num, CouponBean.CouponData.CouponGoods goods) {
        Map<String,Object> map=new HashMap<>();
        map.put("goodsId",goods.getGoodsId());
        map.put("count",String.valueOf(num));
        activity.changeGoodsCount(map);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.goodsName_tv)
        TextView goodsName_tv;
        @BindView(R.id.tejia_img)
        ImageView tejia_img;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.num_tv)
        TextView numTv;
        @BindView(R.id.low_btn)
        Button lowBtn;
        @BindView(R.id.add_btn)
        Button addBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
