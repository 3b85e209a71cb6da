package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.component.ChoicePopView;
import com.telvolia.ylsfa.model.entity.InspectItemOption;

class FillModeTextViewOptionSelectListener implements ChoicePopView.SelectedListener {
   final FillModeTextViewClickListener this$0;

   FillModeTextViewOptionSelectListener(FillModeTextViewClickListener outer) {
      this$0 = outer;
   }

   @Override
   public void choice(int pos) {
      // pos indexes the item's option list. The option's name is shown and also stored as both
      // fill name and fill value.
      this$0.val$tv_answer.setText(((InspectItemOption) this$0.val$item.getItem().getOptions().get(pos)).getName());
      this$0.val$item.setFillName(((InspectItemOption) this$0.val$item.getItem().getOptions().get(pos)).getName());
      this$0.val$item.setFillValue(((InspectItemOption) this$0.val$item.getItem().getOptions().get(pos)).getName());
      this$0.this$0.updateAnswerFrame(this$0.val$item, this$0.val$ll);
   }
}
