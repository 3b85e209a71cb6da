/*
 * Holds one row of upload progress: an identifier, display text, a file path, an error message and
 * a delivery flag. Unlike the other entities in this package it does not implement Serializable.
 * Delivery has only a getter, so it stays false unless something outside the class writes it.
 */
package com.telvolia.ylsfa.model.entity;

/**
 * 上传进度列表项
 */
public class UploadProgress {
    private String GUID = "";
    private String Text = "";
    private String Filepath = "";
    private String Uperror = "";
    private boolean Delivery = false;

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String gUID) {
        GUID = gUID;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getFilepath() {
        return Filepath;
    }

    public void setFilepath(String filepath) {
        Filepath = filepath;
    }

    public String getUperror() {
        return Uperror;
    }

    public void setUperror(String uperror) {
        Uperror = uperror;
    }

    public boolean isDelivery() {
        return Delivery;
    }
}
