package com.brimetix.paperbank.base;

/**
 * Callback a model hands its replies to: onItemSelected for a successful reply, onItemLongClick
 * for a failed one. The int tells which request answered.
 */
public interface ItemListener {

    void onItemSelected(Object item, int position);

    void onItemLongClick(Object item, int position);
}
