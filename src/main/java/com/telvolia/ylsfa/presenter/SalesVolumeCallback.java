/*
 * Passes a sales figure to the sign-in view: the reply's total count on success, or the
 * showMessage code on a server error, so the view gets a number either way.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.ui.view.IBaseView;

import java.util.ArrayList;

class SalesVolumeCallback extends ViewResultSubscriber<ArrayList<SalesVolume>> {
    final SignInPresenter presenter;

    SalesVolumeCallback(SignInPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(int info, ArrayList<SalesVolume> s, String msg, int totalCount) {
        // signInView is not checked here, so the presenter must have been built with the sign-in
        // view.
        presenter.signInView.onGetSalesVolume(totalCount);
    }

    @Override
    protected void onServerError(int info, int showMessage, String message) {
        presenter.signInView.onGetSalesVolume(showMessage);
    }

}
