/*
 * Result subscriber that, on a successful signed-in delivery request, passes the received list to
 * the DeliveryListPresenter's view; status, message and count are ignored.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

    class SignedInDeliveriesSubscriber extends ViewResultSubscriber<ArrayList<Delivery>> {
        final DeliveryListPresenter presenter;

        SignedInDeliveriesSubscriber(DeliveryListPresenter presenter, IBaseView view) {
            // The base class receives the view directly, while success output goes through
            // presenter.view, which can be absent.
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, ArrayList<Delivery> deliveries, String message, int count) {
            // Delivers the signed-in list. It shares onReceiveDeliveryList with the pending load.
            if(this.presenter.view != null) {
                this.presenter.view.onReceiveDeliveryList(deliveries);
            }
        }
    }
