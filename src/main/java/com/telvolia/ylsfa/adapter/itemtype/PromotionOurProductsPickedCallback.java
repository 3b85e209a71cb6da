package com.telvolia.ylsfa.adapter.itemtype;

import com.telvolia.ylsfa.dialog.ActionCallback;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;

class PromotionOurProductsPickedCallback implements ActionCallback {
    final PromotionOurProductsClickListener owner;

    PromotionOurProductsPickedCallback(PromotionOurProductsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        // The label shows the first product's remark followed by " ...", even when there is only
        // one product. An empty list clears the label.
        if (this.owner.item.getProducts().size() > 0) {
            this.owner.productsView.setText(((VisitWorkItem_PromotionInProduct)this.owner.item.getProducts().get(0)).getRemark() + " ...");
        } else {
            this.owner.productsView.setText("");
        }

    }
}
