/*
 * Serializable bean describing an app module: its id, name, menu number, icon, page URL, activity
 * name, parameters and several string flags, each reached through a plain getter and setter with
 * no logic or validation.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

public class AppModule implements Serializable {

	/**
	 * Fixing the serial version keeps previously serialized instances readable after compatible
	 * field changes; changing it makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * No initializer, so this stays null until setBackFlag is called, unlike Remark and
	 * IsMustRelateVehicle, which start non-null.
	 */
	private String BackFlag;

	public String getBackFlag() {
		return BackFlag;
	}

	public void setBackFlag(String backFlag) {
		BackFlag = backFlag;
	}


    public String getIsMustRelateVehicle() {
        return IsMustRelateVehicle;
    }

    public void setIsMustRelateVehicle(String isMustRelateVehicle) {
        IsMustRelateVehicle = isMustRelateVehicle;
    }

    /**
     * Starts as "N" rather than null, so a caller that never sets it still reads a flag value.
     */
    private String IsMustRelateVehicle = "N";

	/**
	 * Public field without accessors, read and written directly; it holds a count as a String
	 * starting at "0", so callers must parse it before doing arithmetic.
	 */
	public  String MessageCount = "0";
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
	public int getMenu() {
		return Menu;
	}
	public void setMenu(int menu) {
		Menu = menu;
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
	public String getIsAnonymous() {
		return IsAnonymous;
	}
	public void setIsAnonymous(String isAnonymous) {
		IsAnonymous = isAnonymous;
	}
	public String getIsHttp() {
		return IsHttp;
	}
	public void setIsHttp(String isHttp) {
		IsHttp = isHttp;
	}
	public String getPageUrl() {
		return PageUrl;
	}
	public void setPageUrl(String pageUrl) {
		PageUrl = pageUrl;
	}
	public String getActivityName() {
		return ActivityName;
	}
	public void setActivityName(String activityName) {
		ActivityName = activityName;
	}
	public String getParams() {
		return Params;
	}
	public void setParams(String params) {
		Params = params;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	private int ID;
	private String Name;
	private int Menu;
	private String DefaultIcon;
	private String Params2;
	private String Description;
	private String IsAnonymous;
	private String IsHttp;
	private String PageUrl;
	private String ActivityName;
	private String Params;
	private String Remark = "";
	public String getParams2() {
		return Params2;
	}
	public void setParams2(String params2) {
		Params2 = params2;
	}
}
