package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.Button;

import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

/**
 * Shows the brand list as a dropdown under the tapped view, labelled by each entry's Name.
 */
class BrandClickListener implements View.OnClickListener {
	final PromotionOtherItemType itemType;
	final VisitWorkItem_Promotion item;
	final Button btBrand;

	BrandClickListener(PromotionOtherItemType itemType, VisitWorkItem_Promotion item, Button btBrand) {
		this.itemType = itemType;
		this.item = item;
		this.btBrand = btBrand;
	}

	@Override
	public void onClick(View v) {
		new DropDownPopupWindow<>(this.itemType.activity, "Name", this.itemType.brands, new BrandSelectListener(this))
				.showAsDropDown(v);
	}
}
