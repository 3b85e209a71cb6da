package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Check6RemovePhotoClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheck6ItemType outer;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    Check6RemovePhotoClickListener(DisplayCheck6ItemType owner, VisitWorkItem_DisplayCheck visitWorkItem_DisplayCheck) {
        this.outer = owner;
        this.item = visitWorkItem_DisplayCheck;
    }

    @Override
    public void onClick(View arg0) {
        // Files are deleted first, while the item still holds its GUIDs. The list then changes
        // before the callback runs, so the callback sees the list without this entry.
        PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
        this.outer.checks.remove(this.item);
        this.outer.photoCallback.todo(this.item);
    }
}
