/*
 * Generic over T, it declares one method taking a T and does not extend IBaseView.
 */
package com.telvolia.ylsfa.ui.view;

public interface IPictureView<T> {
    void onReceive(T t);
}
