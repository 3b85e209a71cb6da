/*
 * Declares methods taking a VisitWorkItem, an InspectTemplate, a list of InspectResult, an int or
 * a boolean, plus two methods with no arguments.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;

import java.util.ArrayList;

public interface IVst_InspectTemplateView extends IBaseView {
    void onReceiveWorkItem(VisitWorkItem item);

    void onReceiveTemplate(InspectTemplate template);
    void onReceiveHistory(ArrayList<InspectResult> list);
    void onUploadSucceed(int  img);
    /**
     * One method serves both cases, told apart only by the isSubmit flag.
     */
    void onResultSave(boolean isSubmit);
    void onResultTemplateSave();
    void onDeleteSuccess();

}
