/*
 * Settles a JavaScript confirm when the back key is pressed on its dialog, so the page gets an
 * answer.
 */
package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.JsResult;

class JsConfirmBackKeyListener
  implements DialogInterface.OnKeyListener
{
  final MCSChromeClient owner;
  final JsResult result;
  
  JsConfirmBackKeyListener(MCSChromeClient client, JsResult result)
  {
    this.owner = client;
    this.result = result;
  }
  
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // back key cancels the confirm and lets the dialog handle the key
    if (keyCode == 4) {
      this.result.cancel();
      return false;
    }
    // Any other key returns true, which marks it consumed and keeps the dialog open.
    return true;
  }
}
