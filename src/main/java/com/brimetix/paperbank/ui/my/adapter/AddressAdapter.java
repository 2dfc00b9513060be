/*
 * Backs the saved-address list through BaseAdapter. setData swaps in a list and refreshes, and
 * getView inflates or recycles a row and fills in the receiver, the phone and a joined address
 * string. A tap on a row's edit icon comes back to onClick, which passes the row position to the
 * MyAddressActivity given to the constructor. The position travels to onClick as the edit icon's
 * tag, so getView must set that tag every time a row is bound.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.ui.my.MyAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的地址 adapter
 */
public class AddressAdapter extends BaseAdapter implements View.OnClickListener {
    //上下文
    Context context ;
    //我的地址页面
    MyAddressActivity activity;
    //地址列表
    private List<AddressListBean.AddressItem> data = new ArrayList<>();
    /**
     * 构造方法
     */
    public AddressAdapter(Context context , MyAddressActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * 设置数据
     */
    public void setData(List<AddressListBean.AddressItem> data) {
        // The list is kept by reference, not copied, so later changes to the caller's list show up
        // on the next redraw. notifyDataSetChanged makes the attached view ask for counts and rows
        // again.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an address across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressViewHolder viewHolder;
        // A null convertView means there is no row to recycle. Otherwise the holder stored in the
        // row's tag saves repeating the findViewById lookups.
        if (convertView == null) {
            //创建一个ViewHolder
            viewHolder = new AddressViewHolder();
            //得到各个控件的对象
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mobileView = (TextView) convertView.findViewById(R.id.tv_tel);
            viewHolder.editView = (ImageView) convertView.findViewById(R.id.edit_img);
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.tv_address);
            //设置ViewHolder对象
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }
        AddressListBean.AddressItem rp = data.get(position);
        viewHolder.nameView.setText(rp.getReceiver());
        viewHolder.mobileView.setText(rp.getMobile());
        // The four parts are joined with no separator; for example, province A, city B, area C and
        // detail D display as ABCD.
        viewHolder.addressView.setText(rp.getProvinceName() + rp.getCityName() + rp.getAreaName() + rp.getDetailAddress());
        //点击编辑按钮
        viewHolder.editView.setOnClickListener(this);
        // The tag is reset on every bind because a recycled row may still carry another position,
        // and onClick reads it back. This same adapter is the listener for every row.
        viewHolder.editView.setTag(position);
        return convertView;
    }

    /**
     * 点击编辑
     */
    @Override
    public void onClick(View v) {
        // getView stored an Integer, which is unboxed here.
        final int postion = (int) v.getTag() ;
        switch (v.getId()){
            case R.id.edit_img :
                activity.onEdit(postion);
                break;
        }
    }


    //地址列表项的控件
    class AddressViewHolder {

        //收货人姓名
        TextView nameView;
        //用户的手机
        TextView mobileView;
        //用户的详细地址
        TextView addressView;
        //编辑imageview
        ImageView editView;


    }

    /**
     * Callbacks keyed by list position for editing and deleting an address.
     */
    public interface AddressEditListener {
        void onEdit(int position);
        void delete(int position) ;
    }

}
