/*
 * Callback that delivers a single String value to its implementer.
 */
package com.telvolia.ylsfa.dialog;

public interface ValueCallback2 {
    void onValue(String value);
}
