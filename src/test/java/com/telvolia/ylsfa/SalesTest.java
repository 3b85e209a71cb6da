/*
 * End-to-end Robolectric tests of sales volume entry, delivery sign-in and ordering, run against
 * the in-process test server's tables. Each test reaches its screen through moduleController: a
 * login, a MainTabActivity whose product sync must finish, then the module screen. Dialogs are
 * driven through the latest-dialog shadows. Results are checked both on screen and in the server
 * rows found by row(). Tests that add or edit seeded rows either use fresh UUIDs or remove their
 * rows, so later tests see the seed unchanged.
 */
package com.telvolia.ylsfa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvolia.mcsappframework.qrcode.QRCodeActivity;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Delivery;
import com.telvolia.ylsfa.model.entity.Order;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.ui.activity.DeliveryActivity;
import com.telvolia.ylsfa.ui.activity.DeliveryListActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylsfa.ui.activity.OrderActivity;
import com.telvolia.ylsfa.ui.activity.OrderListActivity;
import com.telvolia.ylsfa.ui.activity.RetailerSuggestsActivity;
import com.telvolia.ylsfa.ui.activity.SalesVolumeActivity;
import com.telvolia.ylsfa.ui.activity.SalesVolumeHistoryActivity;
import com.telvolia.ylsfa.ui.activity.SalesVolumeUpdateActivity;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16 sales volume, J17 delivery sign-in, J18 orders: zhangsan at store 3001 (supplier 5001). */
public class SalesTest extends AppTestCase {

    /** Logs in, lets the main screen sync the products, and opens a screen with a menu module's extras. */
    private static <T extends Activity> T openModule(Class<T> screen, String moduleName) throws Exception {
        // Convenience form of moduleController for tests that need only the activity, not its
        // lifecycle.
        return moduleController(screen, moduleName).get();
    }

