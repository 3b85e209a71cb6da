/*
 * Applies a picked promotion type, storing its ID on the item and its name on the button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class PromotionTypeSelectListener implements IndexSelectListener {
	final PromotionTypeClickListener parent;

	PromotionTypeSelectListener(PromotionTypeClickListener o) {
		this.parent = o;
	}

	@Override
	public void setSelect(int i) {
		// Picking the type already set does nothing. Unlike a classification change, this one
		// calls no deleteCallback. The index must be within promotionTypes.
		if (this.parent.itemType.promotionTypes.get(i).getID() != this.parent.item.getPromotionType()) {
			this.parent.item.setPromotionType(this.parent.itemType.promotionTypes.get(i).getID());
			this.parent.btPromotion.setText(this.parent.itemType.promotionTypes.get(i).getName());
		}
	}

}
