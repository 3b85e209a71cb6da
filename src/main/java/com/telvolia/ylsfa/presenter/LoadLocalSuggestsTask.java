/*
 * Reads all stored retailer suggestions in doBackground, then in completeOnMain passes them to the
 * presenter to be joined with the product list.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.RetailerSuggests;

import java.util.ArrayList;
import java.util.List;

class LoadLocalSuggestsTask extends BackgroundTask {
    final RetailerSuggestsPresenter presenter;
    /**
     * Set by doBackground and read in completeOnMain, so this field carries the query result
     * between the two steps.
     */
    List<RetailerSuggests> suggests = null;

    LoadLocalSuggestsTask(RetailerSuggestsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void doBackground() {
        suggests = AppDatabase.getInstance().retailerSuggestsDao().findAll();
    }

    @Override
    protected void completeOnMain() {
        presenter.loadProductsWithSuggests((ArrayList<RetailerSuggests>) suggests);
    }
}
