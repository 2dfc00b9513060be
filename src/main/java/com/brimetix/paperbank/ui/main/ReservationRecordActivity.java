/*
 * Shows four pages of reservation records in a ViewPager, each a ReservationRecordFragment given a
 * different "type" argument, with a RadioGroup acting as the tab strip above it. onCreate binds
 * the views, then setupViews wires the two widgets to each other. Checking a radio button moves
 * the pager and recolors the labels; swiping the pager checks the matching radio button, which
 * runs the same recoloring. The inner adapter serves pages straight from the shared fragments
 * list, so that list must be filled before the adapter is attached.
 */
package com.brimetix.paperbank.ui.main;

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
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.ui.main.presenter.ListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MVP view: the ListPresenter is built with this activity, and the two reply
 * callbacks below have empty bodies, so replies change nothing on screen.
 */
public class ReservationRecordActivity extends BaseMvpActivity<ItemActionListener,ListPresenter> implements ItemActionListener {

    @BindView(R.id.radio_all)
    RadioButton radioAll;
    @BindView(R.id.radio_recycle)
    RadioButton radioRecycle;
    @BindView(R.id.radio_complete)
    RadioButton radioComplete;
    @BindView(R.id.radio_cancel)
    RadioButton radioCancel;
    @BindView(R.id.recoder_radio_group)
    RadioGroup recoderRadioGroup;
    @BindView(R.id.recoder_viewpager)
    ViewPager recoderViewpager;

    /**
     * Pages in pager order; index 0 to 3 must match the order of the radio buttons in the group,
     * because onPageSelected maps a page position to the group child at the same index.
     */
    private List<Fragment> fragments;

    /**
     * Builds the pages and links tabs and pager in both directions; the chain of listener calls
     * ends once the pager and the radio group already agree on the same position.
     */
    private void setupViews() {
        recoderRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                // Each case shows the page at the button's position and paints only the chosen
                // label green, the rest dark; for example checking radio_complete shows page 2 and
                // turns only radioComplete green. Any other id is ignored.
                switch (id) {
                    case R.id.radio_all:
                        recoderViewpager.setCurrentItem(0);
                        radioAll.setTextColor(getResources().getColor(R.color.bg_green_color));
                        radioRecycle.setTextColor(getResources().getColor(R.color.text_dark));
                        radioComplete.setTextColor(getResources().getColor(R.color.text_dark));
                        radioCancel.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                    case R.id.radio_recycle:
                        recoderViewpager.setCurrentItem(1);
                        radioAll.setTextColor(getResources().getColor(R.color.text_dark));
                        radioRecycle.setTextColor(getResources().getColor(R.color.bg_green_color));
                        radioComplete.setTextColor(getResources().getColor(R.color.text_dark));
                        radioCancel.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                    case R.id.radio_complete:
                        recoderViewpager.setCurrentItem(2);
                        radioAll.setTextColor(getResources().getColor(R.color.text_dark));
                        radioRecycle.setTextColor(getResources().getColor(R.color.text_dark));
                        radioComplete.setTextColor(getResources().getColor(R.color.bg_green_color));
                        radioCancel.setTextColor(getResources().getColor(R.color.text_dark));
                        break;
                    case R.id.radio_cancel:
                        recoderViewpager.setCurrentItem(3);
                        radioAll.setTextColor(getResources().getColor(R.color.text_dark));
                        radioRecycle.setTextColor(getResources().getColor(R.color.text_dark));
                        radioComplete.setTextColor(getResources().getColor(R.color.text_dark));
                        radioCancel.setTextColor(getResources().getColor(R.color.bg_green_color));
                        break;
                }
            }
        });

        // Every page is the same fragment class and differs only by the int stored under "type",
        // which the fragment sends with its list request; the first tab gets 4 and the others 1, 2
        // and 3 in tab order.
        fragments = new ArrayList<>();
        Fragment allRecoderFrag = new ReservationRecordFragment();
        Bundle allRecoderBundle = new Bundle();
        allRecoderBundle.putInt("type", 4);
        allRecoderFrag.setArguments(allRecoderBundle);

        Fragment recycleRecoderFrag = new ReservationRecordFragment();
        Bundle recycleRecoderBundle = new Bundle();
        recycleRecoderBundle.putInt("type", 1);
        recycleRecoderFrag.setArguments(recycleRecoderBundle);

        Fragment completeRecoderFrag = new ReservationRecordFragment();
        Bundle completeRecoderBundle = new Bundle();
        completeRecoderBundle.putInt("type", 2);
        completeRecoderFrag.setArguments(completeRecoderBundle);

        Fragment cancelRecoderFrag = new ReservationRecordFragment();
        Bundle cancelRecoderBundle = new Bundle();
        cancelRecoderBundle.putInt("type", 3);
        cancelRecoderFrag.setArguments(cancelRecoderBundle);


        // The order of adding fixes the page index: all 0, recycle 1, complete 2, cancel 3,
        // matching the setCurrentItem calls above.
        fragments.add(allRecoderFrag);
        fragments.add(recycleRecoderFrag);
        fragments.add(completeRecoderFrag);
        fragments.add(cancelRecoderFrag);
        ReservationRecordPagerAdapter pagerAdapter = new ReservationRecordPagerAdapter(getSupportFragmentManager());
        recoderViewpager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page's fragment alive, so switching tabs does
        // not recreate the fragments or their lists.
        recoderViewpager.setOffscreenPageLimit(4);
        recoderViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the tab strip in step with swipes; getChildAt assumes the group's children are
            // exactly the four buttons, with no other views among them.
            @Override
            public void onPageSelected(int position) {
                //根据position进行tab之间的界面切换
                recoderRadioGroup.check(recoderRadioGroup.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_record);
        // Binding must come before setupViews, which uses every bound field.
        ButterKnife.bind(this);
        titleBar.titleText.setText("");
        setupViews();
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    @Override
    public void showReply(Object item, int requestCode) {

    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {

    }

    /**
     * Serves pages straight from the outer fragments list by index.
     */
    private class ReservationRecordPagerAdapter extends FragmentPagerAdapter {

        public ReservationRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages while fragments is still null, before setupViews fills it.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
