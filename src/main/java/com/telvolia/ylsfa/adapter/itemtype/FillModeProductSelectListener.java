/*
 * Writes the product list chosen in ProductPicDialog back to the template item and the answer
 * text.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ActionCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

import java.util.ArrayList;

class FillModeProductSelectListener implements ActionCallback {
   final FillModeProductClickListener outerListener;
   final ArrayList products;

   FillModeProductSelectListener(FillModeProductClickListener outer, ArrayList products) {
      outerListener = outer;
      this.products = products;
   }

   @Override
   public void onAction() {
      StringBuilder answer = new StringBuilder();
      StringBuilder value = new StringBuilder();
      StringBuilder name = new StringBuilder();
      // Every product adds a trailing separator. IDs 3 and 7 named A and B give value "3|7|", name
      // "A|B|", and answer lines A and B, each ending in a newline.
      for (VisitWorkItem_PromotionInProduct p : (ArrayList<VisitWorkItem_PromotionInProduct>) products) {
         value.append(p.getProduct() + "|");
         name.append(p.getRemark() + "|");
         answer.append(p.getRemark() + "\n");
      }
      outerListener.item.setFillValue(value.toString());
      outerListener.item.setFillName(name.toString());
      outerListener.tv_answer.setText(answer.toString());
      // The frame background is refreshed only after both fill fields and the answer text are set.
      outerListener.owner.setFrameBackground(outerListener.item, outerListener.ll);
   }
}
