/*
 * Sends the signed-in user's payment-account and binding requests to the API service and hands
 * each reply to an ItemListener. Every method builds one request and calls one ApiClient endpoint
 * on the io scheduler. It then applies the stored lifecycle transformer, switches to the Android
 * main thread and reports success through onReply with a fixed integer tag. Each tag from 0 to 8
 * belongs to exactly one method, and the response types differ per tag. A listener shared by
 * several calls must therefore switch on the tag before casting. The user id comes from UserPrefs
 * once, when the object is built.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.AccountListResponse;
import com.brimetix.paperbank.bean.AlipayResult;
import com.brimetix.paperbank.bean.AppPayBindResult;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.BindStateResponse;
import com.brimetix.paperbank.bean.BindingStatusResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CardRequest;
import com.brimetix.paperbank.request.EmptyRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.request.ReportSubmitRequest;
import com.brimetix.paperbank.request.RequestParams;
import com.brimetix.paperbank.request.UnbindRequest;
import com.brimetix.paperbank.request.UserIdRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.HashMap;
import java.util.Map;

public class AccountManager {
    /**
     * Passed to compose on every request, so each stream is bound to the lifecycle that produced
     * this transformer. It must not be null, because compose applies it on each call.
     */
    private LifecycleTransformer lifecycle;
    /**
     * Read once at construction. If the stored user changes later, this instance keeps sending the
     * old id until a new AccountManager is created.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public AccountManager(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Queries the bound payment accounts for the stored user id and delivers the
     * AccountListResponse with tag 0. Only onSuccess is overridden, so failures get BaseObserver's
     * handling alone and the listener hears nothing.
     */
    public void loadAccountList(ItemListener listener) {
        // subscribeOn moves the network call to the io scheduler. compose comes before observeOn,
        // so onSuccess, and with it the listener, runs on the main thread. The same chain is
        // repeated in every method below.
        ApiClient.getService().queryAppPayBindMessage(new UserIdRequest(userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountListResponse>() {
                    @Override
                    public void onSuccess(AccountListResponse response) {
                        // AccountRepository.loadUserPoints also uses tag 0. One listener serving
                        // both classes cannot tell these replies apart by the number alone.
                        listener.onReply(response, 0);
                    }
                });
    }

    /**
     * The card number, stored user id, bank name, holder name and phone go to CardRequest
     * positionally in that order, so swapping arguments changes the fields sent. Success is tagged
     * 2.
     */
    public void updateCardInfo(String cardNumber, String bankName, String holderName, String phone, ItemListener listener) {
        ApiClient.getService().updateAppPayBindMessage(new CardRequest(cardNumber, userId, bankName, holderName, phone).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppPayBindResult>() {
                    @Override
                    public void onSuccess(AppPayBindResult response) {
                        listener.onReply(response, 2);
                    }

                });
    }

    /**
     * Only the phone is sent here. The stored user id is not part of this request.
     */
    public void loadWechatBindState(String phone, ItemListener listener) {
        // The phone is wrapped in an UnbindRequest, but the endpoint called is isBindingWeiXin,
        // tagged 5.
        ApiClient.getService().isBindingWeiXin(new UnbindRequest(phone).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindingStatusResponse>() {
                    @Override
                    public void onSuccess(BindingStatusResponse response) {
                        listener.onReply(response, 5);
                    }
                });
    }

    /**
     * Like loadWechatBindState, this sends the phone alone, without the stored user id.
     */
    public void unbindWechat(String phone, ItemListener listener) {
        // Calls the unbind endpoint with the given phone and tags the result 4.
        ApiClient.getService().unbindWeiXin(new UnbindRequest(phone).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        listener.onReply(response, 4);
                    }
                });
    }

    /**
     * Collects five values in a HashMap, including the stored user id, and success is tagged 1.
     * HashMap accepts null values, so a null argument is still put into the map rather than
     * skipped.
     */
    public void bindWithdrawAccount(String type, String name, String account, String avatarUrl, ItemListener listener) {
        Map<String, Object> params = new HashMap<>();
        // HashMap keeps no insertion order, so the order of these puts carries no meaning for the
        // built request.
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
                        listener.onReply(response, 1);
                    }
                });
    }

    /**
     * Same request and same tag 7 as AccountRepository.loadAlipayAuthInfo, so that tag means the
     * same reply in both classes.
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
     * Sends the auth code with the stored user id to getAliPayUserInfo and tags success 8.
     * AccountRepository.bindAlipay makes the identical call but tags it 6, where 6 here means the
     * WeChat login bind. A listener serving both classes would misroute these replies if it keyed
     * only on the number.
     */
    public void bindAlipay(String authCode, ItemListener listener) {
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
                        listener.onReply(response, 8);
                    }

                });
    }

    public void unbindAccount(String bindId, ItemListener listener) {
        // UnbindRequest is built from the bind id and then the user id. This is the two-argument
        // form, unlike the phone-only form used for status and unbind.
        ApiClient.getService().deleteAppPayBind(new UnbindRequest(bindId, userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AppPayBindResult>() {
                    @Override
                    public void onSuccess(AppPayBindResult response) {
                        // Tag 3 here. AccountRepository.unbindAccount sends the same request but
                        // tags it 8, the number this class uses for the Alipay bind.
                        listener.onReply(response, 3);
                    }
                });
    }

    /**
     * Unlike the other methods, the body is a RequestParams chain rather than a built request, and
     * the stored user id is not added. All five arguments go under the keys shown.
     */
    public void bindWechatLogin(String accessToken, String chanId, String source, String mobile, String userPassword, ItemListener listener) {
        // The WeChat bind sends the fields of AccountLoginModel.register: accessToken, chanId,
        // source, mobile and userPassword.
        ApiClient.getService().saveLoginThird(new RequestParams().add("accessToken", accessToken).add("chanId", chanId)
                .add("source", source).add("mobile", mobile).add("userPassword", userPassword))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindStateResponse>() {
                    @Override
                    public void onSuccess(BindStateResponse response) {
                        listener.onReply(response, 6);
                    }

                    // This is the only method in the class with a failure path to the listener.
                    // Both outcomes carry tag 6, so the listener tells them apart by onReply
                    // versus onReplyFailed, not by the number.
                    @Override
                    public void showMessage(BindStateResponse response) {
                        super.showMessage(response);
                        // Non-success report results reach onReplyFailed with tag 6 after the
                        // base handling; success uses onReply with the same tag.
                        listener.onReplyFailed(response, 6);
                    }
                });
    }

}
