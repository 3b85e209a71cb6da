/*
 * Passes the Delivery returned by a successful request to the delivery-list view's
 * onReceiveDelivery. It skips the call when the presenter has no view, and the status, message and
 * count are not used.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.ui.view.IBaseView;

    class CreateSignInDeliverySubscriber extends ViewResultSubscriber<Delivery> {
        final DeliveryListPresenter presenter;

        CreateSignInDeliverySubscriber(DeliveryListPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, Delivery delivery, String message, int count) {
            if(this.presenter.view != null) {
                this.presenter.view.onReceiveDelivery(delivery);
            }
        }
    }
