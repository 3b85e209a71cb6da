/*
 * Answers a JavaScript confirm with confirm when the positive button is pressed, so the page's
 * confirm() call returns true.
 */
package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmPositiveListener
  implements DialogInterface.OnClickListener
{
  final MCSChromeClient owner;
  final JsResult result;
  
  JsConfirmPositiveListener(MCSChromeClient client, JsResult result)
  {
    this.owner = client;
    this.result = result;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.result.confirm();
  }
}
