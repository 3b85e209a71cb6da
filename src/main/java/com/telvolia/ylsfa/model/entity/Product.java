/*
 * Holds one product record as plain mutable state: identity, names, codes, brand, category and
 * grade, packaging, prices, attachments and fresh-scope entries, with a getter and setter per
 * field and no logic between them. It is Serializable, so Java serialization writes every
 * non-transient field. MinPrice, MaxPrice, object, isMustSale and isRetailer are transient, so
 * they come back from a stream as 0, null or false, not as their initializers. It also implements
 * GroupNameProvider by answering with CategoryName. No serialVersionUID is declared, so the JVM
 * derives one from the class shape, and adding, removing or retyping a field makes older
 * serialized products unreadable.
 */
package com.telvolia.ylsfa.model.entity;

import com.telvolia.mcsappframework.adapter.expandablelistview.model.GroupNameProvider;

import java.io.Serializable;
import java.util.ArrayList;

public class Product implements GroupNameProvider, Serializable {
    /**
     * All String fields start as empty text and most ints start at 0, so the String getters return
     * empty text rather than null until a setter is handed null.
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
     * Starts at 1, while the other int fields start at 0; setConvertFactor stores 0 or a negative
     * value without any check.
     */
    private int ConvertFactor = 1;
    private String TDPCode = "";
    /**
     * Prices are float here, but MinPrice and MaxPrice below are double, so copying between them
     * narrows or widens; for example, a double 1.1 stored here reads back as about 1.10000002.
     */
    private float BuyPrice = 0;
    private float SalesPrice = 0;
    private String FactoryName = "";
    private String FactoryCode = "";
    private String Spec = "";
    private String Remark = "";
    private String ImageGUID = "";
    /**
     * Starts as an empty list. getAtts hands out this same list, so callers that add to it change
     * the product, and setAtts replaces the reference, which may leave it null.
     */
    private ArrayList<Attachment> Atts = new ArrayList<Attachment>();
    /**
     * Public as well as transient, so code can read or write it directly and bypass getMinPrice
     * and setMinPrice.
     */
    public transient double MinPrice = 0;
    public transient double MaxPrice = 0;
    private int Expiry = 0;
    /**
     * Shared the same way as Atts: getFreshScopes returns the live list and setFreshScopes swaps
     * it wholesale.
     */
    private ArrayList<FreshScope> FreshScopes = new ArrayList<FreshScope>();
    /**
     * Defaults to 3, and both flags below default to the string N rather than empty text.
     */
    private int OwnerType = 3;
    private String ElectricFlag = "N";
    private String TraceFlag = "N";
    /**
     * Has no initializer, so it starts at the int default of 0.
     */
    private int SignIn;
    /**
     * Holds whatever setObject last stored, as an untyped Object; nothing in the class reads or
     * casts it.
     */
    private transient Object object;
    /**
     * Kept as booleans only in memory; isMustSale() and setMustSale() follow the bean naming for
     * boolean properties.
     */
    private transient boolean isMustSale = false;
    private transient boolean isRetailer = false;
    private String CategorySortCode = "";


    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    /**
     * The group label depends on CategoryName alone, so an unset name yields empty text, and
     * Category, ClassifyName and CategorySortCode play no part.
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
     * Reads the public field, so a direct write to MinPrice is seen here at once.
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
}
