/*
 * Runs the store-check screens end to end under Robolectric. Each test logs in, opens a module
 * through module() with the intent extras the menu passes, and drives list rows and dialogs by
 * clicking. It then checks either local AppDatabase rows or the fake server's store tables. row()
 * idles the main looper and forces a fixed 720 by 8000 layout so list children exist, and
 * takePhoto answers the camera request with a small file. Saved visit items are keyed by store
 * 3001 and today's date. Server table sizes are read before a submit so the new record is found at
 * that index.
 */
package com.telvolia.ylsfa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;
import com.telvolia.ylsfa.ui.activity.CheckDisplayActivity;
import com.telvolia.ylsfa.ui.activity.CheckInventoryActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylsfa.ui.activity.PromotionCheckActivity;
import com.telvolia.ylsfa.ui.activity.RetailerSuggestsActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplate2Activity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplate2UpdateActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplateHistoryActivity;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23 store checks (display, promotion, inventory, product feedback) and J18 purchase suggestions. */
public class StoreCheckTest extends AppTestCase {

    @Test
    public void displayCheckRowIsFilledAndSavedInTheVisitWorkItem() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        // Params2 is null because the display check needs no template code.
        CheckDisplayActivity activity = module(CheckDisplayActivity.class, "陈列检查", null);
        final AbsListView list = activity.findViewById(R.id.lv_list);
        // The adapter is set only once the dictionaries have loaded, so clicking earlier would
        // find no rows.
        waitFor("the dictionaries", () -> list.getAdapter() != null);
        activity.findViewById(R.id.bt_AddOur).performClick();
        row(list, 0).findViewById(R.id.bt_Brand).performClick();
        // Dialog item 1 is later read back as brand code 2 with the text 鲜悦.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        row(list, 0).findViewById(R.id.bt_DisplayType).performClick();
        // Display-type item 2 is stored as display type 3 (冷柜).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // the refrigerator type has its own row, which keeps the brand picked before
        assertEquals("冷柜", ((Button) row(list, 0).findViewById(R.id.bt_DisplayType)).getText().toString());
        assertEquals("鲜悦", ((Button) row(list, 0).findViewById(R.id.bt_Brand)).getText().toString());
        row(list, 0).findViewById(R.id.ibt_takephoto).performClick();
        // The prompt is dismissed with its negative button; takePhoto still expects a camera
        // request for position 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String path = takePhoto(activity, 0);
        // and a competitor's display, with the competitor brands
        activity.findViewById(R.id.bt_AddOther).performClick();
        // The competitor row is position 1 because it was added second. Its item 0 comes back as
        // brand 101 with brand type 2.
        row(list, 1).findViewById(R.id.bt_Brand).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // funBtn saves the check, and the activity finishing is the sign the save was accepted.
        activity.findViewById(R.id.funBtn).performClick();
        waitFor("the check saved", activity::isFinishing);

