package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.MallApi;
import com.brimetix.paperbank.ui.shop.view.ShopPayView;

/**
 * Bound to ShopPayView; each coupon call passes the coupon code before the order id.
 */
public class ShopCouponPresenter extends BasePresenter<ShopPayView> implements ItemListener {

    private MallApi model;

    public ShopCouponPresenter(LifecycleTransformer provider) {
        model = new MallApi(provider);
    }

    public void applyCoupon(String couponCode, String orderId) {
        model.addFavorite(couponCode, orderId, this);
    }

    public void removeCoupon(String couponCode, String orderId) {
        model.addComment(couponCode, orderId, this);
    }

    public void checkCoupon(String couponCode, String orderId) {
        model.loadProductDetail(couponCode, orderId, this);
    }

    /**
     * clearCoupons sends neither a code nor an order id, only the listener.
     */
    public void clearCoupons() {
        model.loadMallBanners(this);
    }

    /**
     * Left empty, so no coupon data loads until one of the calls above runs.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onItemSelected(Object object, int position) {
        getView().onItemSwipe(object, position);
    }

    @Override
    public void onItemLongClick(Object object, int position) {
        getView().onItemAction(object, position);
    }
}
