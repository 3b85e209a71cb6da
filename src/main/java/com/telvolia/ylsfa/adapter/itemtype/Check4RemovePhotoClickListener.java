/*
 * Removes a display-check entry in three steps: it deletes the item's pictures by their GUIDs,
 * drops the item from the owner's checks list, and hands the removed item to the owner's
 * photoCallback.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Check4RemovePhotoClickListener implements View.OnClickListener {
   final DisplayCheck4ItemType owner;
   final VisitWorkItem_DisplayCheck item;

   Check4RemovePhotoClickListener(DisplayCheck4ItemType itemType, VisitWorkItem_DisplayCheck item) {
      this.owner = itemType;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
      this.owner.checks.remove(this.item);
      // The brand and display-type changes pass null, but here the callback receives the removed
      // item itself.
      this.owner.photoCallback.todo(this.item);
   }
}
