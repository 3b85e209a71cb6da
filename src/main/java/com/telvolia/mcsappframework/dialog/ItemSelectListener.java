/*
 * Declares a listener that receives the selected item and its index.
 */
package com.telvolia.mcsappframework.dialog;

public interface ItemSelectListener {
     void setSelect(Object selectItem, int selectedIndex);
}
