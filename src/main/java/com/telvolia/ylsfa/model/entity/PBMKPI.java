/*
 * Serializable monthly KPI row for a route and a staff member, holding target, actual and
 * completion rate as public fields. The getters for these three values shape them for display:
 * target and actual are rounded to whole numbers and the rate becomes a percentage string. Reading
 * the public fields directly bypasses that shaping.
 */
package com.telvolia.ylsfa.model.entity;

import com.telvolia.mcsappframework.utils.NetworkUtil;

import java.io.Serializable;
import java.math.BigDecimal;

public class PBMKPI implements Serializable {
    /***
     * 序列化
     */
    private static final long serialVersionUID = 1L;
    public int ID = 0;//自增ID
    public int Route = 0;//主线路
    public String RouteCode = "";//线路编号
    public int RelateStaff = 0;//相关员工
    public String RelateStaffName = "";//相关员工
    public int Month = 0;//月份
    public String MonthName = "";//月份名称
    public int KPI = 0;//KPI
    public String KPIName = "";//KPI名称
    public double TargetValue = 0d;//目标值
    public double ActualValue = 0d;//实际值
    public double CompleteRate = 0d;//完成率

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getRoute() {
        return Route;
    }

    public void setRoute(int route) {
        Route = route;
    }

    public String getRouteCode() {
        return RouteCode;
    }

    public void setRouteCode(String routeCode) {
        RouteCode = routeCode;
    }

    public int getRelateStaff() {
        return RelateStaff;
    }

    public void setRelateStaff(int relateStaff) {
        RelateStaff = relateStaff;
    }

    public String getRelateStaffName() {
        return RelateStaffName;
    }

    public void setRelateStaffName(String relateStaffName) {
        RelateStaffName = relateStaffName;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public String getMonthName() {
        return MonthName;
    }

    public void setMonthName(String monthName) {
        MonthName = monthName;
    }

    public int getKPI() {
        return KPI;
    }

    public void setKPI(int KPI) {
        this.KPI = KPI;
    }

    public String getKPIName() {
        return KPIName;
    }

    public void setKPIName(String KPIName) {
        this.KPIName = KPIName;
    }

    /**
     * Math.round returns a long that widens back to double, e.g. 12.5 gives 13.0 and -2.5 gives
     * -2.0.
     */
    public double getTargetValue() {
        //取整显示
        return Math.round(TargetValue);
    }

    public void setTargetValue(double targetValue) {
        TargetValue = targetValue;
    }

    public double getActualValue() {
        //取整显示
        return Math.round(ActualValue);
    }

    public void setActualValue(double actualValue) {
        ActualValue = actualValue;
    }

    /**
     * The fraction is scaled by 100 and rounded half-up to one decimal, e.g. 0.8567 becomes 85.67
     * then 85.7, which passes through NetworkUtil.formatNumber before the percent sign is
     * appended. new BigDecimal(double) takes the exact binary value, so a result that lands on a
     * half step after the multiply may round either way.
     */
    public String getCompleteRate() {//以百分比显示完成率
        return NetworkUtil.formatNumber(new BigDecimal(CompleteRate * 100).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()) + "%";
    }

    public void setCompleteRate(double completeRate) {
        CompleteRate = completeRate;
    }
}
