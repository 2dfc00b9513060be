/*
 * Loads the user's profile and recycling statistics and passes the replies to the listener, tag 0
 * for the profile and 1 for statistics. The user name and id are read fresh from UserPrefs on each
 * call. Both requests run on the io scheduler under the stored lifecycle transformer and answer on
 * the Android main thread.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.RecycleStatsResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.request.UserIdRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class WalletLoader {

    private LifecycleTransformer lifecycle;

    public WalletLoader(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Same lookup as BankCardBinder.fetchUserInfo, by the stored user name with tag 0. Only
     * success is forwarded.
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
     * Identifies the user by the stored id rather than the name and queries searchUserData.
     */
    public void fetchRecycleStats(ItemListener listener) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService().searchUserData(new UserIdRequest(userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecycleStatsResponse>() {
                    @Override
                    public void onSuccess(RecycleStatsResponse response) {
                        listener.onReply(response, 1);
                    }

                    // super runs first, so BaseObserver's message handling still happens before
                    // the listener receives this response.
                    @Override
                    public void showMessage(RecycleStatsResponse result) {
                        super.showMessage(result);
                        // Message results also arrive through onReply with tag 1. The
                        // listener cannot tell them from success by the tag and must inspect the
                        // response.
                        listener.onReply(result, 1);
                    }
                });
    }
}
