/*
 * Deletes an upload-progress entry by removing its picture row by GUID. Only when the DAO reports
 * a removed row is the entry dropped from the owner's items and deleteCallback fired with null.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.UploadProgress;

class UploadProgressDeleteClickListener implements View.OnClickListener {
    final UploadProgressItemType2 owner;
    final UploadProgress item;

    UploadProgressDeleteClickListener(UploadProgressItemType2 owner, UploadProgress item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // flag is the DAO's row count, for example 1 for one removed picture. The empty-path
        // branch sets 0, so that entry stays listed.
        int flag = 1;
        // only entries with a file are removed, and only once the picture record was deleted
        if (this.item.getFilepath().length() > 0) {
            flag = AppDatabase.getInstance().pictureDao().delete(this.item.getGUID());
        } else {
            flag = 0;
        }

        if (flag > 0) {
            this.owner.items.remove(this.item);
            this.owner.deleteCallback.todo(null);
        }

    }
}
