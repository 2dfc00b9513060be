/*
 * Fetches a goods detail (code 2) and a goods list built from caller-supplied fields (code 1) for
 * the user id read when the object is built. Both calls run on an I/O thread, stop with the
 * lifecycle transformer and report to the ItemListener on the main thread.
 */
package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.GoodsDetailResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.UserInfoRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

// The int handed to the listener tells which request answered.
public class UserInfoApi {
    private LifecycleTransformer lifecycleProvider;
    /**
     * Read once at construction by the field initializer. Both requests send this stored value.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public UserInfoApi(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public void loadGoodsDetail(String goodsId, ItemListener itemListener) {

        // The detail request pairs the stored user id with the caller's goodsId.
        ApiClient.getInstance().searchGoodsDetail(new UserInfoRequest(userId, goodsId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailResponse>() {
                    @Override public void showMessage(GoodsDetailResponse baseResponse) {

                        itemListener.onReplyFailed(baseResponse, 2);
                    }

                    // This success callback does not call BaseObserver's own onSuccess, unlike the
                    // one in loadActivityGoods.
                    @Override
                    public void onSuccess(GoodsDetailResponse homeResponse) {
                        itemListener.onReply(homeResponse, 2);
                    }
                });
    }

    public void loadActivityGoods(Map<String, Object> map, ItemListener itemListener) {
        // Writes into the caller's map. Any existing userId entry is replaced, and the change
        // stays visible to the caller after the call. The map must accept put, or the request is
        // never sent.
        map.put("userId", userId);
        ApiClient.getInstance().searchGoodsList(new MapRequest(map).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override public void onSuccess(ExchangeActivityResponse exchangeActivityResponse) {
                        // BaseObserver's onSuccess runs before the listener is given code 1.
                        super.onSuccess(exchangeActivityResponse);
                        itemListener.onReply(exchangeActivityResponse, 1);
                    }

                    @Override public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        itemListener.onReplyFailed(exchangeActivityResponse, 1);
                    }
                });
    }
}
