/*
 * Holds the views of an exchange-order row with two sections, more_ll and single_ll. Each section
 * has its own time, state, count, points, QR-code button and refund text. A nested horizontal
 * RecyclerView gets a SpecialImageAdapter created once per holder, so binding code can reuse that
 * adapter rather than build a new one on each bind.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.SpacesItemDecoration;

class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.more_time_tv)
    TextView moreTimeTv;
    @BindView(R.id.more_state_tv)
    TextView moreStateTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.integral_more_tv)
    TextView integralMoreTv;
    @BindView(R.id.count_more_tv)
    TextView countMoreTv;
    @BindView(R.id.title_state_more_tv)
    TextView titleStateMoreTv;
    @BindView(R.id.more_qrcode_tv)
    Button moreQrcodeTv;
    @BindView(R.id.refund_more_tv)
    TextView refundMoreTv;
    @BindView(R.id.more_ll)
    LinearLayout moreLl;
    @BindView(R.id.single_time_tv)
    TextView singleTimeTv;
    @BindView(R.id.single_state_tv)
    TextView singleStateTv;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;
    @BindView(R.id.count_single_tv)
    TextView countSingleTv;
    @BindView(R.id.title_state_single_tv)
    TextView titleStateSingleTv;
    @BindView(R.id.single_qrcode_tv)
    Button singleQrcodeTv;
    @BindView(R.id.refund_single_tv)
    TextView refundSingleTv;
    @BindView(R.id.single_ll)
    LinearLayout singleLl;
    /**
     * Created in the constructor and kept for the holder's lifetime. It is package-visible so code
     * in this package can give it data.
     */
    SpecialImageAdapter specialImageAdapter ;

    public ViewHolder(View itemView) {
        super(itemView);
        // This must come first, because recyclerView is null until ButterKnife.bind fills it from
        // itemView.
        ButterKnife.bind(this, itemView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        // SpecialImageAdapter casts its context to Activity when binding, so this row must be
        // inflated with an Activity context.
        specialImageAdapter = new SpecialImageAdapter(itemView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Setting the orientation after setLayoutManager still works, because it takes effect when
        // the nested list next lays out.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The decoration is added once per holder in the constructor, so recycled rows do not
        // stack extra decorations on each bind.
        recyclerView.addItemDecoration(new SpacesItemDecoration(5));
        recyclerView.setAdapter(specialImageAdapter);

    }

    /**
     * Returns the inherited itemView, the root of this row.
     */
    public View getItemView() {
        return itemView;
    }

}
