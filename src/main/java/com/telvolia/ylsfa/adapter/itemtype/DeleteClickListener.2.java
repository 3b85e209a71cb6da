package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;

import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;
import com.telvolia.ylsfa.photo.PictureFiles;

/**
 * Removes a promotion row: its photo files first, then the list entry, then notifies the owner.
 */
class DeleteClickListener implements View.OnClickListener {
	final PromotionOtherItemType itemType;
	final VisitWorkItem_Promotion item;

	DeleteClickListener(PromotionOtherItemType itemType, VisitWorkItem_Promotion item) {
		this.itemType = itemType;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
		this.itemType.promotions.remove(this.item);
		// Runs after removal, so the callback already sees the list without this item.
		this.itemType.deleteCallback.todo(this.item);
	}
}
