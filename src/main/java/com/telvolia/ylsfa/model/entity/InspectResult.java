/*
 * Serializable inspection record carrying client, staff, template, problem and improvement fields
 * plus two child lists, the detail items and the issue rows. Most fields start from fixed
 * defaults, so a new instance can be filled field by field. isFillComplete is the only logic: it
 * walks Items to check required entries and value ranges, shows a message for the first failure,
 * and reports whether anything was filled at all.
 */
package com.telvolia.ylsfa.model.entity;

import android.text.TextUtils;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;

/***
 * 稽查主表
 */
public class InspectResult implements Serializable {
    private int ID = 0;//主键
    private int Client = 0;//客户
    private String ClientName = "";//客户名称
    private String ClientImageGUID = "00000000-0000-0000-0000-000000000000";//客户图片guid
    private int Promotor = 0;//操作员工
    private String PromotorName = "";//操作员工名称
    private int InspectTemplate = 0;//稽查表单
    /**
     * Unlike the other strings this has no initializer and stays null until set.
     */
    private String InspectTemplateName;//稽查表单名称
    private int VisitJob = 0;//拜访动作
    private String NoticeRole = "";//受通知人
    private String InspectText = "";//发现的问题
    private String PreImproveDate = "1900-01-01";//要求的改善日期
    private int State = 0;//状态
    private String StateName = "";//状态名称
    private String ImproveText = "";//实际改善情况
    private String ActImproveDate = "1900-01-01";//实际的改善日期
    private int ActImproveStaff = 0;//改善人员
    private String ActImproveStaffName = "";//改善人员名称
    private String Remark = "";//备注
    private String InsertTime = "1900-01-01";//插入时间
    private int InsertStaff = 0;//插入人员
    private String InsertStaffName = "";//插入名称
    private int Dim2KeyMode=0;//复查稽查解决任务来源
    private String PhotosGUID = "00000000-0000-0000-0000-000000000000";//照片guid

    /**
     * isFillComplete iterates this list, so setItems must not pass null.
     */
    private ArrayList<InspectResult_Detail> Items = new ArrayList<>(); //稽查表详情
    private ArrayList<InspectResult_Issue> Issues = new ArrayList<>(); //稽查表问题解决

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getClient() {
        return Client;
    }

    public void setClient(int client) {
        Client = client;
    }

    public String getClientName() {
        return ClientName;
    }

    public void setClientName(String clientName) {
        ClientName = clientName;
    }

    public String getClientImageGUID() {
        return ClientImageGUID;
    }

    public void setClientImageGUID(String clientImageGUID) {
        ClientImageGUID = clientImageGUID;
    }

    public int getPromotor() {
        return Promotor;
    }

    public void setPromotor(int promotor) {
        Promotor = promotor;
    }

    public String getPromotorName() {
        return PromotorName;
    }

    public void setPromotorName(String promotorName) {
        PromotorName = promotorName;
    }

    public int getInspectTemplate() {
        return InspectTemplate;
    }

    public void setInspectTemplate(int inspectTemplate) {
        InspectTemplate = inspectTemplate;
    }

    public String getInspectTemplateName() {
        return InspectTemplateName;
    }

    public void setInspectTemplateName(String inspectTemplateName) {
        InspectTemplateName = inspectTemplateName;
    }

    public int getVisitJob() {
        return VisitJob;
    }

    public void setVisitJob(int visitJob) {
        VisitJob = visitJob;
    }

    public String getNoticeRole() {
        return NoticeRole;
    }

    public void setNoticeRole(String noticeRole) {
        NoticeRole = noticeRole;
    }

    public String getInspectText() {
        return InspectText;
    }

    public void setInspectText(String inspectText) {
        InspectText = inspectText;
    }

    public String getPreImproveDate() {
        return PreImproveDate;
    }

