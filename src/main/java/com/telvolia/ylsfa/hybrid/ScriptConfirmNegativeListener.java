package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;

class ScriptConfirmNegativeListener
  implements DialogInterface.OnClickListener
{
  final JavaScriptInterface this$0;
  final int val$CallType;
  final String val$ControlID;
  final String val$FUNCCallBack;
  
  ScriptConfirmNegativeListener(JavaScriptInterface javaScriptInterface, int callType, String controlId, String callbackName)
  {
    this.this$0 = javaScriptInterface;
    this.val$CallType = callType;
    this.val$ControlID = controlId;
    this.val$FUNCCallBack = callbackName;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.this$0.hybrid.execute(this.val$CallType, this.val$ControlID, "false", this.val$FUNCCallBack);
  }
}
