// Stand-in for com.google.android.entity.CameraParam of a camera library not served by Maven
// Central: what TakePhotoActivity is asked to take (photo height, JPEG quality, watermark text).
package com.google.android.entity;

import java.io.Serializable;

public class CameraParam implements Serializable {

    /** Preset photo sizes. */
    public enum Quantity {
        /** 800 px high at JPEG quality 40. */
        Low
    }

    private float PicHight;
    private int PicQuality;
    private String Watermark;

    public CameraParam() {
    }

    public CameraParam(Quantity quantity) {
        if (quantity == Quantity.Low) {
            PicHight = 800f;
            PicQuality = 40;
        }
    }

    public float getPicHight() {
        return PicHight;
    }

    public void setPicHight(float picHight) {
        PicHight = picHight;
    }

    public int getPicQuality() {
        return PicQuality;
    }

    public void setPicQuality(int picQuality) {
        PicQuality = picQuality;
    }

    public String getWatermark() {
        return Watermark;
    }

    public void setWatermark(String watermark) {
        Watermark = watermark;
    }
}
