/*
 * Copies the generated layout ids of the app package's R class into public constants, so framework
 * code can inflate its screens, dialogs and list rows without naming the app's R class directly.
 * Each field holds the id of the layout resource with the same name. Nothing here holds state or
 * depends on call order; the values are fixed when the class is initialised.
 */
package com.telvolia.mcsappframework;

import com.telvolia.ylyogurt.R;

/**
 * Layout ids of the framework's screens and dialogs.
 */
public final class LayoutIds {

    /**
     * Resource ids are assigned when resources are built and can differ from one build to the
     * next, so use them only inside the running app and never persist them.
     */
    public static final int activity_camera = R.layout.activity_camera;
    public static final int activity_zoomimage = R.layout.activity_zoomimage;
    public static final int dialog_choice = R.layout.dialog_choice;
    public static final int dialog_choice_tab = R.layout.dialog_choice_tab;
    public static final int dialog_download = R.layout.dialog_download;
    public static final int dialog_edittext = R.layout.dialog_edittext;
    public static final int dialog_mobileverify = R.layout.dialog_mobileverify;
    public static final int dialog_multiplechoice = R.layout.dialog_multiplechoice;
    /**
     * dialog_multiplechoice and dialog_multiplechoice_item are two separate layouts; pass the one
     * matching what is being inflated, since nothing checks that a layout fits its use.
     */
    public static final int dialog_multiplechoice_item = R.layout.dialog_multiplechoice_item;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int dialog_search = R.layout.dialog_search;
    public static final int dialog_search_choice = R.layout.dialog_search_choice;
    public static final int dialog_versioninfo = R.layout.dialog_versioninfo;
    public static final int layout_number_picker = R.layout.layout_number_picker;
    public static final int layout_pop_choice = R.layout.layout_pop_choice;
    public static final int list_datapic_item = R.layout.list_datapic_item;
    public static final int list_pic_item = R.layout.list_pic_item;
    public static final int list_text_item = R.layout.list_text_item;
    public static final int mydialog = R.layout.mydialog;
    public static final int pop_datapic_window = R.layout.pop_datapic_window;
    public static final int widget_treeselector = R.layout.widget_treeselector;
}
