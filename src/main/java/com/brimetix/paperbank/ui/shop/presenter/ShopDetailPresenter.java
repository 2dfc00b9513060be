/*
 * Runs the bargain flow through a GoodsApi: paging the bargain goods list by offset, starting a
 * bargain by its id and claiming goods by the user's bargain id. Each call names this presenter as
 * the ItemListener, and replies and failures reach the bound ItemActionListener unchanged with
 * their requestCode.
 */
package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.GoodsApi;

public class ShopDetailPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private GoodsApi model;

    public ShopDetailPresenter(LifecycleTransformer provider) {
        model = new GoodsApi(provider);
    }

    public void refreshBargainGoods(String offset) {
        model.refreshBargainGoods(offset, this);
    }

    /**
     * Shares refreshBargainGoods' offset-only signature; the caller picks the offset, and nothing
     * here advances it between pages.
     */
    public void loadMoreBargainGoods(String offset) {
        model.loadMoreBargainGoods(offset, this);
    }

    public void bargain(String bargainingId) {
        model.bargain(bargainingId, this);
    }

    public void claimBargainGoods(String userBargainId) {
        model.claimBargainGoods(userBargainId, this);
    }

    /**
     * Left empty, so nothing loads until refreshBargainGoods is called with an offset.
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
