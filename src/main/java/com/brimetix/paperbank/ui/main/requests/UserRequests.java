/*
 * Sends user-related requests: recycle order submission, address lookups, recovery point
 * configuration and point estimates. Each method builds a request object, passes its build()
 * result to an ApiClient.getApi() call subscribed on the io scheduler and bound by the shared
 * lifecycle transformer, and reports to an ItemListener. Numbers 1 to 5 each belong to one method.
 * Three methods also forward showMessage replies to onReplyFailed under their own number.
 */
package com.brimetix.paperbank.ui.main.requests;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.AddressListBean;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.PriceRangeResponse;
import com.brimetix.paperbank.bean.RotationBean;
import com.brimetix.paperbank.bean.UserInfo;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.BannerRequest;
import com.brimetix.paperbank.request.CategoryRequest;
import com.brimetix.paperbank.request.ProfileUpdateRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

// The number passed to the listener tells it which request answered.
public class UserRequests {
    /**
     * Package-private and read from UserPrefs once, when the instance is made, so the requests
     * that use it send the id stored at construction. BannerRequest wraps it for the address and
     * estimate calls, and CategoryRequest wraps it for the point configuration.
     */
    String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    private LifecycleTransformer lifecycle;

    public UserRequests(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void submitRecycleOrder(UserInfo order, final ItemListener itemClick){
        // The whole UserInfo object goes into ProfileUpdateRequest; the userId field is not used
        // by this method.
        ProfileUpdateRequest request=new ProfileUpdateRequest(order);
        // observeOn comes after compose, so the listener is called on the scheduler from
        // io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
        ApiClient.getApi().userRecoveryWeight(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void showMessage(BaseResponse o) {
                        // No super call, so BaseObserver's own showMessage body is skipped, and
                        // only the listener sees the reply, as number 2.
                        itemClick.onReplyFailed(o,2);
                    }
                    @Override
                    public void onSuccess(BaseResponse o) {
                        itemClick.onReply(o,2);
                    }
                });
    }

    public void fetchAddresses(final ItemListener itemClick){
        // Same endpoint and request as checkAddresses, but here the reply is read as
        // AddressListBean and only success is passed on, as number 3.
        BannerRequest request=new BannerRequest(userId);
        ApiClient.getApi().queryAddress(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean o) {
                        itemClick.onReply(o,3);
                    }
                });
    }

    public void fetchRecoveryPointConfig(final ItemListener itemClick){
        // The PriceRangeResponse comes back as number 1, with no failure path.
        CategoryRequest request=new CategoryRequest(userId);
        ApiClient.getApi().queryRecoveryPointConfig(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PriceRangeResponse>() {
                    @Override
                    public void onSuccess(PriceRangeResponse o) {
                        itemClick.onReply(o,1);
                    }
                });
    }

    public void fetchPointEstimate(final ItemListener itemClick){
        BannerRequest request=new BannerRequest(userId);
        // The estimate reply is read as RotationBean; success and showMessage both report number
        // 4.
        ApiClient.getApi().estimatePoint(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RotationBean>() {
                    @Override
                    public void onSuccess(RotationBean o) {
                        itemClick.onReply(o,4);
                    }
                    @Override
                    public void showMessage(RotationBean o) {
                        // super runs before the listener, so BaseObserver's handling precedes
                        // onReplyFailed.
                        super.showMessage(o);
                        itemClick.onReplyFailed(o,4);
                    }
                });
    }

    public void checkAddresses(String type, String keyword, String amount, final ItemListener itemClick){
        // Calls queryAddress the same way fetchAddresses does, but types the reply as BaseResponse
        // and reports both outcomes as number 5.
        BannerRequest request=new BannerRequest(userId);
        ApiClient.getApi().queryAddress(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void showMessage(BaseResponse o) {
                        // As in fetchPointEstimate, BaseObserver's showMessage runs first, then
                        // the listener gets number 5.
                        super.showMessage(o);
                        itemClick.onReplyFailed(o,5);
                    }
                    @Override
                    public void onSuccess(BaseResponse o) {
                        itemClick.onReply(o,5);
                    }
                });
    }
}
