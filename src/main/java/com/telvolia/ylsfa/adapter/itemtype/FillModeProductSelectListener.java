package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ActionCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

import java.util.ArrayList;

class FillModeProductSelectListener implements ActionCallback {
   final FillModeProductClickListener this$0;
   final ArrayList val$products;

   FillModeProductSelectListener(FillModeProductClickListener outer, ArrayList products) {
      this$0 = outer;
      val$products = products;
   }

   @Override
   public void onAction() {
      StringBuilder answer = new StringBuilder();
      StringBuilder value = new StringBuilder();
      StringBuilder name = new StringBuilder();
      // Builds the id list, name list and display text in the same order. Ids 12 and 34 named A
      // and B give "12|34|", "A|B|" and "A\nB\n". An empty list leaves all three empty.
      for (VisitWorkItem_PromotionInProduct p : (ArrayList<VisitWorkItem_PromotionInProduct>) val$products) {
         value.append(p.getProduct() + "|");
         name.append(p.getRemark() + "|");
         answer.append(p.getRemark() + "\n");
      }
      this$0.val$item.setFillValue(value.toString());
      this$0.val$item.setFillName(name.toString());
      this$0.val$tv_answer.setText(answer.toString());
      this$0.this$0.setFrameBackground(this$0.val$item, this$0.val$ll);
   }
}
