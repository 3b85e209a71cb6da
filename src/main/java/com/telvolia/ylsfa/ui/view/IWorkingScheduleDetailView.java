/*
 * Declares two methods, onSave and onSubmit, both taking no arguments.
 */
package com.telvolia.ylsfa.ui.view;

public interface IWorkingScheduleDetailView extends IBaseView {
    void onSave();
    void onSubmit();
}
