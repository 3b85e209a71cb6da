/*
 * Opens the radio product picker for an answer item. The current selection is rebuilt from the
 * answer text, and FillModeRadioProductSelectListener writes the result back.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.dialog.RadioProductDialog;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

import java.util.ArrayList;

class FillModeRadioProductClickListener implements View.OnClickListener {
   final ProductAnswerItemType owner;
   final TextView tv_answer;
   final String finalStr;
   final InspectTemplate_Item item;
   final LinearLayout ll;

   FillModeRadioProductClickListener(ProductAnswerItemType outer, TextView tvAnswer, String finalStr, InspectTemplate_Item item, LinearLayout ll) {
      owner = outer;
      tv_answer = tvAnswer;
      this.finalStr = finalStr;
      this.item = item;
      this.ll = ll;
   }

   @Override
   public void onClick(View v) {
      ArrayList<VisitWorkItem_PromotionInProduct> products = new ArrayList<VisitWorkItem_PromotionInProduct>();
      // An empty answer gives an empty list. Otherwise each newline-separated line is taken as one
      // product short name.
      if (!tv_answer.getText().toString().equals("")) {
         String[] values = tv_answer.getText().toString().split("\n");
         for (String str : values) {
            // Each short name is resolved to an ID with one database query per line, and the name
            // is kept in remark.
            int id = AppDatabase.getInstance().productDao().findIDByShortName(str);
            VisitWorkItem_PromotionInProduct newItem = new VisitWorkItem_PromotionInProduct();
            newItem.setProduct(id);
            newItem.setRemark(str);
            products.add(newItem);
         }
      }
      // The dialog and FillModeRadioProductSelectListener share this products list object.
      new RadioProductDialog(owner.context, products, finalStr, new FillModeRadioProductSelectListener(this, products)).show();
   }
}
