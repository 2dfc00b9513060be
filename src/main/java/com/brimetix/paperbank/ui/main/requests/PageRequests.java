/*
 * Loads the stored user's recovery log one page at a time. fetchPage and fetchNextPage build the
 * same PageRequest from the user id, offset and page size, and call queryUserRecoveryLog. They
 * differ only in the number given to onReply: 1 for fetchPage and 2 for fetchNextPage. Neither
 * overrides showMessage, so the listener hears only of success.
 */
package com.brimetix.paperbank.ui.main.requests;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.OrderListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.PageRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

// Both requests load the same list; the listener tells them apart by the number passed back.
public class PageRequests {
    private LifecycleTransformer lifecycle;
    /**
     * Read from UserPrefs once, when the instance is created. A user id stored later is not seen
     * until a new PageRequests is built.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());


    public PageRequests(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void fetchPage(int offset, int pageSize, final ItemListener itemClick){
        // offset and pageSize are passed on unchanged, with no range check here, so zero or
        // negative values reach the request as given.
        PageRequest request = new PageRequest(userId,offset,pageSize);
        ApiClient.getApi().queryUserRecoveryLog(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse o) {
                        itemClick.onReply(o,1);
                    }

                });
    }

    public void fetchNextPage(int offset, int pageSize, final ItemListener itemClick){
        PageRequest request = new PageRequest(userId,offset,pageSize);
        ApiClient.getApi().queryUserRecoveryLog(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse o) {
                        // The only difference from fetchPage is this number, so a listener
                        // handling both must branch on 1 versus 2.
                        itemClick.onReply(o,2);
                    }
                });
    }


}
