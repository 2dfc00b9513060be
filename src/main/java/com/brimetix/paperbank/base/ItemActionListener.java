package com.brimetix.paperbank.base;

/**
 * The view side of a presenter: onItemSwipe gets a successful reply, onItemAction a failed one.
 * The int tells which request answered.
 */
public interface ItemActionListener extends BaseMvpView {

    void onItemSwipe(Object item, int position);

    void onItemAction(Object item, int position);
}
