package com.brimetix.paperbank.ui.shredder.request;

import java.util.Map;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CouponRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * The userId field is read once at construction and is the value fetchActivityGoods sends.
 * fetchNews reads the stored id again on every call.
 */
public class ShredderUserRequests {
    private com.trello.rxlifecycle2.LifecycleTransformer transformer;
    private String userId;

    public ShredderUserRequests(com.trello.rxlifecycle2.LifecycleTransformer transformer) {
        this.transformer = transformer;
        userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    }

    // The second argument of each listener call tells which request answered.
    public void fetchNews(String type, final ItemListener listener) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService()
                .queryNews(new CouponRequest(type, userId).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BannerResponse>() {
                    @Override
                    public void onSuccess(BannerResponse o) {
                        // 000 is an octal literal equal to 0. This class reports 0 for
                        // fetchNews and 1 for fetchActivityGoods. The listener is never told
                        // of a failure here.
                        listener.onReply(o, 000);
                    }
                });
    }

    public void fetchActivityGoods(Map<String, Object> para, final ItemListener listener) {
        // Writes into the caller's map, replacing any userId key it already holds.
        para.put("userId", userId);
        ApiClient.getService()
                .searchGoodsList(new MapRequest(para).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(transformer)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override
                    public void onSuccess(ExchangeActivityResponse o) {
                        listener.onReply(o, 1);
                    }

                    @Override
                    public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        // super.showMessage is not called, so the listener alone handles this
                        // reply.
                        listener.onReplyFailed(exchangeActivityResponse, 1);
                    }
                });
    }
}
