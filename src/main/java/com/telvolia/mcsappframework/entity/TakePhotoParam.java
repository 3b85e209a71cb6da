/*
 * Mutable Serializable bean with a getter and a setter for each of its six fields, filled by the
 * caller and passed whole, for instance as an Intent extra. No field has a default or a check: an
 * unset int reads 0 and an unset String reads null, so the reader has to handle both.
 */
package com.telvolia.mcsappframework.entity;

import java.io.Serializable;

/**
 * What CameraActivity is asked to take: how many photos, their height and JPEG quality, the
 * folder and file-name prefix, and the watermark text.
 */
public class TakePhotoParam implements Serializable {
    private int MaxMember;
    private int PicHight;
    private int PicQuality;
    private String PicPath;
    private String PicPre;
    private String Watermark;

    public int getMaxMember() {
        return MaxMember;
    }

    public void setMaxMember(int maxMember) {
        MaxMember = maxMember;
    }

    public int getPicHight() {
        return PicHight;
    }

    public void setPicHight(int picHight) {
        PicHight = picHight;
    }

    public int getPicQuality() {
        return PicQuality;
    }

    public void setPicQuality(int picQuality) {
        PicQuality = picQuality;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public String getPicPre() {
        return PicPre;
    }

    public void setPicPre(String picPre) {
        PicPre = picPre;
    }

    public String getWatermark() {
        return Watermark;
    }

    public void setWatermark(String watermark) {
        Watermark = watermark;
    }
}
