package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class DisplayWidthInputListener implements MissCallback {

    final DisplayWidthClickListener outer;

    DisplayWidthInputListener(DisplayWidthClickListener outer){
        this.outer=outer;
    }

    /**
     * Zero or below is stored but shown blank. For example, "1.5" shows "1.5", "2" shows "2.0" and
     * "0" clears the text.
     */
    @Override
    public void miss(String str) {
        double num=NumberUtils.toDouble(str);
        if(outer.item.getDisplayWidth()!=num) {
            outer.tvDisplayWidth.setText((num>0?""+num:""));
            outer.item.setDisplayWidth(num);
        }
    }
}
