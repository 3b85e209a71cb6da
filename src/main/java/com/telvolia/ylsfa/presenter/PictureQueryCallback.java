/*
 * Subscriber for the pending-picture query: it casts each picture that the filter passes and hands
 * it to the presenter's uploadPicture, so each accepted record starts one upload.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.BaseViewObserver;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.ui.view.IBaseView;

class PictureQueryCallback extends BaseViewObserver {
    final PictureUploadPresenter presenter;

    PictureQueryCallback(PictureUploadPresenter presenter, IBaseView view, boolean isLoadingAfterSubscribe) {
        super(view, isLoadingAfterSubscribe);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast relies on the query stream emitting Picture records.
        Picture pictureModel = (Picture) result;
        handlePicture(pictureModel);
    }

    public void handlePicture(Picture pictureModel) {
        presenter.uploadPicture(pictureModel);
    }

}
