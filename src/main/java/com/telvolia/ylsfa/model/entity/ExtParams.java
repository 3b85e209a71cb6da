/*
 * Holds app and device details as String fields that start empty; AppVersion, DeviceMOdel,
 * OSVersion and AppCode can only be set here, while NetworkType can also be read. Unlike most
 * entities here it is not Serializable.
 */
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

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setDeviceMOdel(String deviceMOdel) {
        DeviceMOdel = deviceMOdel;
    }

    public void setOSVersion(String oSVersion) {
        OSVersion = oSVersion;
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
