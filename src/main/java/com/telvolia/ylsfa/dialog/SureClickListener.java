/*
 * Callback that TPNumPickerDialog fires on OK with the two parsed counts.
 */
package com.telvolia.ylsfa.dialog;

public interface SureClickListener {
    void onSure(int T,int P);
}
