/*
 * Adapts a list of regions to rows of a list or spinner view, showing each region's area text in a
 * reused row. setItems replaces the list and notifies observers, and getCount, getItem and getView
 * then read from that list by position.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.RegionListResponse;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends BaseAdapter {

    /**
     * Starts empty, so the count is zero before setItems. setItems keeps the caller's list itself,
     * not a copy, and a null list passed there makes getCount throw.
     */
    private List<RegionListResponse.Region> items = new ArrayList<>();

    public void setItems(List<RegionListResponse.Region> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and given a tagged holder only when no recycled row is offered. A
        // recycled row reuses its tagged holder, so findViewById runs once per row.
        AreaAdapter.AreaViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pcoarea, parent, false);
            viewHolder = new AreaAdapter.AreaViewHolder();
            viewHolder.areaName = (TextView) convertView.findViewById(R.id.dialog_text_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AreaAdapter.AreaViewHolder) convertView.getTag();
        }
        viewHolder.areaName.setText(items.get(position).getArea());
        return convertView;
    }
    class AreaViewHolder {
        TextView areaName;
    }
}
