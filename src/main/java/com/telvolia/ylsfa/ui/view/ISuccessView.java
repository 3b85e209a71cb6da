/*
 * Declares a single onSuccess method that takes no arguments and returns nothing.
 */
package com.telvolia.ylsfa.ui.view;

public interface ISuccessView extends IBaseView {
    void onSuccess();
}
