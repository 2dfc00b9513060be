/*
 * Shows one cabin passed in the intent extra "data". Its image depends on the outage status, it
 * shows community name, address and distance text, and its devices appear in a list. Everything
 * runs once from onCreate. The layout is inflated and ButterKnife binds the fields first, so the
 * views exist when showCabin fills them.
 */
package com.brimetix.paperbank.ui.main;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.CabinInfo;
import com.brimetix.paperbank.ui.main.adapter.DeviceDetailAdapter;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

public class CabinActivityDetail extends BaseActivity {


    @BindView(R.id.cabin_img)
    ImageView cabinImg;
    @BindView(R.id.cabin_address_tv)
    TextView cabinAddressTv;
    @BindView(R.id.cabin_addressdetail_tv)
    TextView cabinAddressdetailTv;
    @BindView(R.id.cabint_distance_tv)
    TextView cabintDistanceTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DeviceDetailAdapter adapter;
    private CabinInfo cabin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cabin_detail);
        // Must follow setContentView, since binding looks the ids up in the inflated layout, and
        // must precede showCabin, which writes to the bound views.
        ButterKnife.bind(this);
        titleBar.titleText.setText("设备详情");
        titleBar.titleText.setTextColor(Color.parseColor("#363636"));
        titleBar.titleText.setTextSize(17);
        showCabin();
    }

    private void showCabin() {
        // A vertical linear manager puts one device per row.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(CabinActivityDetail.this);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new DeviceDetailAdapter(CabinActivityDetail.this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, false));
        // The adapter is attached before the extra is read, so the list is set up even when no
        // cabin arrives.
        recyclerView.setAdapter(adapter);
        // With no "data" extra, cabin is null and the header views and adapter items are left
        // untouched.
        cabin = (CabinInfo) getIntent().getSerializableExtra("data");
        if (cabin != null) {
            // The constant sits on the left of equals, so a null status falls through to
            // guiji_main instead of throwing.
            if ("9".equals(cabin.getOutageStatus())) {
                cabinImg.setBackgroundResource(R.drawable.guiji_weihu);
            } else {
                cabinImg.setBackgroundResource(R.drawable.guiji_main);
            }
            cabinAddressTv.setText(cabin.getCommunityName());
            cabinAddressdetailTv.setText(cabin.getAddress());
            cabintDistanceTv.setText(cabin.getDistance());
            adapter.setItems(cabin.getDeviceHomeBeans());
        }

    }
}
