/*
 * Handles a tap on the column-count text view by opening a numeric EditTextDialog prefilled with
 * the view's current text. The typed value comes back through ColumnCountInputListener, which
 * reads the text view and item kept in this listener's fields.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class ColumnCountClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final TextView tvColumnCount;
    final VisitWorkItem_DisplayCheck item;

    ColumnCountClickListener(CheckDisplayOur12ItemType itemType,TextView tvColumnCount,VisitWorkItem_DisplayCheck item){
        this.itemType=itemType;
        this.tvColumnCount=tvColumnCount;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        // The dialog is prefilled from the displayed text, not the item. So after a value of zero
        // or less, which shows as blank, the field opens empty.
        new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER, tvColumnCount.getText().toString(), new ColumnCountInputListener(this)).show();

    }
}
