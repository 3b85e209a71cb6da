package com.telvolia.ylsfa.adapter.itemtype;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class DisplayWidthClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final TextView tvDisplayWidth;
    final VisitWorkItem_DisplayCheck item;

    DisplayWidthClickListener(CheckDisplayOur12ItemType itemType, TextView tvDisplayWidth,VisitWorkItem_DisplayCheck item){
        this.itemType=itemType;
        this.tvDisplayWidth=tvDisplayWidth;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        // Prefills the dialog with the shown text. Unlike the count fields, it allows a decimal
        // point, because width is stored as a double.
        new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tvDisplayWidth.getText().toString(), new DisplayWidthInputListener(this)).show();
    }
}
