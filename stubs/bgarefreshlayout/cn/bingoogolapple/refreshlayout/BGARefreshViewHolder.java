// Stand-in for BGARefreshLayout-Android's BGARefreshViewHolder (cn.bingoogolapple.refreshlayout),
// which no registry serves: makes the header and the load-more footer that BGARefreshLayout shows.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BGARefreshViewHolder {
    protected Context mContext;
    private final boolean loadingMoreEnabled;

    /**
     * @param loadingMoreEnabled whether the layout may ask its delegate to load more at the
     *                           bottom of the content
     */
    public BGARefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        mContext = context;
        this.loadingMoreEnabled = loadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /** The header shown above the content while pulling down and refreshing. */
    public abstract View getRefreshHeaderView();

    /** Pulled down, but not far enough to refresh on release. */
    public abstract void changeToPullDown();

    /** Pulled far enough: releasing now starts a refresh. */
    public abstract void changeToReleaseRefresh();

    /** A refresh is running. */
    public abstract void changeToRefreshing();

    /** The footer shown below the content while more is loading. */
    public View getLoadMoreFooterView() {
        TextView footer = new TextView(mContext);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setText("加载中...");
        return footer;
    }
}
