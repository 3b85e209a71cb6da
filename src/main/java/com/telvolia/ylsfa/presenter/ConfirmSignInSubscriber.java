/*
 * Forwards a successful sign-in confirmation to the delivery view's onConfirmSignIn. The returned
 * string, status, message and count are ignored, and nothing happens when the presenter has no
 * view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

    class ConfirmSignInSubscriber extends ViewResultSubscriber<String> {
        final DeliveryPresenter presenter;

        ConfirmSignInSubscriber(DeliveryPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, String result, String message, int count) {
            if(this.presenter.view != null) {
                this.presenter.view.onConfirmSignIn();
            }
        }
    }
