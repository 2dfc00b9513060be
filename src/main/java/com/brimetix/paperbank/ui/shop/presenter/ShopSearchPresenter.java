package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopSearchModel;

/**
 * Each model call gets this presenter as its listener, so search results come back through
 * onItemSelected and errors through onItemLongClick.
 */
public class ShopSearchPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private ShopSearchModel model;

    public ShopSearchPresenter(LifecycleTransformer provider) {
        model = new ShopSearchModel(provider);
    }
    /**
     * sort and page go to the model unchanged as strings; nothing here parses or range-checks
     * them.
     */
    public void searchByKeyword(String keyword, String sort, String page) {
        model.searchByKeyword(keyword, sort, page, this);
    }

    public void searchByCategory(String categoryId, String sort, String page) {
        model.searchByCategory(categoryId, sort, page, this);
    }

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
