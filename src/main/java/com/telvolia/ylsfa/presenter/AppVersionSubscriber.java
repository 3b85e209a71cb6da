/*
 * Handles a successful app-version answer by showing an AppUpdateDialog for that version on the
 * activity of the presenter's view, with a callback that does nothing with the dialog's result.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.dialog.AppUpdateDialog;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

    class AppVersionSubscriber extends ViewResultSubscriber<AppVersion> {
        final AppUpdatePresenter presenter;

        AppVersionSubscriber(AppUpdatePresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, AppVersion version, String message, int count) {
            // A null view means there is no activity to host the dialog, so nothing is shown.
            if(this.presenter.view != null) {
                new AppUpdateDialog(this.presenter.view.getActivity(), version, new AppUpdateDialogCallback(this)).show();
            }
        }
    }
