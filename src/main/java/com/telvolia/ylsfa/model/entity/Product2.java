/*
 * Carries one product record with the same field set as Product plus a ShopReport string, each
 * exposed through a plain getter and setter with no validation or derived values. As a
 * Serializable type, its non-transient fields travel through Java serialization. The transient
 * MinPrice, MaxPrice, object, isMustSale and isRetailer come back from a stream as 0.0, null or
 * false, whatever their initializers say. GroupNameProvider is answered from CategoryName. With no
 * declared serialVersionUID, the JVM computes one from the class structure, so any field change
 * breaks reading streams written before it.
 */
package com.telvolia.ylsfa.model.entity;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.GroupNameProvider;

import java.io.Serializable;
import java.util.ArrayList;

public class Product2  implements GroupNameProvider, Serializable {
    /**
     * Strings start empty and most ints start at 0, so getters return empty text rather than null
     * until a setter is given null.
     */
    private int ID = 0;
    private String FullName = "";
    private String ShortName = "";
    private String PinYinName = "";
    private String Code = "";
    private String BarCode = "";
    private String BoxBarCode = "";
    private int Brand = 0;
    private String BrandName = "";
    private String ClassifyName = "";
    private int Category = 0;
    private String CategoryName = "";
    private int Grade = 0;
    private String GradeName = "";
    private String TrafficPackagingName = "";
    private String PackagingName = "";
    /**
     * The one int field that starts at 1; the setter stores 0 or a negative value just the same.
     */
    private int ConvertFactor = 1;
    private String TDPCode = "";
    /**
     * These are float prices beside the double MinPrice and MaxPrice, so assigning a double such
     * as 2.3 into BuyPrice rounds it to the nearest float, which reads back as about 2.29999995.
     */
    private float BuyPrice = 0;
    private float SalesPrice = 0;
    private String FactoryName = "";
    private String FactoryCode = "";
    private String Spec = "";
    private String Remark = "";
    private String ImageGUID = "";
    /**
     * Starts as an empty list and stays non-null until setAtts is given null; getAtts exposes this
     * list without copying, so edits made through it persist in the product.
     */
    private ArrayList<Attachment> Atts = new ArrayList<Attachment>();
    /**
     * Declared public, so it can be changed without going through setMinPrice; the accessors add
     * nothing over direct field access.
     */
    public transient double MinPrice = 0;
    public transient double MaxPrice = 0;
    private int Expiry = 0;
    /**
     * Handled like Atts: returned live by getFreshScopes and replaced by reference in
     * setFreshScopes.
     */
    private ArrayList<FreshScope> FreshScopes = new ArrayList<FreshScope>();
    /**
     * Defaults to 3; ElectricFlag and TraceFlag below start as the string N, so an unset flag is
     * not empty.
     */
    private int OwnerType = 3;
    private String ElectricFlag = "N";
    private String TraceFlag = "N";
    /**
     * Has no initializer, so it holds 0 until setSignIn runs.
     */
    private int SignIn;
    /**
     * Any object may be stored here; getObject returns it uncast, and it stays null until
     * setObject is called.
     */
    private transient Object object;
    private transient boolean isMustSale = false;
    private transient boolean isRetailer = false;
    private String CategorySortCode = "";
    /**
     * An extra string field with an empty default; like the other non-transient fields it is
     * serialized, and it has no effect on getGroupName.
     */
    private String ShopReport = "";


    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    /**
     * Returns CategoryName unchanged, so the group label is empty until setCategoryName runs, and
     * the Category id, ClassifyName and CategorySortCode never affect it.
     */
    @Override
    public String getGroupName() {
        return this.CategoryName;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getShortName() {
        return ShortName;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getBoxBarCode() {
        return BoxBarCode;
    }

    public void setBoxBarCode(String boxBarCode) {
        BoxBarCode = boxBarCode;
    }

    public int getBrand() {
        return Brand;
    }

    public void setBrand(int brand) {
        Brand = brand;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public String getTrafficPackagingName() {
        return TrafficPackagingName;
    }

    public void setTrafficPackagingName(String trafficPackagingName) {
        TrafficPackagingName = trafficPackagingName;
    }

    public String getPackagingName() {
        return PackagingName;
    }

    public void setPackagingName(String packagingName) {
        PackagingName = packagingName;
    }

    public int getConvertFactor() {
        return ConvertFactor;
    }

    public void setConvertFactor(int convertFactor) {
        ConvertFactor = convertFactor;
    }

    public String getTDPCode() {
        return TDPCode;
    }

    public void setTDPCode(String tDPCode) {
        TDPCode = tDPCode;
    }

    public float getBuyPrice() {
        return BuyPrice;
    }

    public void setBuyPrice(float buyPrice) {
        BuyPrice = buyPrice;
    }

    public float getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(float salesPrice) {
        SalesPrice = salesPrice;
    }

    public String getFactoryName() {
        return FactoryName;
    }

    public void setFactoryName(String factoryName) {
        FactoryName = factoryName;
    }

    public String getFactoryCode() {
        return FactoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        FactoryCode = factoryCode;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getImageGUID() {
        return ImageGUID;
    }

    public void setImageGUID(String imageGUID) {
        ImageGUID = imageGUID;
    }

    public ArrayList<Attachment> getAtts() {
        return Atts;
    }

    public void setAtts(ArrayList<Attachment> atts) {
        Atts = atts;
    }

    /**
     * Gives the same value as reading the public MinPrice field directly.
     */
    public double getMinPrice() {
        return MinPrice;
    }


    public void setMinPrice(double minPrice) {
        MinPrice = minPrice;
    }

    public double getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        MaxPrice = maxPrice;
    }

    public int getExpiry() {
        return Expiry;
    }

    public void setExpiry(int expiry) {
        Expiry = expiry;
    }

    public ArrayList<FreshScope> getFreshScopes() {
        return FreshScopes;
    }

    public void setFreshScopes(ArrayList<FreshScope> freshScopes) {
        FreshScopes = freshScopes;
    }

    public int getOwnerType() {
        return OwnerType;
    }

    public void setOwnerType(int ownerType) {
        OwnerType = ownerType;
    }

    public String getElectricFlag() {
        return ElectricFlag;
    }

    public void setElectricFlag(String electricFlag) {
        ElectricFlag = electricFlag;
    }

    public String getTraceFlag() {
        return TraceFlag;
    }

    public void setTraceFlag(String traceFlag) {
        TraceFlag = traceFlag;
    }

    public int getSignIn() {
        return SignIn;
    }

    public void setSignIn(int signIn) {
        SignIn = signIn;
    }

    /**
     * A bean-style accessor pair for a boolean: isMustSale() reads the transient field and
     * setMustSale() writes it.
     */
    public boolean isMustSale() {
        return isMustSale;
    }

    public void setMustSale(boolean mustSale) {
        isMustSale = mustSale;
    }

    public boolean isRetailer() {
        return isRetailer;
    }

    public void setRetailer(boolean retailer) {
        isRetailer = retailer;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getCategorySortCode() {
        return CategorySortCode;
    }

    public void setCategorySortCode(String categorySortCode) {
        CategorySortCode = categorySortCode;
    }

    /**
     * Returns whatever setShopReport last stored, or the empty default.
     */
    public String getShopReport() {
        return ShopReport;
    }

    public void setShopReport(String shopReport) {
        ShopReport = shopReport;
    }
}