    private static <T extends Activity> ActivityController<T> moduleController(Class<T> screen, String moduleName) throws Exception {
        // Builds MainTabActivity from the intent the login started, so it runs with the login's
        // extras.
        Intent main = nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        Robolectric.buildActivity(MainTabActivity.class, main).setup();
        // A LastUpdateTime of zero means no sync has finished yet. Once it turns non-zero, the
        // product table is ready for the module screen.
        waitFor("the products synced", () -> SessionManager.getInstance().getLong("LastUpdateTime") != 0);
        // The explicit class name makes the intent target the screen. The only extra is
        // ModuleName, which may be null, as the history test passes.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        intent.putExtra("ModuleName", moduleName);
        // Returns the controller rather than the activity, so callers can pause and resume the
        // screen later.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a view in a list row. */
    private static void tapInRow(ListView list, int row, int view) {
        // Builds a fresh row for the position with a null convertView instead of reading a
        // laid-out child. The tap therefore works even if the list has not laid out that row.
        list.getAdapter().getView(row, null, list).findViewById(view).performClick();
    }

    /** Taps a row of a list. */
    private static void tapRow(ListView list, int row) {
        // The item click listener gets a real row view, and both position and id equal the row.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Types a number on the keypad dialog that is open. */
    private static void typeOnPad(String number) {
        // Uses whatever dialog opened last, so the keypad must be opened right before this call.
        Dialog pad = ShadowDialog.getLatestDialog();
        // Each character is mapped to the button id named "btn_" plus that character, looked up at
        // runtime. For example, "12" clicks btn_1 then btn_2, and ok then commits the number.
        for (char c : number.toCharArray())
            pad.findViewById(RuntimeEnvironment.getApplication().getResources().getIdentifier("btn_" + c, "id",
                    RuntimeEnvironment.getApplication().getPackageName())).performClick();
        pad.findViewById(R.id.ok).performClick();
    }

    /** Picks a date in the date picker that is open. */
    private static void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, hence the minus one: a date in March sets month 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date callback and any toast it posts run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work after the confirm click is posted before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Linear scan that returns the first row whose value, compared as a string, equals value, or
     * null. Rows without the key are skipped. The returned object is the live row in the server
     * store, so edits to it change the server data.
     */
    private static JsonObject row(String table, String key, String value) {
        for (JsonObject r : server.store().table(table))
            if (r.has(key) && r.get(key).getAsString().equals(value)) return r;
        return null;
    }

    /** Waits until the list holds a row whose item has the given key, and returns its position. */
    private static int rowOf(final ListView list, final Function<Object, String> key, final String value) throws Exception {
        // A one-element array lets the lambda report the position back.
        final int[] at = {-1};
        waitFor(value + " listed", () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                if (value.equals(key.apply(list.getAdapter().getItem(i)))) at[0] = i;
            return at[0] >= 0;
        });
        return at[0];
    }

    /** Enters packages and pieces in the package/piece dialog that is open. */
    private static void enterPackagesAndPieces(String packages, String pieces) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_T)).setText(packages);
        ((EditText) dialog.findViewById(R.id.et_p)).setText(pieces);
        // btn_OK applies et_T as packages and et_p as pieces. The delivery test shows 9 and 6
        // becoming 9×12+6 = 114 units for a product of 12 per box.
        dialog.findViewById(R.id.btn_OK).performClick();
    }

    /** Opens the history row of a volume and returns its update screen. */
    private static SalesVolumeUpdateActivity openFromHistory(SalesVolumeHistoryActivity history, String volumeId) throws Exception {
        ListView list = history.findViewById(R.id.lv_list);
        // Waits for the volume to show up in the history list, then taps its row.
        tapRow(list, rowOf(list, v -> ((SalesVolume) v).getVolumeID(), volumeId));
        // Builds the update screen from the intent history started, so it gets the same extras.
        return open(SalesVolumeUpdateActivity.class, nextStarted(history, SalesVolumeUpdateActivity.class));
    }

    @Test
    public void salesVolumeOfTwoProductsSubmittedAndListedInHistory() throws Exception {
        final SalesVolumeActivity activity = openModule(SalesVolumeActivity.class, "销量上报");
        final ListView products = activity.findViewById(R.id.lv_product);
        waitFor("the products", () -> products.getAdapter().getCount() > 1);
        // Row 0 gets quantity 12 and amount 60 from the keypad. Row 1 gets quantity 1 from one
        // plus tap and amount 7. 60 + 7 = 67 stays within the total of 80, as the amount rule in
        // the scan test requires.
        tapInRow(products, 0, R.id.tv_quantityP);
        typeOnPad("12");
        tapInRow(products, 0, R.id.tv_quantityA);
        typeOnPad("60");
        tapInRow(products, 1, R.id.iv_plusP);
        tapInRow(products, 1, R.id.tv_quantityA);
        typeOnPad("7");
        ((EditText) activity.findViewById(R.id.tv_totalAmount)).setText("80");
        activity.findViewById(R.id.btn_save).performClick();
        // The screen finishing is the sign that the server accepted the volume.
        waitFor("the volume submitted", () -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> rows = server.store().table("SalesVolumes");
        // The newest row of SalesVolumes is taken as the one just submitted.
        JsonObject stored = rows.get(rows.size() - 1);
        assertEquals(80, stored.get("TotalAmount").getAsInt());
        assertEquals(LocalDate.now().toString(), stored.get("SalesDate").getAsString());
        assertEquals(2, stored.getAsJsonArray("Items").size());
        assertEquals(12, stored.getAsJsonArray("Items").get(0).getAsJsonObject().get("Quantity").getAsInt());
        // Checks that one plus tap on an empty quantity stores 1.
        assertEquals(1, stored.getAsJsonArray("Items").get(1).getAsJsonObject().get("Quantity").getAsInt());

        activity.findViewById(R.id.funBtn).performClick();
        SalesVolumeHistoryActivity history = open(SalesVolumeHistoryActivity.class, nextStarted(activity, SalesVolumeHistoryActivity.class));
        // Only checks that the new volume shows up in the history list.
        rowOf((ListView) history.findViewById(R.id.lv_list), v -> ((SalesVolume) v).getVolumeID(), stored.get("VolumeID").getAsString());
        // leaves the store's sales as seeded for the other areas (KPI, sign-out reminder)
        server.store().table("SalesVolumes").remove(stored);
    }

    @Test
    public void todaysVolumeEditedAndDeletedAnOlderOneReadOnly() throws Exception {
        // a volume this promoter submitted today, still unapproved (ApproveFlag 2)
        JsonObject today = row("SalesVolumes", "SheetCode", "XL0001").deepCopy();
        // A fresh VolumeID keeps the copy apart from the seeded row. The copy still shares
        // SheetCode XL0001, but it is appended after the seed, so row() by SheetCode keeps
        // returning the seeded row.
        String id = UUID.randomUUID().toString();
        today.addProperty("VolumeID", id);
        today.addProperty("SalesDate", LocalDate.now().toString());
        // InsertTime uses the same "yyyy-MM-dd HH:mm:ss" layout as the seeded rows.
        today.addProperty("InsertTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        today.addProperty("ApproveFlag", 2);
        server.store().table("SalesVolumes").add(today);

        // Opened with no module name and kept as a controller, so the history can be paused and
        // resumed after the edit.
        ActivityController<SalesVolumeHistoryActivity> historyScreen = moduleController(SalesVolumeHistoryActivity.class, null);
        SalesVolumeHistoryActivity history = historyScreen.get();
        final SalesVolumeUpdateActivity update = openFromHistory(history, id);
        final ListView products = update.findViewById(R.id.lv_product);
        waitFor("the products", () -> products.getAdapter().getCount() > 0);
        // 36 is the quantity copied from the seeded row; one plus tap makes it the 37 asserted
        // below.
        assertEquals("36", ((TextView) products.getAdapter().getView(0, null, products).findViewById(R.id.tv_quantityP)).getText().toString());
        tapInRow(products, 0, R.id.iv_plusP);
        ((EditText) update.findViewById(R.id.tv_totalAmount)).setText("400");
        update.findViewById(R.id.btn_save).performClick();
        waitFor("the edit saved", () -> update.isFinishing());
        assertEquals(400, row("SalesVolumes", "VolumeID", id).get("TotalAmount").getAsInt());
        assertEquals(37, row("SalesVolumes", "VolumeID", id).getAsJsonArray("Items").get(0).getAsJsonObject().get("Quantity").getAsInt());

        // Pausing and resuming sends the history screen through onResume again before the row is
        // reopened.
        historyScreen.pause().resume();
        final SalesVolumeUpdateActivity again = openFromHistory(history, id);
        // On an editable volume, funBtn deletes it after the confirmation dialog.
        again.findViewById(R.id.funBtn).performClick();
        confirm();
        waitFor("the volume deleted", () -> again.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(row("SalesVolumes", "VolumeID", id));

        // an approved volume of three days ago opens read-only
        SalesVolumeUpdateActivity older = openFromHistory(history, row("SalesVolumes", "SheetCode", "XL0001").get("VolumeID").getAsString());
        assertEquals(View.GONE, older.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.GONE, older.findViewById(R.id.funBtn).getVisibility());
    }

    @Test
    public void salesVolumeScanFindsAProductAndEntryRulesRefuseBadInput() throws Exception {
        final SalesVolumeActivity activity = openModule(SalesVolumeActivity.class, "销量上报");
        final ListView products = activity.findViewById(R.id.lv_product);
        waitFor("the products", () -> products.getAdapter().getCount() > 1);
        // The starting count lets the final assertion show that none of the refused saves stored a
        // volume.
        int before = server.store().table("SalesVolumes").size();

        activity.findViewById(R.id.ibt_scan).performClick();
        Intent scan = nextStarted(activity, QRCodeActivity.class);
        // Delivers the scanner's result through the shadow. The "results" list holds one code,
        // which narrows the product list to the single matching product.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("results", new ArrayList<>(Collections.singletonList("6900000000028"))));
        assertEquals(1, products.getAdapter().getCount());
        assertEquals("草莓酸奶200g", ((TextView) products.getAdapter().getView(0, null, products).findViewById(R.id.tv_ProductName)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_pdtname)).setText("");

        activity.findViewById(R.id.tv_InventoryDate).performClick();
        // Five days back is refused and the date stays today; four days back is the oldest date
        // accepted.
        pickDate(LocalDate.now().minusDays(5));
        assertEquals("销售提报日期只能选择今天或4天前", ShadowToast.getTextOfLatestToast());
        assertEquals(LocalDate.now().toString(), text(activity, R.id.tv_InventoryDate));
        activity.findViewById(R.id.tv_InventoryDate).performClick();
        pickDate(LocalDate.now().minusDays(4));
        assertEquals(LocalDate.now().minusDays(4).toString(), text(activity, R.id.tv_InventoryDate));

        // Each save click shows one toast, in this order: no total, total 200001 too high, no
        // items, an item without an amount, then item amounts over the total (60 > 50).
        EditText total = activity.findViewById(R.id.tv_totalAmount);
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("销售额（元）为必填项且大于0", ShadowToast.getTextOfLatestToast());
        total.setText("200001");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请确认提报数据是否准确", ShadowToast.getTextOfLatestToast());
        total.setText("50");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写销量明细", ShadowToast.getTextOfLatestToast());
        tapInRow(products, 0, R.id.iv_plusP);
        activity.findViewById(R.id.btn_save).performClick();
        // The toast is matched by its ending, since its start is not asserted.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("数量、金额必须填写"));
        tapInRow(products, 0, R.id.tv_quantityA);
        typeOnPad("60");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("所有产品的金额相加必须小于等于销量总额", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().table("SalesVolumes").size());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void deliveryCreatedAndSignedWithinTheDeliveredQuantities() throws Exception {
        // a shipment the distributor sent this morning: 120 of product 1 (12 a box), 30 of product 3
        JsonObject shipment = row("DMSDeliveries", "DMSID", "DMS-0001").deepCopy();
        // A fresh DMSID keeps repeated runs from finding an older copy. The depart time is one
        // second past today's midnight.
        final String dmsId = "DMS-" + UUID.randomUUID();
        shipment.addProperty("DMSID", dmsId);
        shipment.addProperty("DepartTime", LocalDate.now() + " 00:00:01");
        server.store().table("DMSDeliveries").add(shipment);
        // the unsent one is due today, also when the run has passed midnight (and a month's end) since the seed
        row("DMSDeliveries", "DMSID", "DMS-0003").addProperty("DepartTime", LocalDate.now() + " 06:30:00");

        DeliveryListActivity deliveries = openModule(DeliveryListActivity.class, "到货确认");
        ListView list = deliveries.findViewById(R.id.lv_delivery);
        // a shipment not sent yet: the server refuses to create it (State 1) and nothing opens
        tapRow(list, rowOf(list, d -> ((Delivery) d).getDMSID(), "DMS-0003"));
        // The loading dialog is captured right after the tap; it closing marks the server's
        // answer.
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the refusal", () -> !loading.isShowing());
        // The refusal must neither open a screen nor create a Deliveries row.
        assertNull(shadowOf(deliveries).getNextStartedActivity());
        assertNull(row("Deliveries", "DMSID", "DMS-0003"));

        int at = rowOf(list, d -> ((Delivery) d).getDMSID(), dmsId);
        // The new shipment lists with State 3. Opening it creates its Deliveries row with State 2,
        // and the sign-in submit moves that row to 4.
        assertEquals(3, ((Delivery) list.getAdapter().getItem(at)).getState());
        tapRow(list, at);
        final DeliveryActivity delivery = open(DeliveryActivity.class, nextStarted(deliveries, DeliveryActivity.class));
        assertEquals(2, row("Deliveries", "DMSID", dmsId).get("State").getAsInt());

        ListView items = delivery.findViewById(R.id.lv_list);
        View first = items.getAdapter().getView(0, null, items);
        TextView signIn = first.findViewById(R.id.tv_SignIn);
        // 120 units at 12 a box show as 10 boxes and 0 pieces, and the sign-in defaults to the
        // delivered amount.
        assertEquals("10箱0盒", ((TextView) first.findViewById(R.id.tv_Delivery)).getText().toString());
        assertEquals("10箱0盒", signIn.getText().toString());
        signIn.performClick();
        // 10 boxes and 1 piece is 121, above the 120 delivered, so it is refused and the old value
        // stays.
        enterPackagesAndPieces("10", "1");
        assertEquals("实收数量不能大于发货数量！", ShadowToast.getTextOfLatestToast());
        assertEquals("10箱0盒", signIn.getText().toString());
        signIn.performClick();
        enterPackagesAndPieces("9", "6");
        assertEquals("9箱6盒", signIn.getText().toString());

        delivery.findViewById(R.id.bt_submit).performClick();
        confirm();
        waitFor("the sign-in confirmed", () -> delivery.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = row("Deliveries", "DMSID", dmsId);
        assertEquals(4, stored.get("State").getAsInt());
        assertEquals(114, stored.getAsJsonArray("Items").get(0).getAsJsonObject().get("SignInQuantity").getAsInt());
        // The second item was left at its default, so it signs in the full 30 delivered.
        assertEquals(30, stored.getAsJsonArray("Items").get(1).getAsJsonObject().get("SignInQuantity").getAsInt());
        // The local product table records the 114 signed in as well.
        assertEquals(114, AppDatabase.getInstance().productDao().find(new Integer[]{1}).get(0).getSignIn());

        // Switching the list to the signed filter must show the shipment with State 4.
        deliveries.findViewById(R.id.rbt_signed).performClick();
        assertEquals(4, ((Delivery) list.getAdapter().getItem(rowOf(list, d -> ((Delivery) d).getDMSID(), dmsId))).getState());
    }

    @Test
    public void orderSubmittedWithArrivalDateAndRemarkThenCancelledWithAReason() throws Exception {
        RetailerSuggestsActivity suggests = openModule(RetailerSuggestsActivity.class, "采购建议");
        final ExpandableListView products = suggests.findViewById(R.id.el_product);
        waitFor("the suggestions", () -> products.getExpandableListAdapter().getGroupCount() > 0);
        // Booking child 0 of group 0 opens the package dialog. Two packages and no pieces must be
        // stored as 2 × ConvertFactor units.
        products.getExpandableListAdapter().getChildView(0, 0, true, null, products).findViewById(R.id.tv_Book).performClick();
        enterPackagesAndPieces("2", "0");
        // The booked product is read from the adapter, so its ID and factor can be compared with
        // the order line.
        Product booked = (Product) products.getExpandableListAdapter().getChild(0, 0);
        suggests.findViewById(R.id.funBtn).performClick();
        final OrderActivity order = open(OrderActivity.class, nextStarted(suggests, OrderActivity.class));
        order.findViewById(R.id.tv_OrderArriveTime).performClick();
        pickDate(LocalDate.now().plusDays(2));
        ((EditText) order.findViewById(R.id.et_remark)).setText("下午送达");
        // Counted just before saving, so the order must add exactly one row.
        int before = server.store().table("Orders").size();
        order.findViewById(R.id.bt_Save).performClick();
        waitFor("the order submitted", () -> order.isFinishing());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.store().table("Orders").size());
        List<JsonObject> rows = server.store().table("Orders");
        // The cancel checks at the end of the test read this same object.
        final JsonObject stored = rows.get(rows.size() - 1);
        assertEquals(LocalDate.now().plusDays(2).toString(), stored.get("ArriveTime").getAsString());
        assertEquals("下午送达", stored.get("Remark").getAsString());
        // A submitted order has State 2; the cancellation below must set State 9 and CancelReason.
        assertEquals(2, stored.get("State").getAsInt());
        JsonObject line = stored.getAsJsonArray("Items").get(0).getAsJsonObject();
        assertEquals(booked.getID(), line.get("Product").getAsInt());
        assertEquals(2 * booked.getConvertFactor(), line.get("Quantity").getAsInt());

        // the order list of the last week: the new order can be cancelled, an approved one cannot
        OrderListActivity orders = open(OrderListActivity.class, new Intent().putExtra("ModuleName", "订单查询")
                .setClassName(RuntimeEnvironment.getApplication(), OrderListActivity.class.getName()));
        orders.findViewById(R.id.tv_BeginDate).performClick();
        // A begin date a week back puts both the seeded DD0002 and the new order in the search
        // range.
        pickDate(LocalDate.now().minusDays(7));
        orders.findViewById(R.id.bt_Search).performClick();
        ListView list = orders.findViewById(R.id.lv_list);
        tapRow(list, rowOf(list, o -> ((Order) o).getSheetCode(), "DD0002"));
        // Kept as a controller, so the read-only screen can be destroyed before the next row is
        // tapped.
        ActivityController<OrderActivity> approved = Robolectric.buildActivity(OrderActivity.class, nextStarted(orders, OrderActivity.class)).setup();
        assertEquals(View.GONE, approved.get().findViewById(R.id.bt_Save).getVisibility());
        approved.pause().stop().destroy();
        tapRow(list, rowOf(list, o -> ((Order) o).getSheetCode(), stored.get("SheetCode").getAsString()));
        final OrderActivity cancel = open(OrderActivity.class, nextStarted(orders, OrderActivity.class));
        // The new order's save button reads 取消订单, and its remark field then supplies the cancel
        // reason.
        assertEquals("取消订单", text(cancel, R.id.bt_Save));
        ((EditText) cancel.findViewById(R.id.et_remark)).setText("门店暂停营业");
        cancel.findViewById(R.id.bt_Save).performClick();
        waitFor("the order cancelled", () -> cancel.isFinishing());
        assertEquals(9, stored.get("State").getAsInt());
        assertEquals("门店暂停营业", stored.get("CancelReason").getAsString());
    }
}
