// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
// (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener), which no registry serves.
// The method names are the ones the app overrides; the library declares them in
// OnLoadMoreListener and OnRefreshListener, which its OnRefreshLoadMoreListener extends.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    /**
     * Loading more was requested; end it with RefreshLayout.finishLoadMore() or
     * finishLoadMoreWithNoMoreData().
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    /** A refresh was requested; end it with RefreshLayout.finishRefresh(). */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
