/*
 * Deletes a display check from the adapter. Its photos are removed by GUID, the check leaves the
 * adapter's check list, and the change listener receives the removed check.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Our7DeleteClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    Our7DeleteClickListener(DisplayCheckOurAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        // Photos go first, while the check's GUID string is read directly from it.
        PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
        this.adapter.checks.remove(this.item);
        // The listener runs after removal, so it sees the list without this check.
        this.adapter.changeListener.todo(this.item);
    }
}
