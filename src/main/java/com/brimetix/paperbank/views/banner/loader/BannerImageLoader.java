package com.brimetix.paperbank.views.banner.loader;

/**
 * The image loader most screens extend; same contract as ImageLoader.
 */
public abstract class BannerImageLoader extends ImageLoader {
}
