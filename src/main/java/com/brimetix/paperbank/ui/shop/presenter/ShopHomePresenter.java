/*
 * Pages goods through a ShopHomeModel using caller-built parameter maps and also requests
 * categories, passing itself as the ItemListener each time. initialize makes no call, so nothing
 * loads until the view asks.
 */
package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopHomeModel;
import com.brimetix.paperbank.ui.shop.view.ShopReviewView;
import java.util.Map;

/**
 * Bound to ShopReviewView; goods, further goods and category results all arrive through onReply or
 * onReplyFailed.
 */
public class ShopHomePresenter extends BasePresenter<ShopReviewView> implements ItemListener {
    private ShopHomeModel model;

    public ShopHomePresenter(LifecycleTransformer provider) {
        model = new ShopHomeModel(provider);
    }

    public void loadGoods(Map<String, Object> params) {
        model.loadGoods(params, this);
    }

    /**
     * Any paging values must already be in the map, since the presenter keeps no paging state
     * between calls.
     */
    public void loadMoreGoods(Map<String, Object> params) {
        model.loadMoreGoods(params, this);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object object, int requestCode) {
        // requestCode passes through untouched, so it alone marks which request a reply belongs
        // to.
        getView().showReply(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed(object, requestCode);
    }

    /**
     * loadCategories takes no parameters, unlike loadGoods and loadMoreGoods.
     */
    public void loadCategories() {
        model.loadCategories(this);
    }
}
