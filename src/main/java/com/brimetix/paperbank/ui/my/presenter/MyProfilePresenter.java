package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.AccountRepository;

import java.util.Map;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Passes itself as the listener to every repository call, so each result comes back through
 * onSwipeResult or onActionResult with its flag.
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

    // 绑定银行卡
    public void bindBankCard(Map<String, Object> params) {
        model.bindBankCard(this, params);
    }

    // 验证码校验
    public void verifyCode(String code) {
        model.verifyCode(code, this);
    }

    public void loadProvinces(String userId) {
        model.loadProvinces(this, userId);
    }

    @Override
    public void initialize() {

    }

    // 加载银行卡
    public void loadCardList() {
        model.loadCardList(this);
    }

    // 提现详情：收支记录
    public void loadRecords() {
        model.loadRecords(this);
    }

    public void loadLevel() {
        model.loadLevel(this);
    }

    public void saveProfileDetail(String avatar, String name, String sex, String nickName) {
        model.saveProfileDetail(avatar, name, sex,nickName, this);
    }

    /**
     * Forwards swipe results to the view, passing the flag through unchanged.
     */
    @Override
    public void onItemSelected(Object response, int flag) {
        getView().onItemSwipe(response, flag);
    }

    public void loadCardDetail(String bankId) {
        model.loadCardDetail(bankId, this);

    }

    public void bindEmail(String email) {
        model.bindEmail(email, this);
    }


    /**
     * Forwards action results to the view with the same flag.
     */
    @Override
    public void onItemLongClick(Object response, int flag) {
        getView().onItemAction(response, flag);
    }
}
