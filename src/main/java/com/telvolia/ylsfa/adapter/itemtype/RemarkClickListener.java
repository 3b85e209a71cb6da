/*
 * Opens a plain-text edit dialog, filled with the remark text view's current text, and hands the
 * edited text to RemarkMissListener when the dialog returns it.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class RemarkClickListener implements View.OnClickListener {
	final PromotionOtherItemType itemType;
	final TextView tvRemark;
	final VisitWorkItem_Promotion item;

	RemarkClickListener(PromotionOtherItemType itemType, TextView tvRemark, VisitWorkItem_Promotion item) {
		this.itemType = itemType;
		this.tvRemark = tvRemark;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The dialog is seeded from the text view, not the item, so the shown text is what gets
		// edited.
		new EditTextDialog(this.itemType.activity, android.text.InputType.TYPE_CLASS_TEXT,
				this.tvRemark.getText().toString(), new RemarkMissListener(this)).show();
	}
}
