package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmPositiveListener
  implements DialogInterface.OnClickListener
{
  final MCSChromeClient this$0;
  final JsResult val$result;
  
  JsConfirmPositiveListener(MCSChromeClient client, JsResult result)
  {
    this.this$0 = client;
    this.val$result = result;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.val$result.confirm();
  }
}
