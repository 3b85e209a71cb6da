/*
 * Declares the listener that SearchDialog calls with the text to search for.
 */
package com.telvolia.mcsappframework.dialog;

public interface SearchListener {
     void onSearch(String search);
}
