package com.brimetix.paperbank.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A fragment with a presenter. The presenter is created and given its view in onCreate, and
 * started (initialize) once the fragment's views exist.
 */
public abstract class BaseMvpFragment<V extends BaseMvpView, P extends BasePresenter<V>> extends RxFragment {

    private P presenter;

    public abstract P createPresenter();

    /**
     * The view handed to the presenter.
     */
    public abstract V getMvpView();

    public P getPresenter() {
        return presenter;
    }

    /**
     * Handed to presenters so their requests end with this fragment.
     */
    public <T> LifecycleTransformer<T> lifecycleTransformer() {
        return bindToLifecycle();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(getMvpView());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initialize();
    }
}
