/*
 * Declares a listener that receives the whole list of selected indexes at once.
 */
package com.telvolia.mcsappframework.dialog;

import java.util.List;

public interface MultiSelectListener {
     void onSelected(List<Integer> selectedIndex);
}
