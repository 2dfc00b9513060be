/*
 * Requests statistics for one month through MonthlyRequests and passes the reply, with its request
 * code, to the attached MainPageListener. On failure it sends fixed text instead of the failure
 * payload. The constructor ties the requests to the caller's lifecycle.
 */
package com.brimetix.paperbank.ui.main.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.main.view.MainPageListener;
import com.brimetix.paperbank.ui.main.requests.MonthlyRequests;

import com.trello.rxlifecycle2.LifecycleProvider;

public class ErrorPresenter extends BasePresenter<MainPageListener> implements ItemListener {

    MonthlyRequests model;

    public ErrorPresenter(LifecycleProvider lifecycle) {
        // The field has no initializer, so this check always passes and a new requests object is
        // always made.
        if (model == null) {
            model = new MonthlyRequests(lifecycle.bindToLifecycle());
        }
    }

    @Override
    public void initialize() {

    }

    public void loadMonthStats(String month) {
        model.fetchMonthlyStats(this, month);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().onMonthStats(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        // The failure payload is dropped; the view receives the fixed message and the request
        // code.
        getView().onMonthStatsFailure("错误", requestCode);
    }
}
