/*
 * Parses the width typed into the dialog and, when it differs from the stored value, updates the
 * view and then the item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class DisplayWidthMissCallback implements MissCallback{
    final DisplayWidthClickListener parent;
    DisplayWidthMissCallback(DisplayWidthClickListener o){
        parent = o;
    }

    @Override
    public void miss(String t) {
        double count = NumberUtils.parseDouble(t);
        if(parent.item.getDisplayWidth() != count) {
            // A value of zero or below shows an empty field but is still stored: "2.5" shows
            // "2.5", while "0" shows nothing.
            parent.widthView.setText(count > 0 ? "" + count : "");
            parent.item.setDisplayWidth(count);
        }
    }
}
