/*
 * After picking, shows the first product's remark followed by " ..." in the view, or clears the
 * view when the item has no products.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ActionCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

class PromotionOurProductsPickedCallback implements ActionCallback {
    final PromotionOurProductsClickListener outerListener;

    PromotionOurProductsPickedCallback(PromotionOurProductsClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onAction() {
        // For example, with products [P1, P2] the view reads P1's remark then " ...", which is the
        // same text shown for P1 alone.
        if (this.outerListener.item.getProducts().size() > 0) {
            this.outerListener.productsView.setText(this.outerListener.item.getProducts().get(0).getRemark() + " ...");
        } else {
            this.outerListener.productsView.setText("");
        }

    }
}
