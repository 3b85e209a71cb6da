/*
 * During data init, a successful official-city download queues a background rewrite of the local
 * table. Success and a server error both report back through onTaskFinished.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.OfficialCity;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

/**
 * Replaces the local OfficialCity rows that the city pickers read, and counts this request as finished.
 */
class OfficialCityCallback extends ViewResultSubscriber<ArrayList<OfficialCity>> {
    final DataInitPresenter presenter;

    OfficialCityCallback(DataInitPresenter presenter, IBaseView view) {
        super(view, false);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, final ArrayList<OfficialCity> cities, String msg, int totalCount) {
        // The rewrite is only queued, so onTaskFinished below can run before the table holds the
        // new rows.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The delete runs before the null check, so a null list still empties the table
                // and inserts nothing.
                AppDatabase.getInstance().officialCityDao().deleteAll();
                if (cities != null) {
                    AppDatabase.getInstance().officialCityDao().insert(cities);
                }
            }
        });
        presenter.onTaskFinished();
    }

    @Override
    protected void onServerError(int info, int showMessage, String message) {
        // A server error leaves the stored city rows as they were.
        presenter.onTaskFinished();
    }
}
