/*
 * Removes a display check from the item type. Its photos are deleted by GUID, the check leaves the
 * item type's check list, and the item type's callback receives the removed check.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Our1RemovePhotoClickListener implements android.view.View.OnClickListener {

    Our1RemovePhotoClickListener(final CheckDisplayOur1ItemType itemType, final VisitWorkItem_DisplayCheck item) {
        super();
        this.itemType = itemType;
        this.item = item;
    }

    public void onClick(View v) {
        PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
        itemType.checkList.remove(item);
        // The callback runs after removal, so it sees the list without this check.
        itemType.itemCallback.todo(item);
    }

    final CheckDisplayOur1ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
}
