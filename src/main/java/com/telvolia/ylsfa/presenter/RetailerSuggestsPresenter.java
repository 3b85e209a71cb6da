/*
 * Coordinates purchase suggestions: loadSuggests fetches them from the server and stores them
 * locally, and loadLocalSuggests reads the stored copy and then joins it with the product list.
 * The join runs when the product query emits, observed on the Android main thread, and then
 * reaches the view.
 */
package com.telvolia.ylsfa.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.RetailerSuggests;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.IRetailerSuggestsView;

import java.util.ArrayList;

public class RetailerSuggestsPresenter {
    /**
     * Package-visible so that the observers and tasks in this package can call back into the view.
     */
    IRetailerSuggestsView view;

    public RetailerSuggestsPresenter(IRetailerSuggestsView view) {
        this.view = view;
    }

    public void loadSuggests(int ID, String productNames) {
        PBMServiceImpl.getInstance().RetailerPurchaseSuggest(ID, productNames, new LoadSuggestsSubscriber(this, view));
    }

    public void loadLocalSuggests() {
        TaskExecutor.getInstance().execute(new LoadLocalSuggestsTask(this));
    }

    public void loadProductsWithSuggests(ArrayList<RetailerSuggests> suggests) {
        AppDatabase.getInstance().productDao().findAll().observeOn(AndroidSchedulers.mainThread()).subscribe(new AttachSuggestsObserver(this, suggests));
    }
}
