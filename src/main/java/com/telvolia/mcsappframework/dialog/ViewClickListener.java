/*
 * Declares a listener that receives the View that was clicked.
 */
package com.telvolia.mcsappframework.dialog;

import android.view.View;

public interface ViewClickListener {
     void onViewClicked(View view);
}
