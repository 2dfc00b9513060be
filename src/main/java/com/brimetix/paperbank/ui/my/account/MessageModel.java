/*
 * Loads three things for the signed-in user through ApiClient: the user record by stored name, the
 * points by stored id, and a typed news list by stored id. Each chain runs the call on the io
 * scheduler, passes the lifecycle transformer and delivers on the main thread, and only successes
 * reach the listener.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.BannerRequest;
import com.brimetix.paperbank.request.CouponRequest;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * User record, points and news. Codes 0, 1 and 3 tell the replies apart, and code 2 is not
 * used here.
 */
public class MessageModel {
    /**
     * Composed into every chain, so no reply arrives after the lifecycle it was made from has
     * ended.
     */
    private LifecycleTransformer provider;

    public MessageModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void fetchUserInfo(ItemListener listener) {
        // The same lookup by stored user name as SettingsModel.fetchUserInfo.
        String name = UserPrefs.getUserName(PaperBankApplication.getAppContext());

        // The stored user name, not the id, is the key for this lookup; it is read fresh on each
        // call.
        NicknameRequest request = new NicknameRequest(name);

        ApiClient.getService()
                .getUser(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        listener.onReply(response, 0);
                    }
                });
    }

    public void fetchUserPoints(ItemListener listener) {
        // The user id is read on each call, so the points follow the current account.
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        BannerRequest request = new BannerRequest(mUserId);

        ApiClient.getService()
                .queryUserPoint(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointResponse>() {
                    @Override
                    public void onSuccess(PointResponse response) {
                        // Code 1 marks points; errors and server messages stay with BaseObserver
                        // and never reach the listener.
                        listener.onReply(response, 1);
                    }
                });
    }

    /**
     * Uses the news endpoint with type and the user id, not the empty request CouponModel
     * sends. Replies use code 3.
     */
    public void fetchNews(String type,ItemListener listener) {
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

        // Type goes first and the user id second; a null or empty type is passed through
        // unchanged.
        CouponRequest mCouponRequest = new CouponRequest(type, mUserId);

        ApiClient.getService()
                .queryNews(mCouponRequest.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse response) {
                        // Code 3 keeps news apart from points at 1 on a listener shared by all
                        // three calls.
                        listener.onReply(response, 3);
                    }
                });
    }
}
