/*
 * Replaces the stored dictionary rows with a fetched list when TaskExecutor runs it. The table is
 * always cleared first, so a null list leaves it empty.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.AppDatabase;

import java.util.ArrayList;

class DicDataInsertTask implements Runnable {
    final DataInitPresenter owner;
    final ArrayList dicItems;

    DicDataInsertTask(DataInitPresenter owner, ArrayList dicItems) {
        this.owner = owner;
        this.dicItems = dicItems;
    }

    @Override
    public void run() {
        AppDatabase.getInstance().dicDataItemDao().deleteAll();
        if (dicItems != null) {
            AppDatabase.getInstance().dicDataItemDao().insert(dicItems);
        }
    }
}
