package com.telvolia.ylsfa.presenter;

import io.reactivex.functions.Predicate;

import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;

import java.io.File;

class PendingPictureFilter implements Predicate<Picture> {
    final PictureUploadPresenter presenter;

    PendingPictureFilter(PictureUploadPresenter presenter) {
        this.presenter = presenter;
    }

    // Passes only pictures not yet queued; records whose file is gone are deleted
    @Override
    public boolean test(Picture picture) throws Exception {
        if (presenter.uploadingGuids.contains(picture.getGuid())) {
            return false;
        } else {
            String path = !picture.getFilePath().startsWith("file:///") ? picture.getFilePath() : picture.getFilePath().replace("file:///", "");
            if (!new File(path).exists()) {
                AppDatabase.getInstance().pictureDao().delete(picture);
            } else {
                // The cleaned path is stored on the picture, because uploadPicture reads the file
                // from it.
                picture.setFilePath(path);
                if (presenter.uploadingGuids.contains(picture.getGuid())) {
                    return false;
                } else {
                    presenter.uploadingGuids.add(picture.getGuid());
                    // The first picture of this presenter starts the upload run.
                    if (presenter.pictureMap.isEmpty())
                        presenter.callback.todo("开始上传");
                    presenter.pictureMap.put(picture.getGuid(), picture);
                    return true;
                }
            }
            return false;
        }
    }
}
