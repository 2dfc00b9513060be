package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.OrderStateModel;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter whose loadOrdersByState requests an order state for the signed-in user.
 */
public class ProfilePresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private OrderStateModel request;
    public ProfilePresenter(LifecycleTransformer lifecycle) {
        this.request = new OrderStateModel(lifecycle);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    public void loadOrdersByState(String state) {
        // The user id is read from preferences on each call, so it follows whichever user is
        // stored at that moment. The state is passed unchanged.
        final String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        request.fetchOrderState(this, state, userId);
    }
}
