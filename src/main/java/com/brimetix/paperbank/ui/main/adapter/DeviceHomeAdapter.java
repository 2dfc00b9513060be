/*
 * Renders each DeviceHomeBean as a tile on the home screen, showing the material icon and name, a
 * price per kilogram and an optional status badge. createItemViewHolder inflates the tile and
 * binds its views through ButterKnife, and onBindItemViewHolder fills them from the item that
 * AdapterBaseRecycler supplies for the position. The stored context is used only for inflation.
 */
package com.brimetix.paperbank.ui.main.adapter;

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
 * 首页设备
 */

public class DeviceHomeAdapter extends AdapterBaseRecycler<DeviceHomeBean> {

    /**
     * Used only to obtain the LayoutInflater for new tiles.
     */
    private Context context;

    public DeviceHomeAdapter(Context context){
        this.context=context;
    }
    @Override
    public RecyclerView.ViewHolder createItemViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate( R.layout.devicehome_item_layout, parent, false );
        return new ViewHolder( view );
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, DeviceHomeBean dates) {


        if (holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)holder;
            // Any type other than 1, 2 or 3 shows the textile icon and label; only the name is
            // shown here, without the price.
            if (dates.getPaperType()==1){
                //纸类
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.papercircle);
                viewHolder.papertype.setText("纸类");
            }else if (dates.getPaperType()==2){
                //书籍
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.bookcircle);
                viewHolder.papertype.setText("书籍");
            }else if (dates.getPaperType()==3){
                //饮料瓶
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.bottlecircle);
                viewHolder.papertype.setText("饮料瓶");
            }else{
                //纺织物
                viewHolder.paperCircle.setBackgroundResource(R.mipmap.clothescircle);
                viewHolder.papertype.setText("纺织物");
            }

            // The empty-string prefix turns the amount into text; the same 元/公斤 unit is used for
            // all four types, e.g. money 1.2 shows 1.2元/公斤.
            viewHolder.paperPriceTv.setText(""+dates.getMoney()+"元/公斤");

            //满的状态、设备状态 维护的状态
            if (dates.getTroubleState()==9||dates.getTroubleState()==4||dates.getTroubleState()==5){
                viewHolder.paperStateTv.setText("维护");
                viewHolder.paperStateTv.setBackgroundResource(R.drawable.bg_bin_maintenance);
                viewHolder.paperStateTv.setVisibility(View.VISIBLE);
            }else{
                // Each visible branch sets text, background and visibility together, and the last
                // branch hides the badge with GONE, so a recycled tile never keeps an earlier
                // tile's badge. E.g. pail state 5 shows 已满 on bg_bin_fullok, while pail state 1
                // shows no badge.
                if (dates.getPailState()==0){
                    viewHolder.paperStateTv.setText("将满");
                    viewHolder.paperStateTv.setBackgroundResource(R.drawable.bg_bin_full);
                    viewHolder.paperStateTv.setVisibility(View.VISIBLE);
                }else if (dates.getPailState()==5){
                    viewHolder.paperStateTv.setText("已满");
                    viewHolder.paperStateTv.setBackgroundResource(R.drawable.bg_bin_fullok);
                    viewHolder.paperStateTv.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.paperStateTv.setVisibility(View.GONE);
                }
            }

        }

    }




    /**
     * Holds the tile's four views; ButterKnife.bind in the constructor fills the annotated fields
     * before the first bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.paper_circle)
        ImageView paperCircle;

        @BindView(R.id.papertype)
        TextView papertype;

        @BindView(R.id.paper_state_tv)
        TextView paperStateTv;

        @BindView(R.id.paper_price_tv)
        TextView paperPriceTv;


        public ViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }

}
