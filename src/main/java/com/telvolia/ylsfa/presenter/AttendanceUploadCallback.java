/*
 * Handles the reply to an attendance submission: it closes loading, shows a success message and
 * passes the reply's total count to savePic.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

class AttendanceUploadCallback extends ViewResultSubscriber<String> {
    final SignInPresenter presenter;

    AttendanceUploadCallback(SignInPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, String result, String msg, int totalCount) {
        // signInView is null for presenters built with the history-view constructor.
        if (presenter.signInView != null) {
            presenter.signInView.hideLoading();
            presenter.signInView.showMsg("提交成功");
            presenter.signInView.savePic(totalCount);
        }
    }

}
