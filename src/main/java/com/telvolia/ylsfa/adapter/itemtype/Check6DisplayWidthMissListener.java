/*
 * Receives the text from the display-width dialog and stores it on the item as a double.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Check6DisplayWidthMissListener implements MissCallback {
    final Check6DisplayWidthClickListener outerListener;

    Check6DisplayWidthMissListener(Check6DisplayWidthClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void miss(String text) {
        double val = NumberUtils.parseDouble(text);
        // Unchanged values are skipped. A value of zero or below is still stored but shows as a
        // blank field, while 2.5 shows as "2.5".
        if (this.outerListener.item.getDisplayWidth() != val) {
            this.outerListener.tv_DisplayWidth.setText(val > 0.0d ? val + "" : "");
            this.outerListener.item.setDisplayWidth(val);
        }
    }
}
