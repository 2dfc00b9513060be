package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.AccountRepository;

import java.util.Map;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Passes itself as the listener to every repository call, so each result comes back through
 * onReply or onReplyFailed with its request code.
 */
public class MyProfilePresenter extends BasePresenter<ItemActionListener> implements ItemListener {


    private AccountRepository model;

    /**
     * The repository is built once per presenter from the given lifecycle provider.
     */
    public MyProfilePresenter(LifecycleTransformer lifecycleProvider) {
        if (model == null)
            model = new AccountRepository(lifecycleProvider);
    }

    // 提现
    public void withdraw(Map<String, Object> params) {
        model.withdraw(this, params);
    }

    // 绑定支付宝
    public void bindAlipay(String authCode) {
        model.bindAlipay(authCode, this);
    }

    public void loadExchangeRate(String code) {
        model.loadExchangeRate(this, code);
    }

    @Override
    public void initialize() {

    }

    // 加载积分
    public void loadUserPoints() {
        model.loadUserPoints(this);
    }

    // 支付宝授权信息
    public void loadAlipayAuthInfo() {
        model.loadAlipayAuthInfo(this);
    }

    public void loadBoundAccounts() {
        model.loadBoundAccounts(this);
    }

    public void bindWithdrawAccount(String type, String name, String account, String avatarUrl) {
        model.bindWithdrawAccount(type, name, account,avatarUrl, this);
    }

    /**
     * Forwards replies to the view, passing the requestCode through unchanged.
     */
    @Override
    public void onReply(Object response, int requestCode) {
        getView().showReply(response, requestCode);
    }

    public void previewWithdraw(String withdrawPoints) {
        model.previewWithdraw(withdrawPoints, this);

    }

    public void unbindAccount(String bindId) {
        model.unbindAccount(bindId, this);
    }


    /**
     * Forwards failed replies to the view with the same requestCode.
     */
    @Override
    public void onReplyFailed(Object response, int requestCode) {
        getView().showReplyFailed(response, requestCode);
    }
}
