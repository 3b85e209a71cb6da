/*
 * Declares one method that takes a list of Notice entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.Notice;

import java.util.ArrayList;

public interface INoticeView extends IBaseView {
    void setNoticeList(ArrayList<Notice> noticeList);
}
