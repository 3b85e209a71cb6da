/*
 * Callback that receives a selected item's position, identity and name.
 */
package com.telvolia.ylsfa.dialog;

public interface SelectionListener {
    void onSelected(int position, String identity, String name);
}
