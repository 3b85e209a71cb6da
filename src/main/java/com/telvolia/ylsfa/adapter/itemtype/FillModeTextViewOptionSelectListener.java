/*
 * Applies an option chosen in the choice popup to a fill-mode answer. The option at the chosen
 * position supplies the shown text and both the fill name and fill value, and then the owner
 * refreshes the answer frame.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.component.ChoicePopView;
import com.telvolia.ylsfa.model.entity.InspectItemOption;

class FillModeTextViewOptionSelectListener implements ChoicePopView.SelectedListener {
   final FillModeTextViewClickListener outerListener;

   FillModeTextViewOptionSelectListener(FillModeTextViewClickListener outer) {
      outerListener = outer;
   }

   @Override
   public void choice(int pos) {
      // pos indexes the item's option list directly, so it must lie within that list's bounds.
      outerListener.tv_answer.setText(outerListener.item.getItem().getOptions().get(pos).getName());
      outerListener.item.setFillName(outerListener.item.getItem().getOptions().get(pos).getName());
      outerListener.item.setFillValue(outerListener.item.getItem().getOptions().get(pos).getName());
      outerListener.owner.updateAnswerFrame(outerListener.item, outerListener.ll);
   }
}
