// Stand-in for BGARefreshLayout-Android's BGANormalRefreshViewHolder
// (cn.bingoogolapple.refreshlayout), which no registry serves: a plain text header.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private TextView headerView;

    public BGANormalRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
        super(context, loadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // A plain TextView, unlike the library's header, which also shows an arrow and a spinning
        // image beside the status text.
        if (headerView == null) {
            headerView = new TextView(mContext);
            int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            headerView.setPadding(padding, padding, padding, padding);
            headerView.setGravity(Gravity.CENTER);
            headerView.setText("下拉刷新");
        }
        return headerView;
    }

    @Override
    public void changeToPullDown() {
        ((TextView) getRefreshHeaderView()).setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        ((TextView) getRefreshHeaderView()).setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        ((TextView) getRefreshHeaderView()).setText("加载中...");
    }
}
