package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Goods of one category, a page at a time. The int handed to the listener tells which request
 * answered: 0 first page, 1 further page.
 */
public class ShopSearchModel extends ShopModel {
    public ShopSearchModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider, false);
    }

    /**
     * Code 0.
     */
    public void refreshGoods(String categoryId, String offset, String pageSize, ItemListener itemListener) {
        search(categoryId, offset, pageSize, 0, itemListener);
    }

    /**
     * Code 1.
     */
    public void loadMoreGoods(String categoryId, String offset, String pageSize, ItemListener itemListener) {
        search(categoryId, offset, pageSize, 1, itemListener);
    }

    private void search(String categoryId, String offset, String pageSize, final int code, final ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(categoryPage(categoryId, offset, pageSize)), code, itemListener);
    }
}
