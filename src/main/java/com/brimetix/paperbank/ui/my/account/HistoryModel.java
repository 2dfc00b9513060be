/*
 * Lists the signed-in user's addresses, loads the general news list and deletes an address. Each
 * goes through ApiClient with the same chain: the io scheduler for the call, the lifecycle
 * transformer, then the main thread for the listener. Only successes are passed on.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.BannerRequest;
import com.brimetix.paperbank.request.CouponRequest;
import com.brimetix.paperbank.request.KeyValueRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Addresses, news and address removal. Replies use codes 0, 1 and 2 in that order.
 */
public class HistoryModel {
    /**
     * Composed into all three chains; replies stop once the lifecycle it came from ends.
     */
    private LifecycleTransformer provider;

    public HistoryModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void fetchAddresses(ItemListener listener) {
        // Read from preferences on each call rather than stored, so the list always follows the
        // current user id.
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // A BannerRequest carries just the user id; MessageModel.fetchUserPoints builds the same
        // request for its own endpoint.
        BannerRequest request = new BannerRequest(mUserId);
        ApiClient.getService()
                .queryAddress(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean response) {
                        // Errors and server messages are not overridden here, so a failed load
                        // never reaches the listener and the caller gets no reply.
                        listener.onReply(response, 0);
                    }
                });
    }

    public void fetchNews(ItemListener listener) {
        // The same empty request to the news endpoint as CouponModel.fetchNews, but answered
        // with code 1 instead of 0.
        CouponRequest mCouponRequest = new CouponRequest();
        ApiClient.getService()
                .queryNews(mCouponRequest.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse response) {
                        listener.onReply(response, 1);
                    }
                });
    }

    public void removeAddress( ItemListener listener,String id) {
        // Uses the same deleteAddress endpoint as AddressModel.removeAddress. Only the listener code
        // differs: 2 here, 5 there.
        KeyValueRequest request = new KeyValueRequest("id", id);
        // The delete is not tied to the user: only the id is sent, and the listener is not told
        // which id was removed, so the caller must keep track of it.
        ApiClient.getService()
                .deleteAddress(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse response) {
                        listener.onReply(response, 2);
                    }
                });
    }
}
