package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener
  implements DialogInterface.OnCancelListener
{
  final MCSChromeClient this$0;
  final JsResult val$result;
  
  JsConfirmCancelListener(MCSChromeClient client, JsResult result)
  {
    this.this$0 = client;
    this.val$result = result;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.val$result.cancel();
  }
}
