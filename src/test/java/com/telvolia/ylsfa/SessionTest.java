/*
 * Robolectric tests of login-side session handling: gesture lock, password change, account switch,
 * app update and session upkeep. draw() turns pattern point numbers into touch events on
 * CustomLockView. The waitFor* helpers poll until the latest toast, alert dialog or update dialog
 * appears. Tests that edit server rows restore them in finally blocks, so other tests still see
 * the seed.
 */
package com.telvolia.ylsfa;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvolia.mcsappframework.gesturelockview.CustomLockView;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.ui.activity.ChangePasswordActivity;
import com.telvolia.ylsfa.ui.activity.GestureLockActivity;
import com.telvolia.ylsfa.ui.activity.LoginActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3 gesture lock, J4 password change, J5 account switch, J7 app update, J9 session upkeep. */
public class SessionTest extends AppTestCase {

    /** Draws the pattern through the points numbered 1-9, row by row. */
    private static void draw(CustomLockView lock, int... points) {
        // The pattern is a 3×3 grid of cells in the largest square that fits the view. Point n
        // maps to column (n-1)%3 and row (n-1)/3. For example, point 6 is column 2, row 1, with
        // its centre at left + 2.5 cells and top + 1.5 cells.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        // These offsets centre the square when the view is not square.
        float left = (lock.getWidth() - cell * 3) / 2, top = (lock.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < points.length; i++) {
            x = left + cell * ((points[i] - 1) % 3 + 0.5f);
            y = top + cell * ((points[i] - 1) / 3 + 0.5f);
            // The first point is a DOWN and the rest are MOVEs, all with the same time t.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The UP at the last point ends the gesture; with no points, it lands at 0,0.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the latest toast, so an older toast with the same text also satisfies
                // the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static AlertDialog waitForDialog(final String message) throws Exception {
        waitFor(message, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                // The dialog must be showing and carry exactly this message, so a dismissed or
                // different alert does not count.
                return dialog != null && dialog.isShowing() && message.equals(shadowOf(dialog).getMessage().toString());
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Dialog waitForUpdateDialog() throws Exception {
        waitFor("the update dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The update dialog is recognised by its bt_update button, since it is looked up
                // as a plain Dialog rather than an alert with a message.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_update) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aGestureSetAfterLoginLogsInAtTheNextStart() throws Exception {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.user_name)).setText("zhangsan");
        ((EditText) first.findViewById(R.id.user_pwd)).setText("123456");
        ((CheckBox) first.findViewById(R.id.cb_keepPwd)).setChecked(true);
        first.findViewById(R.id.bt_login).performClick();
        nextStarted(first, MainTabActivity.class);

        // drawer "gesture lock": the password is remembered, so the pattern is set without an account check
        GestureLockActivity gesture = Robolectric.buildActivity(GestureLockActivity.class).setup().get();
        CustomLockView lock = (CustomLockView) gesture.findViewById(R.id.lv_lock);
        draw(lock, 1, 2, 3, 6);
        // The pattern is drawn twice, the second draw confirming the first.
        draw(lock, 1, 2, 3, 6);
        assertEquals("您的新解锁图案", ((TextView) gesture.findViewById(R.id.tv_hint)).getText().toString());
        gesture.findViewById(R.id.funBtn).performClick();
        assertTrue(gesture.isFinishing());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A fresh login screen shows the lock, and drawing the saved pattern logs in directly.
        draw((CustomLockView) again.findViewById(R.id.lv_lock), 1, 2, 3, 6);
        nextStarted(again, MainTabActivity.class);
    }

    @Test
    public void fiveWrongPatternsLockTheGestureForAMinute() throws Exception {
        SessionManager.getInstance().putString("N", "zhangsan");
        SessionManager.getInstance().putString("P", "123456");
        // Stores the pattern as the digits of its points, so "1236" is the pattern 1, 2, 3, 6
        // drawn below.
        RuntimeEnvironment.getApplication().getSharedPreferences("CustomLockView", Context.MODE_PRIVATE).edit().putString("password", "1236").commit();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CustomLockView lock = (CustomLockView) activity.findViewById(R.id.lv_lock);
        TextView hint = (TextView) activity.findViewById(R.id.tv_hint);
        // Four wrong draws leave one try. The fifth wrong draw locks the gesture, and the correct
        // draw right after it must not log in.
        for (int i = 0; i < 4; i++)
            draw(lock, 1, 2, 3, 5);
        assertEquals("绘制错误，还可尝试1次", hint.getText().toString());
        draw(lock, 1, 2, 3, 5);
        draw(lock, 1, 2, 3, 6);
        // 30 seconds in, the lock message is still shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("错误次数超过限制，请30秒后再试", hint.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After 61 seconds in all, the hint is back to normal and the right pattern logs in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("绘制您的解锁图案", hint.getText().toString());
        draw(lock, 1, 2, 3, 6);
        nextStarted(activity, MainTabActivity.class);
    }

    @Test
    public void withoutARememberedPasswordTheAccountIsCheckedBeforeAPatternIsSet() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        GestureLockActivity gesture = Robolectric.buildActivity(GestureLockActivity.class).setup().get();
        final TextView hint = (TextView) gesture.findViewById(R.id.tv_hint);
        // With no remembered password, the screen asks for the account first.
        assertEquals("请输入账号验证", hint.getText().toString());
        ((EditText) gesture.findViewById(R.id.user_name)).setText("zhangsan");
        ((EditText) gesture.findViewById(R.id.user_pwd)).setText("123456");
        gesture.findViewById(R.id.bt_login).performClick();
        // The account check waits on the server, so the pattern hint is polled for.
        waitFor("the pattern", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "绘制解锁图案".equals(hint.getText().toString());
            }
        });
        CustomLockView lock = (CustomLockView) gesture.findViewById(R.id.lv_lock);
        draw(lock, 1, 5, 9, 6);
        draw(lock, 1, 5, 9, 6);
        // getPassWord joins the points in drawing order, so 1, 5, 9, 6 gives "1596".
        assertEquals("1596", lock.getPassWord());
    }

    @Test
    public void aVerifiedPatternCanBeTurnedOff() {
        SessionManager.getInstance().putString("P", "123456");
        RuntimeEnvironment.getApplication().getSharedPreferences("CustomLockView", Context.MODE_PRIVATE).edit().putString("password", "1236").commit();
        GestureLockActivity gesture = Robolectric.buildActivity(GestureLockActivity.class).setup().get();
        CustomLockView lock = (CustomLockView) gesture.findViewById(R.id.lv_lock);
        // Drawing the saved pattern opens a list dialog; item 1 clears the pattern and finishes
        // the screen.
        draw(lock, 1, 2, 3, 6);
        ListView modes = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lst);
        modes.performItemClick(null, 1, 1);
        assertEquals("", lock.getPassWord());
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void aForcedPasswordChangeEndsAtLoginWhereTheNewPasswordWorks() throws Exception {
        JsonObject wangwu = null;
        for (JsonObject user : server.store().table("Users"))
            if ("wangwu".equals(user.get("UserName").getAsString()))
                wangwu = user;
        // A deep copy of the seeded user; the finally block puts it back into the same object,
        // which stays in the server table.
        JsonObject seeded = wangwu.deepCopy();
        try {
            LoginActivity activity = login("wangwu", "123456");
            // The forced-change dialog's positive button must start ChangePasswordActivity.
            waitForDialog("首次登录或密码已被重置，请修改密码后再登录").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent change = nextStarted(activity, ChangePasswordActivity.class);
            ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
            ((EditText) screen.findViewById(R.id.et_oldpassword)).setText("123456");
            ((EditText) screen.findViewById(R.id.et_newpassword)).setText("654321");
            ((EditText) screen.findViewById(R.id.et_confirmUserPwd)).setText("654321");
            screen.findViewById(R.id.funBtn).performClick();
            // A successful change sends the user back to login and finishes the change screen.
            nextStarted(screen, LoginActivity.class);
            assertTrue(screen.isFinishing());

            nextStarted(login("wangwu", "654321"), MainTabActivity.class);
        } finally {
            // Keys are copied into a list first, so removing them does not change the set being
            // iterated.
            for (String key : new ArrayList<>(wangwu.keySet()))
                wangwu.remove(key);
            for (String key : seeded.keySet())
                wangwu.add(key, seeded.get(key));
        }
    }

    @Test
    public void thePasswordWarningOpensTheChangeScreenWhichChecksTheFields() throws Exception {
        // five days from today, also when the run has passed midnight since the server was seeded
        for (JsonObject user : server.store().table("Users"))
            if ("zhaoliu".equals(user.get("UserName").getAsString()))
                user.addProperty("_PasswordExpireDate", LocalDate.now().plusDays(5).toString());
        nextStarted(login("zhaoliu", "123456"), MainTabActivity.class);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitForDialog("您的密码将在5天后过期，请及时修改密码").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class,
                nextStarted(main, ChangePasswordActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_oldpassword)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_newpassword)).setText("654321");
        ((EditText) screen.findViewById(R.id.et_confirmUserPwd)).setText("654320");
        // A mismatched confirmation is refused at once with a toast.
        screen.findViewById(R.id.funBtn).performClick();
        assertEquals("密码不一致，请重新输入!", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_oldpassword)).setText("1234567");
        ((EditText) screen.findViewById(R.id.et_confirmUserPwd)).setText("654321");
        // A wrong old password is reported only after a server answer, hence the wait for the
        // toast.
        screen.findViewById(R.id.funBtn).performClick();
        waitForToast("原密码错误");
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aSecondUsersLoginClearsTheFirstUsersSession() throws Exception {
        // what lisi's session left on this device
        UserInfo lisi = new UserInfo();
        // A user id, a per-store flag and product 7 stand for what a previous account left on the
        // device.
        lisi.setaspnetUserId("30000000-0000-0000-0000-000000000102");
        SessionManager.getInstance().putObject("USERINFO", lisi);
        SessionManager.getInstance().putObject("IsCheck3002", "2026-01-01");
        Product product = new Product();
        product.setID(7);
        AppDatabase.getInstance().productDao().insert(product);

        LoginActivity activity = login("zhangsan", "123456");
        // Logging in as a different user asks for confirmation first. Once confirmed, the old flag
        // must be gone and USERINFO must be the new user.
        waitForDialog("切换账号将导致原账号的数据丢失，是否确定登录？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextStarted(activity, MainTabActivity.class);
        assertNull(SessionManager.getInstance().getObject("IsCheck3002"));
        assertEquals("zhangsan", ((UserInfo) SessionManager.getInstance().getObject("USERINFO")).getUserName());
        // Emptying the product table is polled for, since it may finish after the login screen
        // moves on.
        waitFor("the products cleared", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDatabase.getInstance().productDao().findAll().blockingFirst().isEmpty();
            }
        });
    }

    @Test
    public void aNewerServerVersionDownloadsTheApkForTheInstaller() throws Exception {
        JsonObject version = server.store().table("AppVersions").get(0);
        try {
            // Raising the server's version above 1 brings up the update dialog at login. The
            // not-now button stays visible because MiniVersion is not raised.
            version.addProperty("CurrentVersion", 2);
            version.addProperty("VersionName", "1.1.0");
            final LoginActivity activity = login("zhangsan", "123456");
            Dialog update = waitForUpdateDialog();
            assertEquals(View.VISIBLE, update.findViewById(R.id.bt_noupdate).getVisibility());
            update.findViewById(R.id.bt_update).performClick();

            // A one-element array lets the polling lambda hand out the intent it found.
            final Intent[] install = new Intent[1];
            waitFor("the installer", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    install[0] = shadowOf(activity).getNextStartedActivity();
                    return install[0] != null;
                }
            });
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The installer gets a content URI from this FileProvider authority.
            assertEquals("com.telvolia.ylyogurt.fileprovider", install[0].getData().getAuthority());
            File apk = new File(activity.getExternalFilesDir("Download"), "update.apk");
            // The download must leave a non-empty update.apk in the app's external Download
            // folder.
            assertTrue(apk.length() > 0);
        } finally {
            version.addProperty("CurrentVersion", 1);
            version.addProperty("VersionName", "1.0.0");
        }
    }

    @Test
    public void notNowGoesOnWithTheLogin() throws Exception {
        JsonObject version = server.store().table("AppVersions").get(0);
        try {
            version.addProperty("CurrentVersion", 2);
            LoginActivity activity = login("zhangsan", "123456");
            // Choosing not-now must let the login go on to the main screen.
            waitForUpdateDialog().findViewById(R.id.bt_noupdate).performClick();
            nextStarted(activity, MainTabActivity.class);
        } finally {
            version.addProperty("CurrentVersion", 1);
        }
    }

    @Test
    public void theDrawersVersionItemOffersAForcedUpdateWithoutNotNow() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        JsonObject version = server.store().table("AppVersions").get(0);
        try {
            version.addProperty("CurrentVersion", 2);
            // A MiniVersion of 2 makes the update forced, so the not-now button is hidden; the
            // finally block resets it to 0.
            version.addProperty("MiniVersion", 2);
            main.findViewById(R.id.ll_getversion).performClick();
            assertEquals(View.GONE, waitForUpdateDialog().findViewById(R.id.bt_noupdate).getVisibility());
        } finally {
            version.addProperty("CurrentVersion", 1);
            version.addProperty("MiniVersion", 0);
        }
    }

    @Test
    public void theHeartbeatKeepsTheSessionAndRepeatsEveryTenMinutes() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        String authKey = SessionManager.getInstance().getString("AK");
        final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE);
        // The copy of AK saved in the "session" preferences; the renewal must change it.
        final String loggedIn = saved.getString("AK", null);
        // the alarm and MainTabActivity send this broadcast; the answer renews the session's 120 minutes
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.telvolia.ylsfa.intent.HEARTBEAT"));
        waitFor("the renewed session", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loggedIn.equals(saved.getString("AK", null));
            }
        });
        // The AK held by SessionManager must stay the one from login.
        assertEquals(authKey, SessionManager.getInstance().getString("AK"));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The next heartbeat alarm must be due in more than 9 and at most 10 minutes.
        long wait = shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() - SystemClock.elapsedRealtime();
        assertTrue(String.valueOf(wait), wait > 9 * 60 * 1000 && wait <= 10 * 60 * 1000);
    }

    @Test
    public void anExpiredSessionReturnsToLogin() throws Exception {
        nextStarted(login("zhangsan", "123456"), MainTabActivity.class);
        // Expires the server's sessions, so the next request from the main screen fails and sends
        // the app back to login.
        server.store().expireSessions();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        nextStarted(main, LoginActivity.class);
        assertEquals("长时间未操作，请重新登录！", ShadowToast.getTextOfLatestToast());
    }
}
