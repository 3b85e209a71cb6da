/*
 * Formats a date picked in a native picker as year-month-day text and hands it to the hybrid layer
 * with call type 10 and the stored control ID and callback.
 */
package com.telvolia.ylsfa.hybrid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ScriptDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  final JavaScriptInterface owner;
  final String ControlID;
  final String FUNCCallBack;
  
  ScriptDateSetListener(JavaScriptInterface javaScriptInterface, String controlId, String callbackName)
  {
    this.owner = javaScriptInterface;
    this.ControlID = controlId;
    this.FUNCCallBack = callbackName;
  }
  
  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
  {
    // month is zero-based; month and day are zero-padded to two digits
    String monthText = String.valueOf(month + 1).length() == 1 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
    // Days 1 to 9 gain a leading zero, so day 5 becomes "05" while 12 stays "12".
    String dayText = String.valueOf(dayOfMonth).length() == 1 ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
    // The year is not padded, so the text has the form yyyy-MM-dd only for four-digit years.
    String date = new StringBuilder().append(year).append("-").append(monthText).append("-").append(dayText).toString();
    this.owner.hybrid.execute(10, this.ControlID, date, this.FUNCCallBack);
  }
}
