/*
 * Fills the rows of a coupon selection list. Each row's colours come from whether the coupon can
 * be used, its check mark from the item's checked flag, and a badge from its expiring-soon flag.
 * The title and a combined description text complete the row. No click handling is set here, so
 * any change to the checked state has to reach the items elsewhere and be shown by rebinding.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.ChooseCouponsBean;

/**
 * @各种优惠券
 */
public class ChooseCouponsAdapter extends AdapterBaseRecycler<ChooseCouponsBean.Coupon> {

    /**
     * Used only for inflating rows.
     */
    private Context context;

    public ChooseCouponsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.choosecoupons_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ChooseCouponsBean.Coupon item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (item != null) {
                // 2 marks a coupon that cannot be used
                if (2 == item.getAvailable()) {
                    viewHolder.available_rl.setBackgroundResource(R.drawable.bukeyong_bg);
                    viewHolder.gouxuan_rb.setBackgroundResource(R.drawable.not_gouxuan);
                    viewHolder.titleNameTv.setTextColor(Color.parseColor("#C7C7C7"));
                    viewHolder.showDescriptionTv.setTextColor(Color.parseColor("#C7C7C7"));
                } else {
                    viewHolder.available_rl.setBackgroundResource(R.drawable.jifen_bg);
                    viewHolder.gouxuan_rb.setBackgroundResource(R.drawable.not_gouxuan);
                    viewHolder.titleNameTv.setTextColor(Color.parseColor("#ECFFF8"));
                    viewHolder.showDescriptionTv.setTextColor(Color.parseColor("#B9F7E0"));
                }

                // The check state is applied after the availability styling, so this background is
                // the one that remains on gouxuan_rb.
                if (item.isIsChecked()) {
                    viewHolder.gouxuan_rb.setBackgroundResource(R.drawable.gouxuans);
                } else {
                    viewHolder.gouxuan_rb.setBackgroundResource(R.drawable.gouxuan);
                }

                // The flag is compared as the string "1"; null or any other value hides the badge.
                // Because a holder can be recycled, both branches must set visibility explicitly.
                if ("1".equals(item.getExpireSoon())) {//即将过期
                    viewHolder.expireImg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.expireImg.setVisibility(View.GONE);
                }


                viewHolder.titleNameTv.setText(item.getTitle());
                // Concatenates limit, validity, description and special text into one line. Java
                // string concatenation prints a null field as the word null.
                viewHolder.showDescriptionTv.setText("使用限制:" + item.getLimit() + "; " + "有效期:" + item.getEffective() + " " + item.getDescription() + item.getSpecial());
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_name_tv)
        TextView titleNameTv;
        @BindView(R.id.show_description_tv)
        TextView showDescriptionTv;
        @BindView(R.id.expire_img)
        ImageView expireImg;
        @BindView(R.id.gouxuan_rb)
        ImageView gouxuan_rb;
        @BindView(R.id.available_rl)
        RelativeLayout available_rl;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
