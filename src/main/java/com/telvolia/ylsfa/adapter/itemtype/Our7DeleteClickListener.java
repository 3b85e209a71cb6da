package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Our7DeleteClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter val$adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck val$item;

    Our7DeleteClickListener(DisplayCheckOurAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.val$adapter = adapter;
        this.val$item = item;
    }

    /**
     * Deletes the row's photo files first, then removes the row from checks and hands that row to
     * the change listener.
     */
    public void onClick(View view) {
        PictureFiles.deletePicturesByGuids(this.val$item.getPhotosGUID());
        this.val$adapter.checks.remove(this.val$item);
        this.val$adapter.changeListener.todo(this.val$item);
    }
}
