/*
 * Declares one callback, onTrigger, which takes no arguments and returns nothing.
 */
package com.telvolia.ylsfa.dialog;

public interface TriggerCallback {
    void onTrigger();
}
