/*
 * Settles one visit-work picture upload for PictureUploadPresenter, in the same way as the
 * attendance callback. Every outcome removes the guid from uploadingGuids, reports a status string
 * and runs checkFinished. Success deletes the picture through PictureFiles, and a server error
 * stores the record with status 9 and the server's message.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylsfa.ui.view.IBaseView;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;

class VisitPictureUploadCallback extends ViewResultSubscriber<String> {
    final PictureUploadPresenter presenter;
    final Picture picture;

    VisitPictureUploadCallback(PictureUploadPresenter presenter, IBaseView view, Picture picture) {
        super(view);
        this.presenter = presenter;
        this.picture = picture;
    }

    @Override
    protected void onSuccess(int info, String o, String msg, int totalCount) {
        PictureFiles.deletePicture(picture);
        presenter.uploadingGuids.remove(picture.getGuid());
        presenter.callback.todo("success");
        presenter.checkFinished();
    }

    @Override
    protected void onServerError(int info, int showMessage, String message) {
        // The status and message are written back to the stored row, so the failure outlives this
        // callback.
        picture.setIsUpload(9);
        picture.setUpError(message);
        AppDatabase.getInstance().pictureDao().update(picture);
        presenter.uploadingGuids.remove(picture.getGuid());
        presenter.callback.todo("failure");
        presenter.checkFinished();
    }

    @Override
    public void onError(Throwable e) {
        // The message is reported and the guid is freed, so the filter can pass this picture again.
        presenter.uploadingGuids.remove(picture.getGuid());
        presenter.callback.todo(e.getMessage());
        presenter.checkFinished();
    }

}
