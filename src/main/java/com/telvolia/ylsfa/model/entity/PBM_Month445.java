/*
 * Holds one accounting month's ID, name, begin date and end date.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 会计月
 */
public class PBM_Month445 implements Serializable {
    private int ID = 0;
    private String Name = "";
    /**
     * Both dates are text. Nothing here parses them or checks that BeginDate comes before EndDate,
     * so any such check rests with the caller.
     */
    private String BeginDate = "";
    private String EndDate = "";

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
