/*
 * Starts the delivery sign-in service calls for a list screen: deliveries still to sign in,
 * deliveries already signed in, and a new sign-in for one delivery. Each method first shows the
 * same loading message, then hands the reply to its own subscriber holding this presenter and
 * view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.IDeliveryListView;
import com.telvolia.ylyogurt.R;

public class DeliveryListPresenter {
    IDeliveryListView view;

    public DeliveryListPresenter(IDeliveryListView view) {
        super();
        this.view = view;
    }

    /**
     * type is passed only on this query; the signed-in list below takes none.
     */
    public void loadNeedSignInDeliveries(int clientId, int type, String beginDate, String endDate) {
        this.view.showLoading(R.string.loading_data);
        PBMServiceImpl.getInstance().GetNeedSignInDeliveryList(clientId, type, beginDate, endDate, new NeedSignInDeliveriesSubscriber(this, this.view));
    }

    public void loadSignedInDeliveries(int clientId, String beginDate, String endDate) {
        this.view.showLoading(R.string.loading_data);
        PBMServiceImpl.getInstance().GetSignInedDeliveryList(clientId, beginDate, endDate, new SignedInDeliveriesSubscriber(this, this.view));
    }

    public void createSignInDelivery(int deliveryId, String remark) {
        this.view.showLoading(R.string.loading_data);
        PBMServiceImpl.getInstance().CreateSignInDelivery(deliveryId, remark, new CreateSignInDeliverySubscriber(this, this.view));
    }
}
