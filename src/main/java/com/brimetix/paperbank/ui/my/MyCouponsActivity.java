/*
 * Shows coupons on three swipeable pages, each a MyCouponsFragment given a "type" argument of 1, 2
 * or 3, with a radio group acting as tabs. initViews keeps the tabs and the pager in step in both
 * directions. Checking a radio button recolors the three buttons and moves the pager, and
 * selecting a page checks the radio child at the same index. The fragments list is built once and
 * served by the inner CouponPagerAdapter. The presenter callbacks are empty, and this class makes
 * no presenter calls.
 */
package com.brimetix.paperbank.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.ui.my.presenter.AccountPresenter;
import com.brimetix.paperbank.ui.my.view.ProfileView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponsActivity extends BaseMvpActivity<ProfileView, AccountPresenter> implements ProfileView {


    @BindView(R.id.radio_no_rb)
    RadioButton radioNoRb;
    @BindView(R.id.radio_use_rb)
    RadioButton radioUseRb;
    @BindView(R.id.radio_overdue_rb)
    RadioButton radioOverdueRb;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.recoder_viewpager)
    ViewPager recoderViewpager;


    private List<Fragment> fragments;


    @Override
    public ProfileView getMvpView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        ButterKnife.bind(this);
        titleBar.setTitleText("");
        initViews();
    }

    //绑定view和事件
    private void initViews() {

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case highlights the checked button in colorPrimary, resets the other two to
                // text_dark, and then shows page 0, 1 or 2.
                switch (checkedId) {
                    case R.id.radio_no_rb:
                        radioNoRb.setTextColor(getResources().getColor(R.color.colorPrimary));
                        radioUseRb.setTextColor(getResources().getColor(R.color.text_dark));
                        radioOverdueRb.setTextColor(getResources().getColor(R.color.text_dark));
                        recoderViewpager.setCurrentItem(0);
                        break;
                    case R.id.radio_use_rb:
                        radioNoRb.setTextColor(getResources().getColor(R.color.text_dark));
                        radioUseRb.setTextColor(getResources().getColor(R.color.colorPrimary));
                        radioOverdueRb.setTextColor(getResources().getColor(R.color.text_dark));
                        recoderViewpager.setCurrentItem(1);
                        break;
                    case R.id.radio_overdue_rb:
                        radioNoRb.setTextColor(getResources().getColor(R.color.text_dark));
                        radioUseRb.setTextColor(getResources().getColor(R.color.text_dark));
                        radioOverdueRb.setTextColor(getResources().getColor(R.color.colorPrimary));
                        recoderViewpager.setCurrentItem(2);
                        break;
                }
            }
        });

        fragments = new ArrayList<>();
        // Types run from 1 to 3 while page indices run from 0 to 2, so page p shows type p + 1.
        for (int i = 1; i <= 3; i++) {
            Fragment fragment = new MyCouponsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager());
        recoderViewpager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every fragment attached, so switching tabs
        // does not recreate them.
        recoderViewpager.setOffscreenPageLimit(3);
        recoderViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int p1, float p2, int p3) {
            }

            @Override
            public void onPageSelected(int p1) {
                // The radio group's child at index p1 must be the button for page p1. Checking it
                // fires onCheckedChanged, which calls setCurrentItem with the page already shown.
                radioGroup.check(radioGroup.getChildAt(p1).getId());
            }

            @Override
            public void onPageScrollStateChanged(int p1) {
            }
        });

    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object bean, int code) {

    }

    @Override
    public void showReply(Object bean, int code) {

    }

    /**
     * Serves the prebuilt fragments by position rather than creating them inside getItem.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The null check covers a count requested before fragments is assigned. Here, the
            // adapter is set only after the list is filled.
            return fragments == null ? 0 : fragments.size();
        }

    }


}
