package com.brimetix.paperbank.ui.shredder.request;

import java.util.Map;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.params.CouponRequest;
import com.brimetix.paperbank.params.MapRequest;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * The userId field is read once at construction and is the value submitUserParams sends.
 * requestUserInfo reads the stored id again on every call.
 */
public class ShredderUserRequests {
    private c.f.b.c_2 transformer;
    private String userId;

    public ShredderUserRequests(c.f.b.c_2 transformer) {
        this.transformer = transformer;
        userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    }

    // The second argument of each listener call tells which request answered.
    public void requestUserInfo(String qrCode, final ItemListener listener) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService()
                .queryCoupon(new CouponRequest(qrCode, userId).build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(transformer)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse o) {
                        // 000 is an octal literal equal to 0. This class reports 0 for
                        // requestUserInfo and 1 for submitUserParams. The listener is never told
                        // of a failure here.
                        listener.onItemSelected(o, 000);
                    }
                });
    }

    public void submitUserParams(Map<String, Object> para, final ItemListener listener) {
        // Writes into the caller's map, replacing any userId key it already holds.
        para.put("userId", userId);
        ApiClient.getService()
                .submitOrder(new MapRequest(para).build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(transformer)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override
                    public void onSuccess(ExchangeActivityResponse o) {
                        listener.onItemSelected(o, 1);
                    }

                    @Override
                    public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        // super.showMessage is not called, so the listener alone handles this
                        // reply.
                        listener.onItemLongClick(exchangeActivityResponse, 1);
                    }
                });
    }
}
