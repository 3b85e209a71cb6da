package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.TriggerCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

import java.util.ArrayList;

class FillModeRadioProductSelectListener implements TriggerCallback {
   final FillModeRadioProductClickListener this$0;
   final ArrayList val$products;

   FillModeRadioProductSelectListener(FillModeRadioProductClickListener outer, ArrayList products) {
      this$0 = outer;
      val$products = products;
   }

   @Override
   public void onTrigger() {
      StringBuilder answer = new StringBuilder();
      StringBuilder value = new StringBuilder();
      StringBuilder name = new StringBuilder();
      // Ids, names and display lines stay in one order. Ids 7 and 9 named X and Y store "7|9|" and
      // "X|Y|", and show "X\nY\n". No products leaves all three empty.
      for (VisitWorkItem_PromotionInProduct p : (ArrayList<VisitWorkItem_PromotionInProduct>) val$products) {
         value.append(p.getProduct() + "|");
         name.append(p.getRemark() + "|");
         answer.append(p.getRemark() + "\n");
      }
      this$0.val$item.setFillValue(value.toString());
      this$0.val$item.setFillName(name.toString());
      this$0.val$tv_answer.setText(answer.toString());
      this$0.this$0.updateAnswerFrame(this$0.val$item, this$0.val$ll);
   }
}
