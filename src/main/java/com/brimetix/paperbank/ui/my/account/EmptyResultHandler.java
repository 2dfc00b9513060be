package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import c.f.b.c_2;

public class EmptyResultHandler {
    private c_2 lifecycle;

    public EmptyResultHandler(c_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Does nothing, so the listener is never called and callers receive no result.
     */
    public void ignoreResult(ItemListener listener) {
        // no operation;
    }
}
