/*
 * Provides a second fixed table of named int constants with no methods or state. Each value is a
 * constant expression that javac inlines into every class reading it, so edits here reach those
 * classes only when they are recompiled. Values rise strictly down the list, from 2131165190 to
 * 2131165425, all above the largest ColorRes value of 2131034320, so no constant here equals any
 * constant there.
 */
package com.telvolia.mcsappframework;

/**
 * Final, with every member static; since the values are distinct constants and disjoint from
 * ColorRes, any mix of constants from both classes can label the cases of one switch without a
 * duplicate-label error.
 */
public final class DrawableRes {

    /**
     * Unlike ColorRes these lines carry no hex note; the first value is 0x7f070006 in hex, and any
     * later entry's distance from the top of the table is its value minus 2131165190.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * Name suffixes such as _000 and _015 do not set the step: abc_btn_check_to_on_mtrl_000 is
     * 2131165194 and _015 is 2131165195, one apart like every neighbour in this run.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    /**
     * The three star sizes take consecutive values 2131165221 to 2131165223, and the half-star
     * trio continues at 2131165224 to 2131165226, because names are ordered by text, placing
     * star_black before star_half.
     */
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_material = 2131165272;
    /**
     * abc_vector_test closes a gap-free run of 84 entries from the top of the class: 2131165190 +
     * 83 = 2131165273.
     */
    public static final int abc_vector_test = 2131165273;
    public static final int avd_hide_password = 2131165274;
    public static final int avd_show_password = 2131165275;
    public static final int bg_appupdate_corner = 2131165276;
    public static final int bg_appupdate_title = 2131165277;
    /**
     * Values 2131165278 and 2131165279 hold no constant, so bg_defaultbutton is bg_appupdate_title
     * + 3 rather than + 1.
     */
    public static final int bg_defaultbutton = 2131165280;
    public static final int bg_defaultbutton_press = 2131165281;
    public static final int bg_defaultbutton_selector = 2131165282;
    public static final int bg_dropdown_dark = 2131165283;
    public static final int bg_dropdown_light = 2131165284;
    public static final int bg_dropdown_light_left = 2131165285;
    public static final int bg_dropdown_right = 2131165286;
    /**
     * 2131165287 and 2131165288 are unused before bg_ll.
     */
    public static final int bg_ll = 2131165289;
    public static final int bg_ll_frame = 2131165290;
    /**
     * Six values, 2131165291 to 2131165296, are unused before this entry. ColorRes also declares
     * bg_loading, as 2131034149; the two constants differ, so each use must name its class, and
     * statically importing both makes the simple name ambiguous.
     */
    public static final int bg_loading = 2131165297;
    /**
     * 2131165298 to 2131165300 are unused before bg_num.
     */
    public static final int bg_num = 2131165301;
    /**
     * 2131165302 and 2131165303 are unused; from here the bg_shape_ and bg_ entries climb by one
     * to bg_white_corner at 2131165312.
     */
    public static final int bg_shape_boder = 2131165304;
    public static final int bg_shape_green = 2131165305;
    public static final int bg_shape_white = 2131165306;
    public static final int bg_shape_white2 = 2131165307;
    public static final int bg_shape_white_back = 2131165308;
    public static final int bg_shape_white_boder = 2131165309;
    public static final int bg_shutter_selector = 2131165310;
    public static final int bg_toast = 2131165311;
    public static final int bg_white_corner = 2131165312;
    /**
     * Nine values, 2131165313 to 2131165321, are unused before checkradio, tied with the gap
     * before selector_switch_slider as the widest in this class.
     */
    public static final int checkradio = 2131165322;
    /**
     * 2131165323 to 2131165325 are unused before this entry.
     */
    public static final int design_bottom_navigation_item_background = 2131165326;
    public static final int design_fab_background = 2131165327;
    public static final int design_ic_visibility = 2131165328;
    public static final int design_ic_visibility_off = 2131165329;
    public static final int design_password_eye = 2131165330;
    public static final int design_snackbar_background = 2131165331;
    public static final int divider_listview = 2131165332;
    public static final int divider_listviewlarge = 2131165333;
    /**
     * 2131165334 to 2131165337 are unused before ic_delete.
     */
    public static final int ic_delete = 2131165338;
    public static final int ic_dialog_close = 2131165339;
    /**
     * 2131165340 to 2131165342 are unused before ic_image_downloadfailed.
     */
    public static final int ic_image_downloadfailed = 2131165343;
    public static final int ic_image_downloading = 2131165344;
    /**
     * ic_loading_01 through ic_loading_12 hold twelve consecutive values, so ic_loading_01 + (n -
     * 1) equals ic_loading_n; for n = 5 that is 2131165345 + 4 = 2131165349, the value of
     * ic_loading_05.
     */
    public static final int ic_loading_01 = 2131165345;
    public static final int ic_loading_02 = 2131165346;
    public static final int ic_loading_03 = 2131165347;
    public static final int ic_loading_04 = 2131165348;
    public static final int ic_loading_05 = 2131165349;
    public static final int ic_loading_06 = 2131165350;
    public static final int ic_loading_07 = 2131165351;
    public static final int ic_loading_08 = 2131165352;
    public static final int ic_loading_09 = 2131165353;
    public static final int ic_loading_10 = 2131165354;
    public static final int ic_loading_11 = 2131165355;
    /**
     * ic_loading_12 ends that run; the next value, 2131165357, belongs to
     * ic_mtrl_chip_checked_black, so ic_loading_01 + 12 does not name a thirteenth ic_loading
     * entry.
     */
    public static final int ic_loading_12 = 2131165356;
    public static final int ic_mtrl_chip_checked_black = 2131165357;
    public static final int ic_mtrl_chip_checked_circle = 2131165358;
    public static final int ic_mtrl_chip_close_circle = 2131165359;
    /**
     * 2131165360 to 2131165363 are unused before list_item_click.
     */
    public static final int list_item_click = 2131165364;
    /**
     * Six values, 2131165365 to 2131165370, are unused before this entry; after it the values
     * climb by one through notify_panel_notification_icon_bg at 2131165385.
     */
    public static final int mtrl_snackbar_background = 2131165371;
    public static final int mtrl_tabs_default_indicator = 2131165372;
    public static final int navigation_empty_icon = 2131165373;
    public static final int notification_action_background = 2131165374;
    public static final int notification_bg = 2131165375;
    public static final int notification_bg_low = 2131165376;
    public static final int notification_bg_low_normal = 2131165377;
    public static final int notification_bg_low_pressed = 2131165378;
    public static final int notification_bg_normal = 2131165379;
    public static final int notification_bg_normal_pressed = 2131165380;
    public static final int notification_icon_background = 2131165381;
    public static final int notification_template_icon_bg = 2131165382;
    public static final int notification_template_icon_low_bg = 2131165383;
    public static final int notification_tile_bg = 2131165384;
    public static final int notify_panel_notification_icon_bg = 2131165385;
    /**
     * 2131165386 and 2131165387 are unused before progress_loading.
     */
    public static final int progress_loading = 2131165388;
    /**
     * 2131165389 and 2131165390 are unused before select_check.
     */
    public static final int select_check = 2131165391;
    public static final int selector_choice = 2131165392;
    /**
     * Nine values, 2131165393 to 2131165401, are unused, so selector_switch_slider is
     * selector_choice + 10 = 2131165402; selector_switch_state follows it by one.
     */
    public static final int selector_switch_slider = 2131165402;
    public static final int selector_switch_state = 2131165403;
    /**
     * 2131165404 and 2131165405 are unused before shadow.
     */
    public static final int shadow = 2131165406;
    /**
     * 2131165407 and 2131165408 are unused; the shape_fillet_ entries then climb by one through
     * shape_top_fillet_solid_theme at 2131165415.
     */
    public static final int shape_fillet_rb_solid_white = 2131165409;
    public static final int shape_fillet_solid_grey = 2131165410;
    public static final int shape_fillet_solid_theme = 2131165411;
    public static final int shape_fillet_solid_themebg = 2131165412;
    public static final int shape_fillet_solid_white = 2131165413;
    public static final int shape_fillet_stroke_theme = 2131165414;
    public static final int shape_top_fillet_solid_theme = 2131165415;
    /**
     * 2131165416 to 2131165418 are unused before the tooltip frames.
     */
    public static final int tooltip_frame_dark = 2131165419;
    public static final int tooltip_frame_light = 2131165420;
    public static final int vector_red_start = 2131165421;
    public static final int wheel_bg = 2131165422;
    public static final int wheel_bg_holo = 2131165423;
    public static final int wheel_val = 2131165424;
    /**
     * Largest value in either class, 2131165425, ending a gap-free run of seven from
     * tooltip_frame_dark at 2131165419.
     */
    public static final int wheel_val_holo = 2131165425;
}
