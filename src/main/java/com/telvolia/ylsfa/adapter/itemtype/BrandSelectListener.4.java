package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

/**
 * Applies a brand chosen from the dropdown.
 */
class BrandSelectListener implements IndexSelectListener {
	final BrandClickListener parent;

	BrandSelectListener(BrandClickListener o) {
		this.parent = o;
	}

	@Override
	public void setSelect(int i) {
		// Index i follows the order of itemType.brands. An unchanged choice leaves the item and
		// label alone.
		if (this.parent.itemType.brands.get(i).getID() != this.parent.item.getBrand()) {
			this.parent.item.setBrand(this.parent.itemType.brands.get(i).getID());
			this.parent.btBrand.setText(this.parent.itemType.brands.get(i).getName());
		}
	}
}
