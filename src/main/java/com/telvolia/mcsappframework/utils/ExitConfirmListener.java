/*
 * On click, removes the session entry "AK" first, then calls ActivityStack's exitApp, so the exit
 * runs without it.
 */
package com.telvolia.mcsappframework.utils;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SessionManager.getInstance().remove("AK");
        ActivityStack.getInstance().exitApp();
    }
}
