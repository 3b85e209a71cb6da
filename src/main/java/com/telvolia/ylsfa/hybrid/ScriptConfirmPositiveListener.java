package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;

class ScriptConfirmPositiveListener
  implements DialogInterface.OnClickListener
{
  final JavaScriptInterface this$0;
  final int val$CallType;
  final String val$ControlID;
  final String val$FUNCCallBack;
  
  ScriptConfirmPositiveListener(JavaScriptInterface javaScriptInterface, int callType, String controlId, String callbackName)
  {
    this.this$0 = javaScriptInterface;
    this.val$CallType = callType;
    this.val$ControlID = controlId;
    this.val$FUNCCallBack = callbackName;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.this$0.hybrid.execute(this.val$CallType, this.val$ControlID, "true", this.val$FUNCCallBack);
  }
}
