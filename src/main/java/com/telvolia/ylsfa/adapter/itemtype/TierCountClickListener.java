/*
 * Opens a text dialog for the tier count, prefilled with the tier view's current text and limited
 * to whole numbers. TierCountMissCallback receives the entered text and updates the view and the
 * item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class TierCountClickListener implements View.OnClickListener {
    final CheckDisplayOur11ItemType itemType;
    final TextView tierView;
    final VisitWorkItem_DisplayCheck item;

    TierCountClickListener(CheckDisplayOur11ItemType tp, TextView view, VisitWorkItem_DisplayCheck m) {
        itemType = tp;
        tierView = view;
        item = m;
    }

    @Override
    public void onClick(View v) {
        EditTextDialog dlg = new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER, tierView.getText().toString(), new TierCountMissCallback(this));
        dlg.show();
    }
}
