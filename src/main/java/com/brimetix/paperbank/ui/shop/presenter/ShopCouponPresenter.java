package com.brimetix.paperbank.ui.shop.presenter;

import c.f.b.c_2;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.MallApi;
import com.brimetix.paperbank.ui.shop.view.ShopPayView;

/**
 * Bound to ShopPayView; each coupon call passes the coupon code before the order id.
 */
public class ShopCouponPresenter extends BasePresenter<ShopPayView> implements ItemListener {

    private MallApi model;

    public ShopCouponPresenter(c_2 provider) {
        model = new MallApi(provider);
    }

    public void applyCoupon(String couponCode, String orderId) {
        model.applyCoupon(couponCode, orderId, this);
    }

    public void removeCoupon(String couponCode, String orderId) {
        model.removeCoupon(couponCode, orderId, this);
    }

    public void checkCoupon(String couponCode, String orderId) {
        model.checkCoupon(couponCode, orderId, this);
    }

    /**
     * clearCoupons sends neither a code nor an order id, only the listener.
     */
    public void clearCoupons() {
        model.clearCoupons(this);
    }

    /**
     * Left empty, so no coupon data loads until one of the calls above runs.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onItemSelected(Object object, int position) {
        getView().showResult(object, position);
    }

    @Override
    public void onItemLongClick(Object object, int position) {
        getView().showFailure(object, position);
    }
}
