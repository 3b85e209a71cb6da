/*
 * Copies view ids from the app package's R class into public constants that the framework passes
 * to findViewById or to the view holders' getView. Each field is the id of the XML view with
 * exactly the same name, so a field only finds a view inside a layout that declares that id;
 * otherwise findViewById returns null. Several names differ only in case or prefix, and each still
 * maps to its own id.
 */
package com.telvolia.mcsappframework;

import com.telvolia.ylyogurt.R;

/**
 * View ids the framework's screens and dialogs look up.
 */
public final class ViewIds {

    /**
     * bt_Save and bt_save, defined five lines apart, are different ids because resource names are
     * case-sensitive; use the one whose spelling matches the layout's android:id.
     */
    public static final int bt_Save = R.id.bt_Save;
    /**
     * bt_cancel, btnCancel, cancel and iv_cancel are four distinct ids, and a lookup with the
     * wrong one returns null rather than another view.
     */
    public static final int bt_cancel = R.id.bt_cancel;
    public static final int bt_confirm = R.id.bt_confirm;
    public static final int bt_getverifycode = R.id.bt_getverifycode;
    public static final int bt_noupdate = R.id.bt_noupdate;
    public static final int bt_save = R.id.bt_save;
    public static final int bt_update = R.id.bt_update;
    public static final int btnCancel = R.id.btnCancel;
    /**
     * Ten fields, btn_0 through btn_9, follow one pattern and are followed by btn_OK, btn_clear
     * and btn_dot; a layout must declare each of them for lookups by these ids to succeed.
     */
    public static final int btn_0 = R.id.btn_0;
    public static final int btn_1 = R.id.btn_1;
    public static final int btn_2 = R.id.btn_2;
    public static final int btn_3 = R.id.btn_3;
    public static final int btn_4 = R.id.btn_4;
    public static final int btn_5 = R.id.btn_5;
    public static final int btn_6 = R.id.btn_6;
    public static final int btn_7 = R.id.btn_7;
    public static final int btn_8 = R.id.btn_8;
    public static final int btn_9 = R.id.btn_9;
    public static final int btn_OK = R.id.btn_OK;
    public static final int btn_clear = R.id.btn_clear;
    public static final int btn_dot = R.id.btn_dot;
    public static final int cancel = R.id.cancel;
    public static final int cb_chose = R.id.cb_chose;
    public static final int et_dialog = R.id.et_dialog;
    public static final int et_search = R.id.et_search;
    public static final int et_verifycode = R.id.et_verifycode;
    public static final int gy_pic = R.id.gy_pic;
    public static final int hvp_container = R.id.hvp_container;
    public static final int ibtn_Close = R.id.ibtn_Close;
    public static final int include = R.id.include;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int iv_clear = R.id.iv_clear;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_pic = R.id.iv_pic;
    public static final int iv_preview = R.id.iv_preview;
    public static final int iv_right = R.id.iv_right;
    public static final int iv_save = R.id.iv_save;
    public static final int iv_shutter = R.id.iv_shutter;
    public static final int ll_title = R.id.ll_title;
    public static final int lst = R.id.lst;
    public static final int lv_date = R.id.lv_date;
    public static final int lv_list = R.id.lv_list;
    public static final int lv_month = R.id.lv_month;
    public static final int lv_year = R.id.lv_year;
    /**
     * ok is distinct from btn_OK and bt_confirm; it resolves only in layouts that use that exact
     * id.
     */
    public static final int ok = R.id.ok;
    public static final int pb_loading = R.id.pb_loading;
    public static final int pv_image = R.id.pv_image;
    public static final int rl_dialog = R.id.rl_dialog;
    public static final int rl_prephoto = R.id.rl_prephoto;
    public static final int rl_takephoto = R.id.rl_takephoto;
    public static final int sb_PriceType = R.id.sb_PriceType;
    public static final int sv_camera = R.id.sv_camera;
    /**
     * The titlebar fields resolve only in a layout that contains views with these ids, for example
     * one brought in through an include tag.
     */
    public static final int titlebar_left_text = R.id.titlebar_left_text;
    public static final int titlebar_right_pic = R.id.titlebar_right_pic;
    public static final int titlebar_title_text = R.id.titlebar_title_text;
    public static final int tl_TabLayout = R.id.tl_TabLayout;
    public static final int tv = R.id.tv;
    public static final int tv_1 = R.id.tv_1;
    public static final int tv_2 = R.id.tv_2;
    public static final int tv_Cversion = R.id.tv_Cversion;
    public static final int tv_Sure = R.id.tv_Sure;
    public static final int tv_Sversion = R.id.tv_Sversion;
    public static final int tv_indicator = R.id.tv_indicator;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_mobile = R.id.tv_mobile;
    public static final int tv_msg = R.id.tv_msg;
    public static final int tv_search = R.id.tv_search;
    public static final int tv_select = R.id.tv_select;
    public static final int tv_tab1 = R.id.tv_tab1;
    public static final int tv_tab2 = R.id.tv_tab2;
    /**
     * tv_title, txt_title and txtTitle are three different ids; matching the spelling used in the
     * layout XML is what makes the lookup succeed.
     */
    public static final int tv_title = R.id.tv_title;
    public static final int tv_value = R.id.tv_value;
    public static final int txtTips = R.id.txtTips;
    public static final int txtTitle = R.id.txtTitle;
    public static final int txt_about = R.id.txt_about;
    public static final int txt_inputNumber = R.id.txt_inputNumber;
    public static final int txt_inputunit = R.id.txt_inputunit;
    public static final int txt_title = R.id.txt_title;
}
