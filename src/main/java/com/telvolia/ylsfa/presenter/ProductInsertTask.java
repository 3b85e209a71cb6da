/*
 * Replaces the stored product rows with a fetched list when TaskExecutor runs it. The table is
 * always cleared first, so a null list leaves it empty.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.AppDatabase;

import java.util.ArrayList;

class ProductInsertTask implements Runnable {
    final DataInitPresenter owner;
    final ArrayList products;

    ProductInsertTask(DataInitPresenter owner, ArrayList products) {
        this.owner = owner;
        this.products = products;
    }

    @Override
    public void run() {
        AppDatabase.getInstance().productDao().deleteAll();
        if (products != null) {
            AppDatabase.getInstance().productDao().insert(products);
        }
    }
}
