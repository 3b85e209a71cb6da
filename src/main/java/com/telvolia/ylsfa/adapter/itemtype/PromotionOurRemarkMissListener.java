/*
 * Copies the dialog's text to the remark view and the item's Remark only when it differs from what
 * the view shows, so an unchanged remark leaves the item untouched.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;

class PromotionOurRemarkMissListener implements MissCallback {
    final PromotionOurRemarkClickListener outerListener;

    PromotionOurRemarkMissListener(PromotionOurRemarkClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void miss(String s) {
        if (!this.outerListener.remarkView.getText().toString().equals(s)) {
            this.outerListener.remarkView.setText(s);
            this.outerListener.item.setRemark(s);
        }

    }
}
