/*
 * Sends an error code and message to a ShopErrorModel, with this presenter as the listener.
 * Successful replies go on to the bound ShopListView unchanged, while any failure is shown with a
 * fixed text literal in place of the object the model supplied.
 */
package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopErrorModel;
import com.brimetix.paperbank.ui.shop.view.ShopListView;

public class ShopErrorPresenter extends BasePresenter<ShopListView> implements ItemListener {

    ShopErrorModel model;

    public ShopErrorPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new ShopErrorModel(provider);
        }
    }
    @Override
    public void initialize() {
    }

    public void showError(String errorCode, String message) {
        // The listener comes first here, before the code and the message.
        model.reportError(this, errorCode, message);
    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().showReply(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed("错误信息", requestCode);
    }
}
