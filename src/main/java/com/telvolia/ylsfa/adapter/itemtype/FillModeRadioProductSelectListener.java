/*
 * Writes the products chosen in RadioProductDialog back to the template item and the answer text,
 * then refreshes the answer frame.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.TriggerCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

import java.util.ArrayList;

class FillModeRadioProductSelectListener implements TriggerCallback {
   final FillModeRadioProductClickListener outerListener;
   final ArrayList products;

   FillModeRadioProductSelectListener(FillModeRadioProductClickListener outer, ArrayList products) {
      outerListener = outer;
      this.products = products;
   }

   @Override
   public void onTrigger() {
      StringBuilder answer = new StringBuilder();
      StringBuilder value = new StringBuilder();
      StringBuilder name = new StringBuilder();
      // Every entry adds a trailing separator. IDs 3 and 7 named A and B give value "3|7|", name
      // "A|B|", and two newline-ended answer lines.
      for (VisitWorkItem_PromotionInProduct p : (ArrayList<VisitWorkItem_PromotionInProduct>) products) {
         value.append(p.getProduct() + "|");
         name.append(p.getRemark() + "|");
         answer.append(p.getRemark() + "\n");
      }
      outerListener.item.setFillValue(value.toString());
      outerListener.item.setFillName(name.toString());
      outerListener.tv_answer.setText(answer.toString());
      // The frame is updated through updateAnswerFrame, not setFrameBackground as in the
      // product-text path.
      outerListener.owner.updateAnswerFrame(outerListener.item, outerListener.ll);
   }
}
