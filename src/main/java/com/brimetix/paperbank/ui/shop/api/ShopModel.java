package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.request.RequestParams;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

import java.util.Map;

/**
 * What the shop models share: the transformer their requests are bound to, the stored user id, and
 * sending a request whose reply reaches the listener under the caller's int.
 */
class ShopModel {
    private LifecycleTransformer lifecycleProvider;

    /**
     * Whether a failing reply's message is shown (BaseObserver's toast) before the listener hears of it.
     */
    private final boolean showMessages;

    ShopModel(LifecycleTransformer lifecycleProvider, boolean showMessages) {
        this.lifecycleProvider = lifecycleProvider;
        this.showMessages = showMessages;
    }

    static String userId() {
        return UserPrefs.getUserId(PaperBankApplication.getAppContext());
    }

    /**
     * The caller's fields plus the stored user id; the caller's map is not changed.
     */
    static RequestParams withUser(Map<String, Object> params) {
        return new MapRequest(params).build().add("userId", userId());
    }

    /**
     * A page of pageSize goods of the category from offset, for the stored user.
     */
    static RequestParams categoryPage(String categoryId, String offset, String pageSize) {
        return new RequestParams()
                .add("userId", userId())
                .add("catId", categoryId)
                .add("pageNo", offset)
                .add("pageSize", pageSize);
    }

    /**
     * Sends the request; a "200" reply goes to onReply, any other reply to onReplyFailed,
     * both with the given code.
     */
    @SuppressWarnings("unchecked")
    <R extends BaseResponse> void send(Observable<R> request, final int code, final ItemListener itemListener) {
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<R>() {
                    @Override public void onSuccess(R response) {
                        itemListener.onReply(response, code);
                    }

                    @Override public void showMessage(R response) {
                        if (showMessages) {
                            super.showMessage(response);
                        }
                        itemListener.onReplyFailed(response, code);
                    }
                });
    }
}
