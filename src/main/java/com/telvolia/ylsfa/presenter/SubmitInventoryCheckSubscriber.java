/*
 * Subscriber for the inventory-check submit request whose success path hides loading and calls the
 * view's onSuccess; CheckInventoryActivity's onSuccess then records the check date and starts the
 * local product save.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

    class SubmitInventoryCheckSubscriber extends ViewResultSubscriber<String> {
        final InventoryCheckPresenter presenter;

        SubmitInventoryCheckSubscriber(InventoryCheckPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, String result, String message, int count) {
            // The result string is unused; with no view nothing is shown.
            if(this.presenter.view != null) {
                // Hides the spinner shown by submitInventoryCheck before telling the view the
                // submit succeeded.
                this.presenter.view.hideLoading();
                this.presenter.view.onSuccess();
            }
        }
    }
