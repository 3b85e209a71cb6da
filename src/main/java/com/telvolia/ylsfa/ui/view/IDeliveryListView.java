/*
 * Declares two methods: one takes a single Delivery, the other a list of them.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.Delivery;

import java.util.ArrayList;

public interface IDeliveryListView extends IBaseView {
    void onReceiveDelivery(Delivery delivery);
    void onReceiveDeliveryList(ArrayList<Delivery> arrayList);
}
