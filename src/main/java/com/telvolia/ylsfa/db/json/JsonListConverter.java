/*
 * Converts typed ArrayLists of entity classes to and from JSON strings with Gson, using one static
 * pair of methods per element type. Each From method passes Gson an anonymous TypeToken subclass
 * carrying the full ArrayList<T> type. Each To method hands the list to Gson as is. Every call
 * builds its own Gson instance, so no state is shared between calls, and no method checks its
 * input before Gson sees it.
 */
package com.telvolia.ylsfa.db.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.ylsfa.model.entity.Attachment;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplateDetail;
import com.telvolia.ylsfa.model.entity.TraceCode;
import com.telvolia.ylsfa.model.entity.VisitTemplateDetail;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_EQ;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

import java.util.ArrayList;

/**
 * Each To method and its matching From method use the same element class, so their strings
 * round-trip through Gson's default field mapping.
 */
public class JsonListConverter {
    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, which erasure
     * would otherwise drop, so Gson builds Attachment objects rather than generic maps. Gson
     * returns null, not an empty list, for a null or empty string, so callers must handle null.
     */
    public static ArrayList<Attachment> attachmentsFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<Attachment>>() {
        }.getType());
    }

    /**
     * Uses Gson's default settings, so null fields are left out of the output; a null list gives
     * the string "null", which attachmentsFromJson reads back as null.
     */
    public static String attachmentsToJson(ArrayList<Attachment> atts) {
        return new Gson().toJson(atts);
    }

    public static ArrayList<FreshScope> freshScopesFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<FreshScope>>() {
        }.getType());
    }

    public static String freshScopesToJson(ArrayList<FreshScope> freshScopes) {
        return new Gson().toJson(freshScopes);
    }


    public static ArrayList<VisitTemplateDetail> visitTemplateDetailsFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<VisitTemplateDetail>>() {
        }.getType());
    }

    public static String visitTemplateDetailsToJson(ArrayList<VisitTemplateDetail> details) {
        return new Gson().toJson(details);
    }

    public static ArrayList<VisitWorkItem_DisplayCheck> displayChecksFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<VisitWorkItem_DisplayCheck>>() {
        }.getType());
    }

    public static String displayChecksToJson(ArrayList<VisitWorkItem_DisplayCheck> checks) {
        return new Gson().toJson(checks);
    }

    public static ArrayList<VisitWorkItem_EQ> visitEqsFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<VisitWorkItem_EQ>>() {
        }.getType());
    }

    public static String visitEqsToJson(ArrayList<VisitWorkItem_EQ> eqs) {
        return new Gson().toJson(eqs);
    }

    public static ArrayList<VisitWorkItem_Promotion> promotionsFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<VisitWorkItem_Promotion>>() {
        }.getType());
    }

    public static String promotionsToJson(ArrayList<VisitWorkItem_Promotion> promotions) {
        return new Gson().toJson(promotions);
    }

    public static ArrayList<InspectResult> inspectResultsFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<InspectResult>>() {
        }.getType());
    }

    public static String inspectResultsToJson(ArrayList<InspectResult> inspectResults) {
        return new Gson().toJson(inspectResults);
    }

    public static ArrayList<InspectResult_UserTemplateDetail> inspectResultUserTemplateDetailsFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<InspectResult_UserTemplateDetail>>() {
        }.getType());
    }

    public static String inspectResultUserTemplateDetailsToJson(ArrayList<InspectResult_UserTemplateDetail> details) {
        return new Gson().toJson(details);
    }

    public static ArrayList<TraceCode> traceCodesFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<TraceCode>>() {
        }.getType());
    }

    public static String traceCodesToJson(ArrayList<TraceCode> traceCodes) {
        return new Gson().toJson(traceCodes);
    }

    /**
     * LevelPrice is nested inside ExpandeablePDTDetail; the same TypeToken pattern works for it as
     * for the top-level entities.
     */
    public static ArrayList<ExpandeablePDTDetail.LevelPrice> levelPricesFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ExpandeablePDTDetail.LevelPrice>>() {
        }.getType());
    }

    public static String levelPricesToJson(ArrayList<ExpandeablePDTDetail.LevelPrice> levelPrices) {
        return new Gson().toJson(levelPrices);
    }
}
