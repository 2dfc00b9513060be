package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CategoryRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.request.RequestParams;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Goods by category. The int handed to the listener tells which request answered: 1 categories,
 * 2 first goods page, 3 further goods page. The goods calls send the caller's filters plus the
 * user id.
 */
public class ShopHomeModel {
    private LifecycleTransformer lifecycleProvider;

    public ShopHomeModel(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Code 1: the goods categories.
     */
    public void refreshHome(ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsClassify(new CategoryRequest(userId()).build()), 1, itemListener);
    }

    /**
     * Code 2.
     */
    public void loadHome(Map<String, Object> params, ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(withUser(params)), 2, itemListener);
    }

    /**
     * Code 3: the same request as loadHome, for a further page.
     */
    public void loadFeatured(Map<String, Object> params, ItemListener itemListener) {
        send(ApiClient.getInstance().searchGoodsList(withUser(params)), 3, itemListener);
    }

    private static String userId() {
        return UserPrefs.getUserId(PaperBankApplication.getAppContext());
    }

    /**
     * The caller's fields plus the stored user id; the caller's map is not changed.
     */
    private static RequestParams withUser(Map<String, Object> params) {
        return new MapRequest(params).build().add("userId", userId());
    }

    @SuppressWarnings("unchecked")
    private <R extends BaseResponse> void send(Observable<R> request, final int code, final ItemListener itemListener) {
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<R>() {
                    @Override public void onSuccess(R response) {
                        itemListener.onItemSelected(response, code);
                    }

                    @Override public void showMessage(R response) {
                        itemListener.onItemLongClick(response, code);
                    }
                });
    }
}
