/*
 * Wraps two payment calls and reports each to an ItemListener with its own code: 2 for
 * loadPayMethods and 1 for pay. Each request runs on an I/O thread, ends with the owner's
 * lifecycle through the transformer and reports on the main thread. On success, BaseObserver's own
 * onSuccess runs before the listener is called.
 */
package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.CategoryResponse;
import com.brimetix.paperbank.bean.PayMethodListBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CategoryRequest;
import com.brimetix.paperbank.request.MapRequest;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.Map;

// The int handed to the listener tells which request answered.
public class CategoryApi {
    private LifecycleTransformer lifecycleProvider;

    public CategoryApi(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public void loadPayMethods(ItemListener itemListener) {
        // The request takes no caller input, so every call sends the same query.
        ApiClient.getInstance().queryPayMethod(new CategoryRequest("").build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayMethodListBean>() {
                    @Override public void showMessage(PayMethodListBean baseResponse) {
                        itemListener.onReplyFailed(baseResponse, 2);
                    }

                    @Override public void onSuccess(PayMethodListBean s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 2);
                    }
                });
    }

    /**
     * The caller's fields are sent as they are. This method adds no user id, unlike the map-based
     * calls in UserInfoApi and UserSettingsApi.
     */
    public void pay(ItemListener itemListener, Map<String, Object> fields) {
        ApiClient.getInstance().pay(new MapRequest(fields).build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CategoryResponse>() {
                    // Failure and success both carry code 1, so the listener separates them by
                    // which method it receives.
                    @Override public void showMessage(CategoryResponse baseResponse) {
                        itemListener.onReplyFailed(baseResponse, 1);
                    }

                    @Override public void onSuccess(CategoryResponse s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 1);
                    }
                });
    }
}
