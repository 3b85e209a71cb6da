/*
 * Carries one interface reply: a return code with its info text, a result string and a sequence
 * number.
 */
package com.telvolia.ylsfa.model.entity;

/**
 * 接口返回包
 */
public class WSIResultPack {
    /**
     * Return and ReturnInfo have only getters, so nothing in this class sets them.
     */
    private int Return = 0;
    private String ReturnInfo = "";
    private String Result = "";
    private int Sequence = 0;

    public int getReturn() {
        return Return;
    }

    public String getReturnInfo() {
        return ReturnInfo;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }
}
