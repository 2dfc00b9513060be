package com.brimetix.paperbank.base;

import android.os.Bundle;

/**
 * A screen with a presenter. The presenter is created and given its view in onCreate; a subclass
 * starts it once with mInitHelper.init(), or calls the presenter's own methods.
 */
public abstract class BaseMvpActivity<V extends BaseMvpView, P extends BasePresenter<V>> extends BaseActivity {

    private P presenter;

    protected final InitHelper mInitHelper = new InitHelper();

    public abstract P createPresenter();

    /**
     * The view handed to the presenter.
     */
    public abstract V getMvpView();

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(getMvpView());
    }

    /**
     * Starts the presenter the first time init is called.
     */
    protected class InitHelper {
        private boolean started;

        public void init() {
            if (!started) {
                started = true;
                presenter.initialize();
            }
        }
    }
}
