/*
 * Covers starting and logging in. The launcher shows a refusal toast and finishes, an empty
 * account is rejected locally, and a wrong password surfaces the server's message. A user who
 * keeps the password with auto-login reaches the main screen on later openings. A user with two
 * stores is sent to store choice.
 */
package com.telvolia.ylsfa;

import android.widget.CheckBox;
import android.widget.EditText;

import com.telvolia.ylsfa.ui.activity.ClientChoiceActivity;
import com.telvolia.ylsfa.ui.activity.InitActivity;
import com.telvolia.ylsfa.ui.activity.LoginActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylyogurt.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J1 start, J2 login, J6 store choice. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherRefusesThisUnsignedBuild() {
        InitActivity activity = Robolectric.buildActivity(InitActivity.class).setup().get();
        assertEquals("请前往官方渠道下载正版 app", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAccountShowsItsToast() {
        LoginActivity activity = login("", "");
        assertNotNull(activity.findViewById(R.id.user_pwd));
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login("zhangsan", "wrong1");
        // The server's reply arrives asynchronously, so the test waits until any toast exists
        // before reading its text.
        waitFor("an error toast", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // The toast text doubles as the failure message, so a failing run shows what actually
        // appeared.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("密码"));
    }

    @Test
    public void seededUserLogsInToTheMainScreenAndThenByItself() throws Exception {
        // The activity is built directly rather than through login so both checkboxes can be
        // ticked before the click.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.user_name)).setText("zhangsan");
        ((EditText) first.findViewById(R.id.user_pwd)).setText("123456");
        ((CheckBox) first.findViewById(R.id.cb_keepPwd)).setChecked(true);
        ((CheckBox) first.findViewById(R.id.cb_loginauto)).setChecked(true);
        first.findViewById(R.id.bt_login).performClick();
        nextStarted(first, MainTabActivity.class);
        // the kept password and auto-login hold across any number of openings
        for (int i = 0; i < 2; i++) {
            // Each fresh LoginActivity gets no typed input, so reaching MainTabActivity depends
            // only on what the first login stored.
            nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainTabActivity.class);
        }
    }

    @Test
    public void userWithTwoStoresPicksOne() throws Exception {
        // Only the next screen is checked; no store is picked here.
        nextStarted(login("lisi", "123456"), ClientChoiceActivity.class);
    }
}
