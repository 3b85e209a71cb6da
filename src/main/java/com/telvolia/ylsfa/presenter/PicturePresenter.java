/*
 * Static helpers that store, look up, repath and delete picture records in the local database;
 * delete methods also remove picture files. Each operation goes to the task executor: with no view
 * it queues a plain Runnable that reports nothing, and with a view it queues a background task
 * whose completeOnMain step calls view.onReceive. Lists of guids travel as one string joined with
 * |, built by joinGuids and split again by the load and delete methods. Null or empty input skips
 * the work but still calls back a view that was given, so a waiting screen is released.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.ui.view.IPictureView;

import java.io.File;
import java.util.ArrayList;

/** 图片工具类 */
public class PicturePresenter {
    /** 异步插入一张图片记录 */
    public static void savePicture(Picture picture) {
        // A null view selects the path that sends no completion notice.
        savePictureWithCallback(picture, null);
    }

    /** 异步插入一张图片记录，完成后或picture为null时经view.onReceive(null)回调 */
    public static void savePictureWithCallback(Picture picture, IPictureView view) {
        // A null picture never reaches the database, and the callback then fires at once on the
        // caller's thread.
        if (picture == null) {
            if (view != null)
                view.onReceive(null);
        } else if (view != null)
            TaskExecutor.getInstance().execute(new InsertPictureTask(picture, view));
        else
            TaskExecutor.getInstance().execute(new InsertPictureRunnable(picture));
    }

    /** 线程中纯异步存储picture对象，不保存成功失败通知 */
    private static class InsertPictureRunnable implements Runnable {
        private final Picture picture;

        InsertPictureRunnable(Picture picture) {
            this.picture = picture;
        }

        @Override
        public void run() {
            // The insert runs on an executor thread, so the record may not exist yet when
            // savePicture returns.
            AppDatabase.getInstance().pictureDao().insert(picture);
        }
    }

    /** 线程异步存储picture对象，需要回调结果 */
    private static final class InsertPictureTask extends BackgroundTask {
        private final Picture picture;
        private final IPictureView view;

        InsertPictureTask(Picture picture, IPictureView view) {
            this.picture = picture;
            this.view = view;
        }

        @Override
        protected void doBackground() {
            // The insert runs first; the callback in completeOnMain follows it.
            AppDatabase.getInstance().pictureDao().insert(picture);
        }

        @Override
        protected void completeOnMain() {
            // The view gets null, not the stored picture, as its completion signal.
            view.onReceive(null);
        }
    }

    /** 异步插入多张图片记录 */
    public static void savePictures(ArrayList<Picture> pictures) {
        savePicturesWithCallback(pictures, null);
    }

    /** 异步插入多张图片记录，完成后或集合为空时经view.onReceive(null)回调 */
    public static void savePicturesWithCallback(ArrayList<Picture> pictures, IPictureView view) {
        // A null or empty list still triggers the callback, so the caller can go on.
        if (pictures == null || pictures.size() == 0) {
            if (view != null)
                view.onReceive(null);
            return;
        }
        if (view != null)
            TaskExecutor.getInstance().execute(new InsertPicturesTask(pictures, view));
        else
            TaskExecutor.getInstance().execute(new InsertPicturesRunnable(pictures));
    }

    /** 线程中纯异步存储picture对象集合，不保存成功失败通知 */
    private static class InsertPicturesRunnable implements Runnable {
        private final ArrayList<Picture> pictures;

        InsertPicturesRunnable(ArrayList<Picture> pictures) {
            this.pictures = pictures;
        }

        @Override
        public void run() {
            // The whole list goes to the DAO in a single insert call.
            AppDatabase.getInstance().pictureDao().insert(pictures);
        }
    }

    /** 线程异步存储picture对象集合，需要回调结果 */
    private static final class InsertPicturesTask extends BackgroundTask {
        private final ArrayList<Picture> pictures;
        private final IPictureView view;

        InsertPicturesTask(ArrayList<Picture> pictures, IPictureView view) {
            this.pictures = pictures;
            this.view = view;
        }

        @Override
        protected void doBackground() {
            AppDatabase.getInstance().pictureDao().insert(pictures);
        }

        @Override
        protected void completeOnMain() {
            view.onReceive(null);
        }
    }



    /** 异步获取以|分隔的guid对应的图片集合，记录或文件不存在时以仅含guid的图片代替 */
    public static void loadPicturesByGuids(String guids, IPictureView<ArrayList<Picture>> view) {
        // Results come back through view.onReceive as a list, which is empty when no guids are
        // given.
        TaskExecutor.getInstance().execute(new FindPicturesTask(guids, view));
    }

    /** 线程异步获取图片对象集合，guid为空时返回空集合 */
    private static final class FindPicturesTask extends BackgroundTask {
        private final String guid;
        private final IPictureView<ArrayList<Picture>> view;
        /**
         * Starts empty, so a null or empty guid string yields an empty list rather than null.
         */
        private ArrayList<Picture> pictures = new ArrayList<>();

        FindPicturesTask(String guid, IPictureView<ArrayList<Picture>> view) {
            this.guid = guid;
            this.view = view;
        }

