/*
 * Keeps one user's identity and context: user id and name, account type, role names, staff id,
 * name, position and mobile, client id, name and type, vehicle and warehouse links, organize city
 * and an outsourcing company name. It is plain Serializable state with a getter and setter for
 * each field and no checks.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

public class UserInfo implements Serializable{
	/**
	 * Fixed at 1L, so Java serialization accepts streams written before a field was added or
	 * removed; a field absent from an old stream reads as null or 0, not as its initializer here.
	 */
	private static final long serialVersionUID = 1L;
	private String aspnetUserId = "";
	private String UserName = "";
	/**
	 * Defaults to 1, unlike the other int fields, which start at 0.
	 */
	private int AccountType = 1;
	/**
	 * Starts as an empty array, so getUserInRoles returns zero elements rather than null until
	 * setUserInRoles stores null.
	 */
	private String[] UserInRoles = new String[0];
	private int StaffID = 0;
	private int OwnerType = 0;
	private String StaffName="";
	private int StaffPosition = 0;
	private int ClientID = 0;
	private String ClientName = "";
	private int ClientType = 0;
	private int RelateVehicle = 0;
	private int RelateVehicleWareHouse = 0;
	private int OrganizeCity= 0;
	private String StaffMobile = "";
	private String OutSourcingCompany = "";

	public String getOutSourcingCompany() {
		return OutSourcingCompany;
	}

	public void setOutSourcingCompany(String outSourcingCompany) {
		OutSourcingCompany = outSourcingCompany;
	}

	/**
	 * Hands back the stored array itself, so writing an element through it changes this object's
	 * roles.
	 */
	public String[] getUserInRoles() {
		return UserInRoles;
	}
	public void setUserInRoles(String[] userInRoles) {
		UserInRoles = userInRoles;
	}
	public int getOwnerType() {
		return OwnerType;
	}
	public void setOwnerType(int ownerType) {
		OwnerType = ownerType;
	}
	public int getStaffID() {
		return StaffID;
	}
	public void setStaffID(int staffID) {
		StaffID = staffID;
	}
	public String getStaffName() {
		return StaffName;
	}
	public void setStaffName(String staffName) {
		StaffName = staffName;
	}
	public int getStaffPosition() {
		return StaffPosition;
	}
	public void setStaffPosition(int staffPosition) {
		StaffPosition = staffPosition;
	}
	public int getClientID() {
		return ClientID;
	}
	public void setClientID(int clientID) {
		ClientID = clientID;
	}
	public String getClientName() {
		return ClientName;
	}
	public void setClientName(String clientName) {
		ClientName = clientName;
	}
	public int getClientType() {
		return ClientType;
	}
	public void setClientType(int clientType) {
		ClientType = clientType;
	}
	public int getRelateVehicle() {
		return RelateVehicle;
	}
	public void setRelateVehicle(int relateVehicle) {
		RelateVehicle = relateVehicle;
	}
	public int getRelateVehicleWareHouse() {
		return RelateVehicleWareHouse;
	}
	public void setRelateVehicleWareHouse(int relateVehicleWareHouse) {
		RelateVehicleWareHouse = relateVehicleWareHouse;
	}
	public int getOrganizeCity() {
		return OrganizeCity;
	}
	public void setOrganizeCity(int organizeCity) {
		OrganizeCity = organizeCity;
	}
	public int getAccountType() {
		return AccountType;
	}
	public void setAccountType(int accountType) {
		AccountType = accountType;
	}
	public String getaspnetUserId() {
		return aspnetUserId;
	}
	public void setaspnetUserId(String aspnetUserId) {
		this.aspnetUserId = aspnetUserId;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getStaffMobile() {
		return StaffMobile;
	}

	public void setStaffMobile(String staffMobile) {
		StaffMobile = staffMobile;
	}
}
