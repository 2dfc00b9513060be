// Stand-in for Umeng share's UMImage (com.umeng.socialize.media.UMImage), which no registry serves:
// an image from the app's resources, used as a share thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    @Override
    public String toString() {
        return "UMImage{resId=" + resId + "}";
    }
}
