/*
 * Declares a listener that is told which index the user selected.
 */
package com.telvolia.mcsappframework.dialog;

public interface IndexSelectListener {
     void setSelect(int selectedIndex);
}
