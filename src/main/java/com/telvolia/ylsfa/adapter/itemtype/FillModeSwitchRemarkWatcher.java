/*
 * Copies each finished edit of a switch item's remark into the item at the holder's current
 * adapter position, then redraws that item's answer frame in ll. The before and during callbacks
 * do nothing, so only the finished text is stored.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

class FillModeSwitchRemarkWatcher implements TextWatcher {
   final SwitchItemType owner;
   final ViewHolder holder;
   final LinearLayout ll;

   FillModeSwitchRemarkWatcher(SwitchItemType outer, ViewHolder holder, LinearLayout ll) {
      owner = outer;
      this.holder = holder;
      this.ll = ll;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) { }

   @Override
   public void afterTextChanged(Editable s) {
      // The position is looked up on every edit rather than captured once, so the text goes to
      // whichever item the row shows now.
      owner.items.get(holder.getAdapterPosition()).setRemark(s.toString());
      owner.updateAnswerFrame(owner.items.get(holder.getAdapterPosition()), ll);
   }
}
