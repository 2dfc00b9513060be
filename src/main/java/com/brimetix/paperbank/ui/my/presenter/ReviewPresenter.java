package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.HistoryModel;
import com.brimetix.paperbank.ui.my.view.RecordView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class ReviewPresenter extends BasePresenter<RecordView> implements ItemListener {

    HistoryModel request;

    public ReviewPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new HistoryModel(lifecycle);
        }
    }

    /**
     * Account info is requested on initialize, before any review call.
     */
    @Override
    public void initialize() {
        this.request.fetchAccountInfo(this);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        getView().showData(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().showMessage("错误",position);
    }

    /**
     * The string goes to removeHistory unchanged. submitReviews sends fetchHistory with no
     * arguments.
     */
    public void loadReviews(String s) {
        this.request.removeHistory(this, s);
    }

    public void submitReviews() {
        this.request.fetchHistory(this);
    }
}
