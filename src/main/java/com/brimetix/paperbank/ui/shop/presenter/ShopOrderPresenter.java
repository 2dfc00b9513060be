package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.AddressApi;

/**
 * Backed by AddressApi; search results come back through the ItemListener methods.
 */
public class ShopOrderPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private AddressApi model;

    public ShopOrderPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new AddressApi(provider, false);
        }
    }

    /**
     * refreshSearch and loadMoreSearch take the same five strings in the same order; only the model
     * method they call differs.
     */
    public void refreshSearch(String activityType, String offset, String pageSize,
                              String goodsName, String sort) {
        model.refreshGoods(activityType, offset, pageSize, goodsName, sort, this);
    }

    public void loadMoreSearch(String activityType, String offset, String pageSize,
                               String goodsName, String sort) {
        model.loadMoreGoods(activityType, offset, pageSize, goodsName, sort, this);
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
