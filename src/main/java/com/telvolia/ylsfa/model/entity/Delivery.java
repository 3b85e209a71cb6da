/*
 * Serializable holder for one delivery sheet: its client's details, sheet code, times, amount, a
 * State code and the DeliveryDetail lines in Items. DMSID, ClientAddress, ClientLinkMan,
 * ClientTeleNum, DepartTime and ActAmount have getters but no setters, so this class offers no way
 * to change them.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 配送单
 */
public class Delivery implements Serializable {
    /**
     * Every numeric field starts at 0 and every String at "", so a freshly built Delivery reads as
     * empty rather than null.
     */
    private int ID = 0;
    private String DMSID = "";
    private int Client = 0;
    private String ClientName = "";
    private String ClientAddress = "";
    private String ClientLinkMan = "";
    private String ClientTeleNum = "";
    private String ClassifyName = "";
    private String SheetCode = "";
    private String DepartTime = "";
    private String InsertTime = "";
    private double ActAmount = 0;
    private int State = 0;//<4 可签收
    /**
     * Starts as an empty list, and getItems returns this same list, so callers that add lines
     * change the delivery itself; setItems replaces it, and passing null makes getItems return
     * null.
     */
    private ArrayList<DeliveryDetail> Items = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getDMSID() {
        return DMSID;
    }

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getClientAddress() {
        return ClientAddress;
    }

    public String getClientLinkMan() {
        return ClientLinkMan;
    }

    public String getClientTeleNum() {
        return ClientTeleNum;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public String getSheetCode() {
        return SheetCode;
    }

    public void setSheetCode(String sheetCode) {
        SheetCode = sheetCode;
    }

    public String getDepartTime() {
        return DepartTime;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public double getActAmount() {
        return ActAmount;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public ArrayList<DeliveryDetail> getItems() {
        return Items;
    }

    public void setItems(ArrayList<DeliveryDetail> items) {
        Items = items;
    }
}
