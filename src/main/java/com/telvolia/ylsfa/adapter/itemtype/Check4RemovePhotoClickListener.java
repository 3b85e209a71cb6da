package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Check4RemovePhotoClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType this$0;
   final VisitWorkItem_DisplayCheck val$item;

   Check4RemovePhotoClickListener(DisplayCheck4ItemType itemType, VisitWorkItem_DisplayCheck item) {
      this.this$0 = itemType;
      this.val$item = item;
   }

   @Override
   public void onClick(View view) {
      // Photos are deleted by GUID before the item leaves the list. The callback gets the removed
      // item rather than null.
      PictureFiles.deletePicturesByGuids(this.val$item.getPhotosGUID());
      this.this$0.checks.remove(this.val$item);
      this.this$0.photoCallback.todo(this.val$item);
   }
}
