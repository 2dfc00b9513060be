package com.brimetix.paperbank.base;

/**
 * The view side of a presenter: showReply gets a successful reply, showReplyFailed a failed one.
 * The request code tells which request answered.
 */
public interface ItemActionListener extends BaseMvpView {

    void showReply(Object reply, int requestCode);

    void showReplyFailed(Object reply, int requestCode);
}
