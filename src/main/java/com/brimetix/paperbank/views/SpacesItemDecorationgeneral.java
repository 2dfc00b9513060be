/*
 * Gives every RecyclerView item the same space on all four sides, so neighbours end up two spaces
 * apart; for example, space 8 leaves 16 px between items and 8 px at the edges.
 */
package com.brimetix.paperbank.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/*
    为每个Item的上下左右设置相同的留白
 */

public class SpacesItemDecorationgeneral extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecorationgeneral(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;

    }

}
