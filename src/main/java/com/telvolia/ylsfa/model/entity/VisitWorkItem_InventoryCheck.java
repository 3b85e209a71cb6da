/*
 * Holds an inventory check for one client, with the client as an int, a check time as text and the
 * counted products. getItems hands back the live list, so adding to it changes this record, and
 * setItems replaces it outright.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 巡访计划作业项-库存检查 (stored in VisitWorkItem and sent by PBMService.RetailerInventoryCheck)
 */
public class VisitWorkItem_InventoryCheck implements Serializable {
    private int Client = 0;
    private String CheckTime = "";
    private ArrayList<Product> Items = new ArrayList<>();//盘点的产品及其鲜度区间的盘点数量

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public void setCheckTime(String checkTime) {
        CheckTime = checkTime;
    }

    public ArrayList<Product> getItems() {
        return Items;
    }

    public void setItems(ArrayList<Product> items) {
        Items = items;
    }
}
