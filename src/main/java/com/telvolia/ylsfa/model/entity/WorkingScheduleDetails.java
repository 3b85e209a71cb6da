/*
 * Pairs a list of schedule details with a list of client records so getClassifyNameCode can label
 * the first detail. The label is its client name, the matching client's code in parentheses and a
 * shift suffix from its Classify. The suffix-free part is cached in ClassifyNameCode, which
 * setClassifyNameCode can also fill and which is returned as-is when there are no details.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class WorkingScheduleDetails implements Serializable {
    /**
     * Both lists start null, and getClassifyNameCode iterates both directly, so both must be set
     * before it is called.
     */
    private ArrayList<WorkingScheduleDetail> workingScheduleDetail;

    public ArrayList<WorkingScheduleDetail> getWorkingScheduleDetail() {
        return workingScheduleDetail;
    }

    public void setWorkingScheduleDetail(ArrayList<WorkingScheduleDetail> workingScheduleDetail) {
        this.workingScheduleDetail = workingScheduleDetail;
    }

    private ArrayList<ClientInfo> clientInfo;

    public ArrayList<ClientInfo> getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ArrayList<ClientInfo> clientInfo) {
        this.clientInfo = clientInfo;
    }

    private String ClassifyNameCode;

    public String getClassifyNameCode() {
        // 只取第一条明细
        Iterator<WorkingScheduleDetail> iterator = workingScheduleDetail.iterator();
        if (!iterator.hasNext()) {
            return ClassifyNameCode;
        }
        WorkingScheduleDetail workingScheduleDetails = iterator.next();
        // Each non-matching client resets the field to the bare name, and the first match sets
        // name plus code and stops. The result is name(code) only if some ID matches; with an
        // empty client list the earlier value stays.
        for (ClientInfo clientInfos : clientInfo) {
            if (clientInfos.getID() == workingScheduleDetails.getClient()){
                ClassifyNameCode = workingScheduleDetails.getClientName() +
                        "("+clientInfos.getCode()+")";
                break;
            }else {
                ClassifyNameCode = workingScheduleDetails.getClientName();
            }
        }

        // The suffix goes into a local, so the stored field never gets it and repeated calls don't
        // stack suffixes; name "Shop", code "C01" and Classify 1 give "Shop(C01) (早班)".
        String classifyNameCode;
        switch (workingScheduleDetails.getClassify()) {
            case 1:
                classifyNameCode = ClassifyNameCode + " (早班)";
                break;
            case 2:
                classifyNameCode = ClassifyNameCode + " (中班)";
                break;
            case 3:
                classifyNameCode = ClassifyNameCode + " (晚班)";
                break;
            default:
                classifyNameCode = ClassifyNameCode;
                break;
        }
        return classifyNameCode;
    }

    public void setClassifyNameCode(String classifyNameCode) {
        ClassifyNameCode = classifyNameCode;
    }
}
