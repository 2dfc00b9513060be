/*
 * Help screen with two parts. After the content view is bound, the presenter is initialized, and
 * the list is only filled when showReply later receives an ArticleListResponse; tapping a row
 * flips that article's click flag and redraws the row. The two text buttons share one click
 * handler, guarded by a click throttle. One opens SuggestionActivity. The other shows a confirm
 * dialog whose confirm action runs callPhone, which checks the CALL_PHONE permission on Android
 * 6.0+ before starting a direct call to Constants.SERVICE_PHONE.
 */
package com.brimetix.paperbank.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.ArticleListResponse;
import com.brimetix.paperbank.ui.main.adapter.MySmartServiceAdapter;
import com.brimetix.paperbank.ui.main.presenter.MainPresenter;
import com.brimetix.paperbank.ui.my.SuggestionActivity;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.Constants;
import com.brimetix.paperbank.views.CommonDialog;

/**
 * 我的智能客服
 */

public class MySmartServiceActivity extends BaseMvpActivity<ItemActionListener, MainPresenter>
        implements ItemActionListener {

    @BindView(R.id.rv_RecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.kefu_tv)
    TextView kefuTv;
    @BindView(R.id.call_tv)
    TextView callTv;
    /**
     * Null until the first usable reply; showReply builds a new adapter every time it runs.
     */
    private MySmartServiceAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_smart_service);
        // Must follow setContentView so the bound views exist, and must precede initialize so a
        // reply can safely reach recyclerView.
        ButterKnife.bind(this);
        titleBar.setTitleText("帮助");
        getPresenter().initialize();
    }

    @OnClick({R.id.kefu_tv, R.id.call_tv})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped before anything runs, so a double tap cannot open two
        // screens or stack two dialogs.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.kefu_tv:
                //在线客服
                MySmartServiceActivity.this.startActivity(new Intent(MySmartServiceActivity.this, SuggestionActivity.class));
                break;
            case R.id.call_tv:
                //客服热线
                final CommonDialog commonDialog = new CommonDialog(MySmartServiceActivity.this, R.style.MyDialog, "010-64630081", "", "", "");
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setType(3);
                // Confirm places the call and then closes the dialog; cancel only closes it. Both
                // close through the captured commonDialog rather than the callback argument.
                commonDialog.setListener(new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm(CommonDialog dialog, String tag) {
                        //拨打电话
                        callPhone();
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onCancel(CommonDialog dialog) {
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
        }
    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {

    }

    @Override
    public void showReply(Object item, int requestCode) {
        // Casting null succeeds, so the check below still covers a missing reply; an item of any
        // other type throws ClassCastException here.
        ArticleListResponse response = (ArticleListResponse) item;
        // A null response or null data leaves the list as it was.
        if (response == null || response.getData() == null) {
            return;
        }
        // Each reply replaces the adapter and layout manager, so click flags set on earlier rows
        // are discarded along with the old adapter.
        adapter = new MySmartServiceAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        adapter.setItems(response.getData());
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                ArticleListResponse.Article peopleRankData = (ArticleListResponse.Article) item;
                // The flag is flipped in place on the list item, and notifyItemChanged rebinds
                // only that row so it shows the new flag state.
                if (peopleRankData.getClickFlag()) {
                    peopleRankData.setClickFlag(false);
                } else {
                    peopleRankData.setClickFlag(true);
                }
                adapter.notifyItemChanged(position);
            }
        });
    }


    @Override
    public MainPresenter createPresenter() {
        // The presenter receives this activity as its view, which is the same object getMvpView
        // returns.
        return new MainPresenter(this);
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    private void callPhone() {

        // Below Android 6.0, CALL_PHONE is granted at install time, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //checkSelfPermission() --- 权限是否授予，授予/拒绝
            int hasCallPhone = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            // Without the permission, a request is shown with request code 0 and the method
            // returns, so this tap places no call.
            if (hasCallPhone != PackageManager.PERMISSION_GRANTED) {
                //弹出申请框
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE}, 0);
                return;
            } else {
                // ACTION_CALL dials immediately instead of opening the dialer, which is why the
                // permission is needed first.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + Constants.SERVICE_PHONE);
                intent.setData(data);

                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + Constants.SERVICE_PHONE);
            intent.setData(data);

            startActivity(intent);
        }
    }
}
