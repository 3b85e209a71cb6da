/*
 * Declares a callback with a single method that takes a source string.
 */
package com.telvolia.mcsappframework.dialog;

public interface MissCallback {
    void miss(String source);
}
