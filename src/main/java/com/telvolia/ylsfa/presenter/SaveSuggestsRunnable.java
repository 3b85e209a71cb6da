/*
 * Executor job started by LoadSuggestsSubscriber that writes the suggestion list from the server
 * into the local suggestions table.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.AppDatabase;

import java.util.ArrayList;

/** 用新建议量替换本地保存的全部建议量 */
class SaveSuggestsRunnable implements Runnable {
    final LoadSuggestsSubscriber outer;
    final ArrayList suggests;

    SaveSuggestsRunnable(LoadSuggestsSubscriber outer, ArrayList suggests) {
        this.outer = outer;
        this.suggests = suggests;
    }

    @Override
    public void run() {
        // Clearing comes first and runs even when the list is null, which leaves the table empty.
        AppDatabase.getInstance().retailerSuggestsDao().deleteAll();
        if (suggests != null)
            AppDatabase.getInstance().retailerSuggestsDao().insert(suggests);
    }
}
