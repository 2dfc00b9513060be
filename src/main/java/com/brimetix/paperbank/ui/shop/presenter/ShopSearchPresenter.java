package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopSearchModel;

/**
 * Each model call gets this presenter as its listener, so search results come back through
 * onReply and errors through onReplyFailed.
 */
public class ShopSearchPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private ShopSearchModel model;

    public ShopSearchPresenter(LifecycleTransformer provider) {
        model = new ShopSearchModel(provider);
    }
    /**
     * offset and pageSize go to the model unchanged as strings; nothing here parses or range-checks
     * them.
     */
    public void refreshGoods(String categoryId, String offset, String pageSize) {
        model.refreshGoods(categoryId, offset, pageSize, this);
    }

    public void loadMoreGoods(String categoryId, String offset, String pageSize) {
        model.loadMoreGoods(categoryId, offset, pageSize, this);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().showReply(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed(object, requestCode);
    }
}
