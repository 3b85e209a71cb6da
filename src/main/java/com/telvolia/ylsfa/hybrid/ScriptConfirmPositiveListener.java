/*
 * Reports an accepted confirm to the hybrid layer: the positive button passes the text "true" with
 * the stored call type, control ID and callback name to hybrid.execute.
 */
package com.telvolia.ylsfa.hybrid;

import android.content.DialogInterface;

class ScriptConfirmPositiveListener
  implements DialogInterface.OnClickListener
{
  final JavaScriptInterface owner;
  final int CallType;
  final String ControlID;
  final String FUNCCallBack;
  
  ScriptConfirmPositiveListener(JavaScriptInterface javaScriptInterface, int callType, String controlId, String callbackName)
  {
    this.owner = javaScriptInterface;
    this.CallType = callType;
    this.ControlID = controlId;
    this.FUNCCallBack = callbackName;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.owner.hybrid.execute(this.CallType, this.ControlID, "true", this.FUNCCallBack);
  }
}