    public void setPreImproveDate(String preImproveDate) {
        PreImproveDate = preImproveDate;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getImproveText() {
        return ImproveText;
    }

    public void setImproveText(String improveText) {
        ImproveText = improveText;
    }

    public String getActImproveDate() {
        return ActImproveDate;
    }

    public void setActImproveDate(String actImproveDate) {
        ActImproveDate = actImproveDate;
    }

    public int getActImproveStaff() {
        return ActImproveStaff;
    }

    public void setActImproveStaff(int actImproveStaff) {
        ActImproveStaff = actImproveStaff;
    }

    public String getActImproveStaffName() {
        return ActImproveStaffName;
    }

    public void setActImproveStaffName(String actImproveStaffName) {
        ActImproveStaffName = actImproveStaffName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public int getInsertStaff() {
        return InsertStaff;
    }

    public void setInsertStaff(int insertStaff) {
        InsertStaff = insertStaff;
    }

    public String getInsertStaffName() {
        return InsertStaffName;
    }

    public void setInsertStaffName(String insertStaffName) {
        InsertStaffName = insertStaffName;
    }

    public int getDim2KeyMode() {
        return Dim2KeyMode;
    }

    public void setDim2KeyMode(int dim2KeyMode) {
        Dim2KeyMode = dim2KeyMode;
    }

    public ArrayList<InspectResult_Detail> getItems() {
        return Items;
    }

    public void setItems(ArrayList<InspectResult_Detail> items) {
        Items = items;
    }

    public ArrayList<InspectResult_Issue> getIssues() {
        return Issues;
    }

    public void setIssues(ArrayList<InspectResult_Issue> issues) {
        Issues = issues;
    }

    public String getPhotosGUID() {
        return PhotosGUID;
    }

    public void setPhotosGUID(String photosGUID) {
        PhotosGUID = photosGUID;
    }

    public boolean isFillComplete()
    {
        // count starts at the item total and drops by one for each optional item left blank, so it
        // ends as the number of required items plus filled optional ones.
        int count = this.Items.size();
        for (InspectResult_Detail detail : this.Items) {
            //如果是必填数据，则需要填写完整
            if (detail.getIsMustFill() == 1) {
                // A required item fails when its value or name is empty, or when it has FillMode
                // 5, its value equals getNeedExtRemark and the remark is empty; getNeedExtRemark
                // must be non-null for mode 5 items that reach equals.
                if (TextUtils.isEmpty(detail.getFillValue()) || TextUtils.isEmpty(detail.getFillName()) ||
                        (detail.getFillMode() == 5 && detail.getNeedExtRemark().equals(detail.getFillValue()) && TextUtils.isEmpty(detail.getRemark()))) {//选择其他时，必须填备注或明细
                    MessageUtils.show("【" + detail.getInspectItemName() + "】为必填项，请填写完整");
                    // Checking stops at the first failing item, so each call shows at most one
                    // message.
                    return false;
                } else if (detail.getFillMode() == 1 || detail.getFillMode() == 8) {//如果是数值，需要在最大-最小序列
                    if (!TextUtils.isEmpty(detail.getMinValue()) && !TextUtils.isEmpty(detail.getMaxValue())) {
                        double max = NumberUtils.parseDouble(detail.getMaxValue()),
                                min = NumberUtils.parseDouble(detail.getMinValue()),
                                num = NumberUtils.parseDouble(detail.getFillValue());
                        // Bounds are inclusive, e.g. min 0 and max 10 accept 10 and reject 10.5.
                        if (num < min || num > max) {
                            MessageUtils.show("【" + detail.getInspectItemName() + "】填写的数据有误，请确认");
                            return false;
                        }
                    }

                }
            } else if (TextUtils.isEmpty(detail.getFillValue()) || TextUtils.isEmpty(detail.getFillName())) {
                count--;
            }
        }
        // False when Items is empty or every item is optional and blank, and then no message is
        // shown; e.g. three optional items with two blank leave count 1 and return true.
        return count != 0;
    }
}
