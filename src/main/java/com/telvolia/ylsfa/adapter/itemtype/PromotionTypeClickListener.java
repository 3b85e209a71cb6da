/*
 * Opens a drop-down of the item type's promotion types under the clicked view, labelled by "Name".
 * The picked index goes to a PromotionTypeSelectListener, which uses this listener's item and
 * button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionTypeClickListener implements View.OnClickListener {
	final PromotionOtherItemType itemType;
	final VisitWorkItem_Promotion item;
	final Button btPromotion;

	PromotionTypeClickListener(PromotionOtherItemType itemType, VisitWorkItem_Promotion item, Button btPromotion) {
		this.itemType = itemType;
		this.item = item;
		this.btPromotion = btPromotion;
	}

	@Override
	public void onClick(View v) {
		new DropDownPopupWindow<>(this.itemType.activity, "Name", this.itemType.promotionTypes,
				new PromotionTypeSelectListener(this)).showAsDropDown(v);
	}
}
