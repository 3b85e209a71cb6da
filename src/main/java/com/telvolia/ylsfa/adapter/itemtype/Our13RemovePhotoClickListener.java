package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Our13RemovePhotoClickListener implements View.OnClickListener {
    DisplayCheckOur13Item owner;
    VisitWorkItem_DisplayCheck item;
    Our13RemovePhotoClickListener(DisplayCheckOur13Item owner, VisitWorkItem_DisplayCheck item){
        this.owner=owner;
        this.item=item;
    }

    @Override
    public void onClick(View view) {
        PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
        owner.checks.remove(item);
        owner.countListener.todo(item);
    }
}
