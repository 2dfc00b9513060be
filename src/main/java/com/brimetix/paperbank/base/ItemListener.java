package com.brimetix.paperbank.base;

/**
 * Callback a model hands its replies to: onReply for a successful reply, onReplyFailed for a
 * failed one. The request code tells which request answered.
 */
public interface ItemListener {

    void onReply(Object reply, int requestCode);

    void onReplyFailed(Object reply, int requestCode);
}