        @Override
        protected void doBackground() {
            if (guid == null || guid.length() == 0) return;
            // The pipe is escaped because split takes a regular expression; "a|b" gives "a" and
            // "b".
            for (String s : guid.split("\\|")) {
                Picture picture = AppDatabase.getInstance().pictureDao().find(s);
                // A record whose file no longer exists is replaced as well, so the caller gets one
                // entry per guid, in input order, with missing ones holding only the guid.
                if (picture == null || !new File(picture.getFilePath()).exists()) {
                    picture = new Picture();
                    picture.setGuid(s);
                }
                pictures.add(picture);
            }
        }

        @Override
        protected void completeOnMain() {
            view.onReceive(pictures);
        }
    }



    /** 删除指定的照片记录及照片文件 */
    public static void deletePicture(Picture picture, IPictureView view) {
        if (picture == null) {
            if (view != null)
                view.onReceive(null);
            return;
        }
        // The file is deleted synchronously on the caller's thread before the record delete is
        // queued.
        File file = new File(picture.getFilePath());
        // A file that is already missing is skipped, and the record delete is still queued.
        if (file.exists()) file.delete();
        if(view!=null)
            TaskExecutor.getInstance().execute(new DeletePictureTask(picture, view));
        else
            TaskExecutor.getInstance().execute(new DeletePictureRunnable(picture));
    }

    /** 删除picture记录的线程 */
    private static class DeletePictureRunnable implements Runnable {
        private final Picture picture;
        DeletePictureRunnable(Picture picture) {
            this.picture = picture;
        }

        @Override
        public void run() {
            AppDatabase.getInstance().pictureDao().delete(picture);
        }
    }

    /** 删除picture记录并回调的线程 */
    private static final class DeletePictureTask extends BackgroundTask {
        private final Picture picture;
        private final IPictureView view;

        DeletePictureTask(Picture picture,IPictureView view) {
            this.picture = picture;
            this.view = view;
        }

        @Override
        protected void doBackground() {
            AppDatabase.getInstance().pictureDao().delete(picture);
        }

        @Override
        protected void completeOnMain() {
            view.onReceive(null);
        }
    }

    /** 更新picture文件路径 */
    public static void updatePicturePath(int ID,String filePath){
        // No callback is given; the update matches the record by its ID.
        TaskExecutor.getInstance().execute(new UpdatePicturePathRunnable(ID,filePath));
    }

    private static class UpdatePicturePathRunnable implements Runnable{
        private final int ID;
        private final String filePath;
        UpdatePicturePathRunnable(int ID,String filePath){
            this.ID=ID;
            this.filePath=filePath;
        }

        @Override
        public void run() {
            AppDatabase.getInstance().pictureDao().update(ID,filePath);
        }
    }


    /** 根据图片对象集合拼接guid字符串 */
    public static String joinGuids(ArrayList<Picture> pictures) {
        // Null or empty input gives an empty string.
        if (pictures == null || pictures.size() == 0) return "";
        StringBuilder sb = new StringBuilder();
        for (Picture p : pictures)
            sb.append("|").append(p.getGuid());
        return sb.substring(1);
    }

    /** 根据以|分隔的照片guid删除照片记录 */
    public static void deletePicturesByGuids(String guids) {
        deletePicturesByGuidsWithCallback(guids, null);
    }

    /** 根据以|分隔的照片guid删除照片记录，传入view时同时删除照片文件并回调 */
    public static void deletePicturesByGuidsWithCallback(String guids, IPictureView view) {
        // Blank means null or only whitespace; such input calls the view back without touching the
        // database.
        if (guids == null || guids.trim().equals("")) {
            if (view!= null)
                view.onReceive(null);
            return;
        }
        // The split happens before queuing, so both paths receive the same array.
        String[] guidArray = guids.split("\\|");
        // Only the callback path also deletes files; without a view only the records are removed.
        if(view!=null)
            TaskExecutor.getInstance().execute(new DeletePicturesTask(guidArray, view));
        else
            TaskExecutor.getInstance().execute(new DeletePicturesRunnable(guidArray));
    }

    /** 删除数据库记录 */
    private static class DeletePicturesRunnable implements Runnable {
        private final String[] guids;
        DeletePicturesRunnable(String[] guids) {
            this.guids = guids;
        }

        @Override
        public void run() {
            AppDatabase.getInstance().pictureDao().delete(guids);
        }
    }

    /** 删除数据库和本地文件并回调 */
    private static final class DeletePicturesTask extends BackgroundTask {
        private final String[] guids;
        private final IPictureView view;

        DeletePicturesTask(String[] guids, IPictureView view) {
            this.guids = guids;
            this.view = view;
        }

        @Override
        protected void doBackground() {
            // A guid with no record, or with an empty path, is skipped for the file step but still
            // goes to the record delete.
            for (String guid : guids) {
                Picture picture = AppDatabase.getInstance().pictureDao().find(guid);
                // Files are handled before the records are deleted because the paths are read from
                // those records.
                if (picture != null && picture.getFilePath().length() > 0) {
                    File file = new File(picture.getFilePath());
                    if (file.exists()) file.delete();
                }
            }
            // All records are removed in one DAO call after the file loop.
            AppDatabase.getInstance().pictureDao().delete(guids);
        }

        @Override
        protected void completeOnMain() {
            view.onReceive(null);
        }
    }
}
