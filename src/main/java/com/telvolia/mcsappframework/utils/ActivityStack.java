/*
 * Keeps a process-wide singleton stack of weakly held activities, so the stack does not keep dead
 * activities alive. Activities are pushed as they come; they are finished by a substring match on
 * the class name, by exclusion, or all at once. The finish methods first copy the live activities
 * into a separate list, then remove and finish from that copy. Their failures are printed rather
 * than thrown, and exitApp ends by killing the process.
 */
package com.telvolia.mcsappframework.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;
    private Stack<WeakReference<Activity>> activityStack = new Stack<>();//弱引用Activity堆栈
    private WeakReference<Activity> currentActivity;//当前Activity

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        currentActivity = new WeakReference<>(activity);
        if (!activityStack.contains(currentActivity)) {
            activityStack.push(currentActivity);
        }
    }

    /**
     * Copies only the referents that are still alive. Callers can then call removeActivity while
     * looping over the copy without changing the collection they iterate.
     */
    private ArrayList<Activity> getLiveActivities() {
        ArrayList<Activity> acts = new ArrayList<>();
        for (WeakReference<Activity> aActStack : activityStack) {
            Activity act = aActStack.get();
            if (act != null) acts.add(act);
        }
        return acts;
    }

    private void removeActivity(Activity act) {
        for (Iterator<WeakReference<Activity>> iter = activityStack.iterator(); iter.hasNext(); ) {
            Activity a = iter.next().get();
            // References that have already been cleared are pruned during any removal pass.
            if (a == null) iter.remove();
            if (act != null && a != null && a.equals(act)) {
                iter.remove();
            }
        }
    }

    public void finishActivityByName(String locActName) {
        try {
            ArrayList<Activity> acts = getLiveActivities();
            for (Activity act : acts) {
                // Matches a substring of the class name relative to the package. Only the first
                // live match is finished, because the method returns right after it.
                if (act.getLocalClassName().indexOf(locActName) >= 0) {
                    removeActivity(act);
                    finishActivity(act);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAllExcept(String locActName) {
        try {
            ArrayList<Activity> acts = getLiveActivities();
            for (Activity act : acts) {
                // This is the inverse of finishActivityByName: every live activity whose name does
                // not contain the text is finished, so all matching ones stay.
                if (act.getLocalClassName().indexOf(locActName) < 0) {
                    removeActivity(act);
                    finishActivity(act);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void exitApp() {
        try {
            ArrayList<Activity> acts = getLiveActivities();
            for (Activity act : acts) {
                finishActivity(act);
            }
            activityStack.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, the process is killed even when finishing an activity
            // throws.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private void finishActivity(Activity activity) {
        if (activity != null) {
            try {
                activity.finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
