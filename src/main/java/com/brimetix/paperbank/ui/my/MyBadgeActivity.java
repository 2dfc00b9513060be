/*
 * Shows the user's badges in a three-column grid under a green title bar. onCreate styles the bar
 * and calls initRecyclerView, which wires the adapter and a click handler and asks the presenter
 * to initialize. onRestart repeats that request, so the grid refreshes when the user comes back.
 * The presenter replies through showReply, where code 0 carries a BadgeListResponse whose data
 * replaces the adapter items. Tapping a badge either shows a toast or opens MyBadgeDetailActivity
 * with that badge, depending on its status.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.BadgeListResponse;
import com.brimetix.paperbank.ui.my.adapter.MyBadgeAdapter;
import com.brimetix.paperbank.ui.my.presenter.SettingsPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

/**
 * 我的勋章
 */
public class MyBadgeActivity extends BaseMvpActivity<ItemActionListener, SettingsPresenter> implements ItemActionListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyBadgeAdapter badgeAdapter;

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_badge);
        ButterKnife.bind(this);
        titleBar.setTitleText("");
        statusBarHelper.setStatusBarColor(R.color.shop_green);
        titleBar.setBackgroundColor(getResources().getColor(R.color.shop_green));
        titleBar.titleText.setTextColor(getResources().getColor(R.color.white));
        // The back drawable needs explicit bounds taken from its minimum size, because
        // setCompoundDrawables does not size drawables itself.
        Drawable nav_up = getResources().getDrawable(R.drawable.back_white);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(nav_up, null, null, null);
        initRecyclerView();

    }

    private void initRecyclerView() {
        badgeAdapter = new MyBadgeAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 44, false));
        recyclerView.setAdapter(badgeAdapter);
        badgeAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }

                BadgeListResponse.BadgeData info = (BadgeListResponse.BadgeData) bean;
                // Status 1 only toasts the badge name. Statuses 2 and 3 both open the detail
                // screen with the BadgeData as a serializable extra. Any other status does
                // nothing.
                if (info.getBadgeStatus() == 1) {
                    AppUtils.showToast(MyBadgeActivity.this, info.getName() + "");
                } else if (info.getBadgeStatus() == 2) {
                    Intent intent = new Intent(MyBadgeActivity.this, MyBadgeDetailActivity.class);
                    intent.putExtra("mDataBean", info);
                    startActivity(intent);
                } else if (info.getBadgeStatus() == 3) {
                    Intent intent = new Intent(MyBadgeActivity.this, MyBadgeDetailActivity.class);
                    intent.putExtra("mDataBean", info);
                    startActivity(intent);
                }

            }
        });

        //我的勋章
        getPresenter().initialize();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Calling this in onRestart rather than onResume refetches the list only when returning
        // from another screen, such as the detail view. On first start, initRecyclerView has
        // already made this request.
        getPresenter().initialize();
    }

    @Override
    public SettingsPresenter createPresenter() {
        return new SettingsPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object bean, int code) {

    }

    @Override
    public void showReply(Object bean, int code) {
        // Only code 0 updates the grid; other codes leave the current items in place.
        if (code == 0) {
            BadgeListResponse response = (BadgeListResponse) bean;
            badgeAdapter.setItems(response.getData());
        }

    }
}
