// Stand-in for SmartRefreshLayout's RefreshLayout interface
// (com.scwang.smartrefresh.layout.api.RefreshLayout), which no registry serves. The member names
// are the ones the app calls; each comment says what the member does.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** Sets the listener that hears refresh and load-more requests. */
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Enables or disables pull-down refresh. */
    RefreshLayout setEnableRefresh(boolean enableRefresh);

    /** Enables or disables loading more at the bottom. */
    RefreshLayout setEnableLoadMore(boolean enableLoadMore);

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and marks that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
