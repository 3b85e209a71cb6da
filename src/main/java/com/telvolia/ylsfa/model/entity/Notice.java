/*
 * Carries one notice's ID, topic, content, keyword, insert time and read flag. Topic, KeyWord and
 * HasRead have getters but no setters, so they keep their defaults (empty text and false) unless
 * something outside this class, such as deserialization, writes the fields.
 */
package com.telvolia.ylsfa.model.entity;

import java.io.Serializable;

/**
 * 公告
 */
public class Notice implements Serializable {
    private int ID = 0;
    private String Topic = "";
    private String Content = "";
    private String KeyWord = "";
    private String InsertTime = "";
    private boolean HasRead = false;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public String getTopic() {
        return Topic;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public String getInsertTime() {
        return InsertTime;
    }

    public void setInsertTime(String insertTime) {
        InsertTime = insertTime;
    }

    public boolean getHasRead() {
        return HasRead;
    }
}
