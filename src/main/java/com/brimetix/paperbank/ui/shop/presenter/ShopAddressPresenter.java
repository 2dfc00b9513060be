package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.AddressApi;

/**
 * Every model call gets this presenter as its callback.
 */
public class ShopAddressPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private AddressApi model;

    public ShopAddressPresenter(LifecycleTransformer provider) {
        model = new AddressApi(provider, true);
    }

    /**
     * refreshGoods and loadMoreGoods both identify a page by its list type plus offset and sort.
     */
    public void refreshGoods(String activityType, String offset, String sort) {
        model.refreshGoods(activityType, offset, "10", "", sort, this);
    }

    /**
     * refreshCategoryGoods and loadMoreCategoryGoods take the same fields in the same order.
     */
    public void refreshCategoryGoods(String activityType, String offset, String pageSize, String categoryId, String sort) {
        model.refreshGoods(activityType, offset, pageSize, categoryId, sort, this);
    }

    public void loadMoreCategoryGoods(String activityType, String offset, String pageSize, String categoryId, String sort) {
        model.loadMoreGoods(activityType, offset, pageSize, categoryId, sort, this);
    }

    /**
     * Left empty, so no goods list loads when the presenter starts.
     */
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

    public void loadMoreGoods(String activityType, String offset, String sort) {
        model.loadMoreGoods(activityType, offset, "10", "", sort, this);
    }
}
