/*
 * Fetches the help article list with a ConfigRequest built from no caller data, subscribes on the
 * RxJava io scheduler, applies the lifecycle transformer given at construction, and hands the
 * ArticleListResponse to an ItemListener on the Android main thread.
 */
package com.brimetix.paperbank.ui.main.requests;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ArticleListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ConfigRequest;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class ConfigRequests {

    /**
     * Set once by the constructor and applied through compose to the request; it is a raw type, so
     * its generic types go unchecked, and the constructor does not check it for null.
     */
    private LifecycleTransformer lifecycle;

    public ConfigRequests(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Sends no user value. Both paths report number 0: success through onReply and showMessage
     * through onReplyFailed.
     */
    public void fetchHelpArticles(final ItemListener itemClick){
        ConfigRequest request=new ConfigRequest();
        ApiClient.getApi().queryHelp(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArticleListResponse>() {

                    @Override
                    public void onSuccess(ArticleListResponse o) {
                        itemClick.onReply(o,0);
                    }
                    @Override
                    public void showMessage(ArticleListResponse o) {
                        // The super call runs first, so BaseObserver's own showMessage handling
                        // happens before the listener hears of the reply.
                        super.showMessage(o);
                        itemClick.onReplyFailed(o,0);
                    }
                });
    }

}
