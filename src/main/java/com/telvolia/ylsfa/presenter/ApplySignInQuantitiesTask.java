/*
 * Copies the signed-in quantity of each delivery line onto the matching locally stored product,
 * then tells the view the update succeeded. doBackground builds a map from product id to quantity,
 * loads those products by id, sets each non-zero quantity and writes the whole list back.
 * completeOnMain then calls updateSuccess if the presenter still has a view.
 */
package com.telvolia.ylsfa.presenter;

import android.support.v4.util.ArrayMap;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.model.entity.DeliveryDetail;
import com.telvolia.ylsfa.model.entity.Product;

import java.util.Iterator;
import java.util.List;

    class ApplySignInQuantitiesTask extends BackgroundTask {
        final DeliveryPresenter presenter;
        final Delivery delivery;

        ApplySignInQuantitiesTask(DeliveryPresenter presenter, Delivery delivery) {
            super();
            this.presenter = presenter;
            this.delivery = delivery;
        }

        @Override
        protected void doBackground() {
            // product id -> signed-in quantity
            ArrayMap<Integer, Integer> quantities = new ArrayMap<>();
            // If two lines name the same product, the later line's quantity replaces the earlier
            // one in the map.
            Iterator detailIterator = this.delivery.getItems().iterator();
            while(detailIterator.hasNext()) {
                Object detail = detailIterator.next();
                quantities.put(Integer.valueOf(((DeliveryDetail)detail).getProduct()), Integer.valueOf(((DeliveryDetail)detail).getSignInQuantity()));
            }

            // Only the product ids found on the delivery lines are queried.
            List products = AppDatabase.getInstance().productDao().find(quantities.keySet().toArray(new Integer[0]));
            Iterator productIterator = products.iterator();
            while(productIterator.hasNext()) {
                Object product = productIterator.next();
                int quantity = quantities.get(Integer.valueOf(((Product)product).getID()));
                // A zero quantity leaves the product's earlier signIn value in place; with the map
                // {7→0, 9→3}, only product 9 is changed, to 3.
                if(quantity != 0) {
                    ((Product)product).setSignIn(quantity);
                }
            }

            // Every loaded product is written back, including those whose signIn was not changed.
            AppDatabase.getInstance().productDao().update(products);
        }

        @Override
        protected void completeOnMain() {
            if(this.presenter.view != null) {
                this.presenter.view.updateSuccess();
            }
        }
    }
