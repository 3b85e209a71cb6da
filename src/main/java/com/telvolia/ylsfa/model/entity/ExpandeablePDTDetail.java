/*
 * Holds one product line of an order: prices under three price sets (plain, suffix 7 and suffix
 * 1), stock counts, and the sold, gift, special and lacking quantities, all kept in pieces. The
 * total-to-box split uses ConvertFactor, and the display getters render any total as box count
 * plus unit name followed by leftover pieces plus unit name. The string setters take raw box or
 * piece input, parse it, combine it with the other part, and then accept or reject it. They reject
 * when the sum of all committed quantities exceeds a limit: the stock picked by priceMode, or the
 * earlier order amount for the Modify variants. ConvertFactor and the unit names must be set
 * before quantities, because the split is computed when a total is stored, not when it is read.
 */
package com.telvolia.ylsfa.model.entity;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.telvolia.mcsappframework.utils.NetworkUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Uses Java default serialization: the transient fields GiftQuantityT, GiftQuantityP, isMustSale
 * and isRetailer are not written. A restored copy therefore has them at 0 or false, while
 * GiftQuantity keeps its value until setGiftQuantity runs again.
 */
public class ExpandeablePDTDetail implements Serializable {

    private int PDTID = 0;// 产品ID
    private String PDTName = "";// 名称
    private int DetailID = 0; // 订单详情ID
    private int giftDetailID = 0; // 赠品订单详情ID
    private int Category = 0; // 产品类别ID
    private String CategoryName = "";// 产品类别名称
    private String CategorySortCode = "";// 产品类别序号
    /**
     * Pieces per box, used as the divisor in every split and the multiplier in every
     * recombination. Zero makes those divisions throw ArithmeticException. With the default of 1,
     * the remainder is always 0, so the piece part of every display string stays empty.
     */
    private int ConvertFactor = 1; // 箱数换算
    private String BarCode = "";
    private String BoxBarCode = "";
    private String Code="";
    private double SalesPrice = 0; // 零售价
    private double SalesPrice7 =0;//推广服务价
    private double SalesPrice1 =0;//盲订货价
    private double CostPrice = 0;// 成本价
    private double MinPrice = 0; // 交易价
    private double MaxPrice = 0; // 交易价
    private double MinPrice7 = 0; // 交易价
    private double MaxPrice7 = 0; // 交易价
    private double MinPrice1 = 0; // 交易价
    private double MaxPrice1 = 0; // 交易价

    /**
     * Only stored and returned here; no method in this class reads it when choosing a price.
     */
    private int PriceID7 = 0;// 推广服务价的价格ID

    private int InQuantity; // 库存数量
    private int ExpiringQuantity = 0; //临期库存
    private int VInquantity = 0;// 验证上报数量
    private int VEInquantity = 0;// 验证效期数量
    /**
     * Total pieces sold; after setQuantity it equals QUantityT * ConvertFactor + QUantityP. It has
     * no initializer, so it starts at 0.
     */
    private int Quantity; // 拆零数量
    private int SalesMode;// 销售方式
    private int SPQuantity = 0;// 特价数量
    private int SP2Quantity = 0;// 特价数量 推广
    private int SP2GiftQuantity = 0;// 特价赠品数量 推广
    /**
     * The string setters write this box part straight from user input before validation, so it can
     * briefly disagree with Quantity.
     */
    private int QUantityT = 0;// 显示用的箱数量
    private int SalesPromotion = 0;// 促销赠送数
    /**
     * Piece part of Quantity, written directly by the piece setters before their stock check.
     */
    private int QUantityP = 0;// 显示用的拆零数量
    private String TrafficPackagingName = "箱";// 箱单位名称
    private String PackagingName = "";// 拆零单位名称
    private boolean IsGift = false;// 是否是赠品
    private int lackQuantity=0;//缺货数量
    /**
     * Total gift pieces, split into the two transient parts below by setGiftQuantity.
     */
    private int GiftQuantity = 0;// 配赠数量（小计）
    private transient int GiftQuantityT = 0;// 箱配赠数量
    private transient int GiftQuantityP = 0;// 拆零配赠数量
    private boolean isEmptyBack = false;// 是否缺货退货
    private int VerfiyQuantity = 0;// 验证数量
    private int AdviceNumber = 0; // 调拨数
    /**
     * Upper bound for setModifyQuantityT and setModifyQuantityP, which compare the new sum against
     * it instead of against stock.
     */
    private int oldQuantity = 0;// 销量
    /**
     * Upper bound for setModifyGiftQuantityT and setModifyGiftQuantityP.
     */
    private int oldGiftQuantity = 0;// 赠品数量
    private ArrayList<TraceCode> codeLibs = new ArrayList<>();// 验证上报
    private String ElectricFlag = "N";
    private String TraceFlag = "N";
    private boolean isCheck = false;
    private int Amount=0;
    public transient boolean isMustSale = false;// 是否必售
    public transient boolean isRetailer = false;// 是否零售品
    private int OwnerType = 3; // 所有权分类
    private int FitMode = 1; // 拆零匹配方式
    private int FitMode7 = 1; // 拆零匹配方式
    private int FitMode1 = 1; // 拆零匹配方式



