package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopReviewModel;
import com.brimetix.paperbank.ui.shop.view.ShopCartView;

/**
 * Bound to ShopCartView; mall home results reach it through showResult and showFailure.
 */
public class ShopReviewPresenter extends BasePresenter<ShopCartView> implements ItemListener {
    private ShopReviewModel model;

    public ShopReviewPresenter(LifecycleTransformer provider) {
        model = new ShopReviewModel(provider);
    }

    /**
     * offset is a string and is not checked here.
     */
    public void loadGoods(String listType, String offset) {
        model.loadGoods(listType, offset, this);
    }

    public void loadMoreGoods(String listType, String offset) {
        model.loadMoreGoods(listType, offset, this);
    }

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

    /**
     * loadBanners, loadUserInfo, loadUserPoints and loadGoodsCategories pass no id; the model receives only the listener.
     */
    public void loadBanners() {
        model.loadBanners(this);
    }

    public void loadUserInfo() {
        model.loadUserInfo(this);
    }

    public void loadUserPoints() {
        model.loadUserPoints(this);
    }

    public void loadGoodsCategories() {
        model.loadGoodsCategories(this);
    }

    public void loadTheme() {
        model.loadTheme(this);
    }


}
