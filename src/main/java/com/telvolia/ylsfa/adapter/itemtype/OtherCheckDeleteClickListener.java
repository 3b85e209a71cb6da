package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class OtherCheckDeleteClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter val$adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;

    OtherCheckDeleteClickListener(DisplayCheckOtherAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.val$adapter = adapter;
        this.val$item = item;
    }

    /**
     * Removes the row's photo files, then the row itself, and passes the removed row to the change
     * listener.
     */
    public void onClick(View view) {
        PictureFiles.deletePicturesByGuids(this.val$item.getPhotosGUID());
        this.val$adapter.checks.remove(this.val$item);
        this.val$adapter.changeListener.todo(this.val$item);
    }
}
