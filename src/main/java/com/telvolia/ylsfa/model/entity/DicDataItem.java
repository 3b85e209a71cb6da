/*
 * Serializable dictionary entry with an id, name, value, table name and a Remark that holds a JSON
 * object of extra fields. getExtInfo parses that JSON into a map on first use and caches it.
 * getGroupName reads the map's "CategoryName" entry to give the group label that the
 * expandable-list GroupNameProvider contract asks for.
 */
package com.telvolia.ylsfa.model.entity;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.GroupNameProvider;

import java.io.Serializable;

public class DicDataItem implements GroupNameProvider, Serializable{
	private int ID = 0;
	private String Name = "";
	private String Value = "";
	@NonNull
	private String DicTableName = "";
	private String Remark = "";
	private InspectResult result = new InspectResult();

	/**
	 * 标识该字典数据项是否被选中,未持久化
	 */
	public transient boolean IsCheck = false;

	public DicDataItem() {
		
	}
	
	public DicDataItem(int iD, String name) {
		super();
		ID = iD;
		Name = name;
	}
	
	public DicDataItem(int iD, String name, String value) {
		super();
		ID = iD;
		Name = name;
		Value = value;
	}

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
	public String getValue() {
		return Value;
	}
	public void setValue(String value) {
		Value = value;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getDicTableName() {
		return DicTableName;
	}
	public void setDicTableName(String dicTableName) {
		DicTableName = dicTableName;
	}
	

	/**
	 * 扩展信息
	 */
	private transient ArrayMap<String, String> ExtInfo;


	public ArrayMap<String, String> getExtInfo() {
		// Parses Remark only while the cache is null, so a later setRemark does not refresh it.
		// Gson returns null for an empty Remark, so the map stays null and the parse repeats on
		// each call. Remark text that is not a JSON object makes Gson throw.
		if (null == ExtInfo) ExtInfo = new Gson().fromJson(this.Remark, new TypeToken<ArrayMap<String, String>>() {
		}.getType());
		return ExtInfo;
	}

	public void setExtInfo(ArrayMap<String, String> extInfo) {
		ExtInfo = extInfo;
	}

	public InspectResult getResult() {
		return result;
	}

	public void setResult(InspectResult result) {
		this.result = result;
	}

	@Override
	public String getGroupName() {
		// A missing map or entry gives "", and only the first two "->" levels are kept:
		// "Food->Drinks->Soda" becomes "Food->Drinks", while "Food" stays as it is.
		ArrayMap<String, String> extInfo = getExtInfo();
		String groupName = null == extInfo ? null : extInfo.get("CategoryName");
		if (null == groupName) {
			groupName = "";
		} else {
			String[] names = groupName.split("->");
			if (names.length >= 2) groupName = names[0] + "->" + names[1];
		}
		return groupName;
	}
}
