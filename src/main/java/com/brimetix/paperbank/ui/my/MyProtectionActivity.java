/*
 * Fills a profile header and seven recycling-statistic labels by driving two presenter requests in
 * sequence. onCreate binds the views, styles the title bar and asks the CardPresenter for user
 * info. That reply comes back through showReply, which fills the avatar and nickname and only then
 * asks for the statistics. The second reply fills the labels. The statistics are requested only
 * from inside the first reply, so they never load if the user-info reply does not arrive.
 */
package com.brimetix.paperbank.ui.my;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.bean.RecycleStatsResponse;
import com.brimetix.paperbank.ui.my.presenter.CardPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.CircleImageView;

/**
 * Shows the user's profile and recycling statistics. Presenter results arrive through showReply,
 * where requestCode 0 carries user info and requestCode 1 carries the statistics.
 */
public class MyProtectionActivity extends BaseMvpActivity<ItemActionListener,CardPresenter> implements ItemActionListener{
    /**
     * Butter Knife's generated binding assigns these fields directly, so they must stay
     * package-visible. They are null before ButterKnife.bind and again after unbind.
     */
    @BindView(R.id.my_head_img)
    CircleImageView myHeadImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.deliveryCount_tv)
    TextView deliveryCountTv;
    @BindView(R.id.totalWeight_tv)
    TextView totalWeightTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.tree_tv)
    TextView treeTv;
    @BindView(R.id.water_tv)
    TextView waterTv;
    @BindView(R.id.paper_tv)
    TextView paperTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind. Binding searches the window's decor
        // view for required IDs and throws if the layout is not there yet.
        setContentView(R.layout.activity_my_protection);
        ButterKnife.bind(this);
        titleBar.setTitleText("我的环保数据" );
        statusBarHelper.setStatusBarColor(R.color.shop_green);
        titleBar.setBackgroundColor(Color.parseColor("#36c390"));
        titleBar.titleText.setTextColor(Color.parseColor("#ffffff"));
        titleBar.titleText.setTextColor(Color.parseColor("#ffffff"));
        // setCompoundDrawables draws the drawable with its existing bounds, so the bounds are set
        // to its minimum size first. Without this, the back icon would get empty bounds.
        Drawable nav_up=getResources().getDrawable(R.drawable.back_white);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(nav_up, null, null, null);

        // Starts the two-step load; the user-info reply triggers the statistics request.
        getPresenter().loadUserInfo();


    }

    @Override
    public void showReply(Object item, int requestCode) {
        switch (requestCode){
            case 0:
                // Assumes requestCode 0 always carries a UserInfoResponse. Any other type throws
                // ClassCastException.
                UserInfoResponse userInfoResponse= (UserInfoResponse) item;
                // A reply with null data leaves the header untouched but still falls through to
                // the statistics request below.
                if(userInfoResponse.getData()!=null){
                    // Skips the image load once the activity is destroyed. It also skips an empty
                    // URL, so the image view keeps whatever it already shows.
                    if(!AppUtils.isActivityDestroyed(this)&& !TextUtils.isEmpty(userInfoResponse.getData().getHeadImageUrl())){
                        Picasso.with(this)
                                .load(userInfoResponse.getData().getHeadImageUrl())
                                .placeholder(R.drawable.head)
                                .error(R.drawable.head)
                                .into(myHeadImg);
                    }
                    // An empty nickname leaves the previous text in place.
                    if(!TextUtils.isEmpty(userInfoResponse.getData().getNickName())){
                        nameTv.setText(userInfoResponse.getData().getNickName());
                    }

                }

                // user info loaded, now request the recycling statistics
                getPresenter().loadRecycleStats();
                break;
            case 1:
                // Assumes requestCode 1 always carries a RecycleStatsResponse.
                RecycleStatsResponse recycleStatsResponse= (RecycleStatsResponse) item;
                if(recycleStatsResponse.getData()!=null){
                    // Each value is placed between fixed text and a unit; a getDay() of 30, for
                    // example, gives 加入纸搬客30天. With null data, all seven labels keep their current
                    // text.
                    dayTv.setText("加入纸搬客"+recycleStatsResponse.getData().getDay()+"天");
                    deliveryCountTv.setText(recycleStatsResponse.getData().getDeliveryCount()+"次");
                    totalWeightTv.setText(recycleStatsResponse.getData().getTotalWeight()+"公斤");
                    moneyTv.setText(recycleStatsResponse.getData().getMoney()+"元");
                    treeTv.setText(recycleStatsResponse.getData().getTree()+"棵");
                    waterTv.setText(recycleStatsResponse.getData().getWater()+"吨");
                    paperTv.setText(recycleStatsResponse.getData().getPaper()+"张");

                }

                break;
        }
    }


    @Override
    public void showReplyFailed(Object item, int requestCode) {

    }

    @Override
    public CardPresenter createPresenter() {
        // The presenter is built with the base class's lifecycleTransformer(), and its results
        // reach this activity through getMvpView below.
        return new CardPresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        // Returning this is what routes presenter replies into showReply and showReplyFailed.
        return this;
    }


}
