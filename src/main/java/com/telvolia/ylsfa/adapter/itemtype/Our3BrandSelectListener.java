/*
 * Applies a brand picked by index from the owner's brand list to the item reached through the
 * parent click listener, then notifies the owner's count listener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Our3BrandSelectListener
  implements IndexSelectListener
{
  final Our3BrandClickListener parent;
  
  Our3BrandSelectListener(Our3BrandClickListener paramAnonymous3)
  {
    this.parent = paramAnonymous3;
  }
  
  @Override
  public void setSelect(int paramAnonymousInt)
  {
    // Picking the brand already set does nothing, so the item's classification is not cleared for
    // no change.
    if (this.parent.owner.brands.get(paramAnonymousInt).getID() != this.parent.item.getBrand())
    {
      this.parent.item.setBrand(this.parent.owner.brands.get(paramAnonymousInt).getID());
      this.parent.brandButton.setText(this.parent.owner.brands.get(paramAnonymousInt).getName());
      this.parent.item.setPDTClassify("");
      this.parent.owner.countListener.todo(null);
    }
  }
}
