/*
 * Declares the listener that SearchDialog calls with the box text after each edit.
 */
package com.telvolia.mcsappframework.dialog;

public interface TextChangedListener {
     void onTextChanged(String value);
}
