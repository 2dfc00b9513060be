/*
 * Builds a membership screen that loads the user's info once, then turns the reply into five pager
 * pages and keeps a row of five level circles in step with the page in view. onCreate styles the
 * title bar and asks FavoritePresenter for user info. The presenter answers through showReply,
 * which hands the UserInfoResponse to showMembers. showMembers builds the fragments, attaches
 * MembersPagerAdapter, opens the page for the member's current level and lights its circle, and a
 * page listener relights the circles on every swipe. The rules label opens a web page in
 * WebViewActivity.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.my.presenter.FavoritePresenter;
import com.brimetix.paperbank.ui.my.view.AddressView;
import com.brimetix.paperbank.utils.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows five membership levels as pager pages, one RembersFragment per level, with a row of five
 * circles marking the page in view. Member data comes back through showReply after the request
 * sent in onCreate.
 */
public class MembersActivity extends BaseMvpActivity<AddressView, FavoritePresenter> implements AddressView {


    /**
     * Pager holding the five level pages; showMembers gives it an adapter only after the user info
     * reply arrives, so until then it shows no pages.
     */
    @BindView(R.id.view_paper)
    ViewPager viewPaper;
    /**
     * The five circle labels, oneTv through fiveTv, match pager positions 0 to 4, and
     * highlightLevel gives exactly one of them the highlighted background.
     */
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.four_tv)
    TextView fourTv;
    @BindView(R.id.five_tv)
    TextView fiveTv;
    /**
     * Shows this month's extra member earnings, filled by showMembers from the additionalProfit
     * value of the reply.
     */
    @BindView(R.id.additionalProfit_tv)
    TextView additionalProfitTv;
    /**
     * Tapping this label opens the member rules page through onViewClicked.
     */
    @BindView(R.id.hygz_tv)
    TextView hygzTv;
    /**
     * Backs MembersPagerAdapter directly: the adapter keeps this same list object, so its page
     * count is this list's size.
     */
    private List<RembersFragment> fragments = new ArrayList<>();
    private UserInfoResponse.UserInfo memberData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmembers);
        // Binding must come before loadUserInfo below, because the reply path writes to the bound
        // views and would meet null fields otherwise.
        ButterKnife.bind(this);
        titleBar.setTitleText("会员中心");
        statusBarHelper.setStatusBarColor(R.color.shop_green);
        titleBar.setBackgroundColor(Color.parseColor("#36c390"));
        titleBar.rightText.setTextColor(Color.parseColor("#ffffff"));
        Drawable drawable = getResources().getDrawable(R.drawable.back_white);
        // setCompoundDrawables draws a drawable at its own bounds, which start empty, so they are
        // set here to its minimum size; without them the back icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 在Btn的左边显示图标
        titleBar.backText.setCompoundDrawables(drawable, null, null, null);
        // Sends the user info request; the result comes back through showReply, or through
        // showReplyFailed, which leaves the pager empty.
        getPresenter().loadUserInfo();
    }

    /**
     * Gives the circle at the given pager position the rembers_circle_ys background and the other
     * four rembers_circle. Position 2, for example, highlights threeTv and resets oneTv, twoTv,
     * fourTv and fiveTv. A value outside 0 to 4 matches no case and leaves all circles as they
     * were.
     */
    private void highlightLevel(int currentLevel) {
        switch (currentLevel) {
            case 0:
                oneTv.setBackgroundResource(R.drawable.rembers_circle_ys);
                twoTv.setBackgroundResource(R.drawable.rembers_circle);
                threeTv.setBackgroundResource(R.drawable.rembers_circle);
                fourTv.setBackgroundResource(R.drawable.rembers_circle);
                fiveTv.setBackgroundResource(R.drawable.rembers_circle);
                break;
            case 1:
                twoTv.setBackgroundResource(R.drawable.rembers_circle_ys);
                oneTv.setBackgroundResource(R.drawable.rembers_circle);
                threeTv.setBackgroundResource(R.drawable.rembers_circle);
                fourTv.setBackgroundResource(R.drawable.rembers_circle);
                fiveTv.setBackgroundResource(R.drawable.rembers_circle);
                break;
            case 2:
                threeTv.setBackgroundResource(R.drawable.rembers_circle_ys);
                twoTv.setBackgroundResource(R.drawable.rembers_circle);
                oneTv.setBackgroundResource(R.drawable.rembers_circle);
                fourTv.setBackgroundResource(R.drawable.rembers_circle);
                fiveTv.setBackgroundResource(R.drawable.rembers_circle);
                break;
            case 3:
                fourTv.setBackgroundResource(R.drawable.rembers_circle_ys);
                threeTv.setBackgroundResource(R.drawable.rembers_circle);
                twoTv.setBackgroundResource(R.drawable.rembers_circle);
                oneTv.setBackgroundResource(R.drawable.rembers_circle);
                fiveTv.setBackgroundResource(R.drawable.rembers_circle);
                break;
            case 4:
                fiveTv.setBackgroundResource(R.drawable.rembers_circle_ys);
                fourTv.setBackgroundResource(R.drawable.rembers_circle);
                threeTv.setBackgroundResource(R.drawable.rembers_circle);
                twoTv.setBackgroundResource(R.drawable.rembers_circle);
                oneTv.setBackgroundResource(R.drawable.rembers_circle);
                break;
        }
    }

    @OnClick(R.id.hygz_tv)
    public void onViewClicked() {
        // A tap that ClickThrottle.isFastClick reports as too quick is dropped, so a double tap
        // opens the page once.
        if (ClickThrottle.isFastClick()) return;
        // WebViewActivity reads the page title and address from the title and url extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "会员规则");
        intent.putExtra("url", "https://203.0.113.10/img/memberRules/memberRules.html");
        startActivity(intent);
    }

    /**
     * Failure is ignored: no pages are built and the screen keeps its empty pager.
     */
    @Override
    public void showReplyFailed(Object object, int requestCode) {

    }

    @Override
    public void showReply(Object object, int requestCode) {
        // Every reply is treated as the user info response, whatever the requestCode.
        showMembers((UserInfoResponse) object);
    }

    /**
     * Maps each pager position to the fragment at the same index of the given list, so position 3
     * shows the fragment whose arguments carry pos 3.
     */
    public class MembersPagerAdapter extends FragmentPagerAdapter {
        private List<RembersFragment> fragments;

        public MembersPagerAdapter(FragmentManager fm, List<RembersFragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int item) {
            return fragments.get(item);
        }

    }
    /**
     * Returning this activity makes it the view that the presenter's replies are delivered to.
     */
    @Override
    public AddressView getMvpView() {
        return this;
    }
    private void showMembers(UserInfoResponse object) {
        // currentLevel arrives as a string. A non-numeric value throws NumberFormatException
        // before any view changes. The parsed value picks the page opened and the highlighted
        // circle.
        int currentLevel = Integer.valueOf(object.getData().getCurrentLevel());
        // Only the exact string "0" selects the no-earnings text; any other value is written into
        // the earnings sentence as given.
        String additionalProfit = object.getData().getAdditionalProfit();
        if ("0".equals(additionalProfit)) {
            additionalProfitTv.setText("您本月暂无会员额外收益，抓紧投递享受更多惊喜");
        } else {
            additionalProfitTv.setText("您本月会员额外收益:" + additionalProfit + "积分，再接再厉");
        }

        // Each of the five fragments gets the whole response under "data" and its own page index
        // under "pos", 0 to 4, in the same order they are added to fragments below.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", object);
        bundle.putInt("pos", 0);
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("data", object);
        bundle1.putInt("pos", 1);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("data", object);
        bundle2.putInt("pos", 2);
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("data", object);
        bundle3.putInt("pos", 3);
        Bundle bundle4 = new Bundle();
        bundle4.putSerializable("data", object);
        bundle4.putInt("pos", 4);
        RembersFragment rembersFragmentone = new RembersFragment();
        RembersFragment rembersFragmenttwo = new RembersFragment();
        RembersFragment rembersFragmentthree = new RembersFragment();
        RembersFragment rembersFragmentfour = new RembersFragment();
        RembersFragment rembersFragmentfive = new RembersFragment();

        rembersFragmentone.setArguments(bundle);
        rembersFragmenttwo.setArguments(bundle1);
        rembersFragmentthree.setArguments(bundle2);
        rembersFragmentfour.setArguments(bundle3);
        rembersFragmentfive.setArguments(bundle4);
        fragments.add(rembersFragmentone);
        fragments.add(rembersFragmenttwo);
        fragments.add(rembersFragmentthree);
        fragments.add(rembersFragmentfour);
        fragments.add(rembersFragmentfive);

        // The adapter shares the fragments field, so the five fragments just added become pages 0
        // to 4.
        MembersPagerAdapter membersPagerAdapter = new MembersPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 5 covers all four neighbours of any page, so none of the five pages is
        // destroyed while swiping.
        viewPaper.setOffscreenPageLimit(5);
        viewPaper.setPageMargin(20);
        //判断页面滑动后的页面
        viewPaper.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the circles in step with swipes; the page first shown is handled by the
                // explicit highlightLevel call at the end of showMembers.
                highlightLevel(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is attached before the adapter and before setCurrentItem, so it is in place
        // for every page change that follows.
        viewPaper.setAdapter(membersPagerAdapter);
        //显示当前选中的页面
        viewPaper.setCurrentItem(currentLevel);
        // Reads the page back instead of using currentLevel, so the circle matches the page
        // actually shown; with level 7 this lights fiveTv, where highlightLevel(7) would light
        // nothing.
        highlightLevel(viewPaper.getCurrentItem());
    }

    private int pxToDp(Context context, float pxSize) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxSize / scale + 0.5f);
    }

    /**
     * Built with the base activity's lifecycleTransformer(); getMvpView supplies the view it
     * reports to.
     */
    @Override
    public FavoritePresenter createPresenter() {
        return new FavoritePresenter(lifecycleTransformer());
    }
}
