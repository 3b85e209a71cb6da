/*
 * Wraps the PBMService and SalesVolumeService remote methods as asynchronous calls for key
 * figures, deliveries, products, orders, inspections, sales volumes and pictures. Every public
 * method follows one path. It puts named arguments into an untyped ArrayMap, turns that map into a
 * JSON string with Gson, and hands the callback, the "Service.Method" name and the JSON to the
 * WsiRequestManager singleton, whose callback receives the typed result. The class keeps no state
 * besides its own instance, so nothing here requires the calls to be made in any particular order.
 */
package com.telvolia.ylsfa.model.impl;

import app.base.scheduler.SchedulerHelper;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.callback.WsiRequestManager;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResultTemp;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.Order;
import com.telvolia.ylsfa.model.entity.PBMKPI;
import com.telvolia.ylsfa.model.entity.PBM_Month445;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.Product2;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.model.entity.RetailerSaleProduct;
import com.telvolia.ylsfa.model.entity.RetailerSuggests;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_InventoryCheck;

import java.util.ArrayList;

public class PBMServiceImpl {

    /**
     * Declared volatile so that a thread reading the field sees a fully constructed object, which
     * the double-checked locking in getInstance relies on.
     */
    private static volatile PBMServiceImpl instance;

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made while
     * holding the class lock, stops two threads that both saw null from each building an instance.
     */
    public static PBMServiceImpl getInstance() {
        if (instance == null) {
            synchronized (PBMServiceImpl.class) {
                if (instance == null) {
                    instance = new PBMServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private PBMServiceImpl() {
    }

    public void GetMyMonthKPI(int client, int month, ViewResultSubscriber<ArrayList<PBMKPI>> callBack) {
        // The raw ArrayMap accepts mixed value types. Gson writes int values as JSON numbers and
        // String values as quoted strings, so client 12 and month 3 give {"Client":12,"Month":3}.
        ArrayMap map = new ArrayMap();
        map.put("Client", client);
        map.put("Month", month);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetMyMonthKPI", new Gson().toJson(map), true);
    }

    public void GetMyTodayKPI(ViewResultSubscriber<ArrayList<PBMKPI>> callBack) {
        // With no arguments, the body is an empty string rather than "{}". This call also uses the
        // request overload without the trailing flag that most calls here pass as true.
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetMyTodayKPI", "");
    }

    public void GetMonth445List(ViewResultSubscriber<ArrayList<PBM_Month445>> callBack) {
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetMonth445List", "");
    }

    public void GetClientListByPromotor(int promotor, ViewResultSubscriber<ArrayList<ClientInfo>> callBack) {
        ArrayMap map = new ArrayMap();
        // Appending "" turns the id into a String, so promotor 42 is sent as "PromotorID":"42"
        // rather than as a number. RetailerPurchaseSuggest does the same for RetailerID.
        map.put("PromotorID", promotor + "");
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetClientListByPromotor", new Gson().toJson(map), true);
    }

    public void GetNeedSignInDeliveryList(int retailer, int promotor, String begin, String end, ViewResultSubscriber<ArrayList<Delivery>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailer", retailer);
        map.put("State", promotor);
        // The begin and end strings pass through unchanged, so their format is whatever the caller
        // supplies. Under Gson's default settings, a null date drops its key from the JSON instead
        // of writing null.
        map.put("BeginDate", begin);
        map.put("EndDate", end);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetNeedSignInDeliveryList", new Gson().toJson(map), true);
    }

    public void GetSignInedDeliveryList(int retailer, String begin, String end, ViewResultSubscriber<ArrayList<Delivery>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailer", retailer);
        map.put("BeginDate", begin);
        map.put("EndDate", end);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetSignInedDeliveryList", new Gson().toJson(map), true);
    }

    public void CreateSignInDelivery(int retailer, String DeliveryDMSID, ViewResultSubscriber<Delivery> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailer", retailer);
        map.put("DeliveryDMSID", DeliveryDMSID);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.CreateSignInDelivery", new Gson().toJson(map), true);
    }

    public void ConfirmSignInDelivery(Delivery deliveryInfo, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        // The entity is first serialized to a JSON string, and that string becomes the map value.
        // The outer JSON therefore carries it escaped inside quotes, as in
        // {"DeliveryInfo":"{\"...\"}"}. Every entity argument in this class is double encoded this
        // way, and a null entity becomes the text "null".
        map.put("DeliveryInfo", new Gson().toJson(deliveryInfo));
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.ConfirmSignInDelivery", new Gson().toJson(map), true);
    }

    public void GetTDP_ProductList(int retailer, ViewResultSubscriber<ArrayList<Product>> callBack) {
        ArrayMap map = new ArrayMap();
        // The retailer id is sent under the key "TDP", so the server-side parameter name is what
        // must match here.
        map.put("TDP", retailer);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetTDP_ProductList", new Gson().toJson(map), true);
    }

    public void GetManufacturerProductList(ViewResultSubscriber<ArrayList<Product2>> callBack) {
        // The remote name contains an underscore that the method name lacks. Renaming the method
        // does not change which endpoint is called.
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetManufacturer_ProductList", "", true);
    }

    public void GetRetailerProductList(String retailers, ViewResultSubscriber<ArrayList<RetailProduct>> callBack) {
        ArrayMap map = new ArrayMap();
        // The retailers value is one String passed as given; any list format inside it is up to
        // the caller.
        map.put("Retailers", retailers);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetRetailerProductList", new Gson().toJson(map), true);
    }

    public void GetRetailerMustSaleProductList(String retailers, ViewResultSubscriber<ArrayList<RetailProduct>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailers", retailers);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetRetailerMustSaleProductList", new Gson().toJson(map), true);
    }

    public void RetailerInventoryCheck(VisitWorkItem_InventoryCheck inventoryCheck, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("InventoryCheck", new Gson().toJson(inventoryCheck));
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.RetailerInventoryCheck", new Gson().toJson(map), true);
    }

    public void RetailerPurchaseSuggest(int retailer, String calculate, ViewResultSubscriber<ArrayList<RetailerSuggests>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("RetailerID", retailer + "");
        map.put("Calculate", calculate);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.RetailerPurchaseSuggest", new Gson().toJson(map), true);
    }

    public void Order_Add(ArrayList<Order> order, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        // The whole list becomes one JSON array string, so two orders travel as a single value
        // "[{...},{...}]" in one request.
        map.put("OrderInfos", new Gson().toJson(order));
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.Order_Add", new Gson().toJson(map), true);
    }

    public void Order_Cancel(int orderId, String cancelReason, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("OrderID", orderId);
        map.put("CancelReason", cancelReason);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.Order_Cancel", new Gson().toJson(map), true);
    }

    public void GetOrderListByRetailer(int retailer, String orderState, String begin, String end, ViewResultSubscriber<ArrayList<Order>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailer", retailer);
        // The order state is a String here, unlike the int ids, so it reaches the JSON quoted.
        map.put("StateFlag", orderState);
        map.put("BeginDate", begin);
        map.put("EndDate", end);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetOrderListByRetailer", new Gson().toJson(map), true);
    }

    public void SaveInspectResultUserTemplate(InspectResult_UserTemplate userTemplate, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("UserTemplate", new Gson().toJson(userTemplate));
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.SaveInspectResultUserTemplate", new Gson().toJson(map), true);
    }

    public void DeleteInspectResultUserTemplate(int templateId, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("TemplateID", templateId);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.DeleteInspectResultUserTemplate", new Gson().toJson(map), true);
    }

    /**
     * This overload and the next call the same remote method. The server receives either a "Code"
     * key or an "ID" key, depending on which overload is used.
     */
    public void GetInspectTemplate(String templateCode, ViewResultSubscriber<InspectTemplate> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Code", templateCode);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetInspectTemplate", new Gson().toJson(map), true);
    }

    public void GetInspectTemplate(int inspectTemplateId, ViewResultSubscriber<InspectTemplate> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("ID", inspectTemplateId);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.GetInspectTemplate", new Gson().toJson(map), true);
    }

    /**
     * Both UploadInspectResult overloads send their entity to InspectResultSubmit under the same
     * "Result" key. Only the Java type being serialized differs.
     */
    public void UploadInspectResult(InspectResultTemp inspectResult, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Result", new Gson().toJson(inspectResult));
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.InspectResultSubmit", new Gson().toJson(map), true);
    }

    public void UploadInspectResult(InspectResult inspectResult, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Result", new Gson().toJson(inspectResult));
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.InspectResultSubmit", new Gson().toJson(map), true);
    }

    public void InspectResultGetByCheckStaff(String templateCode, String retailerCode, String date, int source, int type, ViewResultSubscriber<ArrayList<InspectResult>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("TemplateCode", templateCode);
        map.put("State", source);
        map.put("Classify", type);
        map.put("BeginDate", retailerCode);
        map.put("EndDate", date);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.InspectResultGetByCheckStaff", new Gson().toJson(map), true);
    }

    public void InspectResultGetByInspectTask(String begin, String end, int taskId, ViewResultSubscriber<ArrayList<InspectResult>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("BeginDate", begin);
        map.put("EndDate", end);
        map.put("InspectTask", taskId);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.InspectResultGetByInspectTask", new Gson().toJson(map), true);
    }

    public void InspectResultDisable(int id, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("ResultID", id);
        // Unlike every other request in this class, this one passes false as the trailing flag.
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.InspectResultDisable", new Gson().toJson(map), false);
    }

    public void AddSalesVolume(SalesVolume salesVolume, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("SalesVolume", new Gson().toJson(salesVolume));
        // The sales-volume methods target SalesVolumeService, even though they are reached through
        // this class.
        WsiRequestManager.getInstance().request(callBack, 0, "SalesVolumeService.AddSalesVolume", new Gson().toJson(map), true);
    }

    public void GetSalesVolumeByRetailer(int retailer, int month, ViewResultSubscriber<ArrayList<SalesVolume>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailer", retailer);
        map.put("Month", month);
        // SubmitStaff and ApproveFlag are fixed at 0 and 2, so callers of this overload cannot
        // choose them. The other overload takes ApproveFlag and a date range instead of a month.
        map.put("SubmitStaff", 0);
        map.put("ApproveFlag", 2);
        WsiRequestManager.getInstance().request(callBack, 0, "SalesVolumeService.GetSalesVolumeByRetailer", new Gson().toJson(map), true);
    }

    public void UpdateSalesVolume(SalesVolume salesVolume, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("SalesVolume", new Gson().toJson(salesVolume));
        WsiRequestManager.getInstance().request(callBack, 0, "SalesVolumeService.UpdateSalesVolume", new Gson().toJson(map), true);
    }

    public void DeleteSalesVolume(String VolumeID, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("VolumeID", VolumeID);
        WsiRequestManager.getInstance().request(callBack, 0, "SalesVolumeService.DeleteSalesVolume", new Gson().toJson(map), true);
    }

    /**
     * This overload shares the remote method with the month-based one but sends BeginDate and
     * EndDate in place of Month and SubmitStaff.
     */
    public void GetSalesVolumeByRetailer(int retailer, int approveFlag, String BeginDate, String endDate, ViewResultSubscriber<ArrayList<SalesVolume>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailer", retailer);
        map.put("ApproveFlag", approveFlag);
        map.put("BeginDate", BeginDate);
        map.put("EndDate", endDate);
        WsiRequestManager.getInstance().request(callBack, 0, "SalesVolumeService.GetSalesVolumeByRetailer", new Gson().toJson(map), true);
    }

    /**
     * The request goes to PBMService.UploadInspectPicture. It also passes the scheduler from
     * SchedulerHelper.getScheduler(), and it is the only call in this class to do so. The picture
     * data travels as one string inside the JSON body, so the whole picture is sent in a single
     * request.
     */
    public void UploadVisitWorkPicture(int resultId, String picName, String disc, String picData, String picGuid, ViewResultSubscriber<String> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("PicGUID", picGuid);
        map.put("ResultID", resultId);
        map.put("PicName", picName);
        map.put("PicData", picData);
        map.put("Description", disc);
        WsiRequestManager.getInstance().request(callBack, 0, "PBMService.UploadInspectPicture", new Gson().toJson(map), true, SchedulerHelper.getScheduler());
    }

    public void GetRetailerSaleProductList(int retailer, ViewResultSubscriber<ArrayList<RetailerSaleProduct>> callBack) {
        ArrayMap map = new ArrayMap();
        map.put("Retailer", retailer);
        // The call reaches SalesVolumeService with just the retailer id as a number.
        WsiRequestManager.getInstance().request(callBack, 0, "SalesVolumeService.GetRetailerSaleProductList", new Gson().toJson(map), true);
    }
}
