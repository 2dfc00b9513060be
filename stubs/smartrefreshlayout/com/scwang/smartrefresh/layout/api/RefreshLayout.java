// Stand-in for SmartRefreshLayout's RefreshLayout interface
// (com.scwang.smartrefresh.layout.api.RefreshLayout), which no registry serves. The member names
// are the ones the app calls; each comment says what the member does.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** Sets the listener that hears refresh and load-more requests. */
    RefreshLayout a(OnRefreshLoadMoreListener listener);

    /** Enables or disables pull-down refresh. */
    RefreshLayout h(boolean enableRefresh);

    /** Enables or disables loading more at the bottom. */
    RefreshLayout s(boolean enableLoadMore);

    /** Ends a running refresh. */
    RefreshLayout j();

    /** Ends a running load-more. */
    RefreshLayout b();

    /** Ends a running load-more and marks that there is nothing more to load. */
    RefreshLayout e();
}
