/*
 * Feeds the inventory-check screen from two sources, products stored in the local database and
 * retailer product lists from the service, then submits the finished check and saves products
 * through a task. Database results are observed on the Android main thread, so their observer can
 * work with the view directly.
 */
package com.telvolia.ylsfa.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_InventoryCheck;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.ICheckInventoryView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class InventoryCheckPresenter {
    ICheckInventoryView view;

    public InventoryCheckPresenter(ICheckInventoryView view) {
        super();
        this.view = view;
    }

    public void loadLocalProducts() {
        this.view.showLoading(R.string.loading_data);
        // Loads every stored product. LocalProductsObserver hands the list to the view.
        AppDatabase.getInstance().productDao().findAll().observeOn(AndroidSchedulers.mainThread()).subscribe(new LocalProductsObserver(this));
    }

    public void loadMustSaleProducts(int retailerId) {
        // The retailer id is sent as a decimal string, so 42 becomes "42".
        PBMServiceImpl.getInstance().GetRetailerMustSaleProductList(retailerId + "", new MustSaleProductsSubscriber(this, this.view));
    }

    public void loadRetailerProducts(int retailerId) {
        // Uses the same string conversion, but the list comes back through
        // InventoryRetailerProductsSubscriber.
        PBMServiceImpl.getInstance().GetRetailerProductList(retailerId + "", new InventoryRetailerProductsSubscriber(this, this.view));
    }

    /**
     * The retailer product loads above show no spinner. This submit does, and
     * SubmitInventoryCheckSubscriber hides it on success.
     */
    public void submitInventoryCheck(VisitWorkItem_InventoryCheck check) {
        this.view.showLoading(R.string.loading);
        PBMServiceImpl.getInstance().RetailerInventoryCheck(check, new SubmitInventoryCheckSubscriber(this, this.view));
    }

    public void saveProducts(ArrayList<Product> products) {
        // Saving is handed to TaskExecutor as a SaveProductsTask, and this method shows no loading
        // message.
        TaskExecutor.getInstance().execute(new SaveProductsTask(this, products));
    }
}
