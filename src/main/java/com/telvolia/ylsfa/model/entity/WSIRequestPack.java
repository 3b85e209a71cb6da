/*
 * Carries one interface request: the method to call, its params as a single string, a sequence
 * number, an auth key and a compress flag.
 */
package com.telvolia.ylsfa.model.entity;

/**
 * 接口请求包
 */
public class WSIRequestPack {
    private String Method = "";
    /**
     * Unlike Method and Params, AuthKey and CompressFlag start null and have only setters, so they
     * stay null unless set.
     */
    private String AuthKey;
    private int Sequence = 0;
    private String CompressFlag;
    private String Params = "";

    public String getMethod() {
        return Method;
    }

    public void setMethod(String method) {
        Method = method;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public void setCompressFlag(String compressFlag) {
        CompressFlag = compressFlag;
    }

    public String getParams() {
        return Params;
    }

    public void setParams(String params) {
        Params = params;
    }
}
