/*
 * Like SureClickListener, but it also receives the date text shown in TPNumPickerDialog.
 */
package com.telvolia.ylsfa.dialog;

public interface SureWithDateClickListener {
    void onSureWithDate(int T, int P, String date);
}
