package com.brimetix.paperbank.views.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner entry (an item of the list given to Banner.setImages) into a slide's ImageView.
 * The banner calls it each time it creates a slide.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
