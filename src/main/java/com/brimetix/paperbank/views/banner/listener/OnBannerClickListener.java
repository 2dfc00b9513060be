package com.brimetix.paperbank.views.banner.listener;

/**
 * Told which slide was tapped; position is the 0-based index into the list given to
 * Banner.setImages.
 */
public interface OnBannerClickListener {
    void onBannerClick(int position);
}
