/*
 * Declares two methods that take no arguments and return nothing.
 */
package com.telvolia.ylsfa.ui.view;

public interface IDeliveryView extends IBaseView {
    void onConfirmSignIn();
    void updateSuccess();
}
