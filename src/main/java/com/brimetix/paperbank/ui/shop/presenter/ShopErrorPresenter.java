package com.brimetix.paperbank.ui.shop.presenter;

import c.f.b.c_2;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopErrorModel;
import com.brimetix.paperbank.ui.shop.view.ShopListView;

public class ShopErrorPresenter extends BasePresenter<ShopListView> implements ItemListener {

    ShopErrorModel model;

    public ShopErrorPresenter(c_2 provider) {
        if (model == null) {
            model = new ShopErrorModel(provider);
        }
    }
    @Override
    public void initialize() {
    }

    /**
     * Here the listener comes first, ahead of the error code and message.
     */
    public void showError(String errorCode, String message) {
        model.loadErrorInfo(this, errorCode, message);
    }

    @Override
    public void onItemSelected(Object object, int position) {
        getView().showContent(object, position);
    }

    /**
     * The object from the model is dropped, and the view always receives the same fixed text.
     */
    @Override
    public void onItemLongClick(Object object, int position) {
        getView().showFailure("错误信息", position);
    }
}
