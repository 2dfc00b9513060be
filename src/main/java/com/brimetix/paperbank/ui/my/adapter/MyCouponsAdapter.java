/*
 * Shows coupons of one state in a list. Every row is styled by the couponType fixed at
 * construction, and its title and a combined description come from each CouponSummary.
 * createItemViewHolder inflates mycoupons_item_layout and binds it. onBindItemViewHolder then
 * chooses the background, expiry image and status label before writing the text.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.content.Context;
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
import com.brimetix.paperbank.bean.CouponListBean;

public class MyCouponsAdapter extends AdapterBaseRecycler<CouponListBean.CouponSummary> {
    private Context context;
    /**
     * This value is read on every bind but set only in the constructor, so one adapter cannot mix
     * coupon states, and a list of another state needs another adapter.
     */
    private int couponType;

    public MyCouponsAdapter(Context context, int couponType) {
        this.context = context;
        this.couponType = couponType;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.mycoupons_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, CouponListBean.CouponSummary couponSummary) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A null item skips the whole bind, leaving the recycled row with whatever it showed
            // before.
            if (couponSummary != null) {
                // Type 1 shows the expiry image on the points background with a green "unused"
                // label. Type 2 uses the expired background with a grey "used" label.
                switch (couponType) {
                    case 1:
                        viewHolder.expireImg.setVisibility(View.VISIBLE);
                        viewHolder.bgRl.setBackgroundResource(R.drawable.jifen_bg);
                        viewHolder.useTv.setText("未使用");
                        viewHolder.useTv.setBackgroundResource(R.drawable.shape_circle_greentwo);
                        break;
                    case 2:
                        viewHolder.expireImg.setVisibility(View.GONE);
                        viewHolder.bgRl.setBackgroundResource(R.mipmap.guoqiyouhuiquan);
                        viewHolder.useTv.setText("已使用");
                        viewHolder.useTv.setBackgroundResource(R.drawable.shape_circle_huise);
                        break;
                    // Any other type, including 0 or a negative value, gets the expired background
                    // with a grey "expired" label.
                    default:
                        viewHolder.expireImg.setVisibility(View.GONE);
                        viewHolder.bgRl.setBackgroundResource(R.mipmap.guoqiyouhuiquan);
                        viewHolder.useTv.setText("已过期");
                        viewHolder.useTv.setBackgroundResource(R.drawable.shape_circle_huise);
                        break;
                }
                viewHolder.titleNameTv.setText(couponSummary.getTitle());
                // With limit 100, effective 30天, description a and special b, this yields
                // 使用限制:100; 有效期:30天 a b. A null part appears as the text null.
                String description = "使用限制:" + couponSummary.getLimit() + "; " + "有效期:" + couponSummary.getEffective() + " " + couponSummary.getDescription() + " " + couponSummary.getSpecial();
                viewHolder.showDescriptionTv.setText(description);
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
        @BindView(R.id.bg_rl)
        RelativeLayout bgRl;
        @BindView(R.id.use_tv)
        TextView useTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
