package com.telvolia.ylsfa.db.json;

import com.google.gson.Gson;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_InventoryCheck;

/**
 * Converts VisitWorkItem's single-object columns (JD, InventoryCheck, IssueLog) to and from JSON
 * text.
 */
public class ObjectStringConverter {
    /**
     * A null object gives null, which the DAO stores as SQL NULL.
     */
    public static String objectToString(Object object) {
        return object == null ? null : new Gson().toJson(object);
    }

    public static String stringToJD(String json) {
        return new Gson().fromJson(json, String.class);
    }

    public static VisitWorkItem_InventoryCheck stringToInventoryCheck(String json) {
        return new Gson().fromJson(json, VisitWorkItem_InventoryCheck.class);
    }

    public static String stringToIssueLog(String json) {
        return new Gson().fromJson(json, String.class);
    }
}
