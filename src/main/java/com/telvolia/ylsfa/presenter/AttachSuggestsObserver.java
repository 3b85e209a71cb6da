/*
 * Pairs each product loaded from the database with its retailer suggestion, lowers the suggested
 * amount by the quantity already counted, and hands the products to the suggestions view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.BaseViewObserver;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.RetailerSuggests;

import java.util.ArrayList;
import java.util.List;

class AttachSuggestsObserver extends BaseViewObserver {
    final RetailerSuggestsPresenter presenter;
    /**
     * Raw list of RetailerSuggests that is changed in place: matched entries are edited and then
     * removed.
     */
    final ArrayList suggests;

    AttachSuggestsObserver(RetailerSuggestsPresenter presenter, ArrayList suggests) {
        this.presenter = presenter;
        this.suggests = suggests;
    }

    @Override
    public void onSuccess(Object o) {
        attachSuggestsToProducts((List<Product>) o);
    }

    /**
     * 将建议量附加到品项中，建议量扣除已盘点数量
     */
    public void attachSuggestsToProducts(List<Product> products) {
        // If the view is gone, nothing is attached and no callback fires.
        if (presenter.view != null) {
            for (Product p : products) {
                RetailerSuggests suggest = null;
                // The counted total sums check quantities over all fresh scopes, so scopes of 3
                // and 4 give 7.
                int actualNumber = 0;
                for (FreshScope f : p.getFreshScopes())
                    actualNumber += f.getCheckQuantity();
                if (suggests != null && suggests.size() > 0)
                    for (int i = 0; i < suggests.size(); i++) {
                        if (p.getID() == ((RetailerSuggests) suggests.get(i)).getProductID()) {
                            suggest = (RetailerSuggests) suggests.get(i);
                            // Advice is clamped at zero: 10 advised with 7 counted gives 3, and 5
                            // advised with 7 counted gives 0.
                            suggest.setAdviceNumber(suggest.getAdviceNumber() - actualNumber > 0 ? suggest.getAdviceNumber() - actualNumber : 0);
                            suggest.setCheckQuantity(actualNumber);
                            // Removing the match stops it pairing with a second product, and
                            // breaking at once keeps the index loop valid.
                            suggests.remove(i);
                            break;
                        }
                    }
                if (suggest == null) {
                    suggest = new RetailerSuggests();
                    suggest.setCheckQuantity(actualNumber);
                    suggest.setAdviceNumber(-1); // 无对应建议量
                }
                p.setObject(suggest);
            }
            presenter.view.onReceiveProducts((ArrayList<Product>) products);
        }
    }
}
