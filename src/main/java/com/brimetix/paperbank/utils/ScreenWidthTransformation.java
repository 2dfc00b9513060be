/*
 * A Picasso transformation that resizes each image to a fixed fraction of the screen width while
 * keeping its aspect ratio. The constructor reads the display width once. transform scales to that
 * target, and key encodes both numbers so cached results differ per setting.
 */
package com.brimetix.paperbank.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.squareup.picasso.Transformation;

public class ScreenWidthTransformation implements Transformation {
    private int screenWidth;
    private double scale;

    public ScreenWidthTransformation(View view, int scale) {
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        // Integer division: 1080 / 7 gives 154, not 154.3, and a divisor of 0 throws
        // ArithmeticException.
        this.scale = screenWidth / scale;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source.getWidth() == 0 || source.getHeight() == 0) {
            return source;
        }

        double aspectRatio = source.getWidth() / (double) source.getHeight();

        Bitmap result = null;
        if (source != null) {
            // Adding 0.5 before the cast rounds to the nearest pixel. A target of 540 and a
            // 1000×500 source (ratio 2.0) give 540×270.
            result = Bitmap.createScaledBitmap(source, (int) (scale + 0.5), (int) (scale / aspectRatio + 0.5), false);
        }
        if (source != result) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "transformation" + screenWidth + "_" + scale;
    }
}
