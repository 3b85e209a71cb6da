/*
 * Cancels the JavaScript confirm when its dialog is cancelled, so the page's confirm() call
 * returns false.
 */
package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener
  implements DialogInterface.OnCancelListener
{
  final MCSChromeClient owner;
  final JsResult result;
  
  JsConfirmCancelListener(MCSChromeClient client, JsResult result)
  {
    this.owner = client;
    this.result = result;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.result.cancel();
  }
}
