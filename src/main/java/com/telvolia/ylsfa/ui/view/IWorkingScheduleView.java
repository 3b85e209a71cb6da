/*
 * Declares one method taking a list of WorkingSchedule entries and two methods taking no
 * arguments.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.WorkingSchedule;

import java.util.ArrayList;

public interface IWorkingScheduleView extends IBaseView {
    void onSaveWorkingSchedule();
    void onReceiveWorkingScheduleList(ArrayList<WorkingSchedule> arrayList);
    void onDelete();
}
