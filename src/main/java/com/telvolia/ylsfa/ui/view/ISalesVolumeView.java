/*
 * Declares three methods that each take a list, of ExpandeablePDT, RetailProduct or
 * RetailerSaleProduct entries, and two methods that take no arguments.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.ExpandeablePDT;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.model.entity.RetailerSaleProduct;

import java.util.ArrayList;

public interface ISalesVolumeView extends IBaseView {
    void onReceiveData(ArrayList<ExpandeablePDT> arrayList);
    void addSalesVolumeSuccess();
    void onDeleteSalesVolume();
    void onReceiveRetailerProductList(ArrayList<RetailProduct> arrayList);
    void onReceiveRetailerSaleProductList(ArrayList<RetailerSaleProduct> arrayList);
}
