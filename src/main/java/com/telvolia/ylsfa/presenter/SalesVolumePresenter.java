/*
 * Builds the category-grouped product lists behind the sales volume screen and forwards add,
 * update, delete and list requests to the server. Grouping reads categories and products from the
 * local database on the caller's thread, fills in amounts already recorded in a sales volume, and
 * marks the products the retailer carries. Each built list is appended to the shared groups field,
 * which filterRetailerGroups and filterGroups then search, so a build must run before filtering.
 * Server replies reach the view through the subscriber classes, which hide the loading indicator
 * shown here.
 */
package com.telvolia.ylsfa.presenter;

import android.text.TextUtils;

import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.ExpandeablePDT;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylsfa.model.entity.Product2;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.model.entity.RetailerSaleProduct;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.model.entity.SalesVolumeDetail;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.ISalesVolumeView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.List;

public class SalesVolumePresenter {
    ISalesVolumeView view;
    /**
     * Collects every group list built by the two build methods; nothing here clears it, so
     * repeated builds leave earlier groups in place.
     */
    private ArrayList<ExpandeablePDT> groups = new ArrayList<>();

    public SalesVolumePresenter(ISalesVolumeView view) {
        this.view = view;
    }

    public ArrayList<ExpandeablePDT> buildProductGroups(ArrayList<RetailProduct> retailerProducts, SalesVolume salesVolume) {
        ArrayList<ExpandeablePDT> tempGroups = new ArrayList<>();
        // Produces one group per category name returned, even when that category has no products.
        List<String> categories = AppDatabase.getInstance().product2Dao().findClssifyName();
        for (String s : categories) {
            List<Product2> products = AppDatabase.getInstance().product2Dao().findProductByClassifyName(s);
            ExpandeablePDT group = new ExpandeablePDT();
            group.setCategoryName(s);
            ArrayList<ExpandeablePDTDetail> details = new ArrayList<ExpandeablePDTDetail>();
            for (Product2 p : products) {
                ExpandeablePDTDetail detail = new ExpandeablePDTDetail();
                detail.setPDTID(p.getID());
                detail.setPDTName(p.getShortName());
                detail.setImageGUID(p.getImageGUID());
                detail.setPackagingName(p.getPackagingName());
                detail.setCode(p.getCode());
                detail.setBarCode(p.getBarCode());
                // If several detail rows share a product, the last row wins: rows for one product
                // with quantities 2 and then 3 leave 3.
                if (salesVolume != null)
                    for (SalesVolumeDetail sd : salesVolume.getItems()) {
                        if (sd.getProduct() == p.getID()) {
                            detail.setAmount(sd.getAmount());
                            detail.setQuantity(sd.getQuantity());
                        }
                    }

                // retailerProducts must not be null; matching any one entry marks the product as
                // carried by the retailer.
                for (RetailProduct rp : retailerProducts) {
                    if (rp.getProduct() == p.getID()) {
                        detail.isRetailer = true;
                    }
                }
                details.add(detail);
            }
            group.setPDTDetail(details);
            tempGroups.add(group);
        }
        groups.addAll(tempGroups);
        return tempGroups;
    }

    public ArrayList<ExpandeablePDT> buildRetailerSaleGroups(ArrayList<RetailerSaleProduct> retailerProducts) {
        ArrayList<ExpandeablePDT> tempGroups = new ArrayList<>();
        List<String> categories = AppDatabase.getInstance().product2Dao().findAllClssifyName();
        for (String s : categories) {
            List<Product2> products = AppDatabase.getInstance().product2Dao().findAllProductByClassifyName(s);
            ExpandeablePDT group = new ExpandeablePDT();
            group.setCategoryName(s);
            ArrayList<ExpandeablePDTDetail> details = new ArrayList<ExpandeablePDTDetail>();
            for (Product2 p : products) {
                // Only products present in retailerProducts are kept, one detail per matching
                // entry, so a product listed twice appears twice; categories with no match still
                // yield an empty group.
                for (RetailerSaleProduct rsp : retailerProducts) {
                    if (p.getID() == rsp.getProduct()) {
                        ExpandeablePDTDetail detail = new ExpandeablePDTDetail();
                        detail.setPDTID(p.getID());
                        detail.setPDTName(p.getShortName());
                        detail.setImageGUID(p.getImageGUID());
                        detail.setPackagingName(p.getPackagingName());
                        detail.setCode(p.getCode());
                        detail.setBarCode(p.getBarCode());
                details.add(detail);
                    }
                }

            }
            group.setPDTDetail(details);
            tempGroups.add(group);
        }
        groups.addAll(tempGroups);
        return tempGroups;
    }

