/*
 * Renders each DeviceHomeBean as one row in a cabinet's device detail list. createItemViewHolder
 * inflates the row layout and lets ButterKnife fill the holder's views, and onBindItemViewHolder
 * sets the material icon with its price, a status icon and a delivery message. AdapterBaseRecycler
 * decides when these two methods run and passes the item for each position. The stored context is
 * used only for layout inflation.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.DeviceHomeBean;

/**
 * 柜体详情设备
 */

public class DeviceDetailAdapter extends AdapterBaseRecycler<DeviceHomeBean> {

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;

    public DeviceDetailAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder createItemViewHolder( ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate( R.layout.devicedetail_item_layout, parent, false );
        return new ViewHolder( view );
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, DeviceHomeBean dates) {


        // A holder of any other type is left unchanged.
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            // Any paper type other than 1, 2 or 3 falls into the textiles branch, so unknown types
            // show the textile icon and label. Bottles (3) are priced per piece and the others per
            // kilogram, e.g. type 1 with money 0.8 shows 纸类0.8元/公斤. Every branch sets both the
            // icon and the text, so a recycled row never keeps the previous item's material.
            if (dates.getPaperType()==1){
                //纸类
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.papercircle);
                viewHolder.papertype.setText("纸类" + dates.getMoney() + "元/公斤");
            }else if (dates.getPaperType()==2){
                //书籍
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.bookcircle);
                viewHolder.papertype.setText("书籍" + dates.getMoney() + "元/公斤");
            }else if (dates.getPaperType()==3){
                //饮料瓶
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.bottlecircle);
                viewHolder.papertype.setText("饮料瓶" + dates.getMoney() + "元/个");
            }else{
                //纺织物
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.clothescircle);
                viewHolder.papertype.setText("纺织物" + dates.getMoney() + "元/公斤");
            }

            //满的状态、设备状态 维护的状态
            if (dates.getTroubleState()==9||dates.getTroubleState()==4||dates.getTroubleState()==5){
                //不可投递
                viewHolder.stateImg.setBackgroundResource(R.mipmap.yuanxing_weihuzhong);
                viewHolder.deliverTv.setText("设备维护,不可投递");
            }else{
                //可投递
                if (dates.getPailState()==0){
                    //将满
                    viewHolder.stateImg.setBackgroundResource(R.mipmap.yuanxing_jiangman);
                    viewHolder.deliverTv.setText("未满,可投递");
                }else if (dates.getPailState()==5){
                    //已满
                    viewHolder.stateImg.setBackgroundResource(R.mipmap.yuanxing_yiman);
                    viewHolder.deliverTv.setText("设备已满,不可投递");
                }else{
                    //可投递
                    viewHolder.stateImg.setBackgroundResource(R.mipmap.yuanxing_ketoudi);
                    // Bottles show only 未满可投递; other types show the remaining capacity, e.g. a
                    // surplus weight of 12.5 gives 剩余可投递:12.5kg.
                    if (dates.getPaperType()==3){
                        viewHolder.deliverTv.setText("未满可投递");
                    }else{
                        viewHolder.deliverTv.setText("剩余可投递:"+dates.getSurplusWeight()+"kg");
                    }
                }
            }

        }

    }




    /**
     * Holds the row's four views; ButterKnife.bind in the constructor fills the annotated fields,
     * so they are set before onBindItemViewHolder first uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paper_circle)
        ImageView paperCircle;

        @BindView(R.id.papertype)
        TextView papertype;

        @BindView(R.id.deliver_tv)
        TextView deliverTv;

        @BindView(R.id.state_img)
        ImageView stateImg;


        public ViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }

}
