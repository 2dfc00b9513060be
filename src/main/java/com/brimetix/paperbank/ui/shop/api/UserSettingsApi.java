package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.GoodsDetailResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.UserInfoRequest;
import com.brimetix.paperbank.request.MapRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import c.f.b.c_2;

import java.util.Map;

// The int handed to the listener tells which request answered.
public class UserSettingsApi {
    private c_2 lifecycleProvider;
    /**
     * Read once when the object is built. A user id stored later is not seen by this instance.
     */
    private String userToken = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public UserSettingsApi(c_2 lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Code 2. It sends the same request as UserInfoApi.loadUserInfo.
     */
    public void loadUserSettings(String id, ItemListener itemListener) {
        ApiClient.getInstance().userInfo(new UserInfoRequest(userToken, id).build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(lifecycleProvider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<GoodsDetailResponse>() {
                    @Override public void showMessage(GoodsDetailResponse baseResponse) {

                        itemListener.onItemLongClick(baseResponse, 2);
                    }

                    @Override
                    public void onSuccess(GoodsDetailResponse homeResponse) {
                        itemListener.onItemSelected(homeResponse, 2);
                    }
                });
    }
    /**
     * Code 1.
     */
    public void saveUserProfile(Map<String, Object> map, ItemListener itemListener) {
        // Writes into the caller's map, replacing any "userId" the caller set. A null or
        // unmodifiable map throws here before anything is sent.
        map.put("userId", userToken);
        ApiClient.getInstance().submitRequest(new MapRequest(map).build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(lifecycleProvider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    // Unlike UserInfoApi.updateUserProfile, this does not call BaseObserver's own
                    // onSuccess.
                    @Override public void onSuccess(ExchangeActivityResponse exchangeActivityResponse) {
                        itemListener.onItemSelected(exchangeActivityResponse, 1);
                    }

                    @Override public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        itemListener.onItemLongClick(exchangeActivityResponse, 1);
                    }
                });
    }
}