    /**
     * Works on the collected groups, so it returns results only after a build has run; groups left
     * with no carried product are dropped.
     */
    public ArrayList<ExpandeablePDT> filterRetailerGroups() {
        ArrayList<ExpandeablePDT> tempGroups = new ArrayList<>();
        for (ExpandeablePDT item : groups) {
            ExpandeablePDT group = new ExpandeablePDT();
            group.setCategoryName(item.getCategoryName());
            ArrayList<ExpandeablePDTDetail> details = new ArrayList<ExpandeablePDTDetail>();
            for (ExpandeablePDTDetail detail : item.getPDTDetail()) {
                // The same detail objects go into the new groups, so edits made through the
                // filtered list also change the shared groups.
                if (detail.isRetailer)
                    details.add(detail);
            }
            group.setPDTDetail(details);
            if (group.getPDTDetail().size() > 0)
                tempGroups.add(group);
        }
        return tempGroups;
    }

    public ArrayList<ExpandeablePDT> getGroups() {
        return groups;
    }

    public void loadRetailerProducts(int retailerID) {
        view.showLoading(R.string.loading);
        // The retailer ID is sent as a string; the reply arrives in RetailerProductsSubscriber.
        PBMServiceImpl.getInstance().GetRetailerProductList(String.valueOf(retailerID), new RetailerProductsSubscriber(this, this.view));
    }

    public ArrayList<ExpandeablePDT> filterGroups(String filter) {
        ArrayList<ExpandeablePDT> tempGroups = new ArrayList<>();
        // An empty or null filter returns the groups field itself, not a copy, so changes to the
        // result change the shared state.
        if (TextUtils.isEmpty(filter))
            tempGroups = groups;
        else
            for (ExpandeablePDT group : groups) {
                ExpandeablePDT item = new ExpandeablePDT();
                item.setCategoryName(group.getCategoryName());
                ArrayList<ExpandeablePDTDetail> details = new ArrayList<ExpandeablePDTDetail>();
                for (ExpandeablePDTDetail detail : group.getPDTDetail()) {
                    // A case-sensitive substring test on name or barcode: filter "12" keeps a
                    // product with barcode "6912345".
                    if (detail.getPDTName().contains(filter) || detail.getBarCode().contains(filter))
                        details.add(detail);
                }
                item.setPDTDetail(details);
                // Categories with no matching product are left out.
                if (item.getPDTDetail().size() > 0)
                    tempGroups.add(item);
            }
        return tempGroups;
    }

    public void addSalesVolume(SalesVolume salesVolume) {
        view.showLoading(R.string.loading);
        // Add, update and delete each show the loading indicator before calling the server, and
        // the matching subscriber hides it on success.
        PBMServiceImpl.getInstance().AddSalesVolume(salesVolume, new AddSalesVolumeSubscriber(this, view));
    }

    public void updateSalesVolume(SalesVolume salesVolume) {
        view.showLoading(R.string.loading);
        PBMServiceImpl.getInstance().UpdateSalesVolume(salesVolume, new UpdateSalesVolumeSubscriber(this, view));
    }

    public void deleteSalesVolume(String SalesVolumeGuid) {
        view.showLoading(R.string.loading);
        PBMServiceImpl.getInstance().DeleteSalesVolume(SalesVolumeGuid, new DeleteSalesVolumeSubscriber(this, view));
    }

    public void loadRetailerSaleProducts(int retailerID) {
        view.showLoading(R.string.loading);
        PBMServiceImpl.getInstance().GetRetailerSaleProductList(retailerID, new RetailerSaleProductsSubscriber(this, this.view));
    }
}
