/*
 * Shows a list of entries as swipeable full-size image pages and can advance them on a timer. The
 * setters only store values. start() copies the current list into a new pager adapter, so later
 * setImages calls change nothing shown until start() runs again. Each page asks the image loader
 * to fill its ImageView and reports taps with its index. Auto-play is a single runnable on a
 * main-thread handler that reposts itself after each step; stopAutoPlay removes it.
 */
package com.brimetix.paperbank.views.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brimetix.paperbank.views.banner.listener.OnBannerClickListener;
import com.brimetix.paperbank.views.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one ViewPager page per image. Set the loader, delay, images and click listener,
 * then call start(); with two or more images it advances every delayTime ms, wrapping to the
 * first, until stopAutoPlay().
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    /**
     * Main looper, so the auto-play steps run on the UI thread, where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerClickListener onBannerClickListener;
    private int delayTime = 2000;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                // Wraps to the first page: with 3 images and item 2 showing, (2 + 1) % 3 gives 0.
                int next = (viewPager.getCurrentItem() + 1) % count;
                // Forward steps animate; the jump back to page 0 skips the animation instead of
                // scrolling back through every page.
                viewPager.setCurrentItem(next, next != 0);
                // Reposts only while more than one image is listed, so the loop ends by itself
                // once setImages leaves one or none.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
        return this;
    }

    /**
     * Shows the images from the first one and starts auto-play. Call it after the setters; calling
     * it again rebuilds the pages from the current images.
     */
    public Banner start() {
        // Removes any pending step first, so calling start twice does not leave two loops running
        // at double speed.
        stopAutoPlay();
        // A copy, so the adapter's count stays fixed even if setImages clears the shared list
        // later.
        viewPager.setAdapter(new BannerPagerAdapter(new ArrayList<>(images)));
        viewPager.setCurrentItem(0, false);
        if (images.size() > 1 && delayTime > 0) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
        return this;
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private final List<Object> items;

        BannerPagerAdapter(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the key and the view are
            // the same object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), items.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        // position is the index captured when the page was created, matching the
                        // list handed to the adapter.
                        onBannerClickListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
