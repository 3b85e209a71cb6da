/*
 * A dialog button listener that starts one fixed Intent from the Context it was built with,
 * whichever button was pressed.
 */
package com.telvolia.mcsappframework.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class StartActivityListener implements DialogInterface.OnClickListener{
    final Context context;
    final Intent intent;

    StartActivityListener(Context context,Intent intent){
        this.context=context;
        this.intent=intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored.
        context.startActivity(intent);
    }
}
