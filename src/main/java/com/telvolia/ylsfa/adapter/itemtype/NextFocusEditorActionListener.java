/*
 * Moves focus to the next view below when the keyboard's action key is pressed in an answer field.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class NextFocusEditorActionListener implements  TextView.OnEditorActionListener {
    final EditAnswerItemType itemType;

    NextFocusEditorActionListener(EditAnswerItemType itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // focusSearch returns null when nothing lies below, and focus then stays where it is.
        // Returning true consumes the action in every case.
        View next = textView.focusSearch(View.FOCUS_DOWN);
        if (next != null)
            next.requestFocus(View.FOCUS_DOWN);
        return true;
    }

}
