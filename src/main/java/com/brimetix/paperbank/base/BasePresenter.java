package com.brimetix.paperbank.base;

/**
 * A presenter holds its view, attached by the activity or fragment that created it.
 * initialize runs once the screen's views are bound.
 */
public abstract class BasePresenter<V extends BaseMvpView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public abstract void initialize();
}
