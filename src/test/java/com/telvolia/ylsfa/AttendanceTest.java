/*
 * Robolectric tests that drive the attendance and schedule screens against the stub server and
 * check the outcome in two places: what the screens show, and the rows the app wrote into the
 * server's store tables (Attendances, WorkingSchedules) or the local picture queue. Each test logs
 * in, then starts screens with the same extras a menu module passes. It fakes GPS fixes and taps
 * through dialogs by walking the latest dialog's view tree. Server state is arranged by editing
 * the store's live rows directly, before the screen that reads them is opened.
 */
package com.telvolia.ylsfa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.android.activity.TakePhotoActivity;
import com.google.gson.JsonObject;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.ylsfa.component.LocationView;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.WorkingSchedule;
import com.telvolia.ylsfa.ui.activity.ConfigScheduleActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylsfa.ui.activity.ReportHistoryActivity;
import com.telvolia.ylsfa.ui.activity.SignInActivity;
import com.telvolia.ylsfa.ui.activity.SigninHistoryActivity;
import com.telvolia.ylsfa.ui.activity.WorkingScheduleDetailActivity;
import com.telvolia.ylsfa.ui.activity.WorkingScheduleListActivity;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10 attendance (sign-in, report items, histories), J11 working schedules. */
public class AttendanceTest extends AppTestCase {
    /**
     * Staff ID that zhangsan's server rows carry; tests filter and check the Attendances "Staff"
     * column against it.
     */
    private static final int ZHANGSAN = 101;

    /** Logs in as zhangsan and opens the main screen, which sets up the session and syncs the dictionary. */
    private static MainTabActivity openMain() throws Exception {
        // nextStarted returns the exact Intent login launched, so the main screen is built with
        // whatever extras the login screen put in it.
        Intent main = nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        return Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
    }

    /** Starts a screen the way a menu module does. */
    private static <T extends Activity> ActivityController<T> module(Class<T> screen, String params, String moduleName) {
        // Params and ModuleName are the extras these screens read; for SignInActivity, "1" selects
        // attendance sign-in and "2|3|4|50" the report items. setup() runs the screen through
        // create, start and resume before it is returned.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        intent.putExtra("Params", params);
        intent.putExtra("ModuleName", moduleName);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) throws Exception {
        // Follows the app's own navigation: it waits until from has started screen, then builds
        // screen from that very Intent so every extra the caller set reaches it.
        return Robolectric.buildActivity(screen, nextStarted(from, screen)).setup().get();
    }

    /** What the GPS hands the app: a fix at the given point. */
    private static void locate(Activity activity, double latitude, double longitude) {
        // The fix goes straight into the LocationView's listener, so no location service is
        // involved. For scale, relative to the point storedSignIn records (31.18803, 121.43655):
        // 31.18811, 121.43660 is about 10 m away, 31.19071 about 300 m north and 31.19801 about
        // 1.1 km north.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAddress("上海市徐汇区漕溪北路100号");
        location.setTime(System.currentTimeMillis());
        ((LocationView) activity.findViewById(R.id.V_location)).onLocationChanged(location);
    }

