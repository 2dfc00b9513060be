package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.MallApi;
import com.brimetix.paperbank.ui.shop.view.ShopPayView;

/**
 * Bound to ShopPayView; each goods call passes the list type before the offset.
 */
public class ShopCouponPresenter extends BasePresenter<ShopPayView> implements ItemListener {

    private MallApi model;

    public ShopCouponPresenter(LifecycleTransformer provider) {
        model = new MallApi(provider);
    }

    public void loadGoods(String activityType, String offset) {
        model.loadGoods(activityType, offset, this);
    }

    public void loadMoreGoods(String activityType, String offset) {
        model.loadMoreGoods(activityType, offset, this);
    }

    public void addToCart(String goodsId, String count) {
        model.addToCart(goodsId, count, this);
    }

    /**
     * loadMallHome sends neither a list type nor an offset, only the listener.
     */
    public void loadMallHome() {
        model.loadMallHome(this);
    }

    /**
     * Left empty, so no mall data loads until one of the calls above runs.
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
}
