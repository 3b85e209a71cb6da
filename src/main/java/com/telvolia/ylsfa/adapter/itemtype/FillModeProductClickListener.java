/*
 * Opens the product picker for a product text item. It rebuilds the current selection from the
 * answer text, and FillModeProductSelectListener writes the result back.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.dialog.ProductPicDialog;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

import java.util.ArrayList;

class FillModeProductClickListener implements View.OnClickListener {
   final ProductTextItemType owner;
   final TextView tv_answer;
   final String finalStr;
   final InspectTemplate_Item item;
   final LinearLayout ll;

   FillModeProductClickListener(ProductTextItemType outer, TextView tvAnswer, String finalStr, InspectTemplate_Item item, LinearLayout ll) {
      owner = outer;
      tv_answer = tvAnswer;
      this.finalStr = finalStr;
      this.item = item;
      this.ll = ll;
   }

   @Override
   public void onClick(View v) {
      ArrayList<VisitWorkItem_PromotionInProduct> products = new ArrayList<>();
      // An empty answer gives an empty list. Otherwise each newline-separated line is one product
      // short name.
      if (!tv_answer.getText().toString().equals("")) {
         String[] values = tv_answer.getText().toString().split("\n");
         for (String str : values) {
            // Each short name is looked up to an ID with one database query per line in this click
            // handler. The name itself is kept in remark.
            int id = AppDatabase.getInstance().productDao().findIDByShortName(str);
            VisitWorkItem_PromotionInProduct newItem = new VisitWorkItem_PromotionInProduct();
            newItem.setProduct(id);
            newItem.setRemark(str);
            products.add(newItem);
         }
      }
      // The dialog and the callback get the same products list object, so the callback reads
      // whatever that list holds when it fires.
      new ProductPicDialog(owner.context, products, finalStr, new FillModeProductSelectListener(this, products)).show();

   }
}
