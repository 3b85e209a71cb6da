/*
 * Takes the text typed into the column-total-count dialog and copies it to the item and its text
 * view, both reached through the click listener that opened the dialog.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class ColumnTotalCountInputListener implements MissCallback {

    final ColumnTotalCountClickListener outer;

    ColumnTotalCountInputListener(ColumnTotalCountClickListener outer){
        this.outer=outer;
    }

    @Override
    public void miss(String str) {
        int num=NumberUtils.toInt(str);
        // This is skipped when the number matches the stored total. Otherwise the number is stored
        // as is, but a value of 0 or below is displayed as blank text.
        if(outer.item.getColumnTotalCount()!=num) {
            outer.tvColumnTotalCount.setText((num>0?""+num:""));
            outer.item.setColumnTotalCount(num);
        }
    }
}
