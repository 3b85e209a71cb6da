package com.telvolia.ylsfa.adapter.itemtype;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

class FillModeSwitchRemarkWatcher implements TextWatcher {
   final SwitchItemType this$0;
   final ViewHolder val$holder;
   final LinearLayout val$ll;

   FillModeSwitchRemarkWatcher(SwitchItemType outer, ViewHolder holder, LinearLayout ll) {
      this$0 = outer;
      val$holder = holder;
      val$ll = ll;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) { }

   @Override
   public void afterTextChanged(Editable s) {
      ((InspectTemplate_Item) this$0.items.get(val$holder.getAdapterPosition())).setRemark(s.toString());
      this$0.updateAnswerFrame((InspectTemplate_Item) this$0.items.get(val$holder.getAdapterPosition()), val$ll);
   }
}
