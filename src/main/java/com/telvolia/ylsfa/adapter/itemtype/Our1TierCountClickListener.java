/*
 * Edits a display check's tier count in a text dialog seeded with the view's current text. The
 * entered text is turned into an int by NumberUtils.toInt. When it differs from the stored count,
 * the view shows it, or shows blank for zero or less, and the check stores it.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our1TierCountClickListener implements android.view.View.OnClickListener {
    Our1TierCountClickListener(final CheckDisplayOur1ItemType itemType, final TextView tv_TierCount, final VisitWorkItem_DisplayCheck item) {
        super();
        this.itemType = itemType;
        this.tv_TierCount = tv_TierCount;
        this.item = item;
    }

    public void onClick(View v) {
        new EditTextDialog(itemType.activity, 2, tv_TierCount.getText().toString(), new MissCallback(){

            public void miss(String text) {
                int level = NumberUtils.toInt(text);
                // An equal value skips both the view and item writes.
                if (item.getTierCount() != level) {
                    // For example, "3" shows "3", while "0" or "-2" leave the view blank even
                    // though the number is still stored.
                    tv_TierCount.setText(level <= 0 ? "" : new StringBuilder().append(level).toString());
                    item.setTierCount(level);
                }
            }
        }).show();
    }

    final CheckDisplayOur1ItemType itemType;
    final VisitWorkItem_DisplayCheck item;
    final TextView tv_TierCount;
}
