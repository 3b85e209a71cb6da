package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

/**
 * Receives the classify dialog's result.
 */
class CheckDisplay_3$4$1
  implements ValueCallback2
{
  final CheckDisplay_3$4 parent;
  
  CheckDisplay_3$4$1(CheckDisplay_3$4 paramAnonymous4)
  {
    this.parent = paramAnonymous4;
  }
  
  @Override
  public void onValue(String paramAnonymousString)
  {
    // Stores the returned string as is and triggers no recount.
    this.parent.item.setPDTClassify(paramAnonymousString);
    this.parent.classifyView.setText(paramAnonymousString);
  }
}
