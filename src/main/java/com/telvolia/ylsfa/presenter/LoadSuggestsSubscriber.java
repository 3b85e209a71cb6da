/*
 * On a successful server reply with purchase suggestions, hands the list to a runnable that
 * rewrites the local copy; the view is not notified on this path.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.RetailerSuggests;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class LoadSuggestsSubscriber extends ViewResultSubscriber<ArrayList<RetailerSuggests>> {
    final RetailerSuggestsPresenter presenter;

    LoadSuggestsSubscriber(RetailerSuggestsPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int result, ArrayList<RetailerSuggests> data, String message, int tag) {
        // The database write runs on the task executor, not on the thread that delivers the reply.
        TaskExecutor.getInstance().execute(new SaveSuggestsRunnable(this,  data));
    }


}
