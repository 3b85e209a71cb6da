/*
 * Stores the display type picked by index on the item and notifies the owner's count listener.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.model.entity.DicDataItem;

class Our3DisplayTypeSelectListener
  implements IndexSelectListener
{
  final Our3DisplayTypeClickListener parent;
  
  Our3DisplayTypeSelectListener(Our3DisplayTypeClickListener paramAnonymous1)
  {
    this.parent = paramAnonymous1;
  }
  
  @Override
  public void setSelect(int paramAnonymousInt)
  {
    if (this.parent.owner.displayTypes.get(paramAnonymousInt).getID() != this.parent.item.getDisplayType())
    {
      this.parent.item.setDisplayType(this.parent.owner.displayTypes.get(paramAnonymousInt).getID());
      this.parent.owner.countListener.todo(null);
    }
  }
}
