/*
 * Applies an index picked from the activity classification drop-down to the promotion item and its
 * button.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;

class ActivityClassifySelectListener implements IndexSelectListener {
	final ActivityClassifyClickListener parent;

	ActivityClassifySelectListener(ActivityClassifyClickListener o) {
		this.parent = o;
	}

	@Override
	public void setSelect(int i) {
		// IDs are compared by value, so re-picking the current classification changes nothing and
		// skips deleteCallback; the index must be within activityClassifies.
		if (this.parent.itemType.activityClassifies.get(i).getID() != this.parent.item.getActivityClassify()) {
			this.parent.item.setActivityClassify(this.parent.itemType.activityClassifies.get(i).getID());
			this.parent.btActivityClassify.setText(this.parent.itemType.activityClassifies.get(i).getName());
			this.parent.itemType.deleteCallback.todo(null);
		}
	}
}
