/*
 * Wraps eight server calls behind one lifecycle transformer. Each call builds its request object,
 * subscribes on the io scheduler and delivers to an ItemListener on the main thread. Several calls
 * read the user's id or name from UserPrefs at call time rather than taking it as an argument, so
 * they send whatever is stored when they run. Which outcomes reach the listener differs by method:
 * some override only onSuccess, some add showMessage, and only queryDevice also reports onError.
 */
package com.brimetix.paperbank.ui.shredder.request;

import android.content.Context;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.bean.RedPacketIntegralResult;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.UserInfoResponse2;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.DeviceBindRequest;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.request.ScanRequest;
import com.brimetix.paperbank.request.StatusRequest;
import com.brimetix.paperbank.request.SubmitOrderRequest;
import com.brimetix.paperbank.request.SubmitStateRequest;
import com.brimetix.paperbank.request.CouponRequest;
import com.brimetix.paperbank.request.WeightRequest;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * Each method tags its listener calls with its own code, so one listener can serve them all. The
 * codes are repair report 3, finish 0, news 6, shredding record 1, red packet points 4, device query 2,
 * user info 5 and goods 7. Success goes to onReply, while replies passed to
 * showMessage and errors go to onReplyFailed.
 */
public class ShredderRequests {
    /**
     * Set once at construction and applied to every request, so all calls share the same lifecycle
     * binding.
     */
    private com.trello.rxlifecycle2.LifecycleTransformer transformer;

    public ShredderRequests(com.trello.rxlifecycle2.LifecycleTransformer transformer) {
        this.transformer = transformer;
    }

    public void reportRepair(String imei, final ItemListener listener){
        // This is the same StatusRequest call as ShredderOrderRequests.reportRepair, reported
        // under code 3. observeOn follows compose, so the listener callbacks run on that scheduler
        // whatever the transformer does.
        ApiClient.getService()
                .saveDeviceRepair(new StatusRequest(imei).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse o) {
                        listener.onReply(o, 3);
                    }

                    @Override
                    public void showMessage(ActionResponse actionResponse) {
                        // super.showMessage is skipped here and in finishShredding.
                        listener.onReplyFailed(actionResponse, 3);
                    }
                });
    }

    /**
     * Unlike ShredderDeliveryRequests.finishShredding, this sends a SubmitStateRequest, reports
     * code 0 rather than 1 and has no onError override.
     */
    public void finishShredding(String imei, final ItemListener listener){
        ApiClient.getService()
                .finishSocket(new SubmitStateRequest(imei).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse o) {
                        // 000 is octal for 0, the finish code listed in the class comment.
                        listener.onReply(o, 000);
                    }

                    @Override
                    public void showMessage(ActionResponse actionResponse) {
                        listener.onReplyFailed(actionResponse, 000);
                    }
                });
    }

    public void fetchNews(String type, final ItemListener listener) {
        // The user id is read from UserPrefs through the application context on every call, so a
        // change of stored user is picked up by the next request.
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService()
                .queryNews(new CouponRequest(type, userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BannerResponse>() {
                    // Only onSuccess is overridden, so the listener hears of this request only
                    // when it succeeds; a showMessage reply or an error is never passed to it.
                    @Override
                    public void onSuccess(BannerResponse o) {
                        listener.onReply(o, 6);
                    }
                });
    }

    public void fetchShreddingRecord(String imei, final ItemListener onItemListener) {
        ApiClient.getService()
                .queryShreddingRecord(new WeightRequest(imei).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse2>() {
                    @Override
                    public void onSuccess(UserInfoResponse2 userInfoResponse2) {
                        // The log tag names a weight query; the request itself is a WeightRequest
                        // built from the IMEI, and its reply is read as UserInfoResponse2.
                        LogUtils.logInfo("queryWeight", "success");
                        onItemListener.onReply(userInfoResponse2, 1);
                    }

                    @Override
                    public void showMessage(UserInfoResponse2 userInfoResponse2) {
                        super.showMessage(userInfoResponse2);
                        // Here BaseObserver's showMessage runs first, and then the listener gets
                        // the same reply with code 1.
                        onItemListener.onReplyFailed(userInfoResponse2, 1);
                    }
                });
    }

    /**
     * Unlike the other user-scoped calls in this class, this reads the user id through the
     * caller's context instead of the application context.
     */
    public void saveRedPacketIntegral(Context context, final ItemListener onItemListener){
        String userId = UserPrefs.getUserId(context);
        ApiClient.getService()
                .saveRedPacketIntegral(new DeviceBindRequest(userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedPacketIntegralResult>() {
                    @Override
                    public void onSuccess(RedPacketIntegralResult redPacketIntegralResult) {
                        onItemListener.onReply(redPacketIntegralResult, 4);
                    }
                });
    }

    public void queryDevice(String imei, String latitude, String longitude, final ItemListener listener){
        // The cid slot of ScanRequest is null here, where ShredderDeliveryRequests.queryDevice
        // passes one, and the reply is tagged 2 instead of 0.
        ApiClient.getService()
                .queryDevice(new ScanRequest(imei, null, latitude, longitude).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScanResultBean>() {
                    @Override
                    public void onSuccess(ScanResultBean scanResultBean) {
                        listener.onReply(scanResultBean, 2);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // No reply exists on error, so null is passed with code 2 after
                        // BaseObserver's onError has run.
                        listener.onReplyFailed(null, 2);
                    }

                    @Override
                    public void showMessage(ScanResultBean scanResultBean) {
                       super.showMessage(scanResultBean);
                        listener.onReplyFailed(scanResultBean, 2);
                    }
                });
    }

    public void fetchUserInfo(final ItemListener listener) {
        // The request is keyed by the stored user name, not the user id used by fetchNews and
        // fetchGoods.
        ApiClient.getService()
                .getUser(new NicknameRequest(UserPrefs.getUserName(PaperBankApplication.getAppContext())).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse o) {
                        // Only success reaches the listener, with code 5, as with fetchNews and
                        // saveRedPacketIntegral.
                        listener.onReply(o, 5);
                    }
                });
    }

    public void fetchGoods(String category, String offset, String pageSize, final ItemListener listener) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // offset and pageSize are strings passed on as given, together with the stored user id and
        // the category, in one SubmitOrderRequest.
        ApiClient.getService()
                .searchGoodsList(new SubmitOrderRequest(userId, category, offset, pageSize).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override
                    public void onSuccess(ExchangeActivityResponse exchangeActivityResponse) {
                        listener.onReply(exchangeActivityResponse, 7);
                    }

                    @Override
                    public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        super.showMessage(exchangeActivityResponse);
                        // Failures reach the listener only through showMessage with code 7,
                        // because onError is not overridden here.
                        listener.onReplyFailed(exchangeActivityResponse, 7);
                    }
                });
    }
}
