/*
 * Reports request outcomes to an IBaseView: after each result the loading indicator is hidden
 * unless autoHideLoading is false, server errors and throwables are shown as messages, and state
 * -100 sends the user to LoginActivity.
 */
package com.telvolia.ylsfa.callback;

import com.telvolia.ylsfa.model.entity.WSIResultPack;
import com.telvolia.ylsfa.ui.activity.LoginActivity;
import com.telvolia.ylsfa.ui.view.IBaseView;

public abstract class ViewResultSubscriber<T> extends WsiResultSubscriber<T> {
    private IBaseView view;
    /**
     * Only affects the hide after a handled result; onServerError and onError hide loading
     * regardless of this flag.
     */
    private boolean autoHideLoading = true;

    @Override
    public void onNext(WSIResultPack wsiResultPack) {
        handleResult(wsiResultPack);
    }

    public ViewResultSubscriber(IBaseView view) {
        this.view = view;
    }

    public ViewResultSubscriber(IBaseView view, boolean autoHideLoading) {
        this.view = view;
        this.autoHideLoading = autoHideLoading;
    }

    @Override
    public void handleResult(WSIResultPack result) {
        // The parent dispatches to onSuccess or onServerError first, so the hide runs afterwards;
        // on error paths loading is hidden twice.
        super.handleResult(result);
        if(view != null && autoHideLoading) {
            view.hideLoading();
        }
    }

    @Override
    protected void onServerError(int seq, int state, String message) {
        // -100 is handled as an expired session: the user is told to log in again and the current
        // screen is closed.
        if(state == -100){
            if(view != null) {
                view.hideLoading();
                view.showError("长时间未操作，请重新登录！");
                view.openActivityAndClose(LoginActivity.class);
            }
        } else {
            if(view != null) {
                view.showError(message);
                view.hideLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Covers network failures and errors raised before any result; the shown text is the
        // throwable's message, which may be null.
        if(view != null) {
            view.showError(e.getMessage());
            view.hideLoading();
        }
    }
}