    /** The attendance sign-in screen once it knows whether to sign in or out. */
    private static SignInActivity openSignIn() throws Exception {
        // Returns only once btn_work is visible, so callers can read its label ("上班签到" or "下班签退")
        // without waiting again.
        final SignInActivity activity = module(SignInActivity.class, "1", "考勤签到").get();
        waitFor("the work button", () -> activity.findViewById(R.id.btn_work).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void toast(final String text) throws Exception {
        // Matches by contains, so a message with a leading number, such as "…分钟后可下班签退！", matches
        // on its fixed tail.
        waitFor("toast " + text, () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(text));
    }

    /** Taps the view showing this text in the latest dialog. */
    private static void tapInDialog(String text) {
        // Needs an exact match of the whole text; if no view matches, findInDialog throws an
        // AssertionError.
        findInDialog(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).performClick();
    }

    /** Picks a row of the drop-down list in the latest dialog. */
    private static void pickInDialog(int position) {
        ListView list = (ListView) findInDialog(v -> v instanceof ListView);
        // performItemClick wants a row view, so one is built from the adapter. The position
        // doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * The hour picker is told apart from any other NumberPicker in the same dialog by its maximum
     * of 23.
     */
    private static void hourInDialog(int hour) {
        ((NumberPicker) findInDialog(v -> v instanceof NumberPicker && ((NumberPicker) v).getMaxValue() == 23)).setValue(hour);
    }

    /**
     * Breadth-first search from the decor view, which is itself tested first. Children are
     * appended to the list while it is being walked, and the index loop reaches them because
     * size() is read on every pass. The first match in breadth-first order wins.
     */
    private static View findInDialog(Predicate<View> wanted) {
        List<View> views = new ArrayList<>();
        views.add(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            if (wanted.test(views.get(i))) return views.get(i);
            if (views.get(i) instanceof ViewGroup)
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) views.add(((ViewGroup) views.get(i)).getChildAt(c));
        }
        // Reached only after every view in the dialog's tree has been tested.
        throw new AssertionError("not in the dialog");
    }

    private static void confirm() {
        // Assumes an AlertDialog has been shown. getLatestAlertDialog gives null otherwise, and
        // the call then fails with a NullPointerException.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Once today's shift has ended the store is not a scheduled one, and the app asks to go on. */
    private static void confirmIfStoreDiffers() {
        // The latest alert may be null or already dismissed from an earlier step. Only one still
        // showing is confirmed, so the test goes on whether or not the question was asked.
        AlertDialog differs = ShadowAlertDialog.getLatestAlertDialog();
        if (differs != null && differs.isShowing()) confirm();
    }

    private static List<JsonObject> rows(String table) {
        // Returns the store's live list. Rows added or changed here change what the server answers
        // next, and the app's uploads show up here.
        return server.store().table(table);
    }

    private static JsonObject last(String table) {
        // The most recently appended row; throws on an empty table.
        List<JsonObject> rows = rows(table);
        return rows.get(rows.size() - 1);
    }

    /** Closes zhangsan's open sign-ins on the server, so the screen offers a new sign-in. */
    private static void closeOpenAttendances() {
        // Marks every zhangsan row as closed, whatever its Classify, so no open sign-in is left to
        // turn the button into sign-out.
        for (JsonObject row : rows("Attendances"))
            if (row.get("Staff").getAsInt() == ZHANGSAN) row.addProperty("_Closed", "Y");
    }

    /** A sign-in of zhangsan at the store, as the server holds it. */
    private static JsonObject storedSignIn(int id, String beginTime, String closed) {
        // Begin, end and insert times are all set to beginTime. The row is appended to the live
        // table so the next screen load sees it, and it is returned so the test can watch its
        // _Closed field.
        JsonObject row = new JsonObject();
        row.addProperty("ID", id);
        row.addProperty("Classify", 1);
        row.addProperty("ClassifyName", "上班");
        row.addProperty("Staff", ZHANGSAN);
        row.addProperty("StaffName", "张三");
        row.addProperty("ApproveFlag", 0);
        row.addProperty("BeginTime", beginTime);
        row.addProperty("EndTime", beginTime);
        row.addProperty("Longitude", 121.43655);
        row.addProperty("Latitude", 31.18803);
        row.addProperty("Address", "上海市徐汇区漕溪北路100号");
        row.addProperty("Client", 3001);
        row.addProperty("ClientName", "徐汇惠民");
        row.addProperty("InsertTime", beginTime);
        row.addProperty("_Closed", closed);
        rows("Attendances").add(row);
        return row;
    }

    @Test
    public void signInAtTheStoreWithAPhotoIsStoredAndThePhotoQueued() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        // Closed first, so the screen offers a sign-in rather than a sign-out.
        closeOpenAttendances();
        SignInActivity activity = openSignIn();
        Button work = activity.findViewById(R.id.btn_work);
        assertEquals("上班签到", work.getText().toString());
        locate(activity, 31.18811, 121.43660);
        activity.findViewById(R.id.ibt_takephoto).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), camera.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "signin.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Hands back the photo path under the "result" extra, the way the camera screen's result
        // is delivered.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("result", photo.getPath()));
        work.performClick();
        confirmIfStoreDiffers();
        // The screen finishes only after the upload succeeds, so finishing marks the row as
        // stored.
        waitFor("the sign-in stored", activity::isFinishing);
        JsonObject row = last("Attendances");
        assertEquals(1, row.get("Classify").getAsInt());
        assertEquals(ZHANGSAN, row.get("Staff").getAsInt());
        assertEquals(3001, row.get("Client").getAsInt());
        assertEquals("N", row.get("_Closed").getAsString());
        final int id = row.get("ID").getAsInt();
        // The queued picture must point at the new attendance's ID with relate type 2, still not
        // uploaded (IsUpload 0), and at the same file path.
        waitFor("the photo queued", () -> {
            for (Picture p : AppDatabase.getInstance().pictureDao().findAll())
                if (p.getRelateID() == id && p.getRelateType() == 2 && p.getIsUpload() == 0
                        && p.getFilePath().equals(photo.getPath())) return true;
            return false;
        });
    }

    @Test
    public void signInFarFromTheStoreAndSignOutWithinHalfAnHourAreRefused() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        closeOpenAttendances();
        // no shift today: this week's approved schedule is sent back for changes
        JsonObject week = rows("WorkingSchedules").get(0);
        // Restored in finally, so the changed state lasts only for this screen load even if
        // openSignIn fails. The store outlives this test.
        week.addProperty("State", 9);
        SignInActivity activity;
        try {
            activity = openSignIn();
        } finally {
            week.addProperty("State", 3);
        }
        // With no shift today, no store is preselected on the client button.
        assertEquals("", ((Button) activity.findViewById(R.id.bt_client)).getText().toString());
        int stored = rows("Attendances").size();
        // About 1.1 km from the store point. The click first raises the differing-store question,
        // and once it is confirmed the distance check refuses the sign-in.
        locate(activity, 31.19801, 121.43652);
        activity.findViewById(R.id.btn_work).performClick();
        assertEquals("当前上班门店和所选的排班门店不同是否继续？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        toast("当前距离超过500米!");
        assertEquals(stored, rows("Attendances").size());

        // signed in a moment ago
        JsonObject open = storedSignIn(9001, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "N");
        activity = openSignIn();
        Button work = activity.findViewById(R.id.btn_work);
        assertEquals("下班签退", work.getText().toString());
        locate(activity, 31.18811, 121.43660);
        work.performClick();
        toast("分钟后可下班签退！");
        // The refused sign-out leaves the stored sign-in open.
        assertEquals("N", open.get("_Closed").getAsString());
    }

    @Test
    public void reportItemWithDatesIsStoredAndListed() throws Exception {
        openMain();
        // The report items come from the VST_AttendanceClassify dictionary, so the menu can't be
        // used before the sync fills it.
        waitFor("the dictionary synced", () -> !AppDatabase.getInstance().dicDataItemDao().find("VST_AttendanceClassify").isEmpty());
        // With these Params the menu screen starts ReportHistoryActivity, whose bt_Save opens a
        // new report in SignInActivity.
        SignInActivity menu = module(SignInActivity.class, "2|3|4|50", "报备事项").get();
        ActivityController<ReportHistoryActivity> history = Robolectric.buildActivity(ReportHistoryActivity.class,
                nextStarted(menu, ReportHistoryActivity.class)).setup();
        history.get().findViewById(R.id.bt_Save).performClick();
        final SignInActivity activity = open(history.get(), SignInActivity.class);
        // The picker dialog for report items opens by itself; row 1 is "请假", which is stored with
        // Classify 3.
        waitFor("the report items", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pickInDialog(1);
        assertEquals("请假", ((Button) activity.findViewById(R.id.bt_Search)).getText().toString());
        locate(activity, 31.18811, 121.43660);
        // an end before the begin on the same day is refused
        activity.findViewById(R.id.tv_BeginDate).performClick();
        // Begin 14:00 and end 09:00 on the same day; only the hours are changed from each picker's
        // default.
        hourInDialog(14);
        tapInDialog("确定");
        activity.findViewById(R.id.tv_EndDate).performClick();
        hourInDialog(9);
        tapInDialog("确定");
        int stored = rows("Attendances").size();
        activity.findViewById(R.id.bt_Search).performClick();
        toast("截止日期不能小于开始日期！");
        assertEquals(stored, rows("Attendances").size());
        // Reopening both pickers and accepting them gives a valid pair again before saving.
        activity.findViewById(R.id.tv_BeginDate).performClick();
        tapInDialog("确定");
        activity.findViewById(R.id.tv_EndDate).performClick();
        tapInDialog("确定");
        // The field shows no seconds. The stored BeginTime is the same text with ":00" added, as
        // asserted below.
        String begin = ((TextView) activity.findViewById(R.id.tv_BeginDate)).getText().toString();
        activity.findViewById(R.id.bt_Search).performClick();
        waitFor("the report stored", activity::isFinishing);
        JsonObject row = last("Attendances");
        assertEquals(3, row.get("Classify").getAsInt());
        assertEquals("请假", row.get("ClassifyName").getAsString());
        assertEquals(begin + ":00", row.get("BeginTime").getAsString());
        final ListView list = history.get().findViewById(R.id.lv_list);
        // Pausing and resuming the history screen makes it load its list again, so the new row can
        // appear.
        history.pause().resume();
        waitFor("the report listed", () -> attendanceAt(list, row.get("ID").getAsLong()) >= 0);
        View shown = list.getAdapter().getView(attendanceAt(list, row.get("ID").getAsLong()), null, list);
        assertEquals("类型:请假", ((TextView) shown.findViewById(R.id.tv_classify)).getText().toString());
    }

    @Test
    public void mobileClockInCountsOnlyWithin200Metres() throws Exception {
        openMain();
        waitFor("the dictionary synced", () -> !AppDatabase.getInstance().dicDataItemDao().find("VST_AttendanceClassify").isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
                .putExtra("Params", "2|3|4|50").putExtra("isFromReport", true);
        final SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        waitFor("the report items", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Row 3 is the item that shows the mobile clock-in button btn_yddk.
        pickInDialog(3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_yddk).getVisibility());
        int stored = rows("Attendances").size();
        // About 300 m from the store point, over the 200 m limit. The 10 m fix below is accepted.
        locate(activity, 31.19071, 121.43652);
        activity.findViewById(R.id.btn_yddk).performClick();
        toast("打卡偏移量不能超过200米");
        assertEquals(stored, rows("Attendances").size());
        locate(activity, 31.18811, 121.43660);
        activity.findViewById(R.id.btn_yddk).performClick();
        waitFor("the clock-in stored", activity::isFinishing);
        assertEquals("移动打卡", last("Attendances").get("ClassifyName").getAsString());
    }

    @Test
    public void signInHistoryListsTheServersRecordsAndOpensOneReadOnly() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        closeOpenAttendances();
        // A closed sign-in at midnight today, so its row reads "上班：00:00".
        storedSignIn(9002, new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new Date()), "Y");
        SignInActivity signIn = openSignIn();
        // On the sign-in screen the function button opens the history.
        signIn.findViewById(R.id.funBtn).performClick();
        SigninHistoryActivity history = open(signIn, SigninHistoryActivity.class);
        final ListView list = history.findViewById(R.id.lv_list);
        final String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The expected count is worked out from the store rather than fixed, since other zhangsan
        // sign-ins from this month may also be in the table.
        int expected = 0;
        for (JsonObject row : rows("Attendances"))
            if (row.get("Staff").getAsInt() == ZHANGSAN && row.get("Classify").getAsInt() == 1
                    && row.get("BeginTime").getAsString().startsWith(month)) expected++;
        final int count = expected;
        waitFor("this month's sign-ins", () -> list.getAdapter().getCount() == count);
        int position = attendanceAt(list, 9002);
        View shown = list.getAdapter().getView(position, null, list);
        assertTrue(((TextView) shown.findViewById(R.id.tv_record)).getText().toString().startsWith("上班：00:00"));
        list.performItemClick(null, position, position);
        SignInActivity record = open(history, SignInActivity.class);
        // A record opened from the history is read-only: the sign-in controls are hidden.
        assertEquals(View.GONE, record.findViewById(R.id.ll_signin).getVisibility());
    }

    @Test
    public void scheduleForNextWeekIsAddedDeletedEditedSavedAndSubmitted() throws Exception {
        MainTabActivity main = openMain();
        // the drawer's shift windows: the morning shift now begins at 08:30
        main.findViewById(R.id.ll_configschedule).performClick();
        ConfigScheduleActivity config = open(main, ConfigScheduleActivity.class);
        config.findViewById(R.id.tv_morningBegin).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The morning shift now starts at 08:30, and a new schedule's first item is later checked
        // to start at 08:30:00.
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        config.findViewById(R.id.funBtn).performClick();

        final WorkingScheduleListActivity list = module(WorkingScheduleListActivity.class, null, "排班计划").get();
        final ListView rowsView = list.findViewById(R.id.pslv_WorkingSchedule);
        waitFor("this week's schedule", () -> rowsView.getAdapter().getCount() > 0);
        // The first pass adds a schedule and deletes it. The second pass adds the one the rest of
        // the test uses, which only works because the deleted week no longer overlaps.
        for (int attempt = 0; attempt < 2; attempt++) {
            list.findViewById(R.id.bt_add).performClick();
            Dialog add = ShadowDialog.getLatestDialog();
            // The add dialog comes prefilled with next Monday to next Sunday.
            String nextMonday = ((TextView) add.findViewById(R.id.dialog_BeginDate)).getText().toString();
            // list up to next Sunday, in case next week begins in another month
            ((TextView) list.findViewById(R.id.tv_EndDate)).setText(((TextView) add.findViewById(R.id.dialog_EndDate)).getText());
            int before = rows("WorkingSchedules").size();
            add.findViewById(R.id.bt_dialogadd).performClick();
            waitFor("the schedule stored", () -> rows("WorkingSchedules").size() == before + 1);
            final JsonObject stored = last("WorkingSchedules");
            assertEquals(nextMonday, stored.get("BeginDate").getAsString());
            // Seven items, one per day from Monday.
            assertEquals(7, stored.getAsJsonArray("Items").size());
            assertEquals(nextMonday + " 08:30:00", stored.getAsJsonArray("Items").get(0).getAsJsonObject().get("BeginTime").getAsString());
            waitFor("the schedule listed", () -> position(rowsView, stored.get("ID").getAsInt()) >= 0);
            if (attempt == 0) {
                // not submitted yet: it slides open to delete
                View row = rowsView.getAdapter().getView(position(rowsView, stored.get("ID").getAsInt()), null, rowsView);
                // A schedule not yet submitted can slide open to show its delete button.
                assertTrue(((SlideView) row).isCanSlide());
                row.findViewById(R.id.tv_delete).performClick();
                waitFor("the schedule deleted", () -> position(rowsView, stored.get("ID").getAsInt()) < 0);
                assertFalse(rows("WorkingSchedules").contains(stored));
            }
        }
        final JsonObject stored = last("WorkingSchedules");
        int at = position(rowsView, stored.get("ID").getAsInt());
        rowsView.performItemClick(null, at, at);
        final WorkingScheduleDetailActivity detail = open(list, WorkingScheduleDetailActivity.class);
        ListView shifts = detail.findViewById(R.id.pslv_detail);
        // Opens the shift dialog for the first day. Choosing the evening shift should give "晚班"
        // starting 15:00.
        shifts.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_evening).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialogsave).performClick();
        // Submit stays hidden until the edits are saved.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_submit).getVisibility());
        detail.findViewById(R.id.bt_save).performClick();
        waitFor("the schedule saved", () -> detail.findViewById(R.id.bt_submit).getVisibility() == View.VISIBLE);
        JsonObject first = stored.getAsJsonArray("Items").get(0).getAsJsonObject();
        assertEquals("晚班", first.get("ClassifyName").getAsString());
        assertTrue(first.get("BeginTime").getAsString().endsWith(" 15:00:00"));
        detail.findViewById(R.id.bt_submit).performClick();
        confirm();
        final TextView state = detail.findViewById(R.id.tv_state);
        waitFor("the schedule submitted", () -> "提交未审核".equals(state.getText().toString()));
        // Submitting sets State 2, shown as "提交未审核", and hides the submit button again.
        assertEquals(2, stored.get("State").getAsInt());
        assertEquals(View.GONE, detail.findViewById(R.id.bt_submit).getVisibility());
        // back on the list the submitted schedule can't be slid open to delete
        list.findViewById(R.id.bt_Search).performClick();
        waitFor("the list reloaded", () -> ((WorkingSchedule) rowsView.getAdapter().getItem(position(rowsView, stored.get("ID").getAsInt()))).getState() == 2);
        View row = rowsView.getAdapter().getView(position(rowsView, stored.get("ID").getAsInt()), null, rowsView);
        assertFalse(((SlideView) row).isCanSlide());
        // nor can the same week be added twice
        list.findViewById(R.id.bt_add).performClick();
        // The dialog's default week again overlaps the stored schedule, so adding is refused with
        // a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialogadd).performClick();
        toast("所选时间与列表中时间重合");
    }

    /**
     * Linear scan by attendance ID; gives -1 when absent, so callers wait until the result is at
     * least 0.
     */
    private static int attendanceAt(ListView list, long id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((Attendance) list.getAdapter().getItem(i)).getID() == id) return i;
        return -1;
    }

    /**
     * Same scan for schedules; -1 also signals a deleted row, as the delete check relies on.
     */
    private static int position(ListView list, int scheduleId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((WorkingSchedule) list.getAdapter().getItem(i)).getID() == scheduleId) return i;
        return -1;
    }
}
