/*
 * Read-only record of the server's latest app release: download URL, version name, two integer
 * version numbers and a publish remark. It has getters only, and being Serializable it can be put
 * in an Intent or Bundle.
 */
package com.telvolia.mcsappframework.entity;

import java.io.Serializable;

/**
 * The server's latest version record of the app (AppUpdateService.GetLastVersionInfo).
 */
public class AppVersion implements Serializable {
    private String AppDownloadURL;
    private String VersionName;
    private int CurrentVersion;
    private int MiniVersion;
    private String PublishRemark;

    public String getAppDownloadURL() {
        return AppDownloadURL;
    }

    public String getVersionName() {
        return VersionName;
    }

    public int getCurrentVersion() {
        return CurrentVersion;
    }

    public int getMiniVersion() {
        return MiniVersion;
    }

    public String getPublishRemark() {
        return PublishRemark;
    }
}
