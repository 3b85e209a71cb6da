/*
 * Applies a drop-down choice to the display check. It looks up the display level at the chosen
 * index and copies its ID into the item and its name onto the button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class DisplayLevelSelectListener implements IndexSelectListener {

    final DisplayLevelClickListener outer;

    DisplayLevelSelectListener(DisplayLevelClickListener outer){
        this.outer=outer;
    }

    @Override
    public void setSelect(int index) {
        // The entity stores the level's ID, not the index. Picking the level already set does
        // nothing; otherwise the ID and button text are replaced together.
        if(outer.itemType.displayLevels.get(index).getID()!= outer.item.getDisplayLevel()) {
            outer.item.setDisplayLevel(outer.itemType.displayLevels.get(index).getID());
            outer.displayLevelButton.setText(outer.itemType.displayLevels.get(index).getName());
        }
    }
}
