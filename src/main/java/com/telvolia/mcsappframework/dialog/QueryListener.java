/*
 * Declares a listener that receives the query text after it changes.
 */
package com.telvolia.mcsappframework.dialog;

public interface QueryListener {
     void onQueryChanged(String query);
}
