/*
 * Removes a display-check entry: deletes its pictures by GUID, drops the item from the owner's
 * checks and tells the count listener which item was removed.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;

class Our3RemovePhotoClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final VisitWorkItem_DisplayCheck item;
  
  Our3RemovePhotoClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, VisitWorkItem_DisplayCheck paramVisitWorkItem_DisplayCheck)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.item = paramVisitWorkItem_DisplayCheck;
  }
  
  @Override
  public void onClick(View paramView)
  {
    PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
    this.owner.checks.remove(this.item);
    // Passes the removed item, whereas the brand and display-type pickers pass null.
    this.owner.countListener.todo(this.item);
  }
}
