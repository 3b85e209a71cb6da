/*
 * Describes a visit template: its code, name and remark, several boolean rules, an owner client
 * and classification, and a list of VisitTemplateDetail entries. All the booleans default to
 * false. Their accessors mix getIsX and isX naming, so JavaBeans-style introspection sees some as
 * properties named isX and others as X. Items starts empty.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拜访模板
 */
public class VisitTemplate implements Serializable {
    private int ID = 0;
    /**
     * IsMustRelateVehicel is used as spelled, and its getter and setter share that spelling, so a
     * rename must change all three together. With no serialVersionUID, Java serialization would
     * treat a renamed field as a different one.
     */
    private boolean IsMustRelateVehicel = false;
    private String Code = "";
    private String Name = "";
    private String Remark = "";
    private boolean IsMustRelateRoute = false;
    private boolean CanTempVisit = false;
    private boolean IsMustSequenceCall = false;
    private boolean CanRepetitionCall = false;
    /**
     * OwnerClient and Classify are bare int IDs defaulting to 0; no related object is loaded here.
     */
    private int OwnerClient = 0;
    private int Classify = 0;
    /**
     * getItems returns the live list, so additions through it alter this template. setItems
     * replaces the list without copying.
     */
    private ArrayList<VisitTemplateDetail> Items = new ArrayList<>();

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public boolean getIsMustRelateVehicel() {
        return IsMustRelateVehicel;
    }

    public void setIsMustRelateVehicel(boolean isMustRelateVehicel) {
        IsMustRelateVehicel = isMustRelateVehicel;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean getIsMustRelateRoute() {
        return IsMustRelateRoute;
    }

    public void setIsMustRelateRoute(boolean isMustRelateRoute) {
        IsMustRelateRoute = isMustRelateRoute;
    }

    public boolean isCanTempVisit() {
        return CanTempVisit;
    }

    public void setCanTempVisit(boolean canTempVisit) {
        CanTempVisit = canTempVisit;
    }

    public boolean getIsMustSequenceCall() {
        return IsMustSequenceCall;
    }

    public void setIsMustSequenceCall(boolean isMustSequenceCall) {
        IsMustSequenceCall = isMustSequenceCall;
    }

    public boolean isCanRepetitionCall() {
        return CanRepetitionCall;
    }

    public void setCanRepetitionCall(boolean canRepetitionCall) {
        CanRepetitionCall = canRepetitionCall;
    }

    public int getOwnerClient() {
        return OwnerClient;
    }

    public void setOwnerClient(int ownerClient) {
        OwnerClient = ownerClient;
    }

    public int getClassify() {
        return Classify;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public ArrayList<VisitTemplateDetail> getItems() {
        return Items;
    }

    public void setItems(ArrayList<VisitTemplateDetail> items) {
        Items = items;
    }
}
