/*
 * Serializable bean for one client record: codes and names, contact details, location, balances,
 * and many reference ids each paired with a display-name string, plus a nested ID card, an
 * attachment list and a supplier list. Almost all logic is plain get and set. Only getFullName and
 * getShortClientName build text, by appending the code in parentheses. Most fields start as "", 0
 * or "N", so readers rarely meet null. Two transient fields hold local state that Java
 * serialization does not write.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No constructor is declared; the field initializers give each new instance its own ClientIDCard
 * and two empty lists, so those getters return non-null objects until a setter replaces them.
 */
public class ClientInfo implements Serializable {
	private int ID = 0;
	/**
	 * There is no initializer, so this reads 0 until set, the same as the fields that set 0
	 * explicitly.
	 */
	private int Manufacturer;
	private int ClientManager = 0;
	/**
	 * Left null, unlike most String fields here, which start as "", so callers must check it
	 * before use.
	 */
	private String ClientManagerMobile;
	/**
	 * Public as well as behind accessors; direct writes and setClientManagerName change the same
	 * field.
	 */
	public String ClientManagerName = "";
	public String getClientManagerMobile() {
		return ClientManagerMobile;
	}
	public void setClientManagerMobile(String clientManagerMobile) {
		ClientManagerMobile = clientManagerMobile;
	}
	private String ImageGUID = "00000000-0000-0000-0000-000000000000";
	private String Code = "";
	private String FullName = "";
	private String ShortName = "";
    public int getID() {
		return ID;
	}
	public void setID(int id) {
		ID = id;
	}
	public int getManufacturer() {
		return Manufacturer;
	}
	public void setManufacturer(int manufacturer) {
		Manufacturer = manufacturer;
	}
	public int getClientManager() {
		return ClientManager;
	}
	public void setClientManager(int clientManager) {
		ClientManager = clientManager;
	}
	public String getClientManagerName() {
		return ClientManagerName;
	}
	public void setClientManagerName(String clientManagerName) {
		ClientManagerName = clientManagerName;
	}
	public String getImageGUID() {
		return ImageGUID;
	}
	public void setImageGUID(String imageGUID) {
		ImageGUID = imageGUID;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	/**
	 * Returns FullName with the code appended, not the stored name: FullName "North Shop" and Code
	 * "C01" give "North Shop(C01)". With an unset code the result ends in "()".
	 */
	public String getFullName() {
		return FullName + "(" + Code + ")";
	}
	/**
	 * Stores the text as given. Feeding getFullName's result back here keeps the suffix, so the
	 * next getFullName returns "North Shop(C01)(C01)".
	 */
	public void setFullName(String fullName) {
		FullName = fullName;
	}
	/**
	 * Returns the raw short name; getShortClientName below is the variant with the code appended.
	 */
	public String getShortName() {
		return ShortName;
	}
	/**
	 * Follows the same pattern as getFullName, applied to ShortName: "North" and "C01" give
	 * "North(C01)".
	 */
	public String getShortClientName() {
		return ShortName + "(" + Code + ")";
	}
	public void setShortName(String shortName) {
		ShortName = shortName;
	}
	public String getPinYinName() {
		return PinYinName;
	}
	public void setPinYinName(String pinYinName) {
		PinYinName = pinYinName;
	}
	public int getOfficialCity() {
		return OfficialCity;
	}
	public void setOfficialCity(int officialCity) {
		OfficialCity = officialCity;
	}
	public String getOfficialCityName() {
		return OfficialCityName;
	}
	public void setOfficialCityName(String officialCityName) {
		OfficialCityName = officialCityName;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getLinkManName() {
		return LinkManName;
	}
	public void setLinkManName(String linkManName) {
		LinkManName = linkManName;
	}
	public String getTeleNum() {
		return TeleNum;
	}
	public void setTeleNum(String teleNum) {
		TeleNum = teleNum;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public int getClientType() {
		return ClientType;
	}
	public void setClientType(int clientType) {
		ClientType = clientType;
	}
	public int getSupplier() {
		return Supplier;
	}
	public void setSupplier(int supplier) {
		Supplier = supplier;
	}
	public String getSupplierName() {
		return SupplierName;
	}
	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}
	public String getCodeBySupplier() {
		return CodeBySupplier;
	}
	public void setCodeBySupplier(String codeBySupplier) {
		CodeBySupplier = codeBySupplier;
	}
	public int getStandardPrice() {
		return StandardPrice;
	}
	public void setStandardPrice(int standardPrice) {
		StandardPrice = standardPrice;
	}
	public String getStandardPriceName() {
		return StandardPriceName;
	}
	public void setStandardPriceName(String standardPriceName) {
		StandardPriceName = standardPriceName;
	}
	public int getTDPChannel() {
		return TDPChannel;
	}
	public void setTDPChannel(int tDPChannel) {
		TDPChannel = tDPChannel;
	}
	public String getTDPChannelName() {
		return TDPChannelName;
	}
	public void setTDPChannelName(String tDPChannelName) {
		TDPChannelName = tDPChannelName;
	}
	public int getTDPSalesArea() {
		return TDPSalesArea;
	}
	public void setTDPSalesArea(int tDPSalesArea) {
		TDPSalesArea = tDPSalesArea;
	}
	public String getTDPSalesAreaName() {
		return TDPSalesAreaName;
	}
	public void setTDPSalesAreaName(String tDPSalesAreaName) {
		TDPSalesAreaName = tDPSalesAreaName;
	}
	public int getSalesman() {
		return Salesman;
	}
	public void setSalesman(int salesman) {
		Salesman = salesman;
	}
	public String getSalesmanName() {
		return SalesmanName;
	}
	public void setSalesmanName(String salesmanName) {
		SalesmanName = salesmanName;
	}
	public String getCodeByManufaturer() {
		return CodeByManufaturer;
	}
	public void setCodeByManufaturer(String codeByManufaturer) {
		CodeByManufaturer = codeByManufaturer;
	}
	public double getLatitude() {
		return Latitude;
	}
	public void setLatitude(double latitude) {
		Latitude = latitude;
	}
	public double getLongitude() {
		return Longitude;
	}
	public void setLongitude(double longitude) {
		Longitude = longitude;
	}
	public int getDistance() {
		return Distance;
	}
	public void setDistance(int distance) {
		Distance = distance;
	}
	/**
	 * Held as a float, so amounts beyond about seven significant digits lose precision, while
	 * MaxWipeAmount uses double.
	 */
	public float getARBalance() {
		return ARBalance;
	}
	public void setARBalance(float aRBalance) {
		ARBalance = aRBalance;
	}
	public int getChannelByManufaturer() {
		return ChannelByManufaturer;
	}
	public void setChannelByManufaturer(int channelByManufaturer) {
		ChannelByManufaturer = channelByManufaturer;
	}
	public String getChannelByManufaturerName() {
		return ChannelByManufaturerName;
	}
	public void setChannelByManufaturerName(String channelByManufaturerName) {
		ChannelByManufaturerName = channelByManufaturerName;
	}
	public String getGeoCode() {
		return GeoCode;
	}
	public void setGeoCode(String geoCode) {
		GeoCode = geoCode;
	}
	public String getGeoCodeName() {
		return GeoCodeName;
	}
	public void setGeoCodeName(String geoCodeName) {
		GeoCodeName = geoCodeName;
	}
	public String getIDCardCode() {
		return IDCardCode;
	}
	public void setIDCardCode(String iDCardCode) {
		IDCardCode = iDCardCode;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public String getIDCardRemark() {
		return IDCardRemark;
	}
	public void setIDCardRemark(String iDCardRemark) {
		IDCardRemark = iDCardRemark;
	}
	public int getClientClassify() {
		return ClientClassify;
	}
	public void setClientClassify(int clientClassify) {
		ClientClassify = clientClassify;
	}
	public String getClientClassifyName() {
		return ClientClassifyName;
	}
	public void setClientClassifyName(String clientClassifyName) {
		ClientClassifyName = clientClassifyName;
	}
	public String getIsFeeClient() {
		return IsFeeClient;
	}
	public void setIsFeeClient(String isFeeClient) {
		IsFeeClient = isFeeClient;
	}
	public String getIsEQClient() {
		return IsEQClient;
	}
	public void setIsEQClient(String isEQClient) {
		IsEQClient = isEQClient;
	}
	public int getIsUpload() {
		return IsUpload;
	}
	public void setIsUpload(int isUpload) {
		IsUpload = isUpload;
	}
	/**
	 * Reads the public lowercase isVisit field, which is -1 on a new instance until it is set.
	 */
	public int getIsVisit() {
		return isVisit;
	}
	public void setIsVisit(int isVisit) {
		this.isVisit = isVisit;
	}
	public String getBusinessLicenseCode() {
		return BusinessLicenseCode;
	}
	public void setBusinessLicenseCode(String businessLicenseCode) {
		BusinessLicenseCode = businessLicenseCode;
	}
	public ClientIDCard getClientIDCard() {
		return ClientIDCard;
	}
	public void setClientIDCard(ClientIDCard clientIDCard) {
		ClientIDCard = clientIDCard;
	}
	/**
	 * Returns the list held by this object itself, so adding or removing through it changes this
	 * client's attachments; setAtts stores the caller's list the same way.
	 */
	public ArrayList<Attachment> getAtts() {
		return Atts;
	}
	public void setAtts(ArrayList<Attachment> atts) {
		Atts = atts;
	}
	public String getBillsMID() {
		return BillsMID;
	}
	public void setBillsMID(String billsMID) {
		BillsMID = billsMID;
	}
	public String getBillsTID() {
		return BillsTID;
	}
	public void setBillsTID(String billsTID) {
		BillsTID = billsTID;
	}
	public int getClientLevel() {
		return ClientLevel;
	}
	public void setClientLevel(int clientLevel) {
		ClientLevel = clientLevel;
	}
	public String getClientLevelName() {
		return ClientLevelName;
	}
	public void setClientLevelName(String clientLevelName) {
		ClientLevelName = clientLevelName;
	}
	public double getMaxWipeAmount() {
		return MaxWipeAmount;
	}
	public void setMaxWipeAmount(double maxWipeAmount) {
		MaxWipeAmount = maxWipeAmount;
	}
	/**
	 * Like getAtts, this returns the stored list itself rather than a copy.
	 */
	public ArrayList<DicDataItem> getSuppliers() {
		return Suppliers;
	}
	public void setSuppliers(ArrayList<DicDataItem> suppliers) {
		Suppliers = suppliers;
	}
	private String PinYinName = "";
	private int OfficialCity = 0;
	private String OfficialCityName = "";
	private String Address = "";
	private String LinkManName = "";
	private String TeleNum = "";
	private String Mobile = "";
	private int ClientType = 0;
    private int Supplier = 0;
    private String SupplierName = "";
    private String CodeBySupplier = "";
    private int StandardPrice = 0;
    private String StandardPriceName = "";
    /**
     * Each reference id here, such as TDPChannel, has a companion Name string that the setters
     * never keep in step; setting the id leaves the name unchanged.
     */
    private int TDPChannel = 0;
    private String TDPChannelName = "";
    private int TDPSalesArea = 0;
    private String TDPSalesAreaName = "";
    private int Salesman = 0;
    private String SalesmanName = "";
    private String CodeByManufaturer ="";
    /**
     * Both coordinates start at 0, so a client with no recorded position reads as 0,0 and cannot
     * be told apart from one that is truly there.
     */
    private double Latitude = 0;
    private double Longitude = 0;
    //距离
    private int Distance = 0;
	private float ARBalance = 0;
    private int ChannelByManufaturer = 0;
    private String ChannelByManufaturerName = "";
    private String GeoCode = "";
    private String GeoCodeName = "";
    private String IDCardCode = "";
    private String Remark = "";
    private String IDCardRemark = "";
    //终端客户类别
    private int ClientClassify = 0;
    private String ClientClassifyName = "";
    /**
     * These flag strings default to "N" rather than null or empty.
     */
    private String IsFeeClient = "N";
    private String IsEQClient = "N";
    /**
     * Java serialization skips transient fields, and deserialization does not run this class's
     * field initializers, so after a round trip IsUpload and isVisit read 0, not 1 and -1.
     */
    private transient int IsUpload = 1;
    public transient int isVisit= -1;
	private String BusinessLicenseCode = "";
	/**
	 * The field shares its type's name: in the accessor signatures the name resolves to the type,
	 * and in their bodies to this field.
	 */
	private ClientIDCard ClientIDCard = new ClientIDCard();
    private ArrayList<Attachment> Atts = new ArrayList<>();
	private String BillsMID = "";
    private String BillsTID = "";
    private int ClientLevel = 0;
    private String ClientLevelName = "";
    private double MaxWipeAmount = 0;    //单次最大的擦除值
    /**
     * Holds DicDataItem objects, which implement Serializable, so they travel with the client when
     * it is serialized.
     */
    private ArrayList<DicDataItem> Suppliers = new ArrayList<>();
}
