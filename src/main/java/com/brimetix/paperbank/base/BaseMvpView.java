package com.brimetix.paperbank.base;

/**
 * Root type of every view a presenter talks to.
 */
public interface BaseMvpView {
}
