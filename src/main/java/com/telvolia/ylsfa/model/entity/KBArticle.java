/*
 * Carries one knowledge-base article's ID, title, content and insert time as plain values,
 * defaulting to 0 or empty text.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 知识库文章
 */
public class KBArticle implements Serializable {
    private int ID = 0;
    private String Title = "";
    private String Content = "";
    /**
     * InsertTime is text, not a date type, so ordering articles by it depends on the string's
     * format, which nothing here enforces.
     */
    private String InsertTime = "";

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }
}
