/*
 * Holds a lifecycle transformer and offers ignoreResult, which returns at once without a request
 * or any listener call.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class EmptyResultHandler {
    private LifecycleTransformer lifecycle;

    public EmptyResultHandler(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void ignoreResult(ItemListener listener) {
        // no operation;
    }
}
