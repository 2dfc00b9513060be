/*
 * Lists the available payment methods, one row per PayMethod. Each row shows the method's name, an
 * icon chosen by its payment-way code and a RadioButton. The recommend flag sets each row's
 * starting check, and every later check change goes to PayOrderActivity.selectPayMode with the row
 * position and the new state. The adapter itself never unchecks other rows. The Context must be a
 * PayOrderActivity, since the listener casts it.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.PayMethodListBean;
import com.brimetix.paperbank.ui.shop.PayOrderActivity;

/**
 * 文件名：PayModeAdapter
 * 描述：支付方式adapter
 */
public class PayModeAdapter extends AdapterBaseRecycler<PayMethodListBean.PayMethod> {
    public PayModeAdapter(Context context) {
        this.context = context;
    }

    private Context context;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pay_mode_item_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position, final PayMethodListBean.PayMethod bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.nameTv.setText(bean.getPayName());
            // The listener is removed before setChecked so that restoring the recommended state on
            // a recycled row does not report a change to the activity; it is set again below.
            viewHolder.ck_box.setOnCheckedChangeListener(null);
            // Only recommend == 1 starts checked, and every other value, including 0, starts
            // unchecked; two methods that both have recommend 1 both show checked.
            if (bean.getRecommend() == 1) {
                viewHolder.ck_box.setChecked(true);
            } else {
                viewHolder.ck_box.setChecked(false);
            }
            // Codes other than 1, 2 and 3 show no icon.
            if ("1".equals(bean.getPaymentWay())) {//积分
                Drawable drawable = context.getResources().getDrawable(R.drawable.paypoint);
                // setCompoundDrawables draws with the drawable's own bounds, so they are first set
                // to its minimum size; without them the icon has empty bounds and does not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.nameTv.setCompoundDrawables(drawable, null, null, null);
            } else if ("2".equals(bean.getPaymentWay())) {//支付宝
                Drawable drawable = context.getResources().getDrawable(R.drawable.payali);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.nameTv.setCompoundDrawables(drawable, null, null, null);
            } else if ("3".equals(bean.getPaymentWay())) {//微信
                Drawable drawable = context.getResources().getDrawable(R.drawable.paywx);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.nameTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Clears any icon a recycled row carried over from an earlier method.
                viewHolder.nameTv.setCompoundDrawables(null, null, null, null);
            }
            //选中状态变化时通知支付页面
            viewHolder.ck_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ((PayOrderActivity) context).selectPayMode(position, isChecked);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.ck_box)
        RadioButton ck_box;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
