/*
 * Describes one entry of a work-schedule plan: a shift class, a client id and display name, two
 * pairs of begin/end times, an ActAttendance value and a remark. getClientNameClassify builds a
 * display label from the client name and the shift class.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 工作行程计划-明细项实体
 *
 */

public class WorkingScheduleDetail implements Serializable {
    private int ID;
    /**
     * Drives getClientNameClassify: 1, 2 and 3 each add a shift suffix, and any other value,
     * including the default 0, adds none.
     */
    private int Classify;
    private String ClassifyName = "";
    /**
     * All four time fields are plain strings defaulting to "1900-01-01"; no parsing or ordering
     * check is done on them here.
     */
    private String BeginTime = "1900-01-01";
    private String EndTime = "1900-01-01";
    private int Client;
    private String ClientName = "";
    private String BeginWorkTime = "1900-01-01";
    private String EndWorkTime = "1900-01-01";
    private int ActAttendance;
    private String Remark = "";

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getClassify() {
        return Classify;
    }

    public void setClassify(int classify) {
        Classify = classify;
    }

    public String getClassifyName() {
        return ClassifyName;
    }

    public void setClassifyName(String classifyName) {
        ClassifyName = classifyName;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getBeginWorkTime() {
        return BeginWorkTime;
    }

    public void setBeginWorkTime(String beginWorkTime) {
        BeginWorkTime = beginWorkTime;
    }

    public String getEndWorkTime() {
        return EndWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        EndWorkTime = endWorkTime;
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

    public int getActAttendance() {
        return ActAttendance;
    }

    public void setActAttendance(int actAttendance) {
        ActAttendance = actAttendance;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
    /**
     * Builds the label on every call from the current ClientName and Classify without storing it.
     * ClientName "Store A" with Classify 3 gives "Store A (晚班)", and with Classify 0 gives "Store
     * A"; a space always precedes the parenthesis.
     */
    public String getClientNameClassify() {
        String ClientNameClassify;
        switch (Classify) {
            case 1:
                ClientNameClassify = ClientName + " (早班)";
                break;
            case 2:
                ClientNameClassify = ClientName + " (中班)";
                break;
            case 3:
                ClientNameClassify = ClientName + " (晚班)";
                break;
            // Unknown codes fall back to the bare client name rather than failing.
            default:
                ClientNameClassify = ClientName;
                break;
        }
        return ClientNameClassify;
    }
}
