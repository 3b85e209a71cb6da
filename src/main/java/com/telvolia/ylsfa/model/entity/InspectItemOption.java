/*
 * Serializable code-and-name pair for one choice of an inspection item, with both Strings starting
 * empty and freely settable.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 稽查项选项
 */
public class InspectItemOption implements Serializable {
    private String Code = "";
    private String Name = "";

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
