package com.telvolia.ylsfa.adapter.itemtype;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class TierCountClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final TextView tvTierCount;
    final VisitWorkItem_DisplayCheck item;

    TierCountClickListener(CheckDisplayOur12ItemType itemType, TextView tvTierCount,VisitWorkItem_DisplayCheck item){
        this.itemType=itemType;
        this.tvTierCount=tvTierCount;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        // Number input has no decimal flag here because the tier count is an int. The current text
        // is offered as the starting value.
        new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER, tvTierCount.getText().toString(), new TierCountInputListener(this)).show();
    }
}
