/*
 * Loads one month of point statistics for the stored user. fetchMonthlyStats reads the user id
 * from UserPrefs on each call, sends it with the caller's yyymm value through queryDeviceWeight,
 * and passes the PointStatisticsResponse to the listener as number 1 on the Android main thread.
 */
package com.brimetix.paperbank.ui.main.requests;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.PointStatisticsResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ExchangeRecordRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class MonthlyRequests {

    private LifecycleTransformer lifecycle;

    public MonthlyRequests(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void fetchMonthlyStats(final ItemListener itemClick,String yyymm){
        String userId= UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // The literal key strings sit just before the values they go with, the user id after
        // "userId" and yyymm after "month".
        ExchangeRecordRequest request=new ExchangeRecordRequest("userId",userId,"month",yyymm);
        ApiClient.getApi().queryDeviceWeight(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointStatisticsResponse>() {
                    // No showMessage override, so onReplyFailed is never called for this request.
                    @Override
                    public void onSuccess(PointStatisticsResponse o) {
                        itemClick.onReply(o,1);
                    }

                });
    }
}
