/*
 * Gives every RecyclerView item space below it and only the first item space above it, so
 * neighbours are one space apart and the list has equal top and bottom margins.
 */
package com.brimetix.paperbank.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/*
    只是用来解决上下留白问题
 */

public class SpacesItemDecorationTopAndBottom extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecorationTopAndBottom(int space) {
        this.space = space;
    }

    //设置Item中的内边距（个人理解为一单位的距离），在这里设置上下内边距，为解决上下均有留白问题
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom = space;
        if (parent.getChildPosition(view) == 0)
            outRect.top = space;
    }
}
