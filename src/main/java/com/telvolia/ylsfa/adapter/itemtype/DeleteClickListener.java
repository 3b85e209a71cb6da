/*
 * Deletes a display check on tap: its photo files go first, then the entry leaves the shared
 * checks list of its item type.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class DeleteClickListener implements View.OnClickListener {

    final DisplayCheck5ItemType itemType;
    final VisitWorkItem_DisplayCheck item;

    DeleteClickListener(DisplayCheck5ItemType itemType, VisitWorkItem_DisplayCheck item) {
        this.itemType = itemType;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
        itemType.checks.remove(item);
        // The callback receives the item after removal, so it sees the list without it.
        this.itemType.photoCallback.todo(item);
    }
}
