/*
 * Replaces the stored manufacturer product rows with a fetched list when TaskExecutor runs it. The
 * table is cleared first, so a null list leaves it empty.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.AppDatabase;

import java.util.ArrayList;

class Product2InsertTask implements Runnable {
    final Product2Callback owner;
    final ArrayList products;

    Product2InsertTask(Product2Callback owner, ArrayList products) {
        this.owner = owner;
        this.products = products;
    }

    @Override
    public void run() {
        AppDatabase.getInstance().product2Dao().deleteAll();
        if (products != null) {
            AppDatabase.getInstance().product2Dao().insert(products);
        }
    }
}
