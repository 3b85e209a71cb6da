/*
 * Exercises the app's photo upload queue end to end against the test server from AppTestCase. Each
 * test logs a promoter in, creates the record the photos belong to through the app's own service
 * call, writes photo files with pending Picture rows, and gets UPLoadServices started by the
 * upload broadcast, sent directly or by the main screen. Sent photos empty the queue and appear in
 * the server's Pictures table with downloadable bytes. Empty files are refused and stay queued
 * with an error, and the upload-progress screen deletes or retries them. The static running field
 * hands the started service to the @After cleanup that destroys it.
 */
package com.telvolia.ylsfa;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.model.entity.InspectResultTemp;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;
import com.telvolia.ylsfa.service.UPLoadServices;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylsfa.ui.activity.UploadProgressActivity;
import com.telvolia.ylyogurt.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.UUID;
import java.util.function.Predicate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J15 photo upload. */
public class UploadTest extends AppTestCase {
    /**
     * Non-empty bytes that every sent photo must come back as, byte for byte, after the round trip
     * through the server.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    /** The id the server gives a record the app sends through its service call. */
    private static final class NewId extends ViewResultSubscriber<String> {
        /**
         * Volatile so that a write from whatever thread delivers the answer is seen by the polling
         * in await.
         */
        volatile int id;

        NewId() {
            super(null);
        }

        @Override
        protected void onSuccess(int seq, String data, String message, int ret) {
            // The new record's id arrives as ret; data and message are not used.
            id = ret;
        }

        int await() throws Exception {
            // The field starts at 0, so only an id above 0 counts as an answer.
            waitFor("the new record", () -> id > 0);
            return id;
        }
    }

    /** Logs a promoter in with an empty photo queue. */
    private static void logIn() throws Exception {
        nextStarted(login("zhaoliu", "123456"), MainTabActivity.class);
        // Clearing the queue after login keeps rows left by earlier runs out of the isEmpty and
        // size checks below.
        AppDatabase.getInstance().pictureDao().deleteAll();
    }

    /** An outing attendance the app records on the server; its photos belong to it. */
    private static int newAttendance() throws Exception {
        Attendance attendance = new Attendance();
        attendance.setClassify(2);
        attendance.setClient(3001);
        NewId id = new NewId();
        UserLoginImpl.getInstance().AttendanceADD(attendance, id);
        return id.await();
    }

    /** A photo as the attendance and inspection screens leave it: a file and a pending Picture row. */
    private static Picture queue(int relateType, int relateId, byte[] bytes) throws Exception {
        // A random name in the cache dir keeps photos of one test or of two tests from overwriting
        // each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), UUID.randomUUID() + ".jpg");
        // The stream is closed before the row exists, so the upload never reads a half-written
        // file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        Picture picture = new Picture();
        picture.setGuid(UUID.randomUUID().toString());
        picture.setRelateType(relateType);
        picture.setRelateID(relateId);
        picture.setFillName(file.getName());
        picture.setFilePath(file.getPath());
        AppDatabase.getInstance().pictureDao().insert(picture);
        return picture;
    }

    /** The upload broadcast reaches the registered receiver, which starts the upload service. */
    private static ServiceController<UPLoadServices> startUpload() throws Exception {
        // The action must match the one the app's receiver is registered for; starting the service
        // by this broadcast tests that receiver too.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.telvolia.ylsfa.intent.UPLoadInfo"));
        return uploadService();
    }

    /** Runs the upload service the app has started. */
    private static ServiceController<UPLoadServices> uploadService() throws Exception {
        final Intent[] started = new Intent[1];
        // getNextStartedService consumes each intent, so other started services are skipped and
        // dropped; the one-slot array keeps the match, since a lambda cannot assign a local.
        waitFor("UPLoadServices started", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null && UPLoadServices.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        // The service is built from the very intent the app sent, then created and given one start
        // command (flags 0, start id 1); keeping it in running lets stopUploadService destroy it.
        return running = Robolectric.buildService(UPLoadServices.class, started[0]).create().startCommand(0, 1);
    }

    private static ServiceController<UPLoadServices> running;

    /** The service's query of the queue would otherwise outlive the test. */
    @After
    public void stopUploadService() {
        if (running != null) running.destroy();
        // Cleared so a later test that starts no service does not destroy this one again.
        running = null;
    }

    /** The photo the server stored that matches, or null. */
    private static JsonObject serverPicture(Predicate<JsonObject> match) {
        for (JsonObject row : server.store().table("Pictures"))
            if (match.test(row)) return row;
        return null;
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            // Reads in 1024-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buff)) != -1; ) out.write(buff, 0, n);
            return out.toByteArray();
        }
    }

    /** Opens the upload-progress screen, bound to the running upload service. */
    private static UploadProgressActivity openProgress(ServiceController<UPLoadServices> service, Intent intent) {
        // Binding UPLoadServices by component name to this service's own binder makes the screen's
        // bindService reach the service that is already uploading; it must be set before setup
        // builds the screen.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), UPLoadServices.class), service.get().onBind(null));
        return Robolectric.buildActivity(UploadProgressActivity.class, intent).setup().get();
    }

