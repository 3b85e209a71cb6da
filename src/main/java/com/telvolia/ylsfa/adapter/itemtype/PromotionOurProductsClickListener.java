/*
 * Opens ProductPicDialog on the item's products and classify string, or shows a message when no
 * classify has been chosen yet. PromotionOurProductsPickedCallback refreshes the text afterwards.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.dialog.ProductPicDialog;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

class PromotionOurProductsClickListener implements View.OnClickListener {
    final PromotionOurItemType owner;
    final VisitWorkItem_Promotion item;
    final TextView productsView;

    PromotionOurProductsClickListener(PromotionOurItemType owner, VisitWorkItem_Promotion item, TextView productsView) {
        this.owner = owner;
        this.item = item;
        this.productsView = productsView;
    }

    @Override
    public void onClick(View v) {
        // trim() makes a classify made only of spaces count as empty, so the message shows instead
        // of the dialog.
        if (this.item.getPDTClassify().trim().equals("")) {
            MessageUtils.showMessage("请先选择产品品类!");
        } else {
            (new ProductPicDialog(this.owner.activity, this.item.getProducts(), this.item.getPDTClassify(), new PromotionOurProductsPickedCallback(this))).show();
        }

    }
}
