/*
 * Answers a JavaScript confirm with cancel when the dialog's negative button is pressed, so the
 * page's confirm() returns false.
 */
package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmNegativeListener
  implements DialogInterface.OnClickListener
{
  final MCSChromeClient owner;
  final JsResult result;
  
  JsConfirmNegativeListener(MCSChromeClient client, JsResult result)
  {
    this.owner = client;
    this.result = result;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.result.cancel();
  }
}
