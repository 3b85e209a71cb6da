/*
 * Receives the manufacturer product list for DataInitPresenter, queues a Product2InsertTask that
 * replaces the stored rows, and counts the request as finished. A server error only counts it as
 * finished, so the pending counter still reaches zero.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Product2;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class Product2Callback extends ViewResultSubscriber<ArrayList<Product2>> {
    final DataInitPresenter presenter;

    Product2Callback(DataInitPresenter presenter, IBaseView view) {
        // Loading stays up until onTaskFinished sees the last of the five replies.
        super(view, false);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, ArrayList<Product2> s, String msg, int totalCount) {
        // The task is queued before the count drops, so the rows may be written after loading has
        // closed.
        TaskExecutor.getInstance().execute(new Product2InsertTask(this, s));
        presenter.onTaskFinished();
    }

    @Override
    protected void onServerError(int info, int showMessage, String message) {
        presenter.onTaskFinished();
    }
}
