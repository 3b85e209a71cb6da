/*
 * Handles a tap on the column-total-count text view by opening a numeric EditTextDialog prefilled
 * with the view's current text. The result is handled by ColumnTotalCountInputListener, which
 * updates the text view and item kept in this listener's fields.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class ColumnTotalCountClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final TextView tvColumnTotalCount;
    final VisitWorkItem_DisplayCheck item;

    ColumnTotalCountClickListener(CheckDisplayOur12ItemType itemType,TextView tvColumnTotalCount,VisitWorkItem_DisplayCheck item){
        this.itemType=itemType;
        this.tvColumnTotalCount=tvColumnTotalCount;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        // The prefill comes from the view's text rather than the item's value, so a blank view
        // opens an empty input field.
        new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER, tvColumnTotalCount.getText().toString(), new ColumnTotalCountInputListener(this)).show();
    }
}