    private String ImageGUID="00000000-0000-0000-0000-000000000000"; //pdt图片

    //价格列表
    private ArrayList<LevelPrice> LevelPricelist = new ArrayList<>();
    /**
     * LevelPricelist is filled by setLevelPrice and this one by setLevelPrice7, each skipping
     * prices already present. LevelPricelist1 is only replaced through its setter.
     */
    private ArrayList<LevelPrice> LevelPricelist7 = new ArrayList<>();
    private ArrayList<LevelPrice> LevelPricelist1 = new ArrayList<>();







    public int getDetailID() {
        return DetailID;
    }

    public void setDetailID(int detailID) {
        DetailID = detailID;
    }

    public int getGiftDetailID() {
        return giftDetailID;
    }

    public void setGiftDetailID(int giftDetailID) {
        this.giftDetailID = giftDetailID;
    }


    public int getPDTID() {
        return PDTID;
    }

    public void setPDTID(int pDTID) {
        PDTID = pDTID;
    }

    public String getPDTName() {
        return PDTName;
    }

    public void setPDTName(String name) {
        PDTName = name;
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

    public String getCategorySortCode() {
        return CategorySortCode;
    }

    public void setCategorySortCode(String categorySortCode) {
        CategorySortCode = categorySortCode;
    }

    public int getConvertFactor() {
        return ConvertFactor;
    }

    public void setConvertFactor(int convertFactor) {
        ConvertFactor = convertFactor;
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public double getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        SalesPrice = salesPrice;
    }

    public double getSalesPrice7() {
        return SalesPrice7;
    }

    public void setSalesPrice7(double salesPrice7) {
        SalesPrice7 = salesPrice7;
    }

    public double getSalesPrice1() {
        return SalesPrice1;
    }

    public void setSalesPrice1(double salesPrice1) {
        SalesPrice1 = salesPrice1;
    }

    public double getCostPrice() {
        return CostPrice;
    }

    public void setCostPrice(double costPrice) {
        CostPrice = costPrice;
    }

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

    public double getMinPrice7() {
        return MinPrice7;
    }

    public void setMinPrice7(double minPrice7) {
        MinPrice7 = minPrice7;
    }

    public double getMaxPrice7() {
        return MaxPrice7;
    }

    public void setMaxPrice7(double maxPrice7) {
        MaxPrice7 = maxPrice7;
    }

    public double getMinPrice1() {
        return MinPrice1;
    }

    public void setMinPrice1(double minPrice1) {
        MinPrice1 = minPrice1;
    }

    public double getMaxPrice1() {
        return MaxPrice1;
    }

    public void setMaxPrice1(double maxPrice1) {
        MaxPrice1 = maxPrice1;
    }

    public int getQuantity() {
        return Quantity;
    }

    public int getInQuantity() {
        return InQuantity;
    }

    public void setInQuantity(int inQuantity) {
        InQuantity = inQuantity;
    }

    public int getExpiringQuantity() {
        return ExpiringQuantity;
    }

    public void setExpiringQuantity(int expiringQuantity) {
        ExpiringQuantity = expiringQuantity;
    }

    public int getVInquantity() {
        return VInquantity;
    }

    public void setVInquantity(int vInquantity) {
        VInquantity = vInquantity;
    }

    public int getVEInquantity() {
        return VEInquantity;
    }

    public void setVEInquantity(int vEInquantity) {
        VEInquantity = vEInquantity;
    }

    public int getSPQuantity() {
        return SPQuantity;
    }

    public void setSPQuantity(int sPQuantity) {
        SPQuantity = sPQuantity;
    }

    public int getSP2Quantity() {
        return SP2Quantity;
    }

    public void setSP2Quantity(int sP2Quantity) {
        SP2Quantity = sP2Quantity;
    }

    public int getSP2GiftQuantity() {
        return SP2GiftQuantity;
    }

    public void setSP2GiftQuantity(int sP2GiftQuantity) {
        SP2GiftQuantity = sP2GiftQuantity;
    }

    public int getQUantityT() {
        return QUantityT;
    }

    public void setQUantityT(int qUantityT) {
        QUantityT = qUantityT;
    }

    public int getSalesPromotion() {
        return SalesPromotion;
    }

    public void setSalesPromotion(int salesPromotion) {
        SalesPromotion = salesPromotion;
    }

    public int getQUantityP() {
        return QUantityP;
    }

    public void setQUantityP(int qUantityP) {
        QUantityP = qUantityP;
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

    public boolean getIsGift() {
        return IsGift;
    }

    public void setIsGift(boolean isGift) {
        IsGift = isGift;
    }

    public int getLackQuantity() {
        return lackQuantity;
    }

    public void setLackQuantity(int lackQuantity) {
        this.lackQuantity = lackQuantity;
    }

    public int getSalesMode() {
        return SalesMode;
    }

    public void setSalesMode(int salesMode) {
        SalesMode = salesMode;
    }

    public int getGiftQuantity() {
        return GiftQuantity;
    }

    /**
     * Stores only the box part; GiftQuantity is not recomputed here, unlike in the string overload
     * further down.
     */
    public void setGiftQuantityT(int giftQuantityT) {
        GiftQuantityT = giftQuantityT;
    }

    /**
     * Stores only the piece part; GiftQuantity is left as it was.
     */
    public void setGiftQuantityP(int giftQuantityP) {
        GiftQuantityP = giftQuantityP;
    }

    public boolean isEmptyBack() {
        return isEmptyBack;
    }

    public void setEmptyBack(boolean isEmptyBack) {
        this.isEmptyBack = isEmptyBack;
    }

    public int getVerfiyQuantity() {
        return VerfiyQuantity;
    }

    public void setVerfiyQuantity(int verfiyQuantity) {
        VerfiyQuantity = verfiyQuantity;
    }

    public int getAdviceNumber() {
        return AdviceNumber;
    }

    public void setAdviceNumber(int adviceNumber) {
        AdviceNumber = adviceNumber;
    }

    public int getOldQuantity() {
        return oldQuantity;
    }

    public void setOldQuantity(int oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public int getOldGiftQuantity() {
        return oldGiftQuantity;
    }

    public void setOldGiftQuantity(int oldGiftQuantity) {
        this.oldGiftQuantity = oldGiftQuantity;
    }

    /**
     * Returns the list object itself, so callers that add to it change this detail directly.
     */
    public ArrayList<TraceCode> getCodeLibs() {
        return codeLibs;
    }

    public void setCodeLibs(ArrayList<TraceCode> codeLibs) {
        this.codeLibs = codeLibs;
    }

    public int getPriceID7() {
        return PriceID7;
    }

    public void setPriceID7(int priceID7) {
        PriceID7 = priceID7;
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

    public boolean getisCheck() {
        return isCheck;
    }

    public void setisCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getOwnerType() {
        return OwnerType;
    }

    public void setOwnerType(int ownerType) {
        OwnerType = ownerType;
    }

    public int getFitMode() {
        return FitMode;
    }

    public void setFitMode(int fitMode) {
        FitMode = fitMode;
    }

    public int getFitMode7() {
        return FitMode7;
    }

    public void setFitMode7(int fitMode7) {
        FitMode7 = fitMode7;
    }

    public int getFitMode1() {
        return FitMode1;
    }

    public void setFitMode1(int fitMode1) {
        FitMode1 = fitMode1;
    }

    public ArrayList<LevelPrice> getLevelPricelist() {
        return LevelPricelist;
    }

    public void setLevelPricelist(ArrayList<LevelPrice> levelPricelist) {
        LevelPricelist = levelPricelist;
    }

    public ArrayList<LevelPrice> getLevelPricelist7() {
        return LevelPricelist7;
    }

    public void setLevelPricelist7(ArrayList<LevelPrice> levelPricelist7) {
        LevelPricelist7 = levelPricelist7;
    }

    public ArrayList<LevelPrice> getLevelPricelist1() {
        return LevelPricelist1;
    }

    public void setLevelPricelist1(ArrayList<LevelPrice> levelPricelist1) {
        LevelPricelist1 = levelPricelist1;
    }



    /**
     * Cost of one box, computed as the per-piece cost times ConvertFactor, rounded to two
     * decimals. For example, CostPrice 2.5 and factor 12 give round(3000) / 100.0 = 30.0, rendered
     * as "30.0元/" followed by the box unit name.
     */
    public String getStrTCostPrice() {
        double tCostPrice = Math.round(CostPrice * 100 * ConvertFactor) / 100.0;
        String str = tCostPrice + "元/" + TrafficPackagingName;
        return str;
    }

    /**
     * Builds HTML for a Spanned: the box price, then the per-piece price in a blue font inside
     * parentheses. Both are rounded to two decimals and passed through NetworkUtil.formatDouble
     * before the unit names are appended.
     */
    public Spanned getStrSalesPrice() {
        double tSalesPrice = Math.round(SalesPrice * 100 * ConvertFactor) / 100.0;
        return Html.fromHtml(NetworkUtil.formatDouble(tSalesPrice) + "元/" + TrafficPackagingName + "<font  color=\"#006FC9\">" + "(" + NetworkUtil.formatDouble(Math.round(SalesPrice * 100) / 100.0)+ "元/" + PackagingName + ")" + "</font>");
    }

    /**
     * Same box price as the first part of getStrSalesPrice, but it uses the plain double string
     * instead of NetworkUtil.formatDouble and has no per-piece part.
     */
    public String getStrTSalesPrice() {
        String str =Math.round(SalesPrice * 100 * ConvertFactor) / 100.0 + "元/" + TrafficPackagingName;
        return str;
    }


    /**
     * Keeps the box and piece parts in step with the total. For example, 27 pieces with factor 12
     * give QUantityT 2 and QUantityP 3.
     */
    public void setQuantity(int quantity) {
        this.Quantity = quantity;
        QUantityT = Quantity / ConvertFactor;
        QUantityP = Quantity % ConvertFactor;
    }

    /**
     * Renders the box count only when nonzero, then the leftover pieces only when nonzero. For
     * example, 27 pieces with factor 12 give "2" + TrafficPackagingName + "3" + PackagingName.
     * When both parts are zero it returns "无".
     */
    public String getStrQuantity() {
        String str = "";
        if (Quantity / ConvertFactor > 0)
            str += (Quantity / ConvertFactor) + TrafficPackagingName;
        if (Quantity % ConvertFactor > 0)
            str += (Quantity % ConvertFactor) + PackagingName;
        if (TextUtils.isEmpty(str))
            str = "无";
        return str;
    }

    /**
     * Same box-then-piece rendering as getStrQuantity, applied to VerfiyQuantity, with "无" for
     * zero.
     */
    public String getStrVerfiyQuantity() {
        String str = "";
        if (VerfiyQuantity / ConvertFactor > 0)
            str += (VerfiyQuantity / ConvertFactor) + TrafficPackagingName;
        if (VerfiyQuantity % ConvertFactor > 0)
            str += (VerfiyQuantity % ConvertFactor) + PackagingName;
        if (TextUtils.isEmpty(str))
            str = "无";
        return str;
    }

    /**
     * Mirrors setQuantity for gifts. For example, 13 pieces with factor 12 give GiftQuantityT 1
     * and GiftQuantityP 1.
     */
    public void setGiftQuantity(int giftQuantity) {
        this.GiftQuantity = giftQuantity;
        GiftQuantityT = GiftQuantity / ConvertFactor;
        GiftQuantityP = GiftQuantity % ConvertFactor;
    }

    /**
     * Renders InQuantity as boxes and pieces, giving "无" when the stock is below one piece.
     */
    public String getInventory() {
        String str = "";
        if (InQuantity / ConvertFactor > 0)
            str += (InQuantity / ConvertFactor) + TrafficPackagingName;
        if (InQuantity % ConvertFactor > 0)
            str += (InQuantity % ConvertFactor) + PackagingName;
        if (TextUtils.isEmpty(str))
            str = "无";
        return str;
    }

    /**
     * Renders ExpiringQuantity, the stock that priceMode 7 checks against, with "无" for zero.
     */
    public String getExpiringInventory() {
        String str = "";
        if (ExpiringQuantity / ConvertFactor > 0)
            str += (ExpiringQuantity / ConvertFactor) + TrafficPackagingName;
        if (ExpiringQuantity % ConvertFactor > 0)
            str += (ExpiringQuantity % ConvertFactor) + PackagingName;
        if (TextUtils.isEmpty(str))
            str = "无";
        return str;
    }

    /**
     * Renders VInquantity in boxes and pieces; the int getter with a capital V returns the raw
     * number instead.
     */
    public String getvInquantity() {
        String str = "";
        if (VInquantity / ConvertFactor > 0)
            str += (VInquantity / ConvertFactor) + TrafficPackagingName;
        if (VInquantity % ConvertFactor > 0)
            str += (VInquantity % ConvertFactor) + PackagingName;
        if (TextUtils.isEmpty(str))
            str = "无";
        return str;
    }

    /**
     * Renders VEInquantity in boxes and pieces, with "无" for zero.
     */
    public String getvEInquantity() {
        String str = "";
        if (VEInquantity / ConvertFactor > 0)
            str += (VEInquantity / ConvertFactor) + TrafficPackagingName;
        if (VEInquantity % ConvertFactor > 0)
            str += (VEInquantity % ConvertFactor) + PackagingName;
        if (TextUtils.isEmpty(str))
            str = "无";
        return str;
    }


    /**
     * Unlike the getters above, returns an empty string rather than "无" when the quantity is zero.
     */
    public String getSPQuantityStr() {
        StringBuffer stringBuffer = new StringBuffer();
        if (SPQuantity / ConvertFactor > 0)
            stringBuffer.append((SPQuantity / ConvertFactor) + TrafficPackagingName);
        if (SPQuantity % ConvertFactor > 0)
            stringBuffer.append((SPQuantity % ConvertFactor) + PackagingName);
        if (stringBuffer.length() == 0)
            return "";
        return stringBuffer.toString();
    }

    public String getSP2QuantityStr() {
        StringBuffer stringBuffer = new StringBuffer();
        if (SP2Quantity / ConvertFactor > 0)
            stringBuffer.append((SP2Quantity / ConvertFactor) + TrafficPackagingName);
        if (SP2Quantity % ConvertFactor > 0)
            stringBuffer.append((SP2Quantity % ConvertFactor) + PackagingName);
        if (stringBuffer.length() == 0)
            return "";
        return stringBuffer.toString();
    }

    /**
     * Same rendering for SP2GiftQuantity, with an empty string for zero.
     */
    public String getSP2GiftQuantityStr() {
        StringBuffer stringBuffer = new StringBuffer();
        if (SP2GiftQuantity / ConvertFactor > 0)
            stringBuffer.append((SP2GiftQuantity / ConvertFactor) + TrafficPackagingName);
        if (SP2GiftQuantity % ConvertFactor > 0)
            stringBuffer.append((SP2GiftQuantity % ConvertFactor) + PackagingName);
        if (stringBuffer.length() == 0)
            return "";
        return stringBuffer.toString();
    }

    /**
     * Renders the three special quantities as one total. For example, SPQuantity 10, SP2Quantity 5
     * and SP2GiftQuantity 2 with factor 12 give 17, shown as 1 box and 5 pieces.
     */
    public String getCheckInventoryStr() {
        int count = (SPQuantity+SP2Quantity+SP2GiftQuantity);
        StringBuffer stringBuffer = new StringBuffer();
        if (count / ConvertFactor > 0)
            stringBuffer.append((count / ConvertFactor) + TrafficPackagingName);
        if (count % ConvertFactor > 0)
            stringBuffer.append((count % ConvertFactor) + PackagingName);
        if (stringBuffer.length() == 0)
            return "";
        return stringBuffer.toString();
    }

    /**
     * Returns text only when lackQuantity is positive: leading spaces, "缺货(", the box and piece
     * parts, then ")". It is meant to be appended after another label.
     */
    public String getlackQuantity() {
        String str ="";
        if (lackQuantity > 0){
            str += "   缺货(";
            if (lackQuantity / ConvertFactor > 0)
                str += (lackQuantity / ConvertFactor) + TrafficPackagingName;
            if (lackQuantity % ConvertFactor > 0)
                str += (lackQuantity % ConvertFactor) + PackagingName;
            str+=")";
        }
        return str;
    }

    /**
     * Box part of Quantity as text for an input field, empty instead of "0".
     */
    public String getQuantityT() {
        return Quantity / ConvertFactor > 0 ? String.valueOf(Quantity / ConvertFactor) : "";
    }

    /**
     * Piece part of Quantity as text, empty when there is no remainder.
     */
    public String getQuantityP() {
        return Quantity % ConvertFactor > 0 ? String.valueOf(Quantity % ConvertFactor) : "";
    }

    /**
     * Box part of GiftQuantity as text, derived from the total rather than the transient field.
     */
    public String getGiftQuantityT() {
        return GiftQuantity / ConvertFactor > 0 ? String.valueOf(GiftQuantity / ConvertFactor) : "";
    }

    public String getGiftQuantityP() {
        return GiftQuantity % ConvertFactor > 0 ? String.valueOf(GiftQuantity % ConvertFactor) : "";
    }

    /**
     * Delegates with priceMode 1, so the check runs against InQuantity.
     */
    public boolean setQuantityT(String quantityT, boolean check) {
        return setQuantityT(quantityT, check, 1);
    }

    /**
     * Non-numeric, empty or null input makes parseInt throw, and the catch leaves c at 0. With
     * check false, the value is always accepted and the method returns true.
     */
    public boolean setQuantityT(String quantityT, boolean check, int priceMode) {
        boolean result = false;
        // priceMode 7 validates against ExpiringQuantity; any other value validates against
        // InQuantity.
        int stocks = priceMode == 7 ? ExpiringQuantity : InQuantity;
        int c = 0;
        try {
            c = Integer.parseInt(quantityT);
        } catch (Exception e) {
        }
        this.QUantityT = c;
        // The sum counts the new box part, the current piece part, gifts and all special
        // quantities. For example, with factor 12, InQuantity 50, QUantityP 3 and GiftQuantity 5,
        // input "4" gives 48+3+5=56 > 50 and is rejected, while "3" gives 44 and is accepted.
        if (check && QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity+SP2Quantity+SP2GiftQuantity > stocks) {
            // On rejection the box part is cleared and Quantity keeps only the pieces, and the
            // method returns false so the caller can reset the field.
            QUantityT = 0;
            Quantity = QUantityP;
        } else {
            Quantity = QUantityT * ConvertFactor + QUantityP;
            // Re-derives both parts from the new total; this also normalizes a piece part of
            // ConvertFactor or more into an extra box.
            setQuantity(Quantity);
            result = true;
        }
        return result;
    }

    /**
     * 数量超出库存时清零所有数量
     */
    public boolean checkQuantity(int priceMode) {
        // Uses the same limit and the same sum as the setters. On overflow it zeroes the sold and
        // gift totals and their parts, but leaves the special quantities untouched. Returns true
        // only when the sum fits.
        boolean result = false;
        int stocks = priceMode == 7 ? ExpiringQuantity : InQuantity;
        if (QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity+SP2Quantity+SP2GiftQuantity > stocks) {
            Quantity = 0;
            GiftQuantity = 0;
            QUantityT = 0;
            QUantityP = 0;
            GiftQuantityT = 0;
            GiftQuantityP = 0;
        } else {
            result = true;
        }
        return result;
    }


    /**
     * Delegates with priceMode 1, so the check runs against InQuantity.
     */
    public boolean setQuantityP(String quantityP, boolean check) {
        return setQuantityP(quantityP, check, 1);
    }

    /**
     * Parsing and the stock check match setQuantityT, with the new piece part in place of the box
     * part.
     */
    public boolean setQuantityP(String quantityP, boolean check, int priceMode) {
        boolean result = false;
        int stocks = priceMode == 7 ? ExpiringQuantity : InQuantity;
        int c = 0;
        try {
            c = Integer.parseInt(quantityP);
        } catch (Exception e) {
        }
        this.QUantityP = c;
        if (check && QUantityT * ConvertFactor + QUantityP + SPQuantity + GiftQuantity+SP2Quantity+SP2GiftQuantity > stocks) {
            // On rejection only the piece part is dropped, and Quantity keeps the whole boxes.
            QUantityP = 0;
            Quantity = QUantityT * ConvertFactor;
        } else {
            Quantity = QUantityT * ConvertFactor + QUantityP;
            setQuantity(Quantity);
            result = true;
        }
        return result;
    }

    /**
     * Delegates with priceMode 1.
     */
    public boolean setGiftQuantityT(String giftQuantityT, boolean check) {
        return setGiftQuantityT(giftQuantityT, check, 1);
    }

    /**
     * Unlike the sales setters, the parsed value is held in c and written to GiftQuantityT only
     * after the check passes.
     */
    public boolean setGiftQuantityT(String giftQuantityT, boolean check, int priceMode) {
        boolean result = false;
        int stocks = priceMode == 7 ? ExpiringQuantity : InQuantity;
        int c = 0;
        try {
            c = Integer.parseInt(giftQuantityT);
        } catch (Exception e) {
        }
        // Counts sales through the committed Quantity rather than its parts. For example, with
        // factor 12, Quantity 39, GiftQuantityP 0 and stock 50, input "1" gives 12+39 = 51 > 50
        // and is rejected.
        if (check && c * ConvertFactor + GiftQuantityP + Quantity + SPQuantity+SP2Quantity+SP2GiftQuantity > stocks) {
            // On rejection the box part is cleared but GiftQuantity keeps its earlier total, and
            // the method returns false.
            GiftQuantityT = 0;
        } else {
            GiftQuantityT = c;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
            setGiftQuantity(GiftQuantity);
            result = true;
        }
        return result;
    }

    /**
     * Delegates with priceMode 1.
     */
    public boolean setGiftQuantityP(String giftQuantityP, boolean check) {
        return setGiftQuantityP(giftQuantityP, check, 1);
    }

    public boolean setGiftQuantityP(String giftQuantityP, boolean check, int priceMode) {
        boolean result = false;
        int stocks = priceMode == 7 ? ExpiringQuantity : InQuantity;
        int c = 0;
        try {
            c = Integer.parseInt(giftQuantityP);
        } catch (Exception e) {
        }
        // For example, with factor 12, GiftQuantityT 0, Quantity 39 and stock 50, input "11" gives
        // 50 and is accepted, while "12" gives 51 and is rejected.
        if (check && GiftQuantityT * ConvertFactor + c + Quantity + SPQuantity +SP2Quantity+SP2GiftQuantity> stocks) {
            GiftQuantityP = 0;
        } else {
            GiftQuantityP = c;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
            setGiftQuantity(GiftQuantity);
            result = true;
        }
        return result;
    }


    /**
     * Adds a price with its label to LevelPricelist unless an equal price is already there, so the
     * first label seen for a price is the one kept.
     */
    public void setLevelPrice(double modeprice, String modename) {
        for (LevelPrice mlp : LevelPricelist) {
            // 同种价格不再添加
            if (Double.compare(mlp.getPrice(), modeprice) == 0) {
                return;
            }
        }
        LevelPrice mprice = new LevelPrice();
        mprice.setPrice(modeprice);
        mprice.setPriceT(modename);
        LevelPricelist.add(mprice);
    }


    /**
     * Limits the new sales total by oldQuantity instead of stock, and gifts are not part of the
     * sum. Parsing falls back to 0 as in the other setters.
     */
    public boolean setModifyQuantityT(String quantityT) {
        boolean result = false;
        int c = 0;
        try {
            c = Integer.parseInt(quantityT);
        } catch (Exception e) {
        }
        this.QUantityT = c;
        if (QUantityT * ConvertFactor + QUantityP + SPQuantity +SP2Quantity+SP2GiftQuantity> oldQuantity) {
            // Clamps the box part to whole boxes of oldQuantity. For example, with factor 12,
            // oldQuantity 30, QUantityP 3 and input "3", the sum 39 > 30 sets QUantityT to 2 and
            // Quantity to 27, and the method returns false.
            QUantityT = oldQuantity / ConvertFactor;
            Quantity = QUantityT * ConvertFactor + QUantityP;
        } else {
            Quantity = QUantityT * ConvertFactor + QUantityP;
            setQuantity(Quantity);
            result = true;
        }
        return result;
    }

    /**
     * Piece-side counterpart of setModifyQuantityT, bounded by oldQuantity.
     */
    public boolean setModifyQuantityP(String quantityP) {
        boolean result = false;
        int c = 0;
        try {
            c = Integer.parseInt(quantityP);
        } catch (Exception e) {
        }
        this.QUantityP = c;
        if (QUantityT * ConvertFactor + QUantityP + SPQuantity+SP2Quantity+SP2GiftQuantity > oldQuantity) {
            // Clamps the piece part to the leftover of oldQuantity. For example, with oldQuantity
            // 30, factor 12 and QUantityT 2, input "9" gives 33 > 30, so QUantityP becomes 6 and
            // Quantity 30.
            QUantityP = oldQuantity % ConvertFactor;
            Quantity = QUantityT * ConvertFactor + QUantityP;
        } else {
            Quantity = QUantityT * ConvertFactor + QUantityP;
            setQuantity(Quantity);
            result = true;
        }
        return result;
    }

    /**
     * Bounded by oldGiftQuantity. The sum counts the special quantities but not Quantity.
     */
    public boolean setModifyGiftQuantityT(String giftQuantityT) {
        boolean result = false;
        int c = 0;
        try {
            c = Integer.parseInt(giftQuantityT);
        } catch (Exception e) {
        }
        if (c * ConvertFactor + GiftQuantityP + SPQuantity + SP2Quantity+SP2GiftQuantity> oldGiftQuantity) {
            // Clamps the box part to whole boxes of oldGiftQuantity, recomputes GiftQuantity with
            // the current piece part, and returns false.
            GiftQuantityT = oldGiftQuantity / ConvertFactor;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
        } else {
            GiftQuantityT = c;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
            setGiftQuantity(GiftQuantity);
            result = true;
        }
        return result;
    }

    /**
     * Piece-side counterpart of setModifyGiftQuantityT.
     */
    public boolean setModifyGiftQuantityP(String giftQuantityP) {
        boolean result = false;
        int c = 0;
        try {
            c = Integer.parseInt(giftQuantityP);
        } catch (Exception e) {
        }
        if (GiftQuantityT * ConvertFactor + c + SPQuantity + SP2Quantity+SP2GiftQuantity> oldGiftQuantity) {
            // Clamps the piece part to the leftover of oldGiftQuantity. For example, with
            // oldGiftQuantity 14, factor 12 and GiftQuantityT 1, input "5" gives 17 > 14, so
            // GiftQuantityP becomes 2 and GiftQuantity 14.
            GiftQuantityP = oldGiftQuantity % ConvertFactor;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
        } else {
            GiftQuantityP = c;
            GiftQuantity = GiftQuantityT * ConvertFactor + GiftQuantityP;
            setGiftQuantity(GiftQuantity);
            result = true;
        }
        return result;
    }

    /**
     * Same duplicate-skipping add as setLevelPrice, targeting LevelPricelist7.
     */
    public void setLevelPrice7(double modeprice, String modename) {
        for (LevelPrice mlp : LevelPricelist7) {
            // 同种价格不再添加
            if (Double.compare(mlp.getPrice(), modeprice) == 0) {
                return;
            }
        }
        LevelPrice mprice = new LevelPrice();
        mprice.setPrice(modeprice);
        mprice.setPriceT(modename);
        LevelPricelist7.add(mprice);
    }

    /**
     * Renders AdviceNumber as boxes and pieces, with "无" for zero.
     */
    public String getAdviceNumberStr() {
        String str = "";
        if (AdviceNumber / ConvertFactor > 0)
            str += (AdviceNumber / ConvertFactor) + TrafficPackagingName;
        if (AdviceNumber % ConvertFactor > 0)
            str += (AdviceNumber % ConvertFactor) + PackagingName;
        if (TextUtils.isEmpty(str))
            str = "无";
        return str;
    }


    public String  getImageGUID(){
        return ImageGUID;
    }

    public void setImageGUID(String imageGUID){
        ImageGUID=imageGUID;
    }

    public int getAmount(){return Amount;}
    public void  setAmount(int amount){Amount=amount;}

    /**
     * Price with its display label. It is an inner, non-static class, so each instance is bound to
     * the enclosing detail that creates it, as setLevelPrice does.
     */
    public class LevelPrice {
        double Price;
        String PriceT;

        public LevelPrice(){
            this.Price = 0;
            this.PriceT = "";
        }

        public double getPrice() {
            return Price;
        }
        public void setPrice(double pprice) {
            Price = pprice;
        }
        public String getPriceT() {
            return PriceT;
        }
        public void setPriceT(String pricet) {
            PriceT = pricet;
        }

    }

}
