package com.telvolia.ylsfa.hybrid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ScriptDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final JavaScriptInterface this$0;
  final String val$ControlID;
  final String val$FUNCCallBack;
  
  ScriptDateSetListener(JavaScriptInterface javaScriptInterface, String controlId, String callbackName)
  {
    this.this$0 = javaScriptInterface;
    this.val$ControlID = controlId;
    this.val$FUNCCallBack = callbackName;
  }
  
  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
  {
    // month is zero-based; month and day are zero-padded to two digits
    String monthText = String.valueOf(month + 1).length() == 1 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
    String dayText = String.valueOf(dayOfMonth).length() == 1 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
    String date = new StringBuilder().append(year).append("-").append(monthText).append("-").append(dayText).toString();
    this.this$0.hybrid.execute(10, this.val$ControlID, date, this.val$FUNCCallBack);
  }
}
