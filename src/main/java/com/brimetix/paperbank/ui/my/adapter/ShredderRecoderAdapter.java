/*
 * Displays recycling records in a RecyclerView through AdapterBaseRecycler. createItemViewHolder
 * inflates shredder_recoder_item into a ButterKnife-bound holder. onBindItemViewHolder fills in
 * the time, the community address, the quantity, the points and a type icon and label from each
 * RecordDetail. The type string drives both the quantity unit and the icon, so the two branches on
 * getType must agree.
 */
package com.brimetix.paperbank.ui.my.adapter;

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
import com.brimetix.paperbank.bean.RecycleRecordBean;

import java.text.DecimalFormat;

public class ShredderRecoderAdapter extends AdapterBaseRecycler<RecycleRecordBean.RecordData.RecordDetail> {

    private Context context;


    public ShredderRecoderAdapter(Context context){
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params, and RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.shredder_recoder_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, RecycleRecordBean.RecordData.RecordDetail item) {
        // Only this adapter's own holder is filled; any other holder passed in is left untouched.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.recoderItemTime.setText(item.getCreateTime());
            // Province, city, area and community name are joined without separators.
            viewHolder.recoderItemAddress.setText(item.getCommunityProvince()+item.getCommunityCity()+item.getCommunityArea()+item.getCommunityName());

            // Type "3" counts pieces, so the weight is shown as a count; for example, "12" becomes
            // "12个".
            if("3".equals(item.getType())){//净瓶
                viewHolder.itemWeight.setText(item.getWeight()+"个");
            }else{
                // The literal "0" prints "0公斤" without parsing; every other weight goes through
                // the division below.
                if("0".equals(item.getWeight())){
                    viewHolder.itemWeight.setText("0公斤");
                }else{
                    DecimalFormat format = new DecimalFormat("0.00");
                    // The weight is divided by 1000 before display. For example, "2500" gives 2.5,
                    // which the "0.00" pattern formats as "2.50", shown as "2.50公斤".
                    // Float.parseFloat throws NumberFormatException on non-numeric text.
                    float weight = Float.parseFloat(item.getWeight())/1000;
                    viewHolder.itemWeight.setText(format.format(weight)+"公斤");
                }
            }

            // When getPush() is 1 the row shows getTotalPoint(), otherwise getPoint(). Appending
            // an empty string turns the value into text for setText.
            if(item.getPush() == 1){
                viewHolder.itemPoints.setText(item.getTotalPoint()+"");

            }else{
                viewHolder.itemPoints.setText(item.getPoint()+"");

            }
            // Types "1", "2" and "3" pick the paper, book and bottle icons. Any other value,
            // including null, falls through to the textile icon and label.
            if("1".equals(item.getType())){//纸张
                viewHolder.deliverTypeImg.setBackgroundResource(R.mipmap.papercircle);
                viewHolder.deliverTypeTv.setText("纸张");
            }else if("2".equals(item.getType())){//书籍
                viewHolder.deliverTypeImg.setBackgroundResource(R.mipmap.bookcircle);
                viewHolder.deliverTypeTv.setText("书籍");
            }else if("3".equals(item.getType())){//净瓶
                viewHolder.deliverTypeImg.setBackgroundResource(R.mipmap.bottlecircle);
                viewHolder.deliverTypeTv.setText("饮料瓶");
            }else{
                viewHolder.deliverTypeImg.setBackgroundResource(R.mipmap.clothescircle);
                viewHolder.deliverTypeTv.setText("纺织物");
            }

        }

    }



    /**
     * As an inner class, each holder refers back to its adapter. ButterKnife.bind fills the
     * annotated fields through ShredderRecoderAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.deliver_type_img)
        ImageView deliverTypeImg;
        @BindView(R.id.deliver_type_tv)
        TextView deliverTypeTv;
        @BindView(R.id.recoder_item_time)
        TextView recoderItemTime;
        @BindView(R.id.item_weight)
        TextView itemWeight;
        @BindView(R.id.item_points)
        TextView itemPoints;
        @BindView(R.id.recoder_item_address)
        TextView recoderItemAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



}
