/*
 * Starts the app under Robolectric the way a user would and prints each screen's visible text to
 * standard output; it asserts nothing of its own. start builds the launcher activity and logs in.
 * It then loads the class named by the intent that login started, builds that screen, waits two
 * seconds of wall-clock time, and walks its view tree through show and print.
 */
package com.telvolia.ylsfa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvolia.ylsfa.ui.activity.InitActivity;
import com.telvolia.ylsfa.ui.activity.LoginActivity;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: the README's start command. Starts the app under Robolectric from its launcher, then from
 * LoginActivity behind it, and prints what each screen shows.
 */
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        System.out.println("== InitActivity (launcher): toast \"" + ShadowToast.getTextOfLatestToast()
                + "\", closing: " + init.isFinishing());
        LoginActivity login = login("zhangsan", "123456");
        show("LoginActivity, account zhangsan", login);
        // The class is read from the started intent's component name, so the screen built here is
        // the one login actually started.
        Class<?> next = Class.forName(nextStarted(login, MainTabActivity.class).getComponent().getClassName());
        final Activity main = Robolectric.buildActivity(next.asSubclass(Activity.class)).setup().get();
        // The deadline is fixed once, before waiting, so waitFor keeps polling until 2000 ms have
        // passed and the screen's background loading has time to finish.
        final long loaded = System.currentTimeMillis() + 2000;
        waitFor("the main screen's data", () -> System.currentTimeMillis() > loaded);
        show(next.getSimpleName(), main);
    }

    private static void show(String title, Activity activity) {
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * This is a depth-first walk. A view that is not VISIBLE returns at once, so its whole subtree
     * is skipped. The indent is passed down unchanged, so every printed line shares one indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
