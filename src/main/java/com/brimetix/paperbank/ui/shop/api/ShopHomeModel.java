package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.CategoryRequest;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

/**
 * Goods by category. The int handed to the listener tells which request answered: 1 categories,
 * 2 first goods page, 3 further goods page. The goods calls send the caller's filters plus the
 * user id.
 */
public class ShopHomeModel extends ShopModel {
    public ShopHomeModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider, false);
    }

    /**
     * Code 1: the goods categories.
     */
    public void loadCategories(ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsClassify(new CategoryRequest(userId()).build()), 1, itemListener);
    }

    /**
     * Code 2.
     */
    public void loadGoods(Map<String, Object> params, ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(withUser(params)), 2, itemListener);
    }

    /**
     * Code 3: the same request as loadGoods, for a further page.
     */
    public void loadMoreGoods(Map<String, Object> params, ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(withUser(params)), 3, itemListener);
    }
}
