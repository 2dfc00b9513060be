/*
 * Shows the user's saved addresses in a list, loads them through the presenter, and lets rows be
 * picked, edited or deleted. onCreate reads the "which" extra into sourceType, and onResume acts
 * on it. A value of "0" triggers a load whose result arrives in showData with code 0 and fills the
 * adapter; "1" only logs an analytics event. The adapter calls back into delete and onEdit with a
 * row position. A confirmed delete goes to the presenter, and a code 2 reply in showData reloads
 * the list. When opened with which "0" and where 1, tapping a row returns that address as JSON
 * through setResult and closes the screen.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.ui.my.adapter.AddressAdapter;
import com.brimetix.paperbank.ui.my.presenter.ReviewPresenter;
import com.brimetix.paperbank.ui.my.view.RecordView;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.CommonDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MyAddressActivity extends BaseMvpActivity<RecordView, ReviewPresenter> implements RecordView, AddressAdapter.AddressEditListener {


    @BindView(R.id.my_address_listview)
    ListView mMyAddressListview;
    @BindView(R.id.add_btn)
    Button addBtn;
    private AddressAdapter addressAdapter;
    /**
     * The last list received in showData, set only by a code 0 reply. Row positions from both the
     * list view and the adapter callbacks index into its getData().
     */
    private AddressListBean addressList;
    /**
     * The "which" extra. "0" enables loading and row picking, and "1" only logs the analytics
     * event in onResume.
     */
    private String sourceType;

    @Override
    public RecordView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(String msg, int code) {

    }

    @Override
    public void showData(Object bean, int code) {

        // Code 0 carries a fresh AddressListBean. Code 2 triggers a new loadAddresses, so the list
        // is refreshed from the presenter instead of being edited in place. Other codes are
        // ignored.
        switch (code) {
            case 0:
                addressList = (AddressListBean) bean;
                addressAdapter.setData(addressList.getData());
                break;
            case 2:
                getPresenter().loadAddresses();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        // This must be read before onResume runs, because onResume branches on it.
        sourceType = getIntent().getStringExtra("which");
        titleBar.setTitleText("");
        titleBar.getTitle_text_right().setVisibility(View.GONE);
        addressAdapter = new AddressAdapter(this, this);
        mMyAddressListview.setAdapter(addressAdapter);


        mMyAddressListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops repeated taps that arrive too close together.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Map map = new HashMap();
                // Picking applies only when the caller asked for it with which "0" and an int
                // "where" of 1; in every other case a tap does nothing.
                if ("0".equals(sourceType) && getIntent().getIntExtra("where", 0) == 1) {

                    map.put("provinceName", addressList.getData().get(position).getProvinceName());
                    map.put("provinceCode", addressList.getData().get(position).getProvinceCode());
                    map.put("cityName", addressList.getData().get(position).getCityName());
                    map.put("cityCode", addressList.getData().get(position).getCityCode());
                    map.put("areaName", addressList.getData().get(position).getAreaName());
                    map.put("areaCode", addressList.getData().get(position).getAreaCode());
                    map.put("detailAddress", addressList.getData().get(position).getDetailAddress());
                    map.put("mobile", addressList.getData().get(position).getMobile());
                    map.put("receiver", addressList.getData().get(position).getReceiver());
                    map.put("", addressList.getData().get(position).getId());
                    map.put("communityName", addressList.getData().get(position).getCommunityName());
                    map.put("communityCode", addressList.getData().get(position).getCommunityCode());
                    Intent intent = new Intent();
                    // The row's fields are copied into a map and serialized with fastjson, so the
                    // caller receives a single JSON string under "data" rather than the bean
                    // itself.
                    intent.putExtra("data", JSON.toJSONString(map));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns,
        // for example after AddMyAddressActivity saves an address.
        if (sourceType.equals("0")) {
            getPresenter().loadAddresses();
        } else if (sourceType.equals("1")) {
            MobclickAgent.onEvent(BaseActivity.instance, "4_1_0");
        }

    }

    @OnClick(R.id.add_btn)
    public void onViewClicked() {
        // Opens the editor in add mode with which 0. onEdit opens the same editor with which 1 and
        // the address bean.
        Intent intent = new Intent(this, AddMyAddressActivity.class);
        intent.putExtra("which", 0);
        startActivity(intent);
    }

    @Override
    public void delete(final int position) {

        // A confirmation dialog; the address is removed only through onConfirm.
        final CommonDialog dialog = new CommonDialog(MyAddressActivity.this, R.style.MyDialog, "确定要删除吗？", "", "", "");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setType(3);
        dialog.setListener(new CommonDialog.DialogListener() {
            @Override
            public void onConfirm(CommonDialog source, String msg) {
                // The position is captured when the dialog opens, and the id is looked up in
                // addressList when the user confirms.
                getPresenter().deleteAddress(addressList.getData().get(position).getId());
                dialog.dismiss();
            }

            @Override
            public void onCancel(CommonDialog source) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onEdit(int position) {
        Intent intent = new Intent(this, AddMyAddressActivity.class);
        // The row bean is passed whole as a Serializable extra, so its class must implement
        // Serializable or this cast throws.
        intent.putExtra("address", (Serializable) addressList.getData().get(position));
        intent.putExtra("which", 1);
        startActivity(intent);
    }

    @Override
    public ReviewPresenter createPresenter() {
        return new ReviewPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object bean, int code) {

    }

    @Override
    public void showReply(Object bean, int code) {

    }
}
