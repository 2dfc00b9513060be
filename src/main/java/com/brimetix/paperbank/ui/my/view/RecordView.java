/*
 * Adds route-tagged message and data callbacks to ItemActionListener.
 */
package com.brimetix.paperbank.ui.my.view;

import com.brimetix.paperbank.base.ItemActionListener;

public interface RecordView extends ItemActionListener {
    void showMessage(String message, int route);

    void showData(Object data, int route);
}
