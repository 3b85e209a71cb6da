/*
 * Serializable holder of a status, a begin and end day range and a check quantity, with plain
 * getters and setters and no logic.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

public class FreshScope implements Serializable {
    private int Status = 0;
    private int BeginDay = 0;
    private int EndDay = 0;
    /**
     * Without an initializer this still starts at 0, like the other int fields.
     */
    private int CheckQuantity ;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getBeginDay() {
        return BeginDay;
    }

    public void setBeginDay(int beginDay) {
        BeginDay = beginDay;
    }

    public int getEndDay() {
        return EndDay;
    }

    public void setEndDay(int endDay) {
        EndDay = endDay;
    }

    public int getCheckQuantity() {
        return CheckQuantity;
    }

    public void setCheckQuantity(int checkQuantity) {
        CheckQuantity = checkQuantity;
    }
}
