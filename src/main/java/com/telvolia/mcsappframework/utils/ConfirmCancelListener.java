/*
 * Dialog button listener whose click does nothing and changes no state.
 */
package com.telvolia.mcsappframework.utils;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
