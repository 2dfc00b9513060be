/*
 * Passes activity-goods and goods-detail requests to a UserSettingsApi built from the lifecycle
 * transformer, giving itself as the ItemListener. Replies and failures go on unchanged, with their
 * requestCode, to the bound ShopCouponView.
 */
package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.UserSettingsApi;
import com.brimetix.paperbank.ui.shop.view.ShopCouponView;
import java.util.Map;

public class ShopCategoryPresenter extends BasePresenter<ShopCouponView> implements ItemListener {
    private UserSettingsApi model;

    public ShopCategoryPresenter(LifecycleTransformer provider) {
        model = new UserSettingsApi(provider);
    }

    /**
     * The params map is handed over as is; its keys are chosen by the caller and are not checked
     * here.
     */
    public void loadActivityGoods(Map<String, Object> params) {
        model.loadActivityGoods(params, this);
    }

    /**
     * goodsId is passed on as a string with no check.
     */
    public void loadGoodsDetail(String goodsId) {
        model.loadGoodsDetail(goodsId, this);
    }

    /**
     * Left empty, so goods appear only after loadActivityGoods is called.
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
