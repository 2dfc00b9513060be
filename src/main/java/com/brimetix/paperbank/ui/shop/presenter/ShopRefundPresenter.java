package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopCartApi;

/**
 * Backed by ShopCartApi; cart results return through showResult and failures through
 * showFailure.
 */
public class ShopRefundPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private ShopCartApi model;

    public ShopRefundPresenter(LifecycleTransformer provider) {
        model = new ShopCartApi(provider);
    }
    public void updateCartCount(int count, String cartId) {
        model.updateCartCount(count, cartId, this);
    }

    public void removeCartItems(String ids) {
        model.removeCartItems(ids, this);
    }

    /**
     * The fourth model argument is always "1", and callers of loadRecommendedGoods cannot change it.
     */
    public void loadRecommendedGoods(String activityType, String offset, String pageSize) {
        model.loadRecommendedGoods(activityType, offset, pageSize, "1", this);
    }

    public void setAllChecked(String cartIds, int isChecked, int type) {
        model.setAllChecked(cartIds, isChecked, type, this);
    }

    /**
     * Unlike most presenters here, initialize makes a model call, so cart data is requested on
     * setup.
     */
    @Override
    public void initialize() {
        model.loadCart(this);
    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().showReply(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed(object, requestCode);
    }

    /**
     * setItemsChecked takes the same cartIds, isChecked and type as setAllChecked.
     */
    public void setItemsChecked(String cartIds, int isChecked, int type) {
        model.setItemsChecked(cartIds, isChecked, type, this);
    }

    public void loadCartSummary() {
        model.loadCartSummary(this);
    }
}
