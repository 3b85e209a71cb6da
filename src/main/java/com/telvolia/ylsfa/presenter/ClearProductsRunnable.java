package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.AppDatabase;

    /**
     * Deletes every row in the product table. The confirm handler in AccountSwitchConfirmListener queues it
     * on TaskExecutor.
     */
    class ClearProductsRunnable implements Runnable {
        final AccountSwitchConfirmListener listener;

        ClearProductsRunnable(AccountSwitchConfirmListener listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void run() {
            AppDatabase.getInstance().productDao().deleteAll();
        }
    }
