// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
// (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener), which no registry serves.
// The method names are the ones the app overrides.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    /** Loading more was requested; end it with RefreshLayout.b() or e(). */
    void a(@NonNull RefreshLayout refreshLayout);

    /** A refresh was requested; end it with RefreshLayout.j(). */
    void b(@NonNull RefreshLayout refreshLayout);
}
