/*
 * Serializable record of one attached image tied to a related object and a visit, tracking its
 * local path, upload flag and upload error text. getUILFilePath turns the stored path into a URI
 * string for loading the image, falling back to the DownLoadUrl address plus Guid when no local
 * path is set.
 */
package com.telvolia.ylsfa.model.entity;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.telvolia.ylsfa.MCApplication;

import java.io.Serializable;

/***
 * 图片
 */
public class Picture implements Serializable {
    @NonNull
    private String Guid = "00000000-0000-0000-0000-000000000000";//guid
    private int RelateType = 0;//关联类型
    private int RelateID = 0;//相关ID
    private String FillName = "";//附件名称
    private String FilePath = "";//路径
    private int IsUpload = 0;//是否上传
    private String Remark = "";//备注
    private String UpError = "";//上传失败提示
    private String VisitGuid = "00000000-0000-0000-0000-000000000000";//拜访Guid
    private String ProcessCode = "";//处理码

    public String getProcessCode() {
        return ProcessCode;
    }

    public void setProcessCode(String processCode) {
        ProcessCode = processCode;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public int getRelateType() {
        return RelateType;
    }

    public void setRelateType(int relateType) {
        RelateType = relateType;
    }

    public int getRelateID() {
        return RelateID;
    }

    public void setRelateID(int relateID) {
        RelateID = relateID;
    }

    public String getFillName() {
        return FillName;
    }

    public void setFillName(String fillName) {
        FillName = fillName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public int getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(int isUpload) {
        IsUpload = isUpload;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getUpError() {
        return UpError;
    }

    public void setUpError(String upError) {
        UpError = upError;
    }

    public String getVisitGuid() {
        return VisitGuid;
    }

    public void setVisitGuid(String visitGuid) {
        VisitGuid = visitGuid;
    }

    public String getUILFilePath() {
        return TextUtils.isEmpty(FilePath) ? MCApplication.DownLoadUrl + Guid :
                (FilePath.contains(MCApplication.DownLoadUrl) ? FilePath : "file:///" + FilePath);
    }
}
