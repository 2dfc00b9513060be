/*
 * Shows a full-screen pager of four guide images, then leaves for the main screen or the login
 * screen. onCreate sets the fullscreen flag before setContentView, binds the views, stores the
 * versionCode extra and builds the pages. Tapping the fourth image or the jump text takes the same
 * exit path. That path drops throttled clicks, picks the target by whether a user id is stored,
 * adds the Is_First extra, and calls finish so the guide leaves the back stack.
 */
package com.brimetix.paperbank.ui.welcome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends RxAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.guide_viewpager)
    ViewPager mGuideViewpager;
    @BindView(R.id.jump_tv)
    TextView jumpTv;

    /**
     * Pages are ready-made ImageViews that the adapter adds and removes directly; FIT_XY stretches
     * each image to fill the page.
     */
    private void initPages() {
        List<ImageView> imageViews = new ArrayList<>();

        ImageView imgOne = new ImageView(this);
        imgOne.setImageResource(R.mipmap.guide_one);
        imgOne.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView imgTwo = new ImageView(this);
        imgTwo.setImageResource(R.mipmap.guide_two);
        imgTwo.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView imgThree = new ImageView(this);
        imgThree.setImageResource(R.mipmap.guide_three);
        imgThree.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView imgFour = new ImageView(this);
        imgFour.setImageResource(R.mipmap.guide_four);
        imgFour.setScaleType(ImageView.ScaleType.FIT_XY);

        imageViews.add(imgOne);
        imageViews.add(imgTwo);
        imageViews.add(imgThree);
        imageViews.add(imgFour);
        // Only the last page is clickable, so leaving by tap needs either this page or the jump
        // text.
        imgFour.setOnClickListener(this);

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(imageViews);
        mGuideViewpager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v) {
        // A click that ClickThrottle flags as fast is dropped, so repeated taps do not start the
        // next screen twice.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Intent intent;
        // A null or empty stored user id sends the user to login instead of the main screen.
        if (!TextUtils.isEmpty(UserPrefs.getUserId(this))) {
            intent = new Intent(GuideActivity.this, MainActivity.class);
        } else {
            intent = new Intent(GuideActivity.this, ActivityLogin.class);
        }
        intent.putExtra("Is_First", "First_Join");
        startActivity(intent);
        finish();
    }

    /**
     * 适配页面的适配器
     */
    class GuidePagerAdapter extends PagerAdapter {

        private List<ImageView> imageViews;

        public GuidePagerAdapter(List<ImageView> imageViews){
            this.imageViews = imageViews;
        }

        /**
         * 从当前container中删除指定位置（position）的View
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same ImageView instances are reused, so each must leave the container before it
            // can be added again; addView throws for a view that already has a parent.
            container.removeView(imageViews.get(position));
        }

        /**
         * 获取页面数量
         */
        @Override
        public int getCount() {
            return imageViews.size();
        }

        /**
         * 将指定位置的View加入container并返回
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        /**
         * 判断view是否为instantiateItem返回的对象
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the page view itself as its key.
            return (view == object);
        }

    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_layout);
        ButterKnife.bind(this);
        // A missing versionCode extra stores 0.
        UserPrefs.setVersionCode(this,getIntent().getIntExtra("versionCode",0));
        initPages();
    }

    /**
     * Same exit path as onClick; a change to one needs the same change in the other.
     */
    @OnClick(R.id.jump_tv)
    public void onViewClicked() {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Intent intent;
        if (!TextUtils.isEmpty(UserPrefs.getUserId(this))) {
            intent = new Intent(GuideActivity.this, MainActivity.class);
        } else {
            intent = new Intent(GuideActivity.this, ActivityLogin.class);
        }
        intent.putExtra("Is_First", "First_Join");
        startActivity(intent);
        finish();
    }
}
