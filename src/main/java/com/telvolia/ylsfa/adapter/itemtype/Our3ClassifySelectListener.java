/*
 * Stores the classification string returned by the dialog on the item and shows the same text in
 * the classify view.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ValueCallback2;

class Our3ClassifySelectListener
  implements ValueCallback2
{
  final Our3ClassifyClickListener parent;
  
  Our3ClassifySelectListener(Our3ClassifyClickListener paramAnonymous4)
  {
    this.parent = paramAnonymous4;
  }
  
  @Override
  public void onValue(String paramAnonymousString)
  {
    this.parent.item.setPDTClassify(paramAnonymousString);
    this.parent.classifyView.setText(paramAnonymousString);
  }
}
