// Stand-in for BGARefreshLayout-Android's BGARefreshLayout (cn.bingoogolapple.refreshlayout), which
// no registry serves: a vertical layout around one content view. Pulling the content down from its
// top starts a refresh, and reaching its bottom starts loading more; both are handed to the
// delegate, which ends them with endRefreshing / endLoadingMore.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        /** A refresh started; end it with endRefreshing. */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * The content reached its bottom. Return true when a load has started (end it with
         * endLoadingMore), false when there is nothing more to load.
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder refreshViewHolder;
    private View headerView;
    private View footerView;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pullDownRefreshEnable = true;
    private boolean showLoadingMoreView = true;
    private final int touchSlop;
    private final int refreshDistance;
    private float downY;
    private boolean pulling;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /** Puts the holder's header above the content and its footer below, both hidden. */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        if (headerView != null) {
            removeView(headerView);
        }
        if (footerView != null) {
            removeView(footerView);
        }
        this.refreshViewHolder = refreshViewHolder;
        headerView = refreshViewHolder.getRefreshHeaderView();
        headerView.setVisibility(refreshing ? VISIBLE : GONE);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView = refreshViewHolder.getLoadMoreFooterView();
        footerView.setVisibility(loadingMore && showLoadingMoreView ? VISIBLE : GONE);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        this.pullDownRefreshEnable = pullDownRefreshEnable;
    }

    /** Whether the footer is shown while loading more. */
    public void setIsShowLoadingMoreView(boolean showLoadingMoreView) {
        this.showLoadingMoreView = showLoadingMoreView;
        if (footerView != null && !showLoadingMoreView) {
            footerView.setVisibility(GONE);
        }
    }

    /** Shows the header and asks the delegate to refresh, unless a refresh is already running. */
    public void beginRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (refreshViewHolder != null) {
            refreshViewHolder.changeToRefreshing();
            headerView.setVisibility(VISIBLE);
        }
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        refreshing = false;
        if (headerView != null) {
            refreshViewHolder.changeToPullDown();
            headerView.setVisibility(GONE);
        }
    }

    /**
     * Asks the delegate to load more, when loading more is enabled by the view holder and no
     * refresh or load is running. Called when the content reaches its bottom.
     */
    public void beginLoadingMore() {
        if (refreshing || loadingMore || delegate == null || refreshViewHolder == null
                || !refreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            if (showLoadingMoreView) {
                footerView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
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
                    beginLoadingMore();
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
                if (pulling) {
                    // The header is only shown, hidden and retitled here, with no animation,
                    // whereas the library's layout slides it down with the finger by changing its
                    // top padding and animates it back.
                    headerView.setVisibility(VISIBLE);
                    if (dy >= refreshDistance) {
                        refreshViewHolder.changeToReleaseRefresh();
                    } else {
                        refreshViewHolder.changeToPullDown();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (dy >= refreshDistance && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        beginRefreshing();
                    } else {
                        endRefreshing();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && -dy > touchSlop) {
                    beginLoadingMore();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canStartPull(float dy) {
        return pullDownRefreshEnable && !refreshing && refreshViewHolder != null && dy > touchSlop
                && !scrollTarget().canScrollVertically(-1);
    }

    /** The scrolling view inside the content: the first list, recycler or scroll view found. */
    private View scrollTarget() {
        // Any number of content children is accepted and the first one is searched, whereas the
        // library's layout throws unless it holds exactly one content child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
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
