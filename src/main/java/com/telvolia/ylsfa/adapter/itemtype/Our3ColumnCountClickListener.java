/*
 * Opens an edit-text dialog prefilled with the column count currently shown;
 * Our3ColumnCountMissListener, holding this listener, applies the entered value to the item and
 * view.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

class Our3ColumnCountClickListener
  implements View.OnClickListener
{
  final DisplayCheckOur3Item owner;
  final TextView columnCountView;
  final VisitWorkItem_DisplayCheck item;
  
  Our3ColumnCountClickListener(DisplayCheckOur3Item paramDisplayCheckOur3Item, TextView paramTextView, VisitWorkItem_DisplayCheck paramVisitWorkItem_DisplayCheck)
  {
    this.owner = paramDisplayCheckOur3Item;
    this.columnCountView = paramTextView;
    this.item = paramVisitWorkItem_DisplayCheck;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The prefill is the view's text rather than the item's stored count, so a count shown blank
    // (0 or less) opens the dialog empty.
    new EditTextDialog(this.owner.activity, 2, this.columnCountView.getText().toString(), new Our3ColumnCountMissListener(this)).show();
  }
}
