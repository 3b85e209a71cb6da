/*
 * Removes a promotion entry. It deletes its pictures by the item's photo GUIDs, drops the item
 * from the owner's promotions and passes the removed item to deleteCallback.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;
import com.telvolia.ylsfa.photo.PictureFiles;

class PromotionOurDeleteClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final VisitWorkItem_Promotion item;

    PromotionOurDeleteClickListener(PromotionOurItemType owner, VisitWorkItem_Promotion item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
        this.owner.promotions.remove(this.item);
        this.owner.deleteCallback.todo(this.item);
    }
}
