package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopPayModel;
import com.brimetix.paperbank.ui.shop.view.ShopOrderView;

/**
 * Bound to ShopOrderView; detail, cart, gift goods and points all report back through the
 * ItemListener methods.
 */
public class ShopPayPresenter extends BasePresenter<ShopOrderView> implements ItemListener {

    private ShopPayModel model;

    public ShopPayPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new ShopPayModel(provider);
        }
    }
    @Override
    public void initialize() {
    }

    public void loadGoodsDetail(String deviceId, String goodsId) {
        model.loadGoodsDetail(deviceId, goodsId, this);
    }

    public void addToCart(String goodsId, String count) {
        model.addToCart(goodsId, count, this);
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
     * pageSize is sent as a string; this presenter neither converts nor validates the figure.
     */
    public void loadGiftGoods(String categoryId, String offset, String pageSize) {
        model.loadGiftGoods(categoryId, offset, pageSize, this);
    }

    public void loadUserPoints() {
        model.loadUserPoints(this);
    }
}
