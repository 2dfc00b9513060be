package com.brimetix.paperbank.ui.shop.presenter;

import c.f.b.c_2;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.GoodsApi;

/**
 * Every GoodsApi call gets this presenter as its callback; replies reach the view only through the
 * two ItemListener methods below.
 */
public class ShopDetailPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private GoodsApi model;

    public ShopDetailPresenter(c_2 provider) {
        model = new GoodsApi(provider);
    }

    public void loadDetail(String goodsId) {
        model.loadDetail(goodsId, this);
    }

    public void addToCart(String goodsId) {
        model.addToCart(goodsId, this);
    }

    public void removeFromCart(String goodsId) {
        model.removeFromCart(goodsId, this);
    }

    public void confirmDetail(String goodsId) {
        model.confirmDetail(goodsId, this);
    }

    /**
     * Left empty, so nothing loads until loadDetail is called with a goods id.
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
