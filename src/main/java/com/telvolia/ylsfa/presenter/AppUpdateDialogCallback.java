package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.utils.TaskCallback;

    class AppUpdateDialogCallback implements TaskCallback {
        final AppVersionSubscriber listener;

        AppUpdateDialogCallback(AppVersionSubscriber listener) {
            super();
            this.listener = listener;
        }

        @Override
        public Object todo(Object result) {
            // The cast succeeds only for null or a Void, so any other object passed in throws
            // ClassCastException.
            return this.onComplete(((Void)result));
        }

        public Void onComplete(Void result) {
            return null;
        }
    }
