/*
 * Robolectric tests of the main tab screen. After logging in through the inherited helpers, each
 * test builds MainTabActivity directly and inspects its bottom tab strip, module grid, web tab and
 * exit dialog. The first test links the month KPI card and the local product table to the chosen
 * store. It polls both until they match the expected values, then picks another store from the
 * popup list and polls again. The second test taps the other tabs and a module, then presses back.
 */
package com.telvolia.ylsfa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.AppModule;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.ui.activity.ClientChoiceActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylsfa.ui.activity.Vst_InspectTemplate3Activity;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 main screen. */
public class MainScreenTest extends AppTestCase {

    /** The KPI names the month card shows, one row each. */
    private static String kpiText(MainTabActivity main) {
        // ll_detail may not exist yet while the card loads; the null guard in the loop then
        // returns an empty string, so a polling caller keeps waiting instead of failing.
        ViewGroup detail = (ViewGroup) main.findViewById(R.id.ll_detail);
        StringBuilder text = new StringBuilder();
        for (int i = 0; detail != null && i < detail.getChildCount(); i++) {
            // Rows without a tv_KPIName child are skipped. Each named row adds "name target;", for
            // example "销售额(元) 4000;", which the contains() checks below look for.
            TextView name = (TextView) detail.getChildAt(i).findViewById(R.id.tv_KPIName);
            if (name != null)
                text.append(name.getText()).append(' ').append(((TextView) detail.getChildAt(i).findViewById(R.id.tv_TargetValue)).getText()).append(';');
        }
        return text.toString();
    }

    /** The IDs of the products stored on the device. */
    private static Set<Integer> productIds() {
        // A TreeSet sorts the IDs, so toString gives a stable "[1, 3, 6]" whatever order the DAO
        // returns.
        Set<Integer> ids = new TreeSet<>();
        // blockingFirst takes the first emission of the findAll stream, so each call reads the
        // table as it is at that moment.
        for (Product product : AppDatabase.getInstance().productDao().findAll().blockingFirst())
            ids.add(product.getID());
        return ids;
    }

    @Test
    public void tabsAndHomeGridAreShownAndAStoreSwitchReloadsTheKpi() throws Exception {
        // This account lands on store choice. The test skips that screen by putting the first
        // listed store into the session as "ClientInfo" before building MainTabActivity.
        nextStarted(login("lisi", "123456"), ClientChoiceActivity.class);
        ArrayList<ClientInfo> stores = (ArrayList<ClientInfo>) SessionManager.getInstance().getObject("ClientInfos");
        SessionManager.getInstance().putObject("ClientInfo", stores.get(0));
        final MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();

        ViewGroup strip = (ViewGroup) main.findViewById(R.id.mcpts_bottom);
        assertEquals(3, strip.getChildCount());
        // The label of tab 1 is taken as the second child of that tab's view.
        assertEquals("门店工作", ((TextView) ((ViewGroup) strip.getChildAt(1)).getChildAt(1)).getText().toString());
        GridView grid = (GridView) main.findViewById(R.id.gv_module);
        // eight modules of 首页, padded to a full row
        assertEquals(9, grid.getAdapter().getCount());
        assertEquals("考勤签到", ((AppModule) grid.getAdapter().getItem(0)).getName());
        // 到货确认's badge counts the shipment to lisi's store that waits on his sign-in
        AppModule delivery = (AppModule) grid.getAdapter().getItem(3);
        // The module name and its MessageCount are joined, so one assert checks both.
        assertEquals("到货确认 1", delivery.getName() + " " + delivery.MessageCount);
        // The KPI card and the product sync finish at their own pace. Both conditions must hold in
        // the same poll, so a fresh card with stale products does not pass.
        waitFor("the first store's KPI", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return kpiText(main).contains("销售额(元) 4000") && productIds().toString().equals("[1, 3, 6]");
            }
        });

        Button store = (Button) main.findViewById(R.id.bt_supplier);
        store.performClick();
        // The store button opens a popup window rather than a dialog, so the list is read from the
        // application shadow's latest popup.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lst);
        // Passes no row view, only position and id 1, which picks the second store of the session
        // list.
        choices.performItemClick(null, 1, 1);
        // The button text is checked right after the pick, before the reload the next wait covers.
        assertEquals("上班门店:" + stores.get(1).getShortClientName(), store.getText().toString());
        waitFor("the second store's KPI", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return kpiText(main).contains("销售额(元) 3000") && productIds().toString().equals("[1, 2, 3, 4, 5]");
            }
        });
    }

    @Test
    public void theOtherTabsOpenTheWebPageAndTheModulesAndBackAsksBeforeExit() throws Exception {
        // This account is expected to go straight to MainTabActivity, with no store choice in
        // between.
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewGroup strip = (ViewGroup) main.findViewById(R.id.mcpts_bottom);

        // 报表 has one web module: the tab is the page itself
        strip.getChildAt(2).performClick();
        // Idling the main looper runs the work the tab click posted, before the title and page are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("报表", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        WebView page = (WebView) ((ViewGroup) main.findViewById(R.id.ll_main)).getChildAt(0);
        // The loaded URL doubles as the failure message, so a wrong page shows what was loaded.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("PageID=401"));

        // 门店工作 lists its modules; a tap starts the module's screen with its own values only
        strip.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView modules = (GridView) main.findViewById(R.id.gv_menu);
        // Position 2 is the third module of the 门店工作 grid.
        modules.performItemClick(null, 2, 2);
        Intent started = nextStarted(main, Vst_InspectTemplate3Activity.class);
        assertEquals("T03", started.getStringExtra("Params2"));
        assertEquals("排面检查", started.getStringExtra("ModuleName"));
        // The module's intent must carry exactly three extras, so values from other modules do not
        // leak in.
        assertEquals(3, started.getExtras().size());

        // Back shows a confirmation dialog instead of finishing; its negative button must leave
        // the activity running.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请确认是否退出应用？", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(main.isFinishing());
    }
}
