package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.RequestParams;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Goods of one category, a page at a time. The int handed to the listener tells which request
 * answered: 0 first page, 1 further page.
 */
public class ShopSearchModel {
    private LifecycleTransformer lifecycleProvider;

    public ShopSearchModel(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Code 0.
     */
    public void searchByKeyword(String categoryId, String offset, String pageSize, ItemListener itemListener) {
        search(categoryId, offset, pageSize, 0, itemListener);
    }

    /**
     * Code 1.
     */
    public void searchByCategory(String categoryId, String offset, String pageSize, ItemListener itemListener) {
        search(categoryId, offset, pageSize, 1, itemListener);
    }

    private void search(String categoryId, String offset, String pageSize, final int code, final ItemListener itemListener) {
        RequestParams params = new RequestParams()
                .add("userId", UserPrefs.getUserId(PaperBankApplication.getAppContext()))
                .add("catId", categoryId)
                .add("pageNo", offset)
                .add("pageSize", pageSize);
        ApiClient.getInstance().searchGoodsList(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override public void onSuccess(ExchangeActivityResponse response) {
                        itemListener.onItemSelected(response, code);
                    }

                    @Override public void showMessage(ExchangeActivityResponse response) {
                        itemListener.onItemLongClick(response, code);
                    }
                });
    }
}
