/*
 * During data init, a successful organize-city download rewrites its local table off the main
 * thread. Both the success path and a server error then call onTaskFinished on DataInitPresenter.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.OrganizeCity;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

/**
 * Replaces the local OrganizeCity rows that the city pickers read, and counts this request as finished.
 */
class OrganizeCityCallback extends ViewResultSubscriber<ArrayList<OrganizeCity>> {
    final DataInitPresenter presenter;

    OrganizeCityCallback(DataInitPresenter presenter, IBaseView view) {
        super(view, false);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, final ArrayList<OrganizeCity> cities, String msg, int totalCount) {
        // Queuing here returns at once, so onTaskFinished below may run while the delete and
        // insert are still pending.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The delete is not guarded by the null check, so a null list leaves the table
                // empty instead of keeping the old rows.
                AppDatabase.getInstance().organizeCityDao().deleteAll();
                if (cities != null) {
                    AppDatabase.getInstance().organizeCityDao().insert(cities);
                }
            }
        });
        presenter.onTaskFinished();
    }

    @Override
    protected void onServerError(int info, int showMessage, String message) {
        // On a server error the existing organize-city rows are kept unchanged.
        presenter.onTaskFinished();
    }
}
