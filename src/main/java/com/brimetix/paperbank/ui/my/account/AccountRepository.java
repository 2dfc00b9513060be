/*
 * Issues the network calls behind point withdrawal and payout accounts. These cover the point
 * balance, a constant lookup by code, a withdraw preview and the submission, and binding, listing
 * and unbinding accounts including Alipay. Each method sends one request on the io scheduler
 * through the stored lifecycle transformer, observes on the Android main thread and passes the
 * response to an ItemListener with a fixed tag. Only withdraw and previewWithdraw override
 * showMessage, and both forward to onReplyFailed without calling super. The user id is read from
 * UserPrefs once, at construction.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.AccountListResponse;
import com.brimetix.paperbank.bean.AlipayResult;
import com.brimetix.paperbank.bean.AppPayBindResult;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.bean.RangeResponse;
import com.brimetix.paperbank.bean.WithdrawalResponse;
import com.brimetix.paperbank.bean.WithdrawResponse2;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CardRequest;
import com.brimetix.paperbank.request.EmptyRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.request.RangeRequest;
import com.brimetix.paperbank.request.UnbindRequest;
import com.brimetix.paperbank.request.UserPointsRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * Tags 0 to 8 are each used once here, so a shared listener routes by tag. Several endpoints carry
 * different tags than in AccountManager; bindAlipay is 6 here and 8 there.
 */
public class AccountRepository {
    /**
     * Composed into every request below, so each stream is tied to the lifecycle that produced it.
     * A null value would fail on the first call.
     */
    private LifecycleTransformer lifecycle;
    /**
     * Captured when the repository is built, so a user switch needs a new instance. withdraw does
     * not use it, because its map comes entirely from the caller.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public AccountRepository(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * The caller's map is sent as is, and the stored user id is not added. Any user id the
     * endpoint needs must already be in params.
     */
    public void withdraw(ItemListener listener, Map<String, Object> params) {
        ApiClient.getService().withdraw(new MapRequest(params).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WithdrawResponse2>() {

                    @Override
                    public void onSuccess(WithdrawResponse2 response) {
                        listener.onReply(response, 1);
                    }

                    // BaseObserver's own showMessage handling is not invoked here. The listener
                    // receives the result with tag 1, and nothing else in this override reacts to
                    // it.
                    @Override
                    public void showMessage(WithdrawResponse2 result) {
                        listener.onReplyFailed(result, 1);
                    }
                });
    }


    /**
     * Fetches the point balance for the stored user through UserPointsRequest and reports it with
     * tag 0. Failures reach only BaseObserver.
     */
    public void loadUserPoints(ItemListener listener) {
        ApiClient.getService().queryUserPoint(new UserPointsRequest(userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointResponse>() {
                    @Override
                    public void onSuccess(PointResponse response) {
                        listener.onReply(response, 0);
                    }
                });
    }

    /**
     * CardRequest gets the user id first and the point amount second, whereas
     * AccountManager.updateCardInfo passes the user id in second position. The amount stays the
     * String the caller gave, with no parsing here.
     */
    public void previewWithdraw(String withdrawPoints, ItemListener listener) {
        ApiClient.getService().withdrawOk(new CardRequest(userId, withdrawPoints).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WithdrawalResponse>() {

                    @Override
                    public void onSuccess(WithdrawalResponse response) {
                        listener.onReply(response, 5);
                    }

                    // As in withdraw, there is no super call. Non-success results go only to
                    // onReplyFailed with tag 5.
                    @Override
                    public void showMessage(WithdrawalResponse response) {
                        listener.onReplyFailed(response, 5);
                    }
                });
    }

    /**
     * Sends the given code through RangeRequest to queryAppConstant and reports the RangeResponse
     * with tag 2. The code is not checked before sending.
     */
    public void loadExchangeRate(ItemListener listener, String code) {
        ApiClient.getService().queryAppConstant(new RangeRequest(code).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RangeResponse>() {
                    @Override
                    public void onSuccess(RangeResponse response) {
                        listener.onReply(response, 2);
                    }
                });
    }

    public void bindAlipay(String authCode, ItemListener listener) {
        // Same parameters as AccountManager.bindAlipay, but the result comes back with tag 6
        // instead of 8.
        Map<String, Object> params = new HashMap<>();
        params.put("authCode", authCode);
        params.put("userId", userId);

        ApiClient.getService().getAliPayUserInfo(new MapRequest(params).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.onReply(response, 6);
                    }
                });
    }

    /**
     * Identical to AccountManager.loadAlipayAuthInfo, tag 7 included.
     */
    public void loadAlipayAuthInfo(ItemListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        ApiClient.getService().pullUpAlipay(new MapRequest(params).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AlipayResult>() {
                    @Override
                    public void onSuccess(AlipayResult response) {
                        listener.onReply(response, 7);
                    }
                });
    }

    /**
     * Calls the same endpoint as AccountManager.loadAccountList, but wraps the user id in
     * UserPointsRequest instead of UserIdRequest. The result is tagged 3 rather than 0.
     */
    public void loadBoundAccounts(ItemListener listener) {
        ApiClient.getService().queryAppPayBindMessage(new UserPointsRequest(userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountListResponse>() {
                    @Override
                    public void onSuccess(AccountListResponse response) {
                        listener.onReply(response, 3);
                    }
                });
    }

    public void bindWithdrawAccount(String type, String name, String account, String avatarUrl, ItemListener listener) {
        // Builds the same map as AccountManager.bindWithdrawAccount, with avatarUrl stored under "avatarUrl".
        // The result is tagged 4.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("type", type);
        params.put("name", name);
        params.put("account", account);
        params.put("avatarUrl", avatarUrl);

        ApiClient.getService().saveWithdrawMessage(new MapRequest(params).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppPayBindResult>() {

                    @Override
                    public void onSuccess(AppPayBindResult response) {
                        listener.onReply(response, 4);
                    }
                });
    }

    public void unbindAccount(String bindId, ItemListener listener) {
        // The bind id is sent to the unbindAccount endpoint in the same position, and the
        // result is tagged 8.
        ApiClient.getService().deleteAppPayBind(new UnbindRequest(bindId, userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppPayBindResult>() {
                    @Override
                    public void onSuccess(AppPayBindResult response) {
                        // In AccountManager, tag 8 is the Alipay bind result. A listener routing
                        // replies from both classes must not key on the number alone.
                        listener.onReply(response, 8);
                    }
                });
    }

}
