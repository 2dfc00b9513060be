/*
 * Sends a verification code to a phone number, then binds that phone to the current user using the
 * code and a nickname. Both calls run on the io scheduler, pass the lifecycle transformer and
 * answer on the main thread; sendCode reports code 0 and bindPhone code 1.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.BindRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class PhoneBindModel {
    private LifecycleTransformer provider;
    /**
     * Read once at construction, so bindPhone binds to whoever was signed in when the model was
     * made.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public PhoneBindModel(LifecycleTransformer provider) {
        this.provider = provider;

    }

    public void sendCode(String phone, ItemListener listener) {
        // The one-argument BindRequest carries only the phone number.
        BindRequest request = new BindRequest(phone);
        ApiClient.getService()
                .sendLoginThirdMessage(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {
                    @Override
                    public void onSuccess(ActionResponse response) {
                        listener.onReply(response, 0);

                    }

                    @Override
                    public void showMessage(ActionResponse response) {
                        // super.showMessage runs first, then the listener gets the same code 0 as
                        // on success, so it must look into the response to tell a message from a
                        // success.
                        super.showMessage(response);
                        listener.onReply(response, 0);

                    }
                });
    }


    /**
     * The nickname is sent along with the code and the user id captured at construction.
     */
    public void bindPhone(String phone, String code, String nickname, ItemListener listener) {
        BindRequest request = new BindRequest(phone, code, userId, nickname);
        ApiClient.getService()
            .updateUserPhone(request.build())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .compose(provider)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<BaseResponse>() {

                @Override
                public void showMessage(BaseResponse response) {
                    // As in sendCode, a message and a success both give code 1, after the base
                    // showMessage has run.
                    super.showMessage(response);
                    listener.onReply(response, 1);

                }

                @Override
                public void onSuccess(BaseResponse response) {
                    listener.onReply(response, 1);

                }
            });
    }
}
