/*
 * Background task that saves a list of products to the local database off the main thread and
 * then, on the main thread, signals the InventoryCheckPresenter's view that saving finished.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.ylsfa.db.AppDatabase;

import java.util.ArrayList;

    class SaveProductsTask extends BackgroundTask {
        final InventoryCheckPresenter presenter;
        /**
         * Raw list handed unchanged to productDao().update; its elements are not checked here.
         */
        final ArrayList products;

        SaveProductsTask(InventoryCheckPresenter presenter, ArrayList products) {
            super();
            this.presenter = presenter;
            this.products = products;
        }

        @Override
        protected void doBackground() {
            // Updates all given products in one call. completeOnMain then notifies the view,
            // unless the view is gone.
            AppDatabase.getInstance().productDao().update(this.products);
        }

        @Override
        protected void completeOnMain() {
            if(this.presenter.view != null) {
                this.presenter.view.onSaveSuccess();
            }
        }
    }
