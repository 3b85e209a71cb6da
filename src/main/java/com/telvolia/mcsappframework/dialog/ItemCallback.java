/*
 * Declares a callback that receives the chosen object together with its position.
 */
package com.telvolia.mcsappframework.dialog;

public interface ItemCallback {
    void onItemSelected(Object selectObj, int position);
}