    @Test
    public void queuedAttendanceAndInspectionPhotosReachTheServer() throws Exception {
        logIn();
        // The attendance must exist on the server first, because its id becomes the photo's relate
        // id.
        final int attendanceId = newAttendance();
        InspectResultTemp result = new InspectResultTemp();
        result.setClient(3001);
        result.setInspectTemplate(5);
        NewId resultId = new NewId();
        // The inspection result is created the same way, and its id is awaited only when the photo
        // is queued.
        PBMServiceImpl.getInstance().UploadInspectResult(result, resultId);
        // Relate type 2 is what the server later stores as RelateType "Attendance"; 4 ties the
        // second photo to the inspection result.
        Picture onAttendance = queue(2, attendanceId, JPEG);
        final Picture onResult = queue(4, resultId.await(), JPEG);

        startUpload();
        // An empty queue means both rows were handled; the deleted file then shows a sent photo is
        // also removed locally.
        waitFor("the queue emptied", () -> AppDatabase.getInstance().pictureDao().findAll().isEmpty());
        assertFalse(new File(onAttendance.getFilePath()).exists());
        JsonObject stored = serverPicture(r -> r.get("RelateID").getAsInt() == attendanceId
                && "Attendance".equals(r.get("RelateType").getAsString()));
        assertNotNull(stored);
        // The stored Guid appended to DownLoadUrl must give back the exact bytes that were
        // written.
        assertArrayEquals(JPEG, download(MCApplication.DownLoadUrl + stored.get("Guid").getAsString()));
        // an inspection photo keeps its own GUID, which a result's history loads it by
        assertNotNull(serverPicture(r -> r.get("Guid").getAsString().equals(onResult.getGuid())
                && r.get("RelateID").getAsInt() == resultId.id));
        // With the local path cleared, getUILFilePath must yield an address that download can
        // open, and those bytes must still match.
        onResult.setFilePath("");
        assertArrayEquals(JPEG, download(onResult.getUILFilePath()));
    }

    @Test
    public void refusedPhotoIsListedAsFailedAndDeleted() throws Exception {
        // The main-screen intent is kept because this test builds MainTabActivity itself to have
        // it send the broadcast.
        Intent mainScreen = nextStarted(login("zhaoliu", "123456"), MainTabActivity.class);
        AppDatabase.getInstance().pictureDao().deleteAll();
        // empty photos, which the server refuses
        int attendanceId = newAttendance();
        // Two empty photos on one attendance, so the screen has one row to slide away and one for
        // the delete button.
        Picture refused = queue(2, attendanceId, new byte[0]);
        Picture second = queue(2, attendanceId, new byte[0]);
        // the main screen sends the upload broadcast while photos are pending
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, mainScreen).setup().get();
        ServiceController<UPLoadServices> service = uploadService();
        waitFor("the refusals", () -> AppDatabase.getInstance().pictureDao().find(9).size() == 2);
        // The refusal text is kept on the row, looked up by the photo's guid.
        assertEquals("图片数据为空", AppDatabase.getInstance().pictureDao().find(refused.getGuid()).getUpError());

        // The click starts UploadProgressActivity; nextStarted hands over that intent so the
        // screen is built as the app opened it.
        main.findViewById(R.id.ll_uploadprogress).performClick();
        UploadProgressActivity activity = openProgress(service, nextStarted(main, UploadProgressActivity.class));
        final ListView list = activity.findViewById(R.id.pslv_list);
        assertEquals(2, list.getAdapter().getCount());
        // one slid away on its row, the rest with the delete button
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_delete).getVisibility());
        activity.findViewById(R.id.bt_delete).performClick();
        // The delete button only asks; the dialog's positive button carries out the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the list emptied", () -> list.getAdapter().getCount() == 0);
        assertEquals(0, AppDatabase.getInstance().pictureDao().findAll().size());
        // The photo removed with the button loses its file as well as its row.
        assertFalse(new File(second.getFilePath()).exists());
    }

    @Test
    public void retrySendsAFailedPhotoAgain() throws Exception {
        logIn();
        final int attendanceId = newAttendance();
        // Only an empty file is queued, so the first attempt is refused.
        Picture photo = queue(2, attendanceId, new byte[0]);
        ServiceController<UPLoadServices> service = startUpload();
        waitFor("the refusal", () -> AppDatabase.getInstance().pictureDao().find(9).size() == 1);
        // No intent: the screen is opened straight on the running service, not from the main
        // screen.
        final UploadProgressActivity activity = openProgress(service, null);
        final ListView list = activity.findViewById(R.id.pslv_list);
        waitFor("the failed photo listed", () -> list.getAdapter().getCount() == 1);
        // the photo has been written out since
        try (FileOutputStream out = new FileOutputStream(photo.getFilePath())) {
            out.write(JPEG);
        }
        activity.findViewById(R.id.bt_retry).performClick();
        waitFor("the photo sent", () -> AppDatabase.getInstance().pictureDao().findAll().isEmpty());
        waitFor("the screen told", () -> "上传完毕".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing left to send, the not-uploaded label is cleared to an empty string.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_nonupload)).getText().toString());
        assertNotNull(serverPicture(r -> r.get("RelateID").getAsInt() == attendanceId
                && "Attendance".equals(r.get("RelateType").getAsString())));
    }
}
