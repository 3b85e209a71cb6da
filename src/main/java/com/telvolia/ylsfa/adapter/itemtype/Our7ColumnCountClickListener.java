/*
 * Edits a display check's column count in a text dialog seeded with the view's text. The entered
 * text becomes an int through NumberUtils.toInt. When it differs from the stored count, the view
 * shows it, or shows blank when it is zero or less, and the check stores it.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our7ColumnCountClickListener implements View.OnClickListener {
    final /* synthetic */ DisplayCheckOurAdapter adapter;
    final /* synthetic */ VisitWorkItem_DisplayCheck item;
    final /* synthetic */ TextView tv_ColumnCount;

    Our7ColumnCountClickListener(DisplayCheckOurAdapter adapter, TextView tvColumnCount, VisitWorkItem_DisplayCheck item) {
        this.adapter = adapter;
        this.tv_ColumnCount = tvColumnCount;
        this.item = item;
    }

    public void onClick(View view) {
        (new EditTextDialog(this.adapter.activity, 2, this.tv_ColumnCount.getText().toString(), new MissCallback() {
            public void miss(String inputString) {
                int i = NumberUtils.toInt(inputString);
                // An equal value skips both writes.
                if (Our7ColumnCountClickListener.this.item.getColumnCount() != i) {
                    // For example, "4" shows "4", while "0" shows blank yet 0 is still stored.
                    Our7ColumnCountClickListener.this.tv_ColumnCount.setText(i > 0 ? i + "" : "");
                    Our7ColumnCountClickListener.this.item.setColumnCount(i);
                }

            }
        })).show();
    }
}
