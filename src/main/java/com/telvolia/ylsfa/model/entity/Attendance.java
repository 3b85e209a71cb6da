/*
 * Serializable bean for one attendance record: a classification, begin and end times, a start
 * location with address and a separate end-of-work location with address, the staff member, a
 * schedule and client, and approval details. Accessors only copy values in and out. Times stay as
 * strings, and nothing here checks that the end follows the begin.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

public class Attendance implements Serializable {

	/**
	 * Fixed serial version so stored records still deserialize after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	public long getID() {
		return ID;
	}

	public void setID(long iD) {
		ID = iD;
	}

	public int getClassify() {
		return Classify;
	}

	public void setClassify(int classify) {
		Classify = classify;
	}

	public String getClassifyName() {
		return ClassifyName;
	}

	public void setClassifyName(String classifyName) {
		ClassifyName = classifyName;
	}

	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public double getLongitude() {
		return Longitude;
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public double getLatitude() {
		return Latitude;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public double getEndWorkLongitude() {
		return EndWorkLongitude;
	}

	public void setEndWorkLongitude(double endWorkLongitude) {
		EndWorkLongitude = endWorkLongitude;
	}

	public double getEndWorkLatitude() {
		return EndWorkLatitude;
	}

	public void setEndWorkLatitude(double endWorkLatitude) {
		EndWorkLatitude = endWorkLatitude;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getEndAddress() {
		return EndAddress;
	}

	public void setEndAddress(String endAddress) {
		EndAddress = endAddress;
	}

	public int getSchedule() {
		return Schedule;
	}

	public void setSchedule(int schedule) {
		Schedule = schedule;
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

	public int getStaff() {
		return Staff;
	}

	public void setStaff(int staff) {
		Staff = staff;
	}

	public String getStaffName() {
		return StaffName;
	}

	public void setStaffName(String staffName) {
		StaffName = staffName;
	}

	public int getApproveFlag() {
		return ApproveFlag;
	}

	public void setApproveFlag(int approveFlag) {
		ApproveFlag = approveFlag;
	}

	public int getApproveStaff() {
		return ApproveStaff;
	}

	public void setApproveStaff(int approveStaff) {
		ApproveStaff = approveStaff;
	}

	public String getApproveStaffName() {
		return ApproveStaffName;
	}

	public void setApproveStaffName(String approveStaffName) {
		ApproveStaffName = approveStaffName;
	}

	public String getApproveDesc() {
		return ApproveDesc;
	}

	public void setApproveDesc(String approveDesc) {
		ApproveDesc = approveDesc;
	}

	public String getInsertTime() {
		return InsertTime;
	}

	public void setInsertTime(String insertTime) {
		InsertTime = insertTime;
	}

	/**
	 * ID is a long, while the staff, client and approver references are ints.
	 */
	private long ID = 0;
	private int Classify = 0;
	private String ClassifyName = "";
	private int Staff = 0;
	private String StaffName = "";
	/**
	 * Approval state and approver start at 0 and at empty strings; this class defines no codes for
	 * ApproveFlag.
	 */
	private int ApproveFlag = 0;
	private int ApproveStaff = 0;
	private String ApproveStaffName = "";
	private String ApproveDesc = "";
	/**
	 * Unset times read as the string "1900-01-01", never null, so a test for a missing time has to
	 * compare against that string; InsertTime follows the same rule.
	 */
	private String BeginTime = "1900-01-01";
	private String EndTime = "1900-01-01";
	private String Remark = "";
	/**
	 * Start-of-work coordinates pair with Address, and EndWorkLongitude and EndWorkLatitude pair
	 * with EndAddress. All four start at 0.0, so an unrecorded position reads as 0,0.
	 */
	private double Longitude = 0.0;
	private double Latitude = 0.0;
	private double EndWorkLongitude = 0.0;
	private double EndWorkLatitude = 0.0;
	private String Address = "";
	private String EndAddress = "";
	/**
	 * There is no initializer, but as int fields Schedule and Client still start at 0, matching
	 * the other id fields.
	 */
	private int Schedule;
	private int Client;
	private String ClientName = "";
	private String InsertTime = "1900-01-01";
}
