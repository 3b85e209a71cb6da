/*
 * Copies string resource ids from the app package's R class into public constants for the
 * framework's screens and dialogs. The fields are ids, not text: resolve each with
 * Context.getString or pass it to an API that takes a string resource id.
 */
package com.telvolia.mcsappframework;

import com.telvolia.ylyogurt.R;

/**
 * String ids the framework's screens and dialogs show.
 */
public final class StringIds {

    /**
     * Passing one of these ints where a CharSequence overload exists (for example to setText(int))
     * resolves the resource; concatenating it as a number shows the raw id instead.
     */
    public static final int app_code = R.string.app_code;
    /**
     * The numbered appupdate_Message and appupdate_update fields are separate entries, each
     * pointing to its own string resource of that exact name.
     */
    public static final int appupdate_Message1 = R.string.appupdate_Message1;
    public static final int appupdate_Message2 = R.string.appupdate_Message2;
    public static final int appupdate_Message3 = R.string.appupdate_Message3;
    public static final int appupdate_Message4 = R.string.appupdate_Message4;
    public static final int appupdate_Sversion = R.string.appupdate_Sversion;
    public static final int appupdate_about = R.string.appupdate_about;
    public static final int appupdate_update1 = R.string.appupdate_update1;
    public static final int appupdate_update2 = R.string.appupdate_update2;
    public static final int appupdate_update3 = R.string.appupdate_update3;
    public static final int appupdate_update4 = R.string.appupdate_update4;
    public static final int datapic_date = R.string.datapic_date;
    public static final int datapic_month = R.string.datapic_month;
    public static final int datapic_year = R.string.datapic_year;
    public static final int dialog_getverifycode = R.string.dialog_getverifycode;
    public static final int dialog_regetverifycode = R.string.dialog_regetverifycode;
    public static final int titlebar_confirm = R.string.titlebar_confirm;
    public static final int turn_off_lights = R.string.turn_off_lights;
    public static final int turn_on_lights = R.string.turn_on_lights;
}
