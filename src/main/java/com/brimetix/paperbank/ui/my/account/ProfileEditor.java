/*
 * Sends a key and value for the stored user through ProfileUpdateRequest to the
 * queryUserCouponList endpoint and reports the CouponListBean reply. updateName and updateAvatar
 * send identical requests. Only the tag, 0 or 1, tells the listener which call answered, on both
 * the success and the showMessage path. The user id is read once, at construction.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.CouponListBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ProfileUpdateRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class ProfileEditor {
    private LifecycleTransformer lifecycle;
    /**
     * Captured when the editor is built, so later changes in UserPrefs are not seen by this
     * instance.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public ProfileEditor(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void updateName(String key, String value, ItemListener listener) {
        ApiClient.getService().queryUserCouponList(new ProfileUpdateRequest(userId, key, value).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean response) {
                        listener.onReply(response, 0);
                    }

                    @Override
                    public void showMessage(CouponListBean response) {
                        super.showMessage(response);
                        // Non-success results reach onReplyFailed after the base handling, with
                        // the same tag as the success path.
                        listener.onReplyFailed(response, 0);
                    }
                });
    }

    /**
     * This builds the same request as updateName. Which field changes depends only on the key the
     * caller passes, not on which of the two methods is called.
     */
    public void updateAvatar(String key, String value, ItemListener listener) {
        ApiClient.getService().queryUserCouponList(new ProfileUpdateRequest(userId, key, value).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean response) {
                        listener.onReply(response, 1);
                    }

                    // This class overrides no onError. Whether a network error ever reaches
                    // onReplyFailed therefore depends on BaseObserver alone.
                    @Override
                    public void showMessage(CouponListBean response) {
                        super.showMessage(response);
                        listener.onReplyFailed(response, 1);
                    }
                });
    }

}
