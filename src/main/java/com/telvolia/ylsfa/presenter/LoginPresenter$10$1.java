package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.AppDatabase;

    /**
     * Deletes every row in the product table. The confirm handler in LoginPresenter$10 queues it
     * on TaskExecutor.
     */
    class LoginPresenter$10$1 implements Runnable {
        final LoginPresenter$10 listener;

        LoginPresenter$10$1(LoginPresenter$10 listener) {
            super();
            this.listener = listener;
        }

        @Override
        public void run() {
            AppDatabase.getInstance().productDao().deleteAll();
        }
    }
