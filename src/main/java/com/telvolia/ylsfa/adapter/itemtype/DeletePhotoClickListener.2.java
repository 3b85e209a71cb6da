package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class DeletePhotoClickListener implements View.OnClickListener{

    final CheckDisplayOur12ItemType itemType;
    final VisitWorkItem_DisplayCheck item;

    DeletePhotoClickListener(CheckDisplayOur12ItemType itemType, VisitWorkItem_DisplayCheck item){
        this.itemType=itemType;
        this.item=item;
    }

    /**
     * Deletes the row's photo files before dropping the row. It then passes the removed item to
     * itemCallback, whereas field edits pass null.
     */
    @Override
    public void onClick(View view) {
        PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
        itemType.checkList.remove(item);
        itemType.itemCallback.todo(item);
    }

}
