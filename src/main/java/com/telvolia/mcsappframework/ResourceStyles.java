package com.telvolia.mcsappframework;

import com.telvolia.ylyogurt.R;

/**
 * Styles and animations of the framework's dialogs and pop-ups.
 */
public final class ResourceStyles {

    public static final int AnimBottom = R.style.AnimBottom;
    public static final int Appupdatedialog = R.style.Appupdatedialog;
    public static final int EditTextDialog = R.style.EditTextDialog;
    public static final int searchAnim = R.style.searchAnim;
}
