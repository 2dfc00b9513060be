package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.MessageModel;
import com.brimetix.paperbank.ui.my.view.FavoriteView;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter for a FavoriteView, backed by a MessageModel. User info is requested on initialize.
 */
public class OrderPresenter extends BasePresenter<FavoriteView> implements ItemListener {

    MessageModel request;
    public OrderPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new MessageModel(lifecycle);
        }
    }

    @Override
    public void initialize() {
        this.request.fetchUserInfo(this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showData(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showMessage("错误",requestCode);
    }

    /**
     * Takes no arguments and only triggers fetchUserPoints with this presenter.
     */
    public void loadUserPoints() {
        this.request.fetchUserPoints(this);
    }

}
