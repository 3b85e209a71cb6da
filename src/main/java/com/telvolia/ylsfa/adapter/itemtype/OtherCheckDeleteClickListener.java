/*
 * Deletes a display check from the adapter. Its photos are removed by their GUIDs first, then the
 * item leaves the adapter's check list, and the adapter's change listener is told which item went.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class OtherCheckDeleteClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOtherAdapter adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;

    OtherCheckDeleteClickListener(DisplayCheckOtherAdapter adapter, VisitWorkItem_DisplayCheck item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
        this.adapter.checks.remove(this.item);
        // The listener runs after removal, so it sees the list without this item.
        this.adapter.changeListener.todo(this.item);
    }
}
