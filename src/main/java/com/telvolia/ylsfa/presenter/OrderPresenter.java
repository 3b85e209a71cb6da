/*
 * Sends order requests for one view: listing a retailer's orders in a date range, adding a batch
 * of orders, and cancelling one order. Each call shows a loading message, then calls the PBM
 * service. On success it passes the order list, or a plain completion signal, to the view. Adding
 * and cancelling both end in onResult, so the callback alone does not tell the view which one
 * finished.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.Order;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.IOrderView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class OrderPresenter {

    IOrderView view;

    public OrderPresenter(IOrderView view) {
        this.view = view;
    }

    public void loadOrdersByRetailer(int temirID, String startDate, String endDate, String CS)
    {
        view.showLoading(R.string.loading_data);
        // The dates and CS are passed through as strings, with no checks here.
        PBMServiceImpl.getInstance().GetOrderListByRetailer(temirID,startDate,endDate,CS,
                new ViewResultSubscriber<ArrayList<Order>>(view) {
                    @Override
                    protected void onSuccess(int id, ArrayList<Order> data, String message, int code) {
                        if(view!=null)
                            view.onReceiveOrders(data);
                    }
                });
    }
    public void addOrders(ArrayList<Order> orders)
    {
        view.showLoading(R.string.loading_data);
        PBMServiceImpl.getInstance().Order_Add(orders,
                new ViewResultSubscriber<String>(view) {
                    @Override
                    protected void onSuccess(int id, String data, String message, int code) {
                        if(view!=null)
                            view.onResult();
                    }
                });
    }
    public void cancelOrder(int orderId, String remark)
    {
        view.showLoading(R.string.loading_data);
        // The remark is sent together with the order id as given.
        PBMServiceImpl.getInstance().Order_Cancel(orderId,remark,
                new ViewResultSubscriber<String>(view) {
                    @Override
                    protected void onSuccess(int id, String data, String message, int code) {
                        if(view!=null)
                            view.onResult();
                    }
                });
    }
}
