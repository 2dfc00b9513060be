package com.brimetix.paperbank.ui.main.requests;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.PointStatisticsResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ExchangeRecordRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import c.f.b.c_2;

public class MonthlyRequests {

    private c_2 lifecycle;

    public MonthlyRequests(c_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Reports number 1 on success only. The user id is read on each call.
     */
    public void fetchMonthlyStats(final ItemListener itemClick,String yyymm){
        String userId= UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // yyymm is passed through unchanged after the literal "month", just as the user id follows
        // "userId".
        ExchangeRecordRequest request=new ExchangeRecordRequest("userId",userId,"month",yyymm);
        ApiClient.getApi().getPointStatistics(request.build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(lifecycle)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<PointStatisticsResponse>() {
                    @Override
                    public void onSuccess(PointStatisticsResponse o) {
                        itemClick.onItemSelected(o,1);
                    }

                });
    }
}
