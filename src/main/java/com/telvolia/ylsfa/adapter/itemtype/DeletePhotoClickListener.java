/*
 * Removes one display-check row. It deletes the picture files listed in the item's photo GUIDs,
 * drops the item from itemType.checkList, then passes the removed item to itemType.itemCallback.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class DeletePhotoClickListener implements View.OnClickListener{
    final CheckDisplayOur11ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    DeletePhotoClickListener(CheckDisplayOur11ItemType tp, VisitWorkItem_DisplayCheck m){
        itemType = tp;
        item = m;
    }

    @Override
    public void onClick(View view) {
        PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
        itemType.checkList.remove(item);
        itemType.itemCallback.todo(item);
    }
}
