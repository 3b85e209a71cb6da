/*
 * Drives an inspection-template screen: it fetches templates and inspection history from
 * PBMServiceImpl, uploads or disables results, and saves the current visit work item and user
 * templates through AppDatabase. Each remote call shows a loading indicator and, on success, hands
 * the payload to the view through a ViewResultSubscriber bound to it. Local database writes run as
 * TaskExecutor background tasks, and their completeOnMain step reports back to the view unless it
 * has detached. The workItem field must be set before removeIncompleteResults or saveResults is
 * called, because both use it without a null check.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResultTemp;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.IVst_InspectTemplateView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class InspectTemplatePresenter extends BasePresenter<IVst_InspectTemplateView> {

    /**
     * This class never assigns the field, so code in the same package must set it; its result list
     * is edited in place.
     */
    VisitWorkItem workItem;

    public InspectTemplatePresenter(IVst_InspectTemplateView view) {
        super(view);
    }

    /**
     * Drops every result that is not marked fill-complete. Before each one is removed, the fill
     * name of each of its details with fill mode 9 goes to PicturePresenter.deletePicturesByGuids,
     * so those pictures are deleted with it.
     */
    final void removeIncompleteResults() {
        for (int i = 0; i < workItem.getInspectResults().size(); i++) {
            if (!workItem.getInspectResults().get(i).isFillComplete()) {
                for(InspectResult_Detail d:  workItem.getInspectResults().get(i).getItems())
                    if(d.getFillMode()==9)
                        PicturePresenter.deletePicturesByGuids(d.getFillName());
                workItem.getInspectResults().remove(i);
                // Stepping back stops the scan from skipping the element that shifted into slot i.
                // With two incomplete results, removing index 0 moves the second result to 0, i
                // becomes -1, and the loop's i++ checks index 0 again.
                i--;
            }
        }
    }

    public void saveResults() {
        //计算出这个活动的结束时间
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            // Set on the background thread and read in completeOnMain, so the outcome reaches the
            // view callback.
            private boolean hasResults;

            @Override
            protected void doBackground() {
                // Checked when the task runs, not when saveResults is called. An empty list
                // deletes the visit from the database instead of storing it with an end time.
                hasResults = workItem.getInspectResults().size() > 0;
                if (hasResults) {
                    workItem.setEndTime(DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME));
                    AppDatabase.getInstance().visitWorkItemDao().insert(workItem);
                } else
                    AppDatabase.getInstance().visitWorkItemDao().delete(workItem);
            }

            @Override
            protected void completeOnMain() {
                if (!isViewDetached())
                    getView().onResultSave(hasResults);
            }
        });
    }

    public void saveUserTemplate(final InspectResult_UserTemplate template) {
        if (!isViewDetached())
            getView().showLoading(R.string.loading_data);
        PBMServiceImpl.getInstance().SaveInspectResultUserTemplate(template, new ViewResultSubscriber<String>(getView()) {
            @Override
            protected void onSuccess(int code, String data, String msg, int loginUserId) {
                if (isViewDetached())
                    return;
                // The ID comes from the subscriber's loginUserId argument. It is set before the
                // background insert so that the stored row carries it.
                template.setID(loginUserId);
                TaskExecutor.getInstance().execute(new BackgroundTask() {
                    @Override
                    protected void doBackground() {
                        AppDatabase.getInstance().inspectResult_userTemplateDao().insert(template);
                    }

                    @Override
                    protected void completeOnMain() {
                        if (!isViewDetached())
                            getView().onResultTemplateSave();
                    }
                });
            }
        });
    }

    /**
     * The code and id lookups of GetInspectTemplate both end in onReceiveTemplate, so the view
     * handles a template from either one the same way.
     */
    public void loadTemplateByCode(String code) {
        getView().showLoading(R.string.loading);
        PBMServiceImpl.getInstance().GetInspectTemplate(code, new ViewResultSubscriber<InspectTemplate>(getView()) {
            @Override
            protected void onSuccess(int code, InspectTemplate data, String msg, int loginUserId) {
                getView().hideLoading();
                getView().onReceiveTemplate(data);
            }
        });
    }

    public void loadTemplateById(int id) {
        getView().showLoading(R.string.loading);
        PBMServiceImpl.getInstance().GetInspectTemplate(id, new ViewResultSubscriber<InspectTemplate>(getView()) {
            @Override
            protected void onSuccess(int code, InspectTemplate data, String msg, int loginUserId) {
                getView().hideLoading();
                getView().onReceiveTemplate(data);
            }
        });
    }

    /**
     * The view receives the loginUserId value the subscriber reports; the data string is not used.
     */
    public void uploadResult(InspectResultTemp result) {
        getView().showLoading(R.string.loading);
        PBMServiceImpl.getInstance().UploadInspectResult(result, new ViewResultSubscriber<String>(getView()) {
            @Override
            protected void onSuccess(int code, String data, String msg, int loginUserId) {
                getView().hideLoading();
                getView().onUploadSucceed(loginUserId);
            }
        });
    }

    public void loadHistoryByCheckStaff(String beginDate, String endDate, String staffInfo) {
        getView().showLoading(R.string.loading);
        PBMServiceImpl.getInstance().InspectResultGetByCheckStaff(beginDate, endDate, staffInfo, 1, 0, new ViewResultSubscriber<ArrayList<InspectResult>>(getView()) {
            @Override
            protected void onSuccess(int code, ArrayList<InspectResult> data, String msg, int loginUserId) {
                getView().hideLoading();
                getView().onReceiveHistory(data);
            }
        });
    }

    public void loadHistoryByInspectTask(String beginDate, String endDate, int taskId) {
        getView().showLoading(R.string.loading);
        PBMServiceImpl.getInstance().InspectResultGetByInspectTask(beginDate, endDate, taskId, new ViewResultSubscriber<ArrayList<InspectResult>>(getView()) {
            @Override
            protected void onSuccess(int code, ArrayList<InspectResult> data, String msg, int loginUserId) {
                getView().hideLoading();
                getView().onReceiveHistory(data);
            }
        });
    }

    /**
     * Only the success case is overridden here, and it reaches the view as onDeleteSuccess.
     */
    public void disableResult(int resultID) {
        getView().showLoading(R.string.loading);
        PBMServiceImpl.getInstance().InspectResultDisable(resultID, new ViewResultSubscriber<String>(getView()) {
            @Override
            protected void onSuccess(int code, String data, String msg, int loginUserId) {
                getView().hideLoading();
                getView().onDeleteSuccess();
            }
        });
    }
}
