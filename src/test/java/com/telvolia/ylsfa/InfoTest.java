/*
 * End-to-end tests of notices, the knowledge base, KPI detail and web modules, built on
 * AppTestCase's login, nextStarted, waitFor and server helpers. A test logs a user in, follows
 * each started intent to build the next screen, and waits with waitFor for data that loads in the
 * background before asserting. Web tests reach the page through its ShadowWebView: the JavaScript
 * bridge registered as MCSAPPIF, the WebViewClient and the chrome client, and check the
 * javascript: URL each action loads back. One test checks that opening a notice writes a read row
 * into the server's store.
 */
package com.telvolia.ylsfa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.mcsappframework.qrcode.QRCodeActivity;
import com.telvolia.ylsfa.hybrid.JavaScriptInterface;
import com.telvolia.ylsfa.hybrid.MCSChromeClient;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.ui.activity.KBArticleDetailActivity;
import com.telvolia.ylsfa.ui.activity.KBArticlesActivity;
import com.telvolia.ylsfa.ui.activity.KBCatalogsActivity;
import com.telvolia.ylsfa.ui.activity.KPIDetailActivity;
import com.telvolia.ylsfa.ui.activity.LoadURLActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylsfa.ui.activity.NoticeDetailActivity;
import com.telvolia.ylsfa.ui.activity.NoticeListActivity;
import com.telvolia.ylsfa.ui.fragment.LoadURLFragment;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 notices, J20 knowledge base, J21 KPI detail, J22 web modules. */
public class InfoTest extends AppTestCase {

    /** Logs in and returns the main screen the login opened. */
    private static MainTabActivity mainScreen(String user) throws Exception {
        // The intent the login screen started is reused to build the main screen, so any extras it
        // carries reach MainTabActivity.
        Intent main = nextStarted(login(user, "123456"), MainTabActivity.class);
        return Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
    }

    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads the user object that login stored in the session under USERINFO; without a login
     * first, the result is not a UserInfo to read.
     */
    private static int staffId() {
        return ((UserInfo) SessionManager.getInstance().getObject("USERINFO")).getStaffID();
    }

    @Test
    public void noticesAreListedSearchedAndOneOpenedIsReadOnTheServer() throws Exception {
        MainTabActivity main = mainScreen("zhangsan");
        main.findViewById(R.id.ll_notice).performClick();
        final NoticeListActivity list = open(nextStarted(main, NoticeListActivity.class), NoticeListActivity.class);
        final ListView lv = (ListView) list.findViewById(R.id.lv_notice);
        // The list fills in the background, so the test waits until all three notices are shown.
        waitFor("the notices", () -> lv.getAdapter().getCount() == 3);

        ((EditText) list.findViewById(R.id.et_key)).setText("陈列");
        list.findViewById(R.id.queryBtn).performClick();
        // The keyword matches one notice title, leaving a single row.
        assertEquals(1, lv.getAdapter().getCount());

        shadowOf(lv).performItemClick(0);
        NoticeDetailActivity detail = open(nextStarted(list, NoticeDetailActivity.class), NoticeDetailActivity.class);
        assertEquals("低温产品陈列标准更新", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        // Copied to a final local so the lambda below can capture it.
        final int staff = staffId();
        // The read mark is checked in the server's own table: a row for notice 2 and this staff
        // member.
        waitFor("the read mark", () -> server.store().table("NoticeReads").stream()
                .anyMatch(r -> r.get("Notice").getAsInt() == 2 && r.get("Staff").getAsInt() == staff));
    }

    @Test
    public void anArticleIsReadThroughItsCatalog() throws Exception {
        MainTabActivity main = mainScreen("zhangsan");
        main.findViewById(R.id.ll_kbcatalog).performClick();
        KBCatalogsActivity catalogs = open(nextStarted(main, KBCatalogsActivity.class), KBCatalogsActivity.class);
        final ListView lv = (ListView) catalogs.findViewById(R.id.lv_list);
        // The adapter is set only after the catalogs load, so the null check comes before the
        // count.
        waitFor("the catalogs", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);

        shadowOf(lv).performItemClick(1);
        KBArticlesActivity articles = open(nextStarted(catalogs, KBArticlesActivity.class), KBArticlesActivity.class);
        assertEquals("陈列规范", ((TextView) articles.findViewById(R.id.txtTitle)).getText().toString());
        final ListView alv = (ListView) articles.findViewById(R.id.lv_list);
        waitFor("the articles", () -> alv.getAdapter() != null && alv.getAdapter().getCount() == 1);

        shadowOf(alv).performItemClick(0);
        KBArticleDetailActivity detail = open(nextStarted(articles, KBArticleDetailActivity.class), KBArticleDetailActivity.class);
        assertEquals("冷柜陈列五要点", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.detail_webView));
        // The article body is loaded as HTML data with a base URL, not as a URL, so its text is
        // checked inside that data.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("先进先出"));
    }

