/*
 * Reads and updates the signed-in user's profile and uploads an image, each as one request on the
 * io scheduler. Each call is guarded by the stored lifecycle transformer and answered on the
 * Android main thread. Profile lookups and updates identify the user by the stored user name,
 * while the upload uses the stored user id. Both are read from UserPrefs on every call, not
 * cached. Only successful replies reach the listener.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UploadImageResult;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.AccountBindRequest;
import com.brimetix.paperbank.request.EmailRequest;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Callbacks use tag 0 for user info, 2 for updateUserField and 1 for uploadImage, so a shared listener
 * has to switch on the tag.
 */
public class BankCardBinder {
    private LifecycleTransformer lifecycle;

    public BankCardBinder(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Looks up the user by the stored name through NicknameRequest and delivers the
     * UserInfoResponse with tag 0.
     */
    public void fetchUserInfo(ItemListener listener) {
        String userName = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        ApiClient.getService().getUser(new NicknameRequest(userName).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        listener.onReply(response, 0);
                    }
                });
    }

    /**
     * The reply is a UserInfoResponse, the same type fetchUserInfo returns, but tagged 2. A shared
     * listener separates the two only by tag. The key is passed through without any check here.
     */
    public void updateUserField(String key, String value, ItemListener listener) {
        String userName = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        // Sends the key and value, together with the stored user name, to the updateUser
        // endpoint.
        ApiClient.getService().updateUser(new EmailRequest(key, value, userName).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        listener.onReply(response, 2);
                    }
                });
    }

    /**
     * The image travels as a base64 string in the request body along with the file name and stored
     * user id. Base64 adds about a third, so a 3 MB image becomes roughly 4 MB of text. Success is
     * tagged 1.
     */
    public void uploadImage(String fileName, String imageBase64, ItemListener listener) {
        String userid = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService().uploadImage(new AccountBindRequest(userid, fileName, imageBase64).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImageResult>() {
                    @Override
                    public void onSuccess(UploadImageResult response) {
                        listener.onReply(response, 1);
                    }
                });
    }
}
