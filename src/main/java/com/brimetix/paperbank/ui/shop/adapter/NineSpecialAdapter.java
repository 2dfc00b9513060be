/*
 * Shows a strip of category titles from ItemInfo items, where the item's quantity field works as a
 * selection flag. A value of 1 draws the title larger in green, and 2 draws it at normal size in
 * dark grey. Tapping a title passes the row position and the item's code to
 * NineSpecialActivity.selectCategory. The Context must be a NineSpecialActivity, since the
 * constructor casts it.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.ItemInfo;
import com.brimetix.paperbank.ui.shop.NineSpecialActivity;

/**
 * 文件名：NineSpecialAdapter
 * 描    述：好货精选顶部通栏adapter
 */
public class NineSpecialAdapter extends AdapterBaseRecycler<ItemInfo> {

    private Context context;
    private NineSpecialActivity activity;

    public NineSpecialAdapter(Context context) {
        this.context = context;
        activity = (NineSpecialActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root layout_ attributes in the
        // item XML are applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.ninespecial_item_layout, parent, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, ItemInfo bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            int category = bean.getQuantity();//标记是否选中
            // Values other than 1 or 2 set no size or colour, so a recycled view keeps the style
            // of the row it showed before.
            switch (category) {
                case 1://选中字体加大
                    // The sizes 15 and 14 are in sp, the default unit of setTextSize(float).
                    viewHolder.titleTv.setTextSize(15);
                    viewHolder.titleTv.setTextColor(Color.parseColor("#05D964"));
                    break;
                case 2:
                    viewHolder.titleTv.setTextSize(14);
                    viewHolder.titleTv.setTextColor(Color.parseColor("#393939"));
                    break;
            }
            viewHolder.titleTv.setText(bean.getName());
            viewHolder.titleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time; if items move without a
                    // rebind, the tap reports the old position.
                    activity.selectCategory(position, bean.getCode());
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
