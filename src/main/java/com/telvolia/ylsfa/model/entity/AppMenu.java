/*
 * Serializable holder for a menu entry's ID, name, icon, description and vehicle flag, with a
 * getter and setter for each; every String starts as "" or "N", so getters return non-null until a
 * setter stores null.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 菜单
 */
public class AppMenu implements Serializable {
    private int ID = 0;
    private String Name = "";
    private String DefaultIcon = "";
    private String Description = "";
    /**
     * Kept as a String, so the default is the text "N" rather than a boolean false.
     */
    private String IsMustRelateVehicle = "N";

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDefaultIcon() {
        return DefaultIcon;
    }

    public void setDefaultIcon(String defaultIcon) {
        DefaultIcon = defaultIcon;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIsMustRelateVehicle() {
        return IsMustRelateVehicle;
    }

    public void setIsMustRelateVehicle(String isMustRelateVehicle) {
        IsMustRelateVehicle = isMustRelateVehicle;
    }
}
