/*
 * Declares a callback that receives the View that was clicked.
 */
package com.telvolia.mcsappframework.dialog;

import android.view.View;

public interface ViewCallback {
    void onViewClick(View view);
}
