/*
 * Receives the server's list of deliveries still awaiting sign-in and forwards it to the delivery
 * list view of its DeliveryListPresenter.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

    class NeedSignInDeliveriesSubscriber extends ViewResultSubscriber<ArrayList<Delivery>> {
        final DeliveryListPresenter presenter;

        NeedSignInDeliveriesSubscriber(DeliveryListPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, ArrayList<Delivery> deliveries, String message, int count) {
            // Delivers the pending-sign-in list. It shares onReceiveDeliveryList with the
            // signed-in load.
            if(this.presenter.view != null) {
                // The list goes through as received, null or empty included, and nothing is sent
                // once the presenter's view has been cleared.
                this.presenter.view.onReceiveDeliveryList(deliveries);
            }
        }
    }
