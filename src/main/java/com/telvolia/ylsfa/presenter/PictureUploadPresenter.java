/*
 * Starts uploading locally stored pictures as soon as it is constructed. It subscribes to the
 * database query for pictures awaiting upload, passes them through PendingPictureFilter and sends
 * each one it accepts to one of two endpoints according to its relation type. Status strings go to
 * the TaskCallback: the filter reports the start, the upload callbacks report each outcome, and
 * checkFinished reports completion whenever nothing is awaiting upload. The filter and callbacks
 * share uploadingGuids and pictureMap, and dispose ends the query subscription.
 */
package com.telvolia.ylsfa.presenter;

import io.reactivex.subscribers.DisposableSubscriber;

import android.support.v4.util.ArrayMap;

import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;

import java.util.ArrayList;

public class PictureUploadPresenter {
    /**
     * Guids queued or in flight. Success, a server error or a network error removes them, so a
     * later query can pick the record up again.
     */
    ArrayList<String> uploadingGuids;
    /**
     * Every picture the filter accepted, keyed by guid; the filter reports the start only while
     * this is empty, and the upload callbacks do not remove entries.
     */
    ArrayMap<String, Picture> pictureMap = new ArrayMap<>();
    TaskCallback<Void, String> callback;
    private DisposableSubscriber disposable;

    public PictureUploadPresenter(TaskCallback<Void, String> tCallback) {
        super();
        callback = tCallback;
        uploadingGuids = new ArrayList<>();
        // Kept in a field so dispose can end it; the null view means the query shows no loading
        // view.
        disposable = new PictureQueryCallback(this, null, false);
        queryPendingPictures();
        // Reports completion at once when no picture is waiting.
        checkFinished();
    }


    private void queryPendingPictures() {
        AppDatabase.getInstance().pictureDao().findUpLoadPicture().filter(new PendingPictureFilter(this)).subscribe(disposable);
    }

    /**
     * Reports "上传完毕" once no picture is waiting for upload.
     */
    final void checkFinished() {
        if (AppDatabase.getInstance().pictureDao().countUpLoadPicture() == 0)
            callback.todo("上传完毕");
    }

    final void uploadPicture(Picture pictureModel) {
        // Relation type 4 goes to the visit-work endpoint together with the guid; every other type
        // goes to the attendance endpoint, which takes no guid.
        if (pictureModel.getRelateType() == 4) {
            PBMServiceImpl.getInstance().UploadVisitWorkPicture(pictureModel.getRelateID(), pictureModel.getFillName(), pictureModel.getRemark(), NetworkUtil.readFileContent(pictureModel.getFilePath()), pictureModel.getGuid(), new VisitPictureUploadCallback(this, null, pictureModel));
        } else {
            UserLoginImpl.getInstance().UploadAttendancePicture(pictureModel.getRelateID(), pictureModel.getFillName(), pictureModel.getRemark(), NetworkUtil.readFileContent(pictureModel.getFilePath()), new AttendancePictureUploadCallback(this, null, pictureModel));
        }
    }

    public void dispose() {
        // Ends the subscription to the pending-picture query.
        disposable.dispose();
    }

    public ArrayMap<String, Picture> getPictureMap() {
        return pictureMap;
    }


}
