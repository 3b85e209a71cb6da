/*
 * Declares one method taking a list of Order entries and one taking nothing.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.Order;

import java.util.ArrayList;

public interface IOrderView extends IBaseView {
    void onReceiveOrders(ArrayList<Order> orders);
    void onResult();
}
