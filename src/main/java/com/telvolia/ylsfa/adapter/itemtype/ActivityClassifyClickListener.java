/*
 * Opens a drop-down list of the item type's activity classifications under the clicked view,
 * labelling each entry by its "Name" property. The picked index goes to an
 * ActivityClassifySelectListener, which reads this listener's item and button fields to apply the
 * choice.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class ActivityClassifyClickListener implements View.OnClickListener {
	final PromotionOtherItemType itemType;
	final VisitWorkItem_Promotion item;
	final Button btActivityClassify;

	ActivityClassifyClickListener(PromotionOtherItemType itemType, VisitWorkItem_Promotion item,
			Button btActivityClassify) {
		this.itemType = itemType;
		this.item = item;
		this.btActivityClassify = btActivityClassify;
	}

	@Override
	public void onClick(View v) {
		new DropDownPopupWindow<>(this.itemType.activity, "Name", this.itemType.activityClassifies,
				new ActivityClassifySelectListener(this)).showAsDropDown(v);
	}
}
