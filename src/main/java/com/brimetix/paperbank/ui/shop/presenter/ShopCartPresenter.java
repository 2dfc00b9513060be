/*
 * Drives cart checkout through a ShopCartModel, turning coupon lookups, the order summary, order
 * edits, exchanges and order creation each into one model call with this presenter as the
 * ItemListener. initialize requests the addresses, so address data can arrive before any other
 * call is made. Every reply and failure is passed unchanged, with its requestCode, to the bound
 * ItemActionListener, which must route results by that code.
 */
package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopCartModel;
import java.util.Map;

public class ShopCartPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private ShopCartModel model;

    public ShopCartPresenter(LifecycleTransformer provider) {
        model = new ShopCartModel(provider);
    }

    /**
     * count is an int while goodsId stays a string, and both reach the model as given.
     */
    public void loadBestCoupon(String goodsId, int count) {
        model.loadBestCoupon(goodsId, count, this);
    }

    /**
     * The addresses load when the presenter initializes; no other method here starts an initial load.
     */
    @Override
    public void initialize() {
        model.loadAddresses(this);
    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().showReply(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed(object, requestCode);
    }

    public void loadCartCoupons(String couponId, String communityCode) {
        model.loadCartCoupons(couponId, communityCode, this);
    }

    public void editOrder(Map<String, Object> params) {
        model.editOrder(params, this);
    }

    /**
     * Unlike the other map-based calls, exchangeGoods takes the listener before the map.
     */
    public void exchangeGoods(Map<String, Object> params) {
        model.exchangeGoods(this, params);
    }

    public void loadOrderSummary(Map<String, Object> params) {
        model.loadOrderSummary(params, this);
    }

    /**
     * Adds a coupon id and community code to loadBestCoupon's goods and count, the same pair that
     * loadCartCoupons sends on its own.
     */
    public void loadGoodsCoupons(String goodsId, int count, String couponId, String communityCode) {
        model.loadGoodsCoupons(goodsId, count, couponId, communityCode, this);
    }

    public void createOrder(Map<String, Object> params) {
        model.createOrder(params, this);
    }
}
