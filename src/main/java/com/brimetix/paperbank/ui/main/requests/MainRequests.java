/*
 * Wraps eleven server calls for the main screens. Each method builds a request object from its
 * arguments, and in some cases from the user id or name stored in UserPrefs, then passes
 * request.build() to the matching ApiClient.getApi() method. The call is subscribed on the io
 * scheduler, bound by the shared lifecycle transformer, and observed on the Android main thread.
 * Numbers 0 to 10 are each used by exactly one method. A method without a showMessage override
 * never reaches onReplyFailed, so its listener hears only of success.
 */
package com.brimetix.paperbank.ui.main.requests;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.BindStateResponse;
import com.brimetix.paperbank.bean.DistanceResponse;
import com.brimetix.paperbank.bean.HomeNoticeResult;
import com.brimetix.paperbank.bean.MainHomeBean;
import com.brimetix.paperbank.bean.RewardResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.bean.VersionResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CouponRequest;
import com.brimetix.paperbank.request.CoordinateRequest;
import com.brimetix.paperbank.request.CredentialRequest;
import com.brimetix.paperbank.request.FeedbackRequest;
import com.brimetix.paperbank.request.LocationRequest;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.request.OrderRequest;
import com.brimetix.paperbank.request.ReportSubmitRequest;
import com.brimetix.paperbank.request.StatusRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

// The number passed to the listener tells it which request answered.
public class MainRequests {
    /**
     * Given once in the constructor and shared by every request this instance sends, so all of
     * them end under the same lifecycle.
     */
    private LifecycleTransformer lifecycle;

    public MainRequests(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }


