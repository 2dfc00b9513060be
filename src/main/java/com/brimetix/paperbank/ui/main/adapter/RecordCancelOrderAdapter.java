/*
 * Lists cancel reasons, each a name with a radio button whose checked state comes from the
 * reason's isCheck flag. Checking or unchecking a button reports the row position and new state to
 * the hosting ReservationRecordCancelOrderActivity through selectCancelReason, so the adapter must
 * be created with that Activity as its context.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.content.Context;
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
import com.brimetix.paperbank.bean.CancelReasonResponse;
import com.brimetix.paperbank.ui.main.ReservationRecordCancelOrderActivity;

/**
 * 取消订单
 */

public class RecordCancelOrderAdapter extends AdapterBaseRecycler<CancelReasonResponse.CancelReason> {

    /**
     * Must be a ReservationRecordCancelOrderActivity, since the check listener casts it to one.
     */
    private Context context;

    public RecordCancelOrderAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder createItemViewHolder( ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate( R.layout.record_cancelorder_item_layout, parent, false );
        return new ViewHolder( view );

    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position, CancelReasonResponse.CancelReason item) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;

            viewHolder.nameTv.setText(item.getName());

            // The old listener is removed before setChecked; otherwise restoring a recycled
            // button's state would fire the previous row's listener and report a change the user
            // never made.
            viewHolder.ck_box.setOnCheckedChangeListener(null);
            if (item.isCheck()){
                viewHolder.ck_box.setChecked(true);
            }else{
                viewHolder.ck_box.setChecked(false);
            }

            // position is captured at bind time, so it is correct only until the list changes and
            // the row is rebound; a non-matching context makes the cast throw ClassCastException
            // on the first toggle.
            viewHolder.ck_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    ((ReservationRecordCancelOrderActivity)context).selectCancelReason(position,b);
                }
            });

        }

    }

    /**
     * Holds the reason's name and radio button; ButterKnife.bind in the constructor fills both
     * fields before the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;


        @BindView(R.id.ck_box)
        RadioButton ck_box;


        public ViewHolder( View itemView) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }



}
