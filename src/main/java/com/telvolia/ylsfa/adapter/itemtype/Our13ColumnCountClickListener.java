/*
 * Opens an EditTextDialog filled with the label's current column count.
 * Our13ColumnCountMissListener then receives the typed text and writes it back to both the item
 * and the label.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our13ColumnCountClickListener implements View.OnClickListener {
    DisplayCheckOur13Item owner;
    TextView tvColumnCount;
    VisitWorkItem_DisplayCheck item;
    Our13ColumnCountClickListener(DisplayCheckOur13Item owner, TextView tvColumnCount, VisitWorkItem_DisplayCheck item){
        this.owner=owner;
        this.tvColumnCount=tvColumnCount;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        new EditTextDialog(this.owner.activity, 2,this.tvColumnCount.getText().toString(),new Our13ColumnCountMissListener(this)).show();
    }
}
