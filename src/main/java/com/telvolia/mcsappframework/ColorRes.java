/*
 * Provides a fixed table of named int constants and nothing else: no methods, no instance state
 * and no behaviour. Each value is a constant expression, so javac copies it into every class that
 * reads it, and a changed value reaches those callers only after they are recompiled. Values rise
 * strictly from the first entry to the last, so no two entries share a value.
 */
package com.telvolia.mcsappframework;

/**
 * Final, so it cannot be subclassed; with no constructor declared Java adds a default one, but an
 * instance would carry nothing since every member is static. Because all values are distinct
 * constants, any of them can serve together as case labels in one switch statement.
 */
public final class ColorRes {

    /**
     * This first entry fixes the base: each later value equals 2131034112 plus the offset in its
     * trailing hex note, for example background_material_light is 2131034112 + 0x20 = 2131034144.
     * Nothing keeps the hex note and the decimal value in step, so both must be edited together.
     */
    public static final int Indigo_colorPrimary = 2131034112;//0x7f050000
    public static final int Indigo_colorPrimaryDark = 2131034113;//0x7f050001
    public static final int Indigo_nav_color = 2131034114;//0x7f050002
    /**
     * From Indigo_colorPrimary down to background_material_light the values climb by exactly one
     * per line, thirty-three entries covering offsets 0x00 to 0x20 with no holes.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034115;//0x7f050003
    public static final int abc_background_cache_hint_selector_material_light = 2131034116;//0x7f050004
    public static final int abc_btn_colored_borderless_text_material = 2131034117;//0x7f050005
    public static final int abc_btn_colored_text_material = 2131034118;//0x7f050006
    public static final int abc_color_highlight_material = 2131034119;//0x7f050007
    public static final int abc_hint_foreground_material_dark = 2131034120;//0x7f050008
    public static final int abc_hint_foreground_material_light = 2131034121;//0x7f050009
    public static final int abc_input_method_navigation_guard = 2131034122;//0x7f05000a
    public static final int abc_primary_text_disable_only_material_dark = 2131034123;//0x7f05000b
    public static final int abc_primary_text_disable_only_material_light = 2131034124;//0x7f05000c
    public static final int abc_primary_text_material_dark = 2131034125;//0x7f05000d
    public static final int abc_primary_text_material_light = 2131034126;//0x7f05000e
    public static final int abc_search_url_text = 2131034127;//0x7f05000f
    public static final int abc_search_url_text_normal = 2131034128;//0x7f050010
    public static final int abc_search_url_text_pressed = 2131034129;//0x7f050011
    public static final int abc_search_url_text_selected = 2131034130;//0x7f050012
    public static final int abc_secondary_text_material_dark = 2131034131;//0x7f050013
    public static final int abc_secondary_text_material_light = 2131034132;//0x7f050014
    public static final int abc_tint_btn_checkable = 2131034133;//0x7f050015
    public static final int abc_tint_default = 2131034134;//0x7f050016
    public static final int abc_tint_edittext = 2131034135;//0x7f050017
    public static final int abc_tint_seek_thumb = 2131034136;//0x7f050018
    public static final int abc_tint_spinner = 2131034137;//0x7f050019
    public static final int abc_tint_switch_track = 2131034138;//0x7f05001a
    /**
     * Each name ending in _dark has its _light twin on the next value, because d sorts before l;
     * here accent_material_dark is 0x1b and accent_material_light is 0x1c, and the same holds
     * through tooltip_background_dark and tooltip_background_light at 0xc2 and 0xc3.
     */
    public static final int accent_material_dark = 2131034139;//0x7f05001b
    public static final int accent_material_light = 2131034140;//0x7f05001c
    public static final int background_floating_material_dark = 2131034141;//0x7f05001d
    public static final int background_floating_material_light = 2131034142;//0x7f05001e
    public static final int background_material_dark = 2131034143;//0x7f05001f
    public static final int background_material_light = 2131034144;//0x7f050020
    /**
     * The run breaks here: background_material_light sits at 0x20 and this entry at 0x22, and no
     * constant holds 0x21, so values cannot be used as dense array indexes counted from the first
     * one.
     */
    public static final int bg_datapicdata = 2131034146;//0x7f050022
    public static final int bg_datapicmonth = 2131034147;//0x7f050023
    public static final int bg_datapicyear = 2131034148;//0x7f050024
    public static final int bg_loading = 2131034149;//0x7f050025
    public static final int black = 2131034150;//0x7f050026
    public static final int blue = 2131034151;//0x7f050027
    public static final int bottom_bg = 2131034152;//0x7f050028
    public static final int bright_foreground_disabled_material_dark = 2131034153;//0x7f050029
    public static final int bright_foreground_disabled_material_light = 2131034154;//0x7f05002a
    public static final int bright_foreground_inverse_material_dark = 2131034155;//0x7f05002b
    public static final int bright_foreground_inverse_material_light = 2131034156;//0x7f05002c
    public static final int bright_foreground_material_dark = 2131034157;//0x7f05002d
    public static final int bright_foreground_material_light = 2131034158;//0x7f05002e
    public static final int button_material_dark = 2131034159;//0x7f05002f
    public static final int button_material_light = 2131034160;//0x7f050030
    public static final int cardview_dark_background = 2131034161;//0x7f050031
    public static final int cardview_light_background = 2131034162;//0x7f050032
    public static final int cardview_shadow_end_color = 2131034163;//0x7f050033
    public static final int cardview_shadow_start_color = 2131034164;//0x7f050034
    /**
     * Offsets 0x35 to 0x37 are unused, so colorTxt follows cardview_shadow_start_color after a gap
     * of three; the colorTxt names precede color_drawder because names are ordered by character
     * code, where uppercase T comes before an underscore.
     */
    public static final int colorTxt = 2131034168;//0x7f050038
    public static final int colorTxtDark = 2131034169;//0x7f050039
    public static final int colorTxtlight = 2131034170;//0x7f05003a
    /**
     * Eleven offsets, 0x3b to 0x45, hold no constant before this entry, the widest gap in the
     * class; from here a gap-free run of 33 entries reaches highlighted_text_material_light at
     * 0x66.
     */
    public static final int color_drawder = 2131034182;//0x7f050046
    public static final int cyan = 2131034183;//0x7f050047
    public static final int dark_gray = 2131034184;//0x7f050048
    public static final int dark_green = 2131034185;//0x7f050049
    public static final int dark_white = 2131034186;//0x7f05004a
    public static final int default_bg = 2131034187;//0x7f05004b
    public static final int design_bottom_navigation_shadow_color = 2131034188;//0x7f05004c
    public static final int design_default_color_primary = 2131034189;//0x7f05004d
    public static final int design_default_color_primary_dark = 2131034190;//0x7f05004e
    public static final int design_error = 2131034191;//0x7f05004f
    public static final int design_fab_shadow_end_color = 2131034192;//0x7f050050
    public static final int design_fab_shadow_mid_color = 2131034193;//0x7f050051
    public static final int design_fab_shadow_start_color = 2131034194;//0x7f050052
    public static final int design_fab_stroke_end_inner_color = 2131034195;//0x7f050053
    public static final int design_fab_stroke_end_outer_color = 2131034196;//0x7f050054
    public static final int design_fab_stroke_top_inner_color = 2131034197;//0x7f050055
    public static final int design_fab_stroke_top_outer_color = 2131034198;//0x7f050056
    public static final int design_snackbar_background_color = 2131034199;//0x7f050057
    public static final int design_tint_password_toggle = 2131034200;//0x7f050058
    public static final int dim_foreground_disabled_material_dark = 2131034201;//0x7f050059
    public static final int dim_foreground_disabled_material_light = 2131034202;//0x7f05005a
    public static final int dim_foreground_material_dark = 2131034203;//0x7f05005b
    public static final int dim_foreground_material_light = 2131034204;//0x7f05005c
    public static final int error_color_material_dark = 2131034205;//0x7f05005d
    public static final int error_color_material_light = 2131034206;//0x7f05005e
    public static final int foreground_material_dark = 2131034207;//0x7f05005f
    public static final int foreground_material_light = 2131034208;//0x7f050060
    public static final int gray = 2131034209;//0x7f050061
    public static final int green = 2131034210;//0x7f050062
    public static final int grey_line = 2131034211;//0x7f050063
    public static final int halftransparent = 2131034212;//0x7f050064
    public static final int highlighted_text_material_dark = 2131034213;//0x7f050065
    public static final int highlighted_text_material_light = 2131034214;//0x7f050066
    /**
     * Offsets 0x67 to 0x6a are unused, so light_gray is 2131034214 + 5 = 2131034219 rather than
     * the next value after highlighted_text_material_light.
     */
    public static final int light_gray = 2131034219;//0x7f05006b
    /**
     * Two more offsets, 0x6c and 0x6d, are skipped before the material_ entries start.
     */
    public static final int material_blue_grey_800 = 2131034222;//0x7f05006e
    public static final int material_blue_grey_900 = 2131034223;//0x7f05006f
    public static final int material_blue_grey_950 = 2131034224;//0x7f050070
    public static final int material_deep_teal_200 = 2131034225;//0x7f050071
    public static final int material_deep_teal_500 = 2131034226;//0x7f050072
    public static final int material_grey_100 = 2131034227;//0x7f050073
    public static final int material_grey_300 = 2131034228;//0x7f050074
    /**
     * The material_grey names sort as text, not as numbers, so material_grey_50 lands between 300
     * and 600 and its value follows material_grey_300 by one.
     */
    public static final int material_grey_50 = 2131034229;//0x7f050075
    public static final int material_grey_600 = 2131034230;//0x7f050076
    public static final int material_grey_800 = 2131034231;//0x7f050077
    public static final int material_grey_850 = 2131034232;//0x7f050078
    public static final int material_grey_900 = 2131034233;//0x7f050079
    /**
     * Offset 0x7a is unused; the mtrl_ run that starts here then climbs by one per line through
     * orange at 0x98, thirty entries in all.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131034235;//0x7f05007b
    public static final int mtrl_bottom_nav_item_tint = 2131034236;//0x7f05007c
    public static final int mtrl_btn_bg_color_disabled = 2131034237;//0x7f05007d
    public static final int mtrl_btn_bg_color_selector = 2131034238;//0x7f05007e
    public static final int mtrl_btn_ripple_color = 2131034239;//0x7f05007f
    public static final int mtrl_btn_stroke_color_selector = 2131034240;//0x7f050080
    public static final int mtrl_btn_text_btn_ripple_color = 2131034241;//0x7f050081
    public static final int mtrl_btn_text_color_disabled = 2131034242;//0x7f050082
    public static final int mtrl_btn_text_color_selector = 2131034243;//0x7f050083
    public static final int mtrl_btn_transparent_bg_color = 2131034244;//0x7f050084
    public static final int mtrl_chip_background_color = 2131034245;//0x7f050085
    public static final int mtrl_chip_close_icon_tint = 2131034246;//0x7f050086
    public static final int mtrl_chip_ripple_color = 2131034247;//0x7f050087
    public static final int mtrl_chip_text_color = 2131034248;//0x7f050088
    public static final int mtrl_fab_ripple_color = 2131034249;//0x7f050089
    public static final int mtrl_scrim_color = 2131034250;//0x7f05008a
    public static final int mtrl_tabs_colored_ripple_color = 2131034251;//0x7f05008b
    public static final int mtrl_tabs_icon_color_selector = 2131034252;//0x7f05008c
    public static final int mtrl_tabs_icon_color_selector_colored = 2131034253;//0x7f05008d
    public static final int mtrl_tabs_legacy_text_color_selector = 2131034254;//0x7f05008e
    public static final int mtrl_tabs_ripple_color = 2131034255;//0x7f05008f
    public static final int mtrl_text_btn_text_color_selector = 2131034256;//0x7f050090
    public static final int mtrl_textinput_default_box_stroke_color = 2131034257;//0x7f050091
    public static final int mtrl_textinput_disabled_color = 2131034258;//0x7f050092
    public static final int mtrl_textinput_filled_box_default_background_color = 2131034259;//0x7f050093
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131034260;//0x7f050094
    public static final int notification_action_color_filter = 2131034261;//0x7f050095
    public static final int notification_icon_bg_color = 2131034262;//0x7f050096
    public static final int notification_material_background_media_default_color = 2131034263;//0x7f050097
    public static final int orange = 2131034264;//0x7f050098
    /**
     * Ten offsets, 0x99 to 0xa2, hold no constant, so primary_dark_material_dark is orange + 11 =
     * 2131034264 + 11 = 2131034275; from here the values run unbroken through
     * selector_popview_light at 0xb5.
     */
    public static final int primary_dark_material_dark = 2131034275;//0x7f0500a3
    public static final int primary_dark_material_light = 2131034276;//0x7f0500a4
    public static final int primary_material_dark = 2131034277;//0x7f0500a5
    public static final int primary_material_light = 2131034278;//0x7f0500a6
    public static final int primary_text_default_material_dark = 2131034279;//0x7f0500a7
    public static final int primary_text_default_material_light = 2131034280;//0x7f0500a8
    public static final int primary_text_disabled_material_dark = 2131034281;//0x7f0500a9
    public static final int primary_text_disabled_material_light = 2131034282;//0x7f0500aa
    public static final int purple = 2131034283;//0x7f0500ab
    public static final int red = 2131034284;//0x7f0500ac
    public static final int result_view = 2131034285;//0x7f0500ad
    public static final int ripple_material_dark = 2131034286;//0x7f0500ae
    public static final int ripple_material_light = 2131034287;//0x7f0500af
    public static final int secondary_text_default_material_dark = 2131034288;//0x7f0500b0
    public static final int secondary_text_default_material_light = 2131034289;//0x7f0500b1
    public static final int secondary_text_disabled_material_dark = 2131034290;//0x7f0500b2
    public static final int secondary_text_disabled_material_light = 2131034291;//0x7f0500b3
    public static final int selector_popview_dark = 2131034292;//0x7f0500b4
    public static final int selector_popview_light = 2131034293;//0x7f0500b5
    /**
     * Offsets 0xb6 and 0xb7 are unused between selector_popview_light and this entry.
     */
    public static final int switch_thumb_disabled_material_dark = 2131034296;//0x7f0500b8
    public static final int switch_thumb_disabled_material_light = 2131034297;//0x7f0500b9
    public static final int switch_thumb_material_dark = 2131034298;//0x7f0500ba
    public static final int switch_thumb_material_light = 2131034299;//0x7f0500bb
    public static final int switch_thumb_normal_material_dark = 2131034300;//0x7f0500bc
    public static final int switch_thumb_normal_material_light = 2131034301;//0x7f0500bd
    /**
     * Offset 0xbe is unused; theme and themebg stay adjacent at 2131034303 and 2131034304.
     */
    public static final int theme = 2131034303;//0x7f0500bf
    public static final int themebg = 2131034304;//0x7f0500c0
    public static final int titlebar_bg = 2131034305;//0x7f0500c1
    public static final int tooltip_background_dark = 2131034306;//0x7f0500c2
    public static final int tooltip_background_light = 2131034307;//0x7f0500c3
    public static final int transparent = 2131034308;//0x7f0500c4
    /**
     * Offset 0xc5 is unused, one value past transparent.
     */
    public static final int viewfinder_mask = 2131034310;//0x7f0500c6
    /**
     * Eight offsets, 0xc7 to 0xce, are unused before white.
     */
    public static final int white = 2131034319;//0x7f0500cf
    /**
     * Largest value in the class, 2131034112 + 0xd0 = 2131034320; every DrawableRes value is
     * larger, so none of these constants equals a DrawableRes one.
     */
    public static final int yellow = 2131034320;//0x7f0500d0
}
