package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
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

    public ShopDetailPresenter(LifecycleTransformer provider) {
        model = new GoodsApi(provider);
    }

    public void loadDetail(String goodsId) {
        model.requestComments(goodsId, this);
    }

    public void addToCart(String goodsId) {
        model.requestRelated(goodsId, this);
    }

    public void removeFromCart(String goodsId) {
        model.requestDetail(goodsId, this);
    }

    public void confirmDetail(String goodsId) {
        model.requestSearch(goodsId, this);
    }

    /**
     * Left empty, so nothing loads until loadDetail is called with a goods id.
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
