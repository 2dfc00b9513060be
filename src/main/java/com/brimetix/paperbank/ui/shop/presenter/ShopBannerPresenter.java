/*
 * Forwards activity-goods and goods-detail requests to a UserInfoApi built from the lifecycle
 * transformer, passing itself as the ItemListener. Whatever reaches onReply or onReplyFailed goes
 * on, with its requestCode, to the bound ShopAddressView, so the view must tell the two requests
 * apart by that code.
 */
package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.UserInfoApi;
import com.brimetix.paperbank.ui.shop.view.ShopAddressView;
import java.util.Map;

public class ShopBannerPresenter extends BasePresenter<ShopAddressView> implements ItemListener {

    private UserInfoApi model;
    /**
     * The transformer goes straight to the model; the presenter keeps no other state of its own.
     */
    public ShopBannerPresenter(LifecycleTransformer provider) {
        model = new UserInfoApi(provider);
    }

    public void loadActivityGoods(Map<String, Object> params) {
        model.loadActivityGoods(params, this);
    }

    public void loadGoodsDetail(String goodsId) {
        model.loadGoodsDetail(goodsId, this);
    }

    /**
     * Nothing loads on initialize; loadActivityGoods has to be called explicitly.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().showReply(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed(object, requestCode);
    }
}
