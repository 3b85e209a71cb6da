/*
 * Takes the text returned by the remark dialog and writes it into the view and the item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;

class RemarkMissListener implements MissCallback {
	final RemarkClickListener parent;

	RemarkMissListener(RemarkClickListener o) {
		this.parent = o;
	}

	@Override
	public void miss(String str) {
		// Text equal to what is shown is ignored, so the item keeps its remark.
		if (!this.parent.tvRemark.getText().toString().equals(str)) {
			this.parent.tvRemark.setText(str);
			this.parent.item.setRemark(str);
		}
	}
}
