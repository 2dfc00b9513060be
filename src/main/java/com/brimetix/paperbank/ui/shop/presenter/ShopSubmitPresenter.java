/*
 * Handles gift exchange, user points and delivery addresses through a ShopSubmitModel, with this
 * presenter as the listener for each call. initialize requests the points at once. Replies go to
 * the bound ShopDetailView's onResult, and failures go to onFailure with a fixed text literal, so
 * the model's failure object never reaches the view.
 */
package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopSubmitModel;
import com.brimetix.paperbank.ui.shop.view.ShopDetailView;
import java.util.Map;

public class ShopSubmitPresenter extends BasePresenter<ShopDetailView> implements ItemListener {

    ShopSubmitModel model;
    public ShopSubmitPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new ShopSubmitModel(provider);
        }
    }

    public void exchangeGift(Map<String, Object> params) {
        model.exchangeGift(this, params);
    }

    /**
     * initialize is the only caller of loadUserPoints in this class.
     */
    @Override
    public void initialize() {
        model.loadUserPoints(this);
    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().onResult(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().onFailure("错误", requestCode);
    }

    public void loadAddresses() {
        model.loadAddresses(this);
    }

    /**
     * The nine address strings follow the listener in the same order; province, city and area each
     * come as a name plus code pair, and none are checked here.
     */
    public void saveAddress(String provinceName, String provinceCode, String cityName, String cityCode,
                            String areaName, String areaCode, String detailAddress, String mobile, String receiver) {
        model.saveAddress(this, provinceName, provinceCode, cityName, cityCode, areaName, areaCode, detailAddress, mobile, receiver);
    }
}
