/*
 * Takes the text typed into the column-count dialog and writes it to both the item and its text
 * view, reached through the click listener that opened the dialog.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class ColumnCountInputListener implements MissCallback {

    final ColumnCountClickListener outer;

    ColumnCountInputListener(ColumnCountClickListener outer){
        this.outer=outer;
    }

    @Override
    public void miss(String str) {
        int num=NumberUtils.toInt(str);
        // Nothing changes when the number equals the stored count. Otherwise a number of 0 or
        // below is stored but shown blank; for example, 0 clears the view.
        if(outer.item.getColumnCount()!=num) {
            outer.tvColumnCount.setText((num>0?""+num:""));
            outer.item.setColumnCount(num);
        }
    }
}
