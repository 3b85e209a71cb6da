/*
 * Declares a callback that receives the date the user picked, as a Calendar.
 */
package com.telvolia.mcsappframework.dialog;

import java.util.Calendar;

public interface CalendarCallback {
     void onDateSelected(Calendar calendar);
}
