package com.brimetix.paperbank.ui.welcome.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.welcome.view.WelcomeView;

/**
 * Every override is a no-op. Replies and failed replies are ignored.
 */
public class WelcomePresenter extends BasePresenter<WelcomeView> implements ItemListener {

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
    }
}
