/*
 * Handles a successful password change when the presenter still has a view. It hides the loading
 * indicator, shows a success message and then calls the view's onSuccess, in that order. The
 * returned string, status and count are not used, and with no view nothing happens.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

    class ChangePasswordSubscriber extends ViewResultSubscriber<String> {
        final ChangePasswordPresenter presenter;

        ChangePasswordSubscriber(ChangePasswordPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, String result, String message, int count) {
            if(this.presenter.view != null) {
                this.presenter.view.hideLoading();
                this.presenter.view.showMsg("密码修改成功");
                this.presenter.view.onSuccess();
            }
        }
    }
