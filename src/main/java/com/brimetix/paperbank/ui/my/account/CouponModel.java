/*
 * Loads the general news list and the message center list through ApiClient. Each call runs on the
 * io scheduler, passes the lifecycle transformer and delivers its result on the main thread.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ShredResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CouponRequest;
import com.brimetix.paperbank.request.MemberRequest;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * News and message center. The news answers with code 0 and the message center with code 1.
 */
public class CouponModel {
    /**
     * The lifecycle transformer composed into both chains, so neither reply arrives after that
     * lifecycle has ended.
     */
    private LifecycleTransformer provider;

    public CouponModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void fetchNews(ItemListener listener) {
        // Built with no arguments, so the request carries no user id.
        // HistoryModel.fetchNews sends the same request.
        CouponRequest mCouponRequest = new CouponRequest();
        ApiClient.getService()
                .queryNews(mCouponRequest.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse response) {
                        // Code 0 marks the news list for a listener it shares with
                        // fetchMessageCenter.
                        listener.onReply(response, 0);
                    }

                });
    }
    public void fetchMessageCenter(ItemListener listener) {
        // An empty MemberRequest: as with fetchNews, nothing in the request names the user.
        MemberRequest mMemberRequest = new MemberRequest();
        ApiClient.getService()
                .queryMessageCenter(mMemberRequest.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShredResponse>() {
                    @Override
                    public void onSuccess(ShredResponse response) {
                        // Only success is forwarded; errors and server messages stay with
                        // BaseObserver, so the listener hears nothing on failure.
                        listener.onReply(response, 1);
                    }

                });
    }
}
