/*
 * Parses the dialog's text into a column count and, when it differs from the item's, stores it and
 * updates the view.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

class Our3ColumnCountMissListener
  implements MissCallback
{
  final Our3ColumnCountClickListener parent;
  
  Our3ColumnCountMissListener(Our3ColumnCountClickListener param8)
  {
    this.parent = param8;
  }
  
  @Override
  public void miss(String paramString)
  {
    int i = NumberUtils.toInt(paramString);
    if (this.parent.item.getColumnCount() != i)
    {
      String str = "";
      // Counts of zero or less are stored but shown blank; e.g. input 3 shows "3", while a parsed
      // 0 shows "".
      if (i > 0) {
        str = "" + i;
      }
      this.parent.columnCountView.setText(str);
      this.parent.item.setColumnCount(i);
    }
  }
}
