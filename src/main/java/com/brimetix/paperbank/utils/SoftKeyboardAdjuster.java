/*
 * Resizes an activity's content view when the soft keyboard covers part of the window. attach
 * creates an instance whose constructor registers a global-layout listener on the first child of
 * the content frame. On each layout pass, the visible frame height is compared with the previous
 * one; when it changes, the child's layout height is set to fit above the keyboard or restored to
 * full size.
 */
package com.brimetix.paperbank.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Android 软键盘重叠解决
 */
public class SoftKeyboardAdjuster {

    private View contentView;

    /**
     * Starts at 0, so the first layout pass always applies a height.
     */
    private int previousHeight;

    private FrameLayout.LayoutParams contentLayoutParams;
    private Activity activity;

    private SoftKeyboardAdjuster(Activity activity) {
        this.activity = activity;

        // Must run after setContentView: before that, the content frame has no child,
        // getChildAt(0) returns null and the next call throws.
        contentView = ((FrameLayout) activity.findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The view tree holds this listener and, through it, the adjuster, so attach does
                // not need to keep a reference.
                adjustLayoutForKeyboard();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 当软键盘弹出时, 调整界面布局大小
     */
    private void adjustLayoutForKeyboard() {
        int visibleHeight = getVisibleFrameHeight();
        // Unchanged heights are skipped. The requestLayout below triggers another pass, which
        // stops here because previousHeight now matches.
        if (visibleHeight != previousHeight) {
            final int availableHeight = contentView.getRootView().getHeight();
            final int heightDiff = availableHeight - visibleHeight;
            // The keyboard counts as shown when more than a quarter of the root height is hidden.
            // Example: root 1920 and visible 1100 give a difference of 820, above 480, so the
            // height becomes 1100, plus the status bar height outside full-screen mode. Otherwise
            // the height returns to the full root height, minus the navigation bar when it is
            // visible.
            if (heightDiff > availableHeight / 4) {
                if (AppInstallUtil.isFullScreenMode(activity)) {
                    contentLayoutParams.height = availableHeight - heightDiff;
                } else {
                    contentLayoutParams.height = availableHeight - heightDiff + AppInstallUtil.getStatusBarHeight(activity);
                }
            } else {
                contentLayoutParams.height = availableHeight;
                if (AppInstallUtil.supportsNavigationBar() && AppInstallUtil.isNavigationBarVisible(activity)) {
                    contentLayoutParams.height -= AppInstallUtil.getNavigationBarHeight(activity);
                }
            }
            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
    }

    public static void attach(Activity activity) {
        new SoftKeyboardAdjuster(activity);
    }

    /**
     * 获取屏幕的可见高度
     */
    private int getVisibleFrameHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes areas the keyboard covers, so its height shrinks while the
        // keyboard is open.
        return r.bottom - r.top;
    }
}
