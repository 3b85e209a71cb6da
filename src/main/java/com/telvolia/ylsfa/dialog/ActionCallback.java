/*
 * Declares one callback, onAction, which takes no arguments and returns nothing.
 */
package com.telvolia.ylsfa.dialog;

public interface ActionCallback {
    void onAction();
}
