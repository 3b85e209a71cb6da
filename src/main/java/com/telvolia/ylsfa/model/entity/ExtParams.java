package com.telvolia.ylsfa.model.entity;

/**
 * 登录扩展参数
 */
public class ExtParams {
    private String AppVersion = "";
    private String DeviceMOdel = "";
    private String OSVersion = "";
    private String AppCode = "";
    private String NetworkType = "";

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getDeviceMOdel() {
        return DeviceMOdel;
    }

    public void setDeviceMOdel(String deviceMOdel) {
        DeviceMOdel = deviceMOdel;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public void setOSVersion(String oSVersion) {
        OSVersion = oSVersion;
    }

    public String getAppCode() {
        return AppCode;
    }

    public void setAppCode(String appCode) {
        AppCode = appCode;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(String networkType) {
        NetworkType = networkType;
    }
}
