/*
 * Draws a wrap-around vertical picker. The item at selectedIndex is drawn centered and largest,
 * and its neighbours shrink and fade with distance from the middle. Dragging changes scrollOffset;
 * each time it passes half an item spacing, the list rotates by one entry, so selectedIndex stays
 * fixed while the content moves. On release a Timer fires every 10 ms and the Handler steps
 * scrollOffset back to 0. Once the offset settles, the listener gets the centered string.
 */
package com.brimetix.paperbank.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 仿ios,android选择器view
 */
public class PickView extends View {

    public static final String TAG = "PickerView";

    /**
     * Distance between item centres as a multiple of minTextSize; with minTextSize 50, items sit
     * 140 px apart.
     */
    public static final float ITEM_SPACING_RATIO = 2.8f;
    private OnSelectListener onSelectListener;

    /**
     * 文本最大字体
     */

    private float maxTextSize = 80;
    /**
     * 文本最小字体
     */
    private float minTextSize = 40;

    /**
     * 文本最大透明度
     */
    private float maxAlpha = 255;
    /**
     * 文本最小透明度
     */
    private float minAlpha = 120;

    /**
     * 文本颜色
     */
    private int textColor = 0x333333;

    /**
     * 滚动数据源
     */
    private List<String> items;
    /**
     * Set to null on detach and rebuilt on attach, because a cancelled Timer cannot schedule
     * again.
     */
    private Timer timer;
    private ScrollTask scrollTask;
    public final static float MIN_SCROLL_DISTANCE = 2.0f;

    /**
     * 被选中的index
     */
    private int selectedIndex;

    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 视图高度
     */
    private int viewHeight;

    private int viewWidth;

    private float lastTouchY;


    /**
     * Shift of all items from their rest positions; handleMove takes one spacing off each time it
     * passes half a spacing.
     */
    private float scrollOffset = 0;

    public PickView(Context context) {
        super(context);
        init();
    }

    public PickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Example: an offset of 7 steps to 5, 3 and 1, then snaps to 0. Only the message that
            // still finds scrollTask set notifies, so messages already queued do not notify twice.
            if (Math.abs(scrollOffset) < MIN_SCROLL_DISTANCE) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // 每次以固定步长向0回弹，步长决定回弹速度
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };


    private void init() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // 0x333333 has alpha 0, but drawing sets alpha for each item, so only its RGB part counts.
        paint.setColor(textColor);
    }


    private boolean measured = false;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();

        // 按照View的高度计算字体大小
        maxTextSize = viewHeight / 4.0f;
        // Example: a 400 px tall view gets sizes 100 and 50, so items sit 50 times 2.8 = 140 px
        // apart.
        minTextSize = maxTextSize / 2f;
        measured = true;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is null only after a detach, so a new one is made and any leftover
        // scrollOffset is settled again; handleUp never reads its event, so null is fine.
        if (timer == null) {
            timer = new Timer();
            handleUp(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        timer.cancel();
        timer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured && !items.isEmpty()) {
            drawCenterItem(canvas);
        }
    }

    /**
     * Returns 1 minus (offset / height) squared, floored at 0. Drawing passes a quarter of the
     * view height, so for a 400 px view an offset of 50 gives 0.75 and any offset of 100 or more
     * gives 0.
     */
    private float computeScale(float viewHeight, float absOffsetY) {
        double pow = Math.pow(absOffsetY / viewHeight, 2);
        float v = (float) (1 - pow);
        return  v < 0? 0 : v;
    }

    private void drawItem(Canvas canvas,int offset, int dir) {
        // Distance from the centre of the item that lies offset steps away in direction dir (-1
        // above, 1 below); it is drawn at the centre plus dir times this. With a 140 spacing and
        // no scroll, neighbours get scale 0 and draw at minTextSize and minAlpha.
        float y = minTextSize * ITEM_SPACING_RATIO * offset + scrollOffset * dir;
        float scale = computeScale(viewHeight / 4.0f,y);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(size);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = viewWidth / 2.0f;
        // Subtracting the mean of the font's top and bottom centres the glyphs on the target y.
        float baseLine = (viewHeight / 2.0f + dir * y) - (paint.getFontMetricsInt().bottom / 2.0f + paint.getFontMetricsInt().top / 2.0f);
        int offsetIdx = selectedIndex + offset * dir;
        canvas.drawText(items.get(offsetIdx), x,baseLine, paint);
    }


    /**
     * 绘制中间元素
     * @param canvas
     */
    private void drawCenterItem(Canvas canvas) {
        float y = scrollOffset;
        float scale = computeScale(viewHeight / 4.0f,y);
        float size = minTextSize + (maxTextSize - minTextSize) * scale;
        paint.setTextSize(size);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * scale));
        float x = viewWidth / 2.0f;
        float baseLine = (viewHeight / 2.0f + y) - (paint.getFontMetricsInt().bottom / 2.0f + paint.getFontMetricsInt().top / 2.0f);
        canvas.drawText(items.get(selectedIndex), x,baseLine,paint);

        for (int i = 1; ;i++) {
            if (selectedIndex - i >= 0) {
                drawItem(canvas,i,-1);
            } else {
                break;
            }
        }

        for (int i = 1; ;i++) {
            if (selectedIndex + i < items.size()) {
                drawItem(canvas,i, 1);
            } else {
                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleUp(event);
                break;
        }
        return true;
    }

    private void handleDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }


    private void handleMove(MotionEvent event) {
        float dy = event.getY() - lastTouchY;
        scrollOffset += dy;
        float span = minTextSize * ITEM_SPACING_RATIO;
        // Example with a 140 spacing: a drag down to 80 moves the last item to the front and sets
        // the offset to -60. The new centre item stays where it was drawn. At most one rotation
        // happens per move event.
        if (scrollOffset > span / 2) {
            moveLastToFirst();
            scrollOffset -= span;
        } else if (scrollOffset < - span / 2) {
            moveFirstToEnd();
            scrollOffset += span;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void handleUp(MotionEvent event) {
        // A near-zero offset snaps without a settle animation, so a tap without movement reports
        // no selection.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
        } else {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }

            scrollTask = new ScrollTask(handler);
            timer.schedule(scrollTask,0,10);
        }
    }

    /**
     * Keeps the caller's list itself, so dragging reorders it in place. The middle entry is
     * selected, e.g. index 2 of 5; an empty list gives 0 and draws nothing.
     */
    public void setData(List<String> items) {
        this.items = items;
        selectedIndex = items.size() / 2;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * No bounds check and no redraw: the index must lie within the list, and it shows on the next
     * draw.
     */
    public void setSelected(int selected) {
        selectedIndex = selected;
    }

    private void notifySelected() {
        if (onSelectListener != null) {
            onSelectListener.onSelect(items.get(selectedIndex));
        }
    }

    private void moveFirstToEnd() {
        String first = items.get(0);
        items.remove(0);
        items.add(first);
    }

    private void moveLastToFirst() {
        String last = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, last);
    }


    class ScrollTask extends TimerTask {
        Handler handler;
        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    public interface OnSelectListener {
        void onSelect(String selectedText);
    }

}
