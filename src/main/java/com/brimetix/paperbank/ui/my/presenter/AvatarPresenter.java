/*
 * Loads the child regions of a given adcode through a CityLoader and shows the result on a
 * SettingView. Success passes the item to showData. Failure replaces the item with a fixed error
 * label via showMessage, so the view never sees the failed item.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.CityLoader;
import com.brimetix.paperbank.ui.my.view.SettingView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class AvatarPresenter extends BasePresenter<SettingView> implements ItemListener {

    /**
     * Package-private and set in the constructor from the lifecycle transformer.
     */
    CityLoader request;
    public AvatarPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new CityLoader(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showData(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showMessage("错误",requestCode);
    }

    /**
     * The parent adcode goes to loadRegions unchanged, after this presenter in the argument list.
     */
    public void loadRegions(String parentAdcode) {
        this.request.loadRegions(this, parentAdcode);
    }
}