    @Test
    public void aChosenKpiMonthShowsItsCardsPerRoute() throws Exception {
        MainTabActivity main = mainScreen("zhangsan");
        // The KPI tile is found by its tag, which is 1.
        main.getWindow().getDecorView().findViewWithTag("1").performClick();
        final KPIDetailActivity kpi = open(nextStarted(main, KPIDetailActivity.class), KPIDetailActivity.class);
        final LinearLayout cards = (LinearLayout) kpi.findViewById(R.id.lv_kpiDetail);
        waitFor("this period's cards", () -> cards.getChildCount() == 2);
        // The first card is kept so a reload can be recognised by a new view replacing it.
        final View first = cards.getChildAt(0);
        final Button month = (Button) kpi.findViewById(R.id.sn_month);
        String current = month.getText().toString();

        month.performClick();
        ListView months = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lst);
        shadowOf(months).performItemClick(1);
        // Two cards again, but the first is a new view, so the list was rebuilt for the chosen
        // period.
        waitFor("the chosen period's cards", () -> cards.getChildCount() == 2 && cards.getChildAt(0) != first);
        assertNotEquals(current, month.getText().toString());
        assertEquals("销售额(元)", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_KPIName)).getText().toString());
        assertTrue(((TextView) cards.getChildAt(1).findViewById(R.id.userCode)).getText().toString().startsWith("XH-01 "));
    }

    @Test
    public void aWebModuleOpensItsPageAndTalksThroughTheBridge() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        // The page URL is built from the session's ws address and AK key set by the login; the
        // titleinfo parameter carries the middle and right titles shown in the bar.
        String url = SessionManager.getInstance().getString("ws") + "?titleinfo={'MiddleTitle':'门店销量报表','RightTitle':'首页'}&PageID=308&AuthKey="
                + SessionManager.getInstance().getValue("AK");
        final LoadURLActivity page = open(new Intent().putExtra("flag", 100).putExtra("BackFlag", "Y").putExtra("TOURL", url), LoadURLActivity.class);
        WebView web = webIn(page);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        final TextView title = (TextView) page.findViewById(R.id.txtTitle);
        assertEquals("门店销量报表", title.getText().toString());

        JavaScriptInterface bridge = (JavaScriptInterface) shadow.getJavascriptInterface("MCSAPPIF");
        bridge.SetTitle("销量日报");
        bridge.SetRightTitle("刷新");
        // The bridge call updates the title asynchronously, so the test waits for the new text.
        waitFor("the bridge's title", () -> title.getText().toString().equals("销量日报"));
        assertEquals("刷新", ((Button) page.findViewById(R.id.funBtn)).getText().toString());

        String link = "startactivity:{\"ActivityName\":\"NoticeListActivity\",\"Params\":\"\"}";
        // A startactivity: link is taken over by the client, returning true, and opens the named
        // screen instead of loading the URL.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
        nextStarted(page, NoticeListActivity.class);
    }

    @Test
    public void theWebTabHandsThePickedDateToItsPage() throws Exception {
        MainTabActivity main = mainScreen("zhangsan");
        ((ViewPager) main.findViewById(R.id.vp_container)).setCurrentItem(2);
        waitFor("the web tab", () -> webIn(main) != null);
        ShadowWebView shadow = shadowOf(webIn(main));

        ((JavaScriptInterface) shadow.getJavascriptInterface("MCSAPPIF")).SelectDate("Date", "OnDatePicked");
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so this is 5 January 2026, sent back to the page as 2026-01-05
        // with the field name.
        picker.updateDate(2026, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the page's callback", () -> "javascript:OnDatePicked('Date','2026-01-05')".equals(shadow.getLastLoadedUrl()));
    }

    @Test
    public void thePagesBarButtonsAndBridgeGoThroughThePage() throws Exception {
        // No login here: the page is opened directly with a fixed AuthKey on the test server's
        // base URL.
        String url = server.baseUrl() + "/pbmif/web/Page.aspx?titleinfo={'MiddleTitle':'门店销量报表','RightTitle':'首页'}&PageID=308&AuthKey=x";
        LoadURLActivity page = open(new Intent().putExtra("BackFlag", "Y").putExtra("TOURL", url), LoadURLActivity.class);
        WebView web = webIn(page);
        ShadowWebView shadow = shadowOf(web);
        JavaScriptInterface bridge = (JavaScriptInterface) shadow.getJavascriptInterface("MCSAPPIF");

        bridge.SetRightTitle("刷新");
        // Bridge calls post their UI work, so the looper is idled before the bar button is used.
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.funBtn).performClick();
        assertEquals("javascript:AppRightClick()", shadow.getLastLoadedUrl());
        page.findViewById(R.id.navBack).performClick();
        assertEquals("javascript:Back_Click()", shadow.getLastLoadedUrl());
        // With BackFlag Y the back button is passed to the page's Back_Click rather than closing
        // the screen.
        assertFalse(page.isFinishing());

        // Confirming sends the callback the confirm id and the string true.
        bridge.Confirm(7, "c1", "确定提交？", "OnConfirm");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:OnConfirm('c1','true')", shadow.getLastLoadedUrl());

        bridge.Scan("s1", "OnScan");
        shadowOf(Looper.getMainLooper()).idle();
        // Scanning starts QRCodeActivity for a result; the code returned in the results list goes
        // back to the page with the scan id.
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(QRCodeActivity.class.getName(), scan.getComponent().getClassName());
        ArrayList<String> codes = new ArrayList<>();
        codes.add("6901234567890");
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, new Intent().putStringArrayListExtra("results", codes));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:OnScan('s1','6901234567890')", shadow.getLastLoadedUrl());

        // the page's file input: the WebView hands its callback to the chooser, the picked file comes back to it
        final Uri[] picked = new Uri[1];
        ((MCSChromeClient) shadow.getWebChromeClient()).openFileChooser(value -> picked[0] = value);
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/report.xls")));
        assertEquals(Uri.parse("content://files/report.xls"), picked[0]);

        // The bridge's Back closes the screen, unlike the bar's back button above.
        bridge.Back();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void articlesWithoutACatalogCloseWithAnError() {
        // Built without an intent, so no catalog is given and the screen shows an error toast and
        // finishes.
        KBArticlesActivity articles = Robolectric.buildActivity(KBArticlesActivity.class).setup().get();
        assertEquals("数据错误请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(articles.isFinishing());
    }

    private static WebView webIn(LoadURLActivity page) {
        LinearLayout main = (LinearLayout) page.findViewById(R.id.ll_main);
        // The WebView is the last child of the page's ll_main container.
        return (WebView) main.getChildAt(main.getChildCount() - 1);
    }

    /**
     * Returns the WebView of the first LoadURLFragment whose view exists, or null until the web
     * tab has been created.
     */
    private static WebView webIn(MainTabActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof LoadURLFragment && f.getView() != null)
                return (WebView) ((LinearLayout) f.getView().findViewById(R.id.ll_main)).getChildAt(0);
        return null;
    }
}
