/*
 * Handles sign-in for one delivery. Applying the quantities is handed to TaskExecutor as a task,
 * with no loading message, while confirming shows one and sends the delivery to the service with a
 * ConfirmSignInSubscriber.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.IDeliveryView;
import com.telvolia.ylyogurt.R;

public class DeliveryPresenter {
    IDeliveryView view;

    public DeliveryPresenter(IDeliveryView view) {
        super();
        this.view = view;
    }

    public void applySignInQuantities(Delivery delivery) {
        TaskExecutor.getInstance().execute(new ApplySignInQuantitiesTask(this, delivery));
    }

    public void confirmSignIn(Delivery delivery) {
        this.view.showLoading(R.string.loading);
        PBMServiceImpl.getInstance().ConfirmSignInDelivery(delivery, new ConfirmSignInSubscriber(this, this.view));
    }
}