    public void fetchUserInfo(final ItemListener itemClick){
        // The stored name is read on each call rather than once at construction, so a name saved
        // between calls is picked up by the next one.
        String userName = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        NicknameRequest request = new NicknameRequest(userName);
        ApiClient.getApi().getUser(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse o) {
                        // Only success is forwarded, as number 1; there is no failure callback for
                        // the user info request.
                        itemClick.onReply(o,1);
                    }
                });
    }

    public void checkCode(String mobile, String type, String code, final ItemListener itemClick){
        // The only method here that passes its values straight to the API call instead of building
        // a request object; mobile, type and code go in that order.
        ApiClient.getApi().validateCode(mobile, type, code)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void showMessage(ActionResponse o) {
                        super.showMessage(o);
                        // The failure path reports number 3, the same number as success, so the
                        // listener tells the outcomes apart by which callback fires.
                        itemClick.onReplyFailed(o,3);
                    }
                    @Override
                    public void onSuccess(ActionResponse o) {
                        itemClick.onReply(o,3);
                    }
                });
    }

    public void fetchHome(double latitude, double longitude, final ItemListener itemListener){
        // The user id is read from UserPrefs at call time and goes into LocationRequest ahead of
        // latitude and longitude.
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        LocationRequest request = new LocationRequest(userId,latitude,longitude);
        ApiClient.getApi().queryHome(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MainHomeBean>() {
                    @Override
                    public void onSuccess(MainHomeBean o) {
                        itemListener.onReply(o,7);
                    }
                    @Override
                    public void showMessage(MainHomeBean o) {
                        // No super call here, so BaseObserver's own showMessage body is skipped
                        // for home replies, and only the listener, with number 7, sees them.
                        itemListener.onReplyFailed(o,7);
                    }
                });
    }

    public void updateExchangeRecord(String name, String orderNum, String company, String contact, String phone, String address, final ItemListener itemClick){
        // The six strings are handed to OrderRequest in the order received, so the caller must
        // keep name, orderNum, company, contact, phone and address in that order.
        OrderRequest request = new OrderRequest(name,orderNum,company,contact,phone,address);
        ApiClient.getApi().updateExchangeRecord(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse o) {
                        itemClick.onReply(o,2);
                    }
                    @Override
                    public void showMessage(ActionResponse o) {
                        super.showMessage(o);
                        itemClick.onReplyFailed(o,2);
                    }
                });
    }

    public void fetchNearbyDevices(double latitude, double longitude, final ItemListener itemClick) {
        // CoordinateRequest carries only the two coordinates, with no user id. The
        // DistanceResponse comes back as number 0, and only on success.
        CoordinateRequest request = new CoordinateRequest(latitude,longitude);
        ApiClient.getApi().queryDeviceNear(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DistanceResponse>() {
                    @Override
                    public void onSuccess(DistanceResponse o) {
                        itemClick.onReply(o,0);
                    }
                });
    }

    public void fetchHomeNotice(final ItemListener itemClick) {
        // StatusRequest is built with no arguments; the HomeNoticeResult is passed on as number 9,
        // with no failure path.
        StatusRequest request = new StatusRequest();
        ApiClient.getApi().queryHomeNotice(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeNoticeResult>() {
                    @Override
                    public void onSuccess(HomeNoticeResult o) {
                        itemClick.onReply(o,9);
                    }

                });
    }

    public void saveLoginThird(String type, String content, String contact, String images, String remark, final ItemListener itemClick){
        // The five caller strings go into ReportSubmitRequest unchanged. The reply is read as
        // BindStateResponse and reported as number 4 on both success and showMessage.
        ReportSubmitRequest request = new ReportSubmitRequest(type,content,contact,images,remark);
        ApiClient.getApi().saveLoginThird(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindStateResponse>() {
                    @Override
                    public void showMessage(BindStateResponse o) {
                        super.showMessage(o);
                        itemClick.onReplyFailed(o,4);
                    }
                    @Override
                    public void onSuccess(BindStateResponse o) {
                        itemClick.onReply(o,4);
                    }
                });
    }

    /**
     * Uses the three-argument CredentialRequest with the stored user id last, while fetchAppVersion
     * uses the two-argument form. Number 10.
     */
    public void receiveVersionReward(String type,String source,final ItemListener itemClick){
        // Read at call time, so the reward request carries whatever user id is stored when it is
        // sent.
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        CredentialRequest request=new CredentialRequest(type,source,userId);
        ApiClient.getApi().receiveVersionReward(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RewardResponse>() {
                    @Override
                    public void onSuccess(RewardResponse o) {
                        // Only success is passed on; a failed reward request leaves the listener
                        // without a callback.
                        itemClick.onReply(o, 10);
                    }
                });
    }

    public void submitFeedback(String userId,String mobile, String token, final ItemListener itemClick){
        // Unlike fetchHome, the user id comes from the caller, not from UserPrefs, along with
        // mobile and token.
        FeedbackRequest request=new FeedbackRequest(userId,mobile,token);
        ApiClient.getApi().saveFeedback(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void showMessage(ActionResponse o) {
                        // This override does not call super, so number 5 failures reach only the
                        // listener and skip BaseObserver's showMessage body.
                        itemClick.onReplyFailed(o,5);
                    }

                    @Override
                    public void onSuccess(ActionResponse o) {
                        itemClick.onReply(o,5);
                    }
                });
    }

    /**
     * The type argument is sent as given and is not read from UserPrefs. Number 6.
     */
    public void fetchNews(String type, final ItemListener itemClick){
        CouponRequest request=new CouponRequest(type);
        ApiClient.getApi().queryNews(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse o) {
                        // Only a successful BannerResponse is forwarded.
                        itemClick.onReply(o,6);
                    }
                });
    }

    public void fetchAppVersion(String type,String source,final ItemListener itemClick){
        // Nothing is read from UserPrefs here; the VersionResponse is reported as number 8, with
        // no failure path.
        CredentialRequest request=new CredentialRequest(type,source);
        ApiClient.getApi().queryAppVersion(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionResponse>() {
                    @Override
                    public void onSuccess(VersionResponse o) {
                        itemClick.onReply(o,8);
                    }
                });
    }
}
