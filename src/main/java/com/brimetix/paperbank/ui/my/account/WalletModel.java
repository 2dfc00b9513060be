package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.PointRecordResponse;
import com.brimetix.paperbank.bean.WithdrawResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.WalletRequest;
import com.brimetix.paperbank.request.WithdrawRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import c.f.b.c_2;

/**
 * Withdrawal and wallet records for the stored user id, which is read on each call.
 */
public class WalletModel {
    private c_2 provider;

    public WalletModel(c_2 provider) {
        this.provider = provider;
    }

    /**
     * Success goes to onItemSelected with code 1, and a server message goes to onItemLongClick
     * with code 1.
     */
    public void withdrawCash(String type,ItemListener listener) {
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

        WithdrawRequest request = new WithdrawRequest(mUserId, type);
        ApiClient.getService()
                .withdraw(request.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<WithdrawResponse>() {
                    @Override
                    public void onSuccess(WithdrawResponse response) {
                        listener.onItemSelected(response, 1);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed call gives the listener a null item with code 0.
                        // onItemLongClick must handle null and tell code 0 from code 1.
                        listener.onItemLongClick(null, 0);
                    }



                    @Override
                    public void showMessage(WithdrawResponse response) {
                        super.showMessage(response);
                        listener.onItemLongClick(response, 1);
                    }
                });
    }
    /**
     * Success goes out with code 2. Messages and failures both reach onItemLongClick with code 2.
     */
    public void fetchWallet(String type, ItemListener listener) {
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        WalletRequest request = new WalletRequest(mUserId, type);
        ApiClient.getService()
                .getWallet(request.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<PointRecordResponse>() {
                    @Override
                    public void onSuccess(PointRecordResponse response) {
                        listener.onItemSelected(response, 2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure is routed through showMessage with a null response, so both
                        // the base handler and the listener see a message with no body.
                        showMessage((PointRecordResponse) null);
                    }

                    @Override
                    public void showMessage(PointRecordResponse response) {
                        super.showMessage(response);
                        listener.onItemLongClick(response, 2);
                    }
                });
    }
}
