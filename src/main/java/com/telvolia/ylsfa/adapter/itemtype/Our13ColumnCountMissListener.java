/*
 * Takes the text entered in the column-count dialog, turns it into an int and applies it to the
 * item and the label.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Our13ColumnCountMissListener implements MissCallback {
    Our13ColumnCountClickListener outerListener;
    Our13ColumnCountMissListener(Our13ColumnCountClickListener owner){
        this.outerListener=owner;
    }

    @Override
    public void miss(String newValue) {
        int intValue = NumberUtils.toInt(newValue);
        // Only a changed value is written. A count of zero or less shows as an empty label: input
        // 0 leaves the text blank while the item stores 0.
        if (this.outerListener.item.getColumnCount() != intValue) {
            this.outerListener.tvColumnCount.setText(intValue > 0 ? (""+intValue) : "");
            this.outerListener.item.setColumnCount(intValue);
        }
    }
}
