/*
 * Robolectric tests drive the inspection screens end to end against the test base's server store.
 * Each test logs in, opens a screen through openModule with a template code, fills rows by
 * clicking and typing into their views, saves, and reads back the "InspectResults" table. The
 * static locationListeners list is filled by a LocationService substitute, so a test decides when
 * a location fix arrives. storedResult seeds that table before a history screen loads, and
 * history, listed and tap walk from a form's function button to a history row. row must lay a list
 * out before reading a view holder, because RecyclerView creates holders only during layout.
 */
package com.telvolia.ylsfa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.android.activity.TakePhotoActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.service.LocationService;
import com.telvolia.ylsfa.ui.activity.InspectTemplateActivityNEW;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplate2Activity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplate2DPActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplateDPActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplateHistoryActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplateUpdateActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplate3Activity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplateActivity;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 inspection form, J13 grid form, J14 inspection history. */
public class InspectionTest extends AppTestCase {
    /**
     * Filled by the LocationService substitute in openModule and never answered by it. Callers
     * iterate over a copy, so a listener that registers again during its callback does not throw
     * ConcurrentModificationException.
     */
    private static final List<AMapLocationListener> locationListeners = new ArrayList<>();

    /** Logs zhangsan in and opens a menu module the way HomeFragment starts it. */
    private static <T extends Activity> T openModule(Class<T> screen, String params2, String name) throws Exception {
        // The main tab screen is built from the intent the login screen started and is set up so
        // its startup loading begins. The next line waits for a nonzero LastUpdateTime in the
        // session, which is when the base data the forms read has arrived.
        Robolectric.buildActivity(MainTabActivity.class, nextStarted(login("zhangsan", "123456"), MainTabActivity.class)).setup();
        waitFor("base data", () -> SessionManager.getInstance().getLong("LastUpdateTime") != 0);
        // the device's location fixes: the test hands them to the listeners the screens register
        LocationService gps = new LocationService() {
            // getLocation only stores the listener, so a screen receives a fix only when a test
            // calls onLocationChanged itself.
            @Override
            public void getLocation(AMapLocationListener listener) {
                locationListeners.add(listener);
            }
        };
        // Binding the LocationService component now yields a LocalBinder made from the overriding
        // instance, so screens that bind the service reach the substitute.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), gps.new LocalBinder());
        Intent intent = new Intent();
        // The class is named by a string built from the package and the simple name, so every
        // screen passed in must live in that ui.activity package.
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.telvolia.ylsfa.ui.activity." + screen.getSimpleName());
        intent.putExtra("Params", "");
        // Params2 carries the template code each test passes ("T01" to "T04"), which decides which
        // rows the server's template gives the form.
        intent.putExtra("Params2", params2);
        intent.putExtra("ModuleName", name);
        // setup runs create, start and resume, so the screen starts fetching its template before
        // the caller waits on formRows.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen's list laid out whole, and the row view at a position. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is laid out first on a very tall screen to give the positions these tests read
        // a holder.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays a view out on a tall screen, so every row of a list is shown. */
    private static void layout(View view) {
        // Running the pending main-looper tasks first lets adapter changes the screen has posted
        // land, so the measure pass sees the current item count.
        shadowOf(Looper.getMainLooper()).idle();
        // Both specs are EXACTLY: 1080 wide and 100000 tall, the same box the layout call on the
        // next line uses.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 100000);
    }

    /** Ticks the first product of the product dialog's list (a tap on its row) and saves. */
    private static void pickFirstProduct() {
        // The latest dialog must be the product dialog that the caller's click has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapFirstProduct(dialog);
        // Saving only after the tap means the dialog hands back a ticked product; the upload then
        // expects "原味酸奶200g|".
        dialog.findViewById(R.id.bt_Save).performClick();
    }

    private static void tapFirstProduct(Dialog dialog) {
        // getChildView(0, 0, …) builds the row for the first child of the first group, and
        // clicking that view is what ticks it.
        ExpandableListView products = dialog.findViewById(R.id.el_product);
        layout(products);
        products.getExpandableListAdapter().getChildView(0, 0, false, null, products).performClick();
    }

    private static AMapLocation fix(String province, String city, String district) {
        // The address joins city and district with a street suffix, so the district given here
        // flows into both the area and the city prefill.
        AMapLocation location = new AMapLocation("gps");
        location.setProvince(province);
        location.setCity(city);
        location.setDistrict(district);
        location.setAddress(city + district + "漕溪北路1号");
        return location;
    }

    @Test
    public void fillEveryModeAndUpload() throws Exception {
        // The T01 template yields 14 rows, one per fill mode, and their answers come back in
        // template order in the assertion at 202.
        final Vst_InspectTemplateActivity activity = openModule(Vst_InspectTemplateActivity.class, "T01", "门店检查");
        final RecyclerView list = formRows(activity, 14);
        // The first row call lays the list out, which binds the area and city rows that register
        // location listeners before the fix is sent.
        row(list, 0);
        shadowOf(Looper.getMainLooper()).idle(); // the rows' location bindings connect
        // GPS fix: the screen keeps the address, the area (10) and city (11) rows prefill from it
        for (AMapLocationListener l : new ArrayList<>(locationListeners))
            l.onLocationChanged(fix("上海市", "上海市辖区", "徐汇区"));
        final Button area = row(list, 2).findViewById(R.id.tv_template_city);
        // The prefill can arrive after the fix returns, so this waits; contentEquals compares the
        // CharSequence from getText without a toString.
        waitFor("area prefill", () -> "华东大区 上海分公司 徐汇静安片区".contentEquals(area.getText()));
        assertEquals("上海市 上海市辖区 徐汇区", ((TextView) row(list, 3).findViewById(R.id.tv_template_city)).getText().toString());
        // 3 radio
        ((RadioGroup) row(list, 0).findViewById(R.id.rg_answer)).getChildAt(1).performClick();
        // 9 photo: quality dialog → TakePhotoActivity for request 1 with the row's position
        row(list, 1).findViewById(R.id.ibt_takephoto).performClick();
        // The positive button of the quality dialog is what launches the camera screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult removes the entry it returns, so the call at 172 sees
        // the scan screen and not this one.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent camera = started.intent;
        assertEquals(TakePhotoActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        File photo = new File(activity.getCacheDir(), "door.jpg");
        // An empty file is enough, because only its path is stored and checked at 209.
        new FileOutputStream(photo).close();
        // The reply echoes the position extra the camera intent carried (-1 if absent), which is
        // how the screen knows the photo belongs to row 1.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("result", photo.getPath()).putExtra("position", camera.getIntExtra("position", -1)));
        waitFor("the photo in its row", () -> ((RecyclerView) row(list, 1).findViewById(R.id.RV_photoList)).getAdapter().getItemCount() == 1);
        // 1 number, 8 digits, 2 long text, 13 text
        ((EditText) row(list, 4).findViewById(R.id.et_answer)).setText("12");
        ((EditText) row(list, 8).findViewById(R.id.et_answer)).setText("6");
        ((EditText) row(list, 12).findViewById(R.id.et_answer)).setText("价签缺失");
        ((EditText) row(list, 13).findViewById(R.id.et_answer)).setText("小王");
        // 4 multi-choice
        LinearLayout choices = row(list, 5).findViewById(R.id.ll_answer);
        // Children 0 and 2 are ticked, and the upload joins them with '|' as "货架|冷柜".
        choices.getChildAt(0).performClick();
        choices.getChildAt(2).performClick();
        // 12 products: multi-pick dialog
        row(list, 6).findViewById(R.id.ll_answer).performClick();
        pickFirstProduct();
        // 21 one product: a first pick gives way to one found by scanning its bar code (QR request
        // 100), also once the search is cleared
        row(list, 7).findViewById(R.id.ll_answer).performClick();
        // This single-pick dialog is kept in a variable because the scan result has to reach it
        // after another screen has returned.
        Dialog single = ShadowDialog.getLatestDialog();
        tapFirstProduct(single);
        // The scan button starts the scanner for request 100, and the reply carries a list of
        // codes under "results".
        single.findViewById(R.id.ibt_scan).performClick();
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Intent scan = started.intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("results", new ArrayList<>(Arrays.asList("6900000000035"))));
        // The upload expects "低温原味100g×8|", the product the scan found, not the first product
        // ticked at 170, and that pick survives clearing the search text.
        tapFirstProduct(single);
        ((EditText) single.findViewById(R.id.et_search)).setText("");
        single.findViewById(R.id.bt_Save).performClick();
        // 7 date
        row(list, 9).findViewById(R.id.ll_answer).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 11 is written as month 12 in the uploaded date
        // text.
        date.updateDate(2026, 11, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 5 switch with its remark
        ((Switch) row(list, 10).findViewById(R.id.sw_answer)).setChecked(true);
        ((EditText) row(list, 10).findViewById(R.id.et_answer)).setText("买一送一");
        // 6 option wheel
        row(list, 11).findViewById(R.id.ll_answer).performClick();
        // The popup's ok is pressed without turning the wheel, so the choice it opened on ("买赠")
        // is what the upload holds.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_ok).performClick();

        activity.findViewById(R.id.bt_Save).performClick();
        // The screen finishes once the upload is done, so isFinishing is the signal to read the
        // store.
        waitFor("the upload", activity::isFinishing);
        // the server holds every answer in the template's order; the photo row holds the photo's GUID
        List<JsonObject> results = server.store().table("InspectResults");
        // The last row is taken because other tests may already have added results to the same
        // table.
        JsonObject result = results.get(results.size() - 1);
        JsonArray items = result.getAsJsonArray("Items");
        // The photo row's FillName is a generated GUID, so it is read back here and spliced into
        // the expected string.
        String guid = items.get(1).getAsJsonObject().get("FillName").getAsString();
        StringBuilder answers = new StringBuilder();
        for (JsonElement e : items)
            answers.append(e.getAsJsonObject().get("FillName").getAsString()).append(';');
        assertEquals("一般;" + guid + ";华东大区 上海分公司 徐汇静安片区;上海市 上海市辖区 徐汇区;12;货架|冷柜;原味酸奶200g|;"
                + "低温原味100g×8|;6;2026-12-01;是;买赠;价签缺失;小王;", answers.toString());
        // Row 10 is the switch row; its remark text travels in Remark, while FillName holds "是".
        assertEquals("买一送一", items.get(10).getAsJsonObject().get("Remark").getAsString());
        // the photo is linked to the returned ID and queued for upload
        final int id = result.get("ID").getAsInt();
        // This row is read once before the link is made, and only its path and upload flag are
        // asserted, since neither depends on the link.
        final Picture photoRow = AppDatabase.getInstance().pictureDao().find(guid);
        waitFor("the photo linked", () -> AppDatabase.getInstance().pictureDao().find(guid).getRelateID() == id);
        assertEquals(photo.getPath(), photoRow.getFilePath());
        assertEquals(0, photoRow.getIsUpload());
        // The last broadcast sent must be the upload action, which is how the queued photo gets
        // sent.
        assertEquals("com.telvolia.ylsfa.intent.UPLoadInfo", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1).getAction());
    }

    /** Waits for the form's rows from the server's template. */
    private static RecyclerView formRows(Activity activity, final int count) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits for an exact count: 14 for T01, 3 for one T02 dimension, 16 cells for the T03
        // grid.
        waitFor("template rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void dimensionsAreFilledOneByOneAndChecked() throws Exception {
        // T02 lists three dimensions in lv_overview, and the form shows the same three rows for
        // whichever dimension is selected.
        Vst_InspectTemplateActivity activity = openModule(Vst_InspectTemplateActivity.class, "T02", "分区检查");
        RecyclerView list = formRows(activity, 3);
        ListView overview = activity.findViewById(R.id.lv_overview);
        assertEquals(View.VISIBLE, overview.getVisibility());
        assertEquals(3, overview.getAdapter().getCount());
        int before = server.store().table("InspectResults").size();
        String[] shelves = {"120", "8", "5"};
        for (int d = 0; d < 3; d++) {
            // Clicking an overview item switches the rows to that dimension, and the header must
            // then show that item's name.
            overview.performItemClick(null, d, d);
            assertEquals(((DicDataItem) overview.getAdapter().getItem(d)).getName(), ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
            ((EditText) row(list, 0).findViewById(R.id.et_answer)).setText(shelves[d]);
            ((RadioGroup) row(list, 1).findViewById(R.id.rg_answer)).getChildAt(d).performClick();
            if (d == 1) {
                // the third dimension is still empty and the first one's number is out of its range
                activity.findViewById(R.id.bt_Save).performClick();
                assertEquals("【货架排面数】填写的数据有误，请确认", ShadowToast.getTextOfLatestToast());
            }
        }
        // Going back to the first dimension shows "120" again, so each dimension's answers are
        // kept apart while the user moves between them.
        overview.performItemClick(null, 0, 0);
        assertEquals("120", ((EditText) row(list, 0).findViewById(R.id.et_answer)).getText().toString());
        ((EditText) row(list, 0).findViewById(R.id.et_answer)).setText("12");
        activity.findViewById(R.id.bt_Save).performClick();
        waitFor("the upload", activity::isFinishing);
        // There are three details per dimension, in dimension order; radio child d gives 好, 一般 or
        // 差, and the unanswered photo stays empty.
        assertEquals("主货架:12;主货架:好;主货架:;冷柜:8;冷柜:一般;冷柜:;端架:5;端架:差;端架:;", uploaded(before));
    }

    /** The one result uploaded after the first `before` ones, as "dimension:answer;" per detail. */
    private static String uploaded(int before) {
        List<JsonObject> results = server.store().table("InspectResults");
        // Exactly one new result must exist, so a re-upload that added a row instead of updating
        // one fails here.
        assertEquals(before + 1, results.size());
        StringBuilder answers = new StringBuilder();
        for (JsonElement e : results.get(before).getAsJsonArray("Items")) {
            JsonObject d = e.getAsJsonObject();
            // Each detail is rendered as its Dim2KeyText, a colon, its FillName and a semicolon.
            answers.append(d.get("Dim2KeyText").getAsString()).append(':').append(d.get("FillName").getAsString()).append(';');
        }
        return answers.toString();
    }

    /** Opens a row's wheel picker, waits for its lists and confirms the shown choice. */
    private static String pick(View button) throws Exception {
        // The click opens the wheel popup, and the wheel being invalidated is taken as the sign
        // its lists have been filled. The returned button text keeps the trailing space the screen
        // writes.
        button.performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        final View wheel = content.findViewById(R.id.wv_area);
        waitFor("the picker's lists", () -> shadowOf(wheel).wasInvalidated());
        content.findViewById(R.id.bt_ok).performClick();
        return ((TextView) button).getText().toString();
    }

    @Test
    public void incompleteFormIsRefusedAndAreaCityArePickedWithoutLocation() throws Exception {
        // module 304: the same form under its menu name
        InspectTemplateActivityNEW activity = openModule(InspectTemplateActivityNEW.class, "T01", "门店检查(新)");
        RecyclerView list = formRows(activity, 14);
        int before = server.store().table("InspectResults").size();
        // A must-fill row starts with the red frame, and answering it at 281 switches it to
        // bg_ll_frame.
        assertEquals(R.drawable.bg_ll_frame_red, shadowOf(row(list, 0).findViewById(R.id.rg_answer).getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.bt_Save).performClick();
        // Save names the first unfilled must-fill row in template order: first the radio, then,
        // after it is answered, the photo.
        assertEquals("【门店整洁度】为必填项，请填写完整", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) row(list, 0).findViewById(R.id.rg_answer)).getChildAt(0).performClick();
        assertEquals(R.drawable.bg_ll_frame, shadowOf(row(list, 0).findViewById(R.id.rg_answer).getBackground()).getCreatedFromResId());
        activity.findViewById(R.id.bt_Save).performClick();
        assertEquals("【门头照片】为必填项，请填写完整", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the screen must still be open and no result stored, so a refused save
        // never uploads.
        assertFalse(activity.isFinishing());
        assertEquals(before, server.store().table("InspectResults").size());
        // no location fix came: the user picks the area (the manufacturer's organize cities) and the city
        assertEquals("华东大区 上海分公司 徐汇静安片区 ", pick(row(list, 2).findViewById(R.id.tv_template_city)));
        assertEquals("江苏省 南京市 玄武区 ", pick(row(list, 3).findViewById(R.id.tv_template_city)));
    }

    @Test
    public void gridIsFilledAndUploaded() throws Exception {
        // The grid is laid out four cells to a line: a header line at 0–3, then per group a name
        // cell followed by its three item cells.
        final Vst_InspectTemplate3Activity activity = openModule(Vst_InspectTemplate3Activity.class, "T03", "排面检查");
        // (3 items + the group column) × (3 groups + the header row)
        RecyclerView grid = formRows(activity, 16);
        // Position 1 is the header over the first item; a must-fill title ends with " *".
        assertEquals("排面数(个) *", ((TextView) row(grid, 1).findViewById(R.id.tv_answer)).getText().toString());
        // Position 8 begins the third line of four cells, the second group, so its name cell reads
        // 果味系列.
        assertEquals("果味系列", ((TextView) row(grid, 8).findViewById(R.id.tv_answer)).getText().toString());
        int before = server.store().table("InspectResults").size();
        ((EditText) row(grid, 5).findViewById(R.id.et_answer)).setText("10");
        ((EditText) row(grid, 6).findViewById(R.id.et_answer)).setText("6");
        // Positions 5–7 are the first group's three items and 9 and 13 the first item of the next
        // two groups, which yields the answers string at 311.
        row(grid, 7).findViewById(R.id.tv_answer).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The zero-based month 10 becomes "-11-30" in the upload.
        date.updateDate(2026, 10, 30);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) row(grid, 9).findViewById(R.id.et_answer)).setText("4");
        ((EditText) row(grid, 13).findViewById(R.id.et_answer)).setText("2");
        activity.findViewById(R.id.bt_Save).performClick();
        waitFor("the upload", activity::isFinishing);
        String answers = "原味系列:10;原味系列:6;原味系列:2026-11-30;果味系列:4;果味系列:;果味系列:;低温系列:2;低温系列:;低温系列:;";
        assertEquals(answers, uploaded(before));

        // today's result opens for update with each group's stored values, and saves back whole
        Vst_InspectTemplateHistoryActivity history = history(activity).get();
        // The result just uploaded is dated today, so tapping it opens the update screen rather
        // than the read-only one.
        tap(history, server.store().table("InspectResults").get(before).get("ID").getAsInt());
        Vst_InspectTemplateUpdateActivity update = Robolectric.buildActivity(Vst_InspectTemplateUpdateActivity.class,
                nextStarted(history, Vst_InspectTemplateUpdateActivity.class)).setup().get();
        RecyclerView rows = formRows(update, 3);
        assertEquals("6", ((EditText) row(rows, 1).findViewById(R.id.et_answer)).getText().toString());
        ((ListView) update.findViewById(R.id.lv_overview)).performItemClick(null, 1, 1);
        assertEquals("4", ((EditText) row(rows, 0).findViewById(R.id.et_answer)).getText().toString());
        update.findViewById(R.id.bt_Save).performClick();
        waitFor("the re-upload", update::isFinishing);
        // uploaded still expects before + 1 rows and the same answers, so saving an update
        // rewrites the stored result instead of adding one.
        assertEquals(answers, uploaded(before));
    }

    /**
     * A result of zhangsan's (staff 101) as the server keeps an upload, inserted daysAgo days ago:
     * per dimension {ID, text, value} one detail per item {item, name, fill mode, fill name, fill
     * value, must fill}.
     */
    private static int storedResult(int id, int daysAgo, int template, String code, int dim2KeyMode, String[][] dims, String[]... items) {
        // Dimensions form the outer loop and items the inner one, giving dims × items details in
        // the same dimension-major order an upload produces.
        JsonArray details = new JsonArray();
        for (String[] dim : dims)
            for (String[] item : items) {
                JsonObject d = new JsonObject();
                for (String[] kv : new String[][] {{"InspectItemName", item[1]}, {"FillName", item[3]}, {"FillValue", item[4]},
                        {"Dim2KeyText", dim[1]}, {"Dim2KeyValue", dim[2]}, {"Remark", ""}, {"MinValue", ""}, {"MaxValue", ""},
                        {"Unit", ""}, {"SubTitle", ""}, {"NeedExtRemark", ""}, {"ItemGroup", ""}})
                    d.addProperty(kv[0], kv[1]);
                // These fields are parsed with Integer.parseInt, so item positions 0, 2 and 5 and
                // each dimension's ID must be numeric strings.
                for (String[] kv : new String[][] {{"InspectItem", item[0]}, {"FillMode", item[2]}, {"IsMustFill", item[5]}, {"Dim2KeyID", dim[0]}})
                    d.addProperty(kv[0], Integer.parseInt(kv[1]));
                details.add(d);
            }
        JsonObject row = new JsonObject();
        // InsertTime is now minus daysAgo, formatted yyyy-MM-dd HH:mm:ss; the history screen
        // decides by that date whether a result opens for update or read-only.
        for (String[] kv : new String[][] {{"ClientName", "S001店"}, {"InspectTemplateName", code + "检查"}, {"StateName", "有效"},
                {"InsertStaffName", "张三"}, {"_TemplateCode", code}, {"Remark", ""}, {"InsertTime",
                LocalDateTime.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))}})
            row.addProperty(kv[0], kv[1]);
        // keys and values are parallel arrays and must stay the same length.
        String[] keys = {"ID", "Client", "InspectTemplate", "State", "InsertStaff", "Dim2KeyMode"};
        int[] values = {id, 3001, template, 1, 101, dim2KeyMode};
        for (int k = 0; k < keys.length; k++)
            row.addProperty(keys[k], values[k]);
        row.add("Items", details);
        // The row is only appended to the store, so it has to be added before the history screen
        // loads its list.
        server.store().table("InspectResults").add(row);
        return id;
    }

    /** A T02 result: three areas × (shelf count, tidiness, photo). */
    private static int storedResult(int id, int daysAgo, String shelves) {
        // The shelves string is both FillName and FillValue of the shelf item; 3 areas × 3 items
        // make the 9 details checked at 419.
        return storedResult(id, daysAgo, 2, "T02", 1, new String[][] {{"1", "主货架", "A"}, {"2", "冷柜", "B"}, {"3", "端架", "C"}},
                new String[] {"2", "货架排面数", "1", shelves, shelves, "1"}, new String[] {"1", "门店整洁度", "3", "好", "1", "1"},
                new String[] {"9", "门头照片", "9", "", "", "0"});
    }

    /**
     * A linear scan by ID that returns null when no stored row has that ID.
     */
    private static JsonObject stored(int id) {
        for (JsonObject r : server.store().table("InspectResults"))
            if (r.get("ID").getAsInt() == id)
                return r;
        return null;
    }

    /** Opens the T02 form's history (its "查看历史" button) and waits for the listed results. */
    private static ActivityController<Vst_InspectTemplateHistoryActivity> history() throws Exception {
        // The form's three rows are waited for before the history button is used.
        Vst_InspectTemplateActivity form = openModule(Vst_InspectTemplateActivity.class, "T02", "分区检查");
        formRows(form, 3);
        return history(form);
    }

    private static ActivityController<Vst_InspectTemplateHistoryActivity> history(Activity form) throws Exception {
        // funBtn on a form screen opens its history, which is started from the intent the form
        // records.
        form.findViewById(R.id.funBtn).performClick();
        ActivityController<Vst_InspectTemplateHistoryActivity> history = Robolectric.buildActivity(
                Vst_InspectTemplateHistoryActivity.class, nextStarted(form, Vst_InspectTemplateHistoryActivity.class)).setup();
        final ListView list = history.get().findViewById(R.id.lv_list);
        // Waits for a non-empty list, so a stored result in the default date range must exist
        // before this is called.
        waitFor("the history", () -> list.getAdapter().getCount() > 0);
        return history;
    }

    /** The history row of the result with that ID, or -1. */
    private static int listed(Vst_InspectTemplateHistoryActivity history, int id) {
        // Compares each listed InspectResult's ID with the wanted one.
        ListView list = history.findViewById(R.id.lv_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((InspectResult) list.getAdapter().getItem(i)).getID() == id)
                return i;
        return -1;
    }

    private static void tap(Vst_InspectTemplateHistoryActivity history, int id) {
        // listed gives -1 for a result not in the list, so tap expects the result to be listed
        // already.
        int row = listed(history, id);
        ((ListView) history.findViewById(R.id.lv_list)).performItemClick(null, row, row);
    }

    @Test
    public void historyOpensTodaysResultForUpdateAndOlderOnesReadOnly() throws Exception {
        // 9001 is dated today and 9002 three days ago, which is what splits update from read-only
        // below.
        int today = storedResult(9001, 0, "8"), older = storedResult(9002, 3, "5");
        final Vst_InspectTemplateHistoryActivity history = history().get();
        tap(history, today);
        final Vst_InspectTemplateUpdateActivity update = Robolectric.buildActivity(Vst_InspectTemplateUpdateActivity.class,
                nextStarted(history, Vst_InspectTemplateUpdateActivity.class)).setup().get();
        RecyclerView rows = formRows(update, 3);
        EditText shelves = row(rows, 0).findViewById(R.id.et_answer);
        // The update screen prefills the stored FillName "8" of the first area.
        assertEquals("8", shelves.getText().toString());
        shelves.setText("9");
        update.findViewById(R.id.bt_Save).performClick();
        waitFor("the re-upload", update::isFinishing);
        JsonObject stored = stored(today);
        assertEquals("9", stored.getAsJsonArray("Items").get(0).getAsJsonObject().get("FillName").getAsString());
        // Still nine details after saving, so the update rewrites every detail rather than
        // appending new ones.
        assertEquals(9, stored.getAsJsonArray("Items").size());

        tap(history, older);
        Vst_InspectTemplateDPActivity readOnly = Robolectric.buildActivity(Vst_InspectTemplateDPActivity.class,
                nextStarted(history, Vst_InspectTemplateDPActivity.class)).setup().get();
        RecyclerView details = readOnly.findViewById(R.id.rv_list);
        // The read-only screen writes its answers with two leading spaces.
        assertEquals("  5", ((TextView) row(details, 0).findViewById(R.id.tv_answer)).getText().toString());
        assertEquals(View.GONE, readOnly.findViewById(R.id.bt_Save).getVisibility());

        // the list follows the dates: from yesterday on, the older result drops out
        history.findViewById(R.id.tv_BeginDate).performClick();
        DatePickerDialog begin = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDateTime yesterday = LocalDateTime.now().minusDays(1);
        // DatePickerDialog months are zero-based, hence getMonthValue() - 1.
        begin.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        begin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picked begin date reach the screen before the search runs.
        shadowOf(Looper.getMainLooper()).idle();
        history.findViewById(R.id.bt_Search).performClick();
        // A begin date of yesterday leaves out the result from three days ago and keeps today's.
        waitFor("the narrower list", () -> listed(history, older) < 0);
        assertTrue(listed(history, today) >= 0);
    }

    @Test
    public void disabledResultLeavesTheHistory() throws Exception {
        // Stored as today's, so tapping it opens the update screen where the disable is reached.
        final int id = storedResult(9003, 0, "7");
        final ActivityController<Vst_InspectTemplateHistoryActivity> history = history();
        tap(history.get(), id);
        Vst_InspectTemplateUpdateActivity update = Robolectric.buildActivity(Vst_InspectTemplateUpdateActivity.class,
                nextStarted(history.get(), Vst_InspectTemplateUpdateActivity.class)).setup().get();
        formRows(update, 3);
        // the screen's "删除" button: its code keeps it hidden but wired, the user's way to disable
        update.findViewById(R.id.funBtn).performClick();
        // The confirm dialog's positive button carries out the disable; the screen then finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the disable", update::isFinishing);
        // Disabling sets the stored State to 9 instead of removing the row.
        assertEquals(9, stored(id).get("State").getAsInt());
        // back on the history, it reloads without the disabled result
        history.pause().resume();
        waitFor("the reload", () -> listed(history.get(), id) < 0);
    }

    @Test
    public void olderProductResultsOpenReadOnlyPerProduct() throws Exception {
        // In this template the dimensions are products, each given as {ID, name, code}, with
        // Dim2KeyMode 2.
        String[][] products = {{"1", "原味风味发酵乳200g", "P001"}, {"3", "低温原味酸奶100g×8", "P003"}};
        // Two days old, so the history opens it read-only in the per-product screen.
        int older = storedResult(9012, 2, 4, "T04", 2, products, new String[] {"31", "是否有货", "5", "是", "Y", "1"},
                new String[] {"32", "顾客反馈", "3", "满意", "1", "1"}, new String[] {"33", "反馈说明", "2", "口味好", "口味好", "0"});
        final Vst_InspectTemplate2Activity form = openModule(Vst_InspectTemplate2Activity.class, "T04", "产品反馈");
        // The product list's adapter is waited for before the history button is used.
        waitFor("the products", () -> ((ExpandableListView) form.findViewById(R.id.el_product)).getExpandableListAdapter() != null);
        Vst_InspectTemplateHistoryActivity history = history(form).get();
        tap(history, older);
        Vst_InspectTemplate2DPActivity readOnly = Robolectric.buildActivity(Vst_InspectTemplate2DPActivity.class,
                nextStarted(history, Vst_InspectTemplate2DPActivity.class)).setup().get();
        ListView list = readOnly.findViewById(R.id.lv_product);
        assertEquals(2, list.getAdapter().getCount());
        // getView builds product 1's row, and clicking it opens a dialog with that product's
        // answers.
        list.getAdapter().getView(1, null, list).performClick();
        Dialog answers = ShadowDialog.getLatestDialog();
        RecyclerView rows = answers.findViewById(R.id.rv_list);
        // Row 1 is the 顾客反馈 item, shown with the same two-space prefix as the other read-only
        // answers.
        assertEquals("  满意", ((TextView) row(rows, 1).findViewById(R.id.tv_answer)).getText().toString());
    }
}
