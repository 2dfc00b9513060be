/*
 * Shows one badge passed in the "mDataBean" extra and lets the user claim it. bindBadge copies
 * receiveType and the id into fields, fills in the name, image, receive time and reward text, and
 * styles the confirm button according to receiveType. Clicking confirm sends receiveBadge to the
 * presenter only when receiveType is 2; otherwise it shows a toast. Any reply in showReply
 * switches the button to the received style.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.BadgeListResponse;
import com.brimetix.paperbank.ui.my.presenter.SearchPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;

/**
 * 勋章详情
 */
public class MyBadgeDetailActivity extends BaseMvpActivity<ItemActionListener, SearchPresenter> implements ItemActionListener {


    /**
     * Copied from the badge in bindBadge. It stays 0 if no badge extra was given, and then a
     * confirm click only shows a toast.
     */
    private int receiveType;
    private String badgeId;

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.gettime_tv)
    TextView gettimeTv;
    @BindView(R.id.tackpoint_tv)
    TextView tackpointTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_badge_detail);
        ButterKnife.bind(this);
        statusBarHelper.setStatusBarColor(R.color.shop_green);
        titleBar.setBackgroundColor(getResources().getColor(R.color.shop_green));
        titleBar.titleText.setTextColor(getResources().getColor(R.color.white));
        Drawable nav_up = getResources().getDrawable(R.drawable.back_white);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(nav_up, null, null, null);
        bindBadge();
    }

    private void bindBadge() {
        // This is null when the extra is missing. In that case the views keep their layout
        // defaults and both fields stay unset.
        BadgeListResponse.BadgeData badge = (BadgeListResponse.BadgeData) getIntent().getSerializableExtra("mDataBean");

        if (badge != null) {
            receiveType = badge.getReceiveType();
            badgeId = badge.getId();
            nameTv.setText(badge.getName());
            Context context = this;
            // The image load is skipped once the activity is destroyed, and an empty image URL
            // leaves headImg unchanged.
            if (!AppUtils.isActivityDestroyed(this)) {
                if (TextUtils.isEmpty(badge.getBrightImg())) {
                    // Do nothing.
                } else {
                    Picasso.with(context)
                            .load(badge.getBrightImg())
                            .into(headImg);
                }
            }
            // Type 1 gets the same background that showReply applies after a claim, and also shows
            // the receive time. Every other type gets the claimable background.
            if (receiveType == 1) {
                confirmBtn.setBackgroundResource(R.drawable.bg_green_circle_badgedetailno);
                confirmBtn.setText("");
                gettimeTv.setText(badge.getReceiveTime() + "");
            } else {
                confirmBtn.setBackgroundResource(R.drawable.bg_green_circle_badgedetail);
                confirmBtn.setText("");
            }

            if (badge.getRewardType() == 1) {
                tackpointTv.setText("获得该徽章可领取" + badge.getRewardValue() + "");
            } else {
                tackpointTv.setText("获得该徽章可领取" + badge.getRewardValue() + "");
            }

        }

    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object bean, int code) {

    }

    @Override
    public void showReply(Object bean, int code) {
        // Neither bean nor code is checked, so any reply from the presenter switches the button to
        // the type 1 background.
        confirmBtn.setBackgroundResource(R.drawable.bg_green_circle_badgedetailno);
        confirmBtn.setText("");
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // Only type 2 sends the claim request to the presenter.
        if (receiveType == 2) {
            getPresenter().receiveBadge(badgeId);
        } else {
            AppUtils.showToast(MyBadgeDetailActivity.this, "");
        }
    }
}
