/*
 * Declares one method that takes a list of Attendance entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.Attendance;

import java.util.ArrayList;

public interface ISigninHistoryView extends IBaseView {
    void setAttendanceList(ArrayList<Attendance> attendanceList);
}
