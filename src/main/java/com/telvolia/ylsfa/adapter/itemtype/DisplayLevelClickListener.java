/*
 * Opens a drop-down of the item type's displayLevels, anchored under the tapped view. The chosen
 * index goes to DisplayLevelSelectListener, which uses this listener's item and button to store
 * the level and show its name.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class DisplayLevelClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final Button displayLevelButton;

    /**
     * The check entity and button are kept together so the selection callback updates the matching
     * row's entity and label.
     */
    DisplayLevelClickListener (CheckDisplayOur12ItemType itemType, VisitWorkItem_DisplayCheck check, Button button){
        this.itemType=itemType;
        this.item=check;
        this.displayLevelButton=button;
    }

    @Override
    public void onClick(View view) {
        new DropDownPopupWindow<>(itemType.activity, "Name", itemType.displayLevels, new DisplayLevelSelectListener(this)).showAsDropDown(view);
    }
}
