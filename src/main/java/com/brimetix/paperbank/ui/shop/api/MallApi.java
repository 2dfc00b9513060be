/*
 * Sends the mall screen's requests for the user id read when the object is built. These are the
 * home data (code 1), a goods-list page (code 2), a further page (code 3) and adding goods to the
 * cart (code 4). Each call runs on an I/O thread, is ended by the lifecycle transformer and
 * delivers on the main thread to the given ItemListener.
 */
package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.AddToCartResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.HomeResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.GoodsListRequest;
import com.brimetix.paperbank.request.CartRequest;
import com.brimetix.paperbank.request.BannerRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

// The int handed to the listener tells which request answered.
public class MallApi {
    private LifecycleTransformer lifecycleProvider;
    /**
     * Read once by the field initializer at construction, so later changes to the stored id do not
     * reach this instance.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public MallApi(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Code 4. The stored userId and the goodsId argument are sent as separate fields of the
     * request.
     */
    public void addToCart(String goodsId,String count, ItemListener itemListener) {
        // count is forwarded as a String without parsing or range checks here.
        ApiClient.getInstance().addShoppCart(new CartRequest(userId,goodsId,count).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddToCartResponse>() {
                    @Override public void showMessage(AddToCartResponse baseResponse) {
                        itemListener.onReplyFailed(baseResponse, 4);
                    }

                    @Override public void onSuccess(AddToCartResponse s) {
                        super.onSuccess(s);
                        // BaseObserver's onSuccess runs before the listener for the cart and list
                        // calls.
                        itemListener.onReply(s, 4);
                    }
                });
    }

    public void loadMallHome(ItemListener itemListener) {
        // The home request carries only the user id.
        ApiClient.getInstance().queryShoppHome(new BannerRequest(userId)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeResponse>() {
                    @Override public void showMessage(HomeResponse baseResponse) {

                        itemListener.onReplyFailed(baseResponse, 1);
                    }

                    // Unlike the other success callbacks in this class, this one does not call
                    // BaseObserver's own onSuccess.
                    @Override
                    public void onSuccess(HomeResponse homeResponse) {
                        itemListener.onReply(homeResponse, 1);
                    }
                });
    }

    /**
     * Code 2. loadMoreGoods builds the same request shape with the same fields, so only
     * the code separates the replies.
     */
    public void loadGoods(String activityType, String offset, ItemListener itemListener) {
        // Both list methods pass a fixed empty string as the fourth argument and take only
        // activityType and offset from the caller.
        ApiClient.getInstance().searchGoodsList(new GoodsListRequest(userId, activityType, offset, "")
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        itemListener.onReplyFailed(exchangeActivityResponse, 2);
                    }

                    @Override public void onSuccess(ExchangeActivityResponse s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 2);
                    }
                });
    }

    /**
     * Code 3. It sends the same request as loadGoods (code 2).
     */
    public void loadMoreGoods(String activityType, String offset, ItemListener itemListener) {
        ApiClient.getInstance().searchGoodsList(new GoodsListRequest(userId, activityType, offset, "")
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        // Failures use the same code as success, 3, so the listener can link a
                        // failed further-page load back to this call.
                        itemListener.onReplyFailed(exchangeActivityResponse, 3);
                    }

                    @Override public void onSuccess(ExchangeActivityResponse s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 3);
                    }
                });
    }
}
