/*
 * Moves focus from a text field to the next focusable view below it when an editor action fires.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

class FillModeSwitchNextFocusListener implements TextView.OnEditorActionListener {
   final SwitchItemType owner;

   FillModeSwitchNextFocusListener(SwitchItemType outer) {
      owner = outer;
   }

   @Override
   public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
      // move focus to the next field below
      View view = textView.focusSearch(130);
      // 130 is View.FOCUS_DOWN. If nothing lies below, focus stays where it is, but returning true
      // still consumes the action.
      if (view != null) {
         view.requestFocus(130);
      }
      return true;
   }
}