        // The key joins client 3001 with today's date, and the second argument selects the item
        // type.
        VisitWorkItem item = AppDatabase.getInstance().visitWorkItemDao().find("3001_" + DateUtils.formatNow(DateUtils.FORMAT_DATE), "DisplayCheck");
        VisitWorkItem_DisplayCheck check = item.getDisplayChecks().get(0);
        assertEquals(3, check.getDisplayType());
        assertEquals(2, check.getBrand());
        // The row's photo GUID leads to a Picture whose path must equal the temp file handed back
        // by takePhoto.
        Picture photo = AppDatabase.getInstance().pictureDao().find(check.getPhotosGUID());
        assertEquals(path, photo.getFilePath());
        assertEquals(2, item.getDisplayChecks().get(1).getBrandType());
        assertEquals(101, item.getDisplayChecks().get(1).getBrand());
    }

    @Test
    public void promotionCheckIsRefusedUntilCompleteThenSaved() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        PromotionCheckActivity activity = module(PromotionCheckActivity.class, "促销检查", null);
        final AbsListView list = activity.findViewById(R.id.lv_list);
        waitFor("the dictionaries", () -> list.getAdapter() != null);
        activity.findViewById(R.id.bt_AddOther).performClick();
        // Saving with an empty competitor row must be refused with this toast while the screen
        // stays open.
        activity.findViewById(R.id.funBtn).performClick();
        assertEquals("竞品描述没有填写完整！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The remark is typed through a dialog with et_dialog and confirmed with bt_save.
        row(list, 0).findViewById(R.id.tv_remark).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog)).setText("竞品买二送一");
        input.findViewById(R.id.bt_save).performClick();
        row(list, 0).findViewById(R.id.ibt_takephoto).performClick();
        // Here the prompt's positive button is used; takePhoto again expects a request for
        // position 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        takePhoto(activity, 0);
        activity.findViewById(R.id.funBtn).performClick();
        waitFor("the check saved", activity::isFinishing);

        VisitWorkItem item = AppDatabase.getInstance().visitWorkItemDao().find("3001_" + DateUtils.formatNow(DateUtils.FORMAT_DATE), "Promotion");
        VisitWorkItem_Promotion promotion = item.getPromotions().get(0);
        // A row added with bt_AddOther is stored as brand type 2, as in the display check.
        assertEquals(2, promotion.getBrandType());
        assertEquals("竞品买二送一", promotion.getRemark());
        assertNotNull(AppDatabase.getInstance().pictureDao().find(promotion.getPhotosGUID()));
    }

    @Test
    public void inventoryCheckIsHeldByTheServerAndMarksTheModule() throws Exception {
        // The inventory screen needs the products brought in with the base data, so the main
        // screen must finish loading first.
        mainScreenLoaded();
        CheckInventoryActivity activity = module(CheckInventoryActivity.class, "库存盘点", null);
        final ExpandableListView list = activity.findViewById(R.id.el_product);
        waitFor("the products", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        // With group 0 expanded, position 1 is its first product row and position 0 is the group
        // header.
        list.expandGroup(0);
        View row = row(list, 1);
        String product = ((TextView) row.findViewById(R.id.tv_pdtName)).getText().toString();
        row.findViewById(R.id.tv_greenquantityT).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog)).setText("2");
        input.findViewById(R.id.bt_save).performClick();
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.tv_greenquantityT)).getText().toString());
        // The size is taken before submitting, so the new record is expected at index before.
        final int before = server.store().table("InventoryChecks").size();
        activity.findViewById(R.id.funBtn).performClick();
        waitFor("the check submitted", activity::isFinishing);

        List<JsonObject> checks = server.store().table("InventoryChecks");
        assertEquals(before + 1, checks.size());
        JsonObject check = checks.get(before);
        assertEquals(3001, check.get("Client").getAsInt());
        int productId = AppDatabase.getInstance().productDao().findIDByShortName(product);
        // two packages, counted in pieces
        int pieces = 2 * AppDatabase.getInstance().productDao().find(new Integer[] {productId}).get(0).getConvertFactor();
        assertEquals(pieces, check.getAsJsonObject("_Quantities").get(String.valueOf(productId)).getAsInt());
        // After submitting, the session key IsCheck plus the client id holds today's date.
        assertEquals(DateUtils.formatNow(DateUtils.FORMAT_DATE), SessionManager.getInstance().getValue("IsCheck3001"));
    }

    @Test
    public void redStockTakesAnEarliestDateInsideTheRedBand() throws Exception {
        mainScreenLoaded();
        CheckInventoryActivity activity = module(CheckInventoryActivity.class, "库存盘点", null);
        final ExpandableListView list = activity.findViewById(R.id.el_product);
        waitFor("the products", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        list.expandGroup(0);
        row(list, 1).findViewById(R.id.tv_redquantityT).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog)).setText("1");
        input.findViewById(R.id.bt_save).performClick();
        // red stock asks for its earliest date at once; today lies outside the red band
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is confirmed at its default date. Idling the main looper lets the resulting
        // toast and row update run before they are checked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入红色区间内日期", ShadowToast.getTextOfLatestToast());
        View row = row(list, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_early).getVisibility());
        String redBand = ((TextView) row.findViewById(R.id.tv_redDateInterval)).getText().toString();
        // A band shown as A~B must leave A in tv_earliestDate.
        assertEquals(redBand.substring(0, redBand.indexOf('~')), ((TextView) row.findViewById(R.id.tv_earliestDate)).getText().toString());
    }

    @Test
    public void productFeedbackIsUploadedThenChangedFromTheHistory() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        Vst_InspectTemplate2Activity activity = feedbackScreen();
        ExpandableListView products = activity.findViewById(R.id.el_product);
        String product = ((TextView) row(products, 1).findViewById(R.id.tv_name)).getText().toString();
        Dialog form = feedbackForm(products);
        ((Switch) row(form.findViewById(R.id.rv_list), 0).findViewById(R.id.sw_answer)).setChecked(true);
        feedbackChoice(form, 0);
        // The form's funBtn stores this product's answers, and the screen's bt_Save uploads the
        // result.
        form.findViewById(R.id.funBtn).performClick();
        final int before = server.store().table("InspectResults").size();
        activity.findViewById(R.id.bt_Save).performClick();
        waitFor("the result uploaded", activity::isFinishing);
        List<JsonObject> results = server.store().table("InspectResults");
        assertEquals(before + 1, results.size());
        JsonObject result = results.get(before);
        // The screen was opened with Params2 "T04", and the uploaded result must carry template 4.
        assertEquals(4, result.get("InspectTemplate").getAsInt());
        JsonObject answer = result.getAsJsonArray("Items").get(0).getAsJsonObject();
        assertEquals(product, answer.get("ProductName").getAsString());
        assertEquals("Y", answer.get("FillValue").getAsString());

        // today's result opens for editing from the history, each product with its own answers
        feedbackScreen().findViewById(R.id.funBtn).performClick();
        Vst_InspectTemplateHistoryActivity history = Robolectric.buildActivity(Vst_InspectTemplateHistoryActivity.class,
                nextStarted(activity, Vst_InspectTemplateHistoryActivity.class)).setup().get();
        final ListView list = history.findViewById(R.id.lv_list);
        waitFor("the history", () -> list.getAdapter().getCount() > 0);
        // Clicking row 0 opens the first listed result, which is today's.
        list.performItemClick(row(list, 0), 0, 0);
        Vst_InspectTemplate2UpdateActivity update = Robolectric.buildActivity(Vst_InspectTemplate2UpdateActivity.class,
                nextStarted(history, Vst_InspectTemplate2UpdateActivity.class)).setup().get();
        final ExpandableListView saved = update.findViewById(R.id.el_product);
        waitFor("the template", () -> saved.getExpandableListAdapter() != null);
        saved.expandGroup(0);
        // A product that already has answers is drawn in light blue.
        assertEquals(update.getResources().getColor(R.color.light_blue), ((TextView) row(saved, 1).findViewById(R.id.tv_name)).getCurrentTextColor());
        form = feedbackForm(saved);
        // Option index 2 is expected to upload as FillValue "3".
        feedbackChoice(form, 2);
        form.findViewById(R.id.funBtn).performClick();
        update.findViewById(R.id.bt_Save).performClick();
        waitFor("the result uploaded again", update::isFinishing);
        // The count is unchanged, so editing replaces today's result instead of adding another.
        assertEquals(before + 1, server.store().table("InspectResults").size());
        assertEquals("3", result.getAsJsonArray("Items").get(1).getAsJsonObject().get("FillValue").getAsString());
    }

    @Test
    public void suggestionsShowTheServersAdvice() throws Exception {
        mainScreenLoaded();
        RetailerSuggestsActivity activity = module(RetailerSuggestsActivity.class, "采购建议", null);
        final ExpandableListView list = activity.findViewById(R.id.el_product);
        waitFor("the suggestions", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        // 原味酸奶200g is carried by the store, so the server has an advice for it
        View row = productRow(list, "原味酸奶200g");
        // A hint beginning with 建议 shows that the server's advice reached the row.
        assertTrue(((TextView) row.findViewById(R.id.tv_Book)).getHint().toString().startsWith("建议"));
    }

    /** Opens the product-feedback module (template T04: has stock, customer feedback, remark) and waits for its products. */
    private static Vst_InspectTemplate2Activity feedbackScreen() throws Exception {
        // Params2 "T04" picks the template whose questions the feedback helpers below rely on.
        Vst_InspectTemplate2Activity activity = module(Vst_InspectTemplate2Activity.class, "产品反馈", "T04");
        final ExpandableListView products = activity.findViewById(R.id.el_product);
        waitFor("the template", () -> products.getExpandableListAdapter() != null);
        products.expandGroup(0);
        return activity;
    }

    /** Taps the first product of the list, which opens its InspectTemplateDialog. */
    private static Dialog feedbackForm(ExpandableListView products) {
        // Group 0 must already be expanded, so position 1 is its first child and not a header.
        row(products, 1).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an option of the customer-feedback question. */
    private static void feedbackChoice(Dialog form, int option) {
        // The RadioGroup sits in the form list's second row. The option index selects a child
        // view, so indices follow the order of the radio buttons.
        RadioGroup choices = row(form.findViewById(R.id.rv_list), 1).findViewById(R.id.rg_answer);
        choices.getChildAt(option).performClick();
    }

    /** Logs zhangsan in and opens the main screen, which loads the store's products and suggestions. */
    private static void mainScreenLoaded() throws Exception {
        // The intent returned by nextStarted is reused, so the main screen gets the extras login
        // gave it.
        Intent main = nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        Robolectric.buildActivity(MainTabActivity.class, main).setup();
        // Both conditions are needed. A non-zero LastUpdateTime shows that base-data loading
        // finished, and the suggestion rows must exist for the suggestions test.
        waitFor("the base data", () -> SessionManager.getInstance().getLong("LastUpdateTime") != 0
                && AppDatabase.getInstance().retailerSuggestsDao().findAll().size() > 0);
    }

    /** Starts a menu module the way HomeFragment does. */
    private static <T extends Activity> T module(Class<T> screen, String name, String params2) {
        // An explicit intent is built on the application context. Params is an empty string, and
        // Params2 may be null.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        intent.putExtra("Params", "").putExtra("Params2", params2).putExtra("ModuleName", name);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out tall enough for every row and returns the view at that position. */
    private static View row(ViewGroup list, int position) {
        // Idling first applies posted adapter updates before the list is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An exact 8000-pixel height lets every row fit, so child index equals list position. This
        // holds only while the list is unscrolled and its rows fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        return list.getChildAt(position);
    }

    /** Opens every group and returns the row of the product with that name. */
    private static View productRow(ExpandableListView list, String product) {
        // Groups are expanded before layout so their children are laid out as views.
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++)
            list.expandGroup(group);
        // The call is made only for its looper idle and layout; the returned view is ignored.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The null check skips child views that have no tv_pdtName.
            TextView name = list.getChildAt(i).findViewById(R.id.tv_pdtName);
            if (name != null && product.equals(name.getText().toString()))
                return list.getChildAt(i);
        }
        // Throwing AssertionError fails the test and names the missing product.
        throw new AssertionError(product + " not listed");
    }

    /** Hands the screen a photo file as TakePhotoActivity's result for the camera request it started. */
    private static String takePhoto(Activity activity, int position) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Request code 1 and the position extra identify which row asked for the photo.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(position, started.intent.getIntExtra("position", -1));
        File photo = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Only a file at this path is needed; the four bytes are written just so it is not
            // empty.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The reply copies the request's extras, adds the photo path as "result", and is delivered
        // as RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent(started.intent).putExtra("result", photo.getPath()));
        // Idling again lets the screen finish handling the result before the caller reads its
        // rows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return photo.getPath();
    }
}
