// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
// registry serves: a vertical layout around one content view. Pulling the content down from its
// top starts a refresh, and reaching its bottom starts loading more; both go to the
// OnRefreshLoadMoreListener. Its members carry the library's names (see RefreshLayout).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int refreshDistance;
    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;
    private float downY;
    private boolean pulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        refreshDistance = (int) (60 * density);
        header = makeLabel(context, density);
        footer = makeLabel(context, density);
    }

    private static TextView makeLabel(Context context, float density) {
        TextView label = new TextView(context);
        int padding = (int) (12 * density);
        label.setPadding(padding, padding, padding, padding);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        return label;
    }

    /**
     * The header and footer are added only when the layout is inflated from XML, so a layout built
     * in code never shows either label, unlike the library, which also works when created in code.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The header is hidden at once here, where the library first plays a closing animation.
        refreshing = false;
        header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        noMoreData = true;
        footer.setText("没有更多数据了");
        footer.setVisibility(VISIBLE);
        return this;
    }

    /** Starts a refresh as a pull-down does: shows the header and tells the listener. */
    public boolean autoRefresh() {
        // The listener's onRefresh runs within this call and only a text label is shown, whereas
        // the library first animates the header open.
        if (!enableRefresh || refreshing || loadingMore) {
            return false;
        }
        refreshing = true;
        noMoreData = false;
        footer.setVisibility(GONE);
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    /** Starts loading more as reaching the bottom does: shows the footer and tells the listener. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loadingMore) {
            return false;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canStartPull(ev.getY() - downY)) {
                    pulling = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (downY - ev.getY() > touchSlop && !scrollTarget().canScrollVertically(1)) {
                    autoLoadMore();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && canStartPull(dy)) {
                    pulling = true;
                }
                // While pulling, only the header label's text changes and the content stays in
                // place, unlike the library, which drags the content down with the finger.
                if (pulling) {
                    header.setText(dy >= refreshDistance ? "释放立即刷新" : "下拉可以刷新");
                    header.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    header.setVisibility(GONE);
                    if (dy >= refreshDistance && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        autoRefresh();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && -dy > touchSlop) {
                    autoLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canStartPull(float dy) {
        return enableRefresh && !refreshing && !loadingMore && dy > touchSlop
                && !scrollTarget().canScrollVertically(-1);
    }

    /** The scrolling view inside the content: the first list, recycler or scroll view found. */
    private View scrollTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                View target = findScrollable(child);
                return target != null ? target : child;
            }
        }
        return this;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
