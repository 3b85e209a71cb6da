/*
 * Opens an EditTextDialog filled with the label's current column count.
 * Our2ColumnCountMissListener then receives the typed text and writes it back to both the item and
 * the label.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our2ColumnCountClickListener implements View.OnClickListener {
    DisplayCheckOur2Item owner;
    TextView tvColumnCount;
    VisitWorkItem_DisplayCheck item;
    Our2ColumnCountClickListener(DisplayCheckOur2Item owner, TextView tvColumnCount, VisitWorkItem_DisplayCheck item){
        this.owner=owner;
        this.tvColumnCount=tvColumnCount;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        new EditTextDialog(this.owner.activity, 2,this.tvColumnCount.getText().toString(),new Our2ColumnCountMissListener(this)).show();
    }
}
