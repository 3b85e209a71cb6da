/*
 * Opens a text dialog for the display width, prefilled with the width view's current text, with
 * input limited to numbers that may have a decimal point. The entered text is handed to
 * DisplayWidthMissCallback, which parses it and updates the view and the item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class DisplayWidthClickListener implements View.OnClickListener{
    final CheckDisplayOur11ItemType itemType;
    final TextView widthView;
    final VisitWorkItem_DisplayCheck item;
    DisplayWidthClickListener(CheckDisplayOur11ItemType tp, TextView view, VisitWorkItem_DisplayCheck m){
        itemType = tp;
        widthView = view;
        item = m;
    }

    @Override
    public void onClick(View v) {
        EditTextDialog dlg = new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, widthView.getText().toString(), new DisplayWidthMissCallback(this));
        dlg.show();
    }
}
