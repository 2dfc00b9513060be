/*
 * Sends shopping-cart requests for one user and reports each reply to an ItemListener with a code
 * per request. Most calls use storedUserId, read when the object is built, and build a CartRequest
 * from different argument sets: the user id alone for the list and summary, a cart id and two int
 * flags for selection, a count and cart id for quantity, and a cart id with an empty string and a
 * fresh list for removal. loadRecommendedGoods instead searches the goods list. Every call runs on
 * an I/O thread, passes through the lifecycle transformer and reports on the main thread, with
 * BaseObserver's onSuccess running before the listener.
 */
package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.ShopCarListBean;
import com.brimetix.paperbank.bean.CouponBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.GoodsListRequest;
import com.brimetix.paperbank.request.CartRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

// The int handed to the listener tells which request answered.
public class ShopCartApi {
    private LifecycleTransformer lifecycleProvider;
    /**
     * Package-private, and set once by the field initializer when the object is built. All cart
     * calls except loadRecommendedGoods send this value.
     */
    String storedUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public ShopCartApi(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Code 0. The codes in this class are 0 load, 1 count, 2 all checked, 3 items checked, 4 remove, 5 summary
     * and 6 recommended goods. A new request needs an unused code.
     */
    public void loadCart(ItemListener itemListener) {
        // The list request carries only the stored user id.
        ApiClient.getInstance().shoppCartList(new CartRequest(storedUserId)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCarListBean>() {
                    @Override public void onSuccess(ShopCarListBean s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 0);
                    }

                    @Override public void showMessage(ShopCarListBean shopCarListBean) {
                        itemListener.onReplyFailed(shopCarListBean, 0);
                    }
                });
    }

    public void loadCartSummary(ItemListener itemListener) {
        // The summary request carries the same single user id as loadCart. Its reply is parsed as
        // a CouponBean and reported with code 5.
        ApiClient.getInstance().confirmOrder(new CartRequest(storedUserId)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponBean>() {
                    @Override public void showMessage(CouponBean shopCarListBean) {
                        itemListener.onReplyFailed(shopCarListBean, 5);
                    }

                    @Override public void onSuccess(CouponBean s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 5);
                    }
                });
    }

    /**
     * Code 3. It sends the same request as setAllChecked, so the listener tells the two apart
     * only by code.
     */
    public void setItemsChecked(String shopCartId, int isChecked, int type, ItemListener itemListener) {
        // isChecked and type are forwarded unchanged and unchecked. Whatever ints the caller
        // passes reach the server as they are.
        ApiClient.getInstance().updateCartIsChecked(new CartRequest(storedUserId, shopCartId, isChecked, type)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCarListBean>() {
                    @Override public void showMessage(ShopCarListBean shopCarListBean) {
                        itemListener.onReplyFailed(shopCarListBean, 3);
                    }

                    @Override public void onSuccess(ShopCarListBean s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 3);
                    }
                });
    }

    /**
     * Code 6. Unlike the other cart calls, it reads the user id at call time rather than using
     * storedUserId.
     */
    public void loadRecommendedGoods(String activityType, String offset, String pageSize, String unused, ItemListener itemListener) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // Builds the four-argument GoodsListRequest from the caller's activityType, offset and
        // pageSize.
        ApiClient.getInstance().searchGoodsList(new GoodsListRequest(userId, activityType, offset, pageSize)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        itemListener.onReplyFailed(exchangeActivityResponse, 6);
                    }

                    @Override public void onSuccess(ExchangeActivityResponse s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 6);
                    }
                });
    }

    /**
     * Code 2. The request is identical to setItemsChecked.
     */
    public void setAllChecked(String shopCartId, int isChecked, int type, ItemListener itemListener) {
        // Code 2. The listener receives the same ShopCarListBean type as for codes 0, 1, 3 and 4,
        // so the code alone identifies the reply.
        ApiClient.getInstance().updateCartIsChecked(new CartRequest(storedUserId, shopCartId, isChecked, type)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCarListBean>() {
                    @Override public void showMessage(ShopCarListBean shopCarListBean) {
                        itemListener.onReplyFailed(shopCarListBean, 2);
                    }

                    @Override public void onSuccess(ShopCarListBean s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 2);
                    }
                });
    }

    public void removeCartItems(String shopCartId, ItemListener itemListener) {
        // A new empty list is built on each call, so no removal state is shared between calls.
        List<String> shopcartIds = new ArrayList<>();
        ApiClient.getInstance().cleanShoppCart(new CartRequest(storedUserId, shopCartId, "", shopcartIds).build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCarListBean>() {
                    @Override public void showMessage(ShopCarListBean shopCarListBean) {
                        itemListener.onReplyFailed(shopCarListBean, 4);
                    }

                    @Override public void onSuccess(ShopCarListBean s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 4);
                    }
                });
    }

    /**
     * Code 1. The arguments are count then id, the reverse order of setItemsChecked.
     */
    public void updateCartCount(int count, String shopCartId, ItemListener itemListener) {
        // count goes into the request as given. Zero, negative or very large values are not
        // checked here.
        ApiClient.getInstance().updateCartNum(new CartRequest(storedUserId, count, shopCartId).build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopCarListBean>() {
                    @Override public void showMessage(ShopCarListBean shopCarListBean) {
                        // A failed quantity change reports code 1 with the failed response, so the
                        // listener can restore the earlier count.
                        itemListener.onReplyFailed(shopCarListBean, 1);
                    }

                    @Override public void onSuccess(ShopCarListBean s) {
                        super.onSuccess(s);
                        itemListener.onReply(s, 1);
                    }
                });
    }
}
