/*
 * Shows a dialog with a text field prefilled with given text and returns the edited string through
 * MissCallback.miss when the user closes it. The user can close it with the save button, by
 * releasing Enter or Back in the field, or by touching the dialog above the field's top edge. Each
 * of these paths goes through miss(), which reports the text, hides the soft keyboard and then
 * dismisses.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ResourceStyles;
import com.telvolia.mcsappframework.ViewIds;

public class EditTextDialog extends Dialog {

	private EditText editText;
	/**
	 * Android InputType bits from the caller; onCreate adds the multi-line flag to them.
	 */
	private int inputType;// ..数字 InputType.TYPE_NUMBER_FLAG_DECIMAL
	private String text;
	/**
	 * Empty unless the five-argument constructor supplies a hint; the four-argument one passes "".
	 */
	private String hint="";
	private MissCallback dialogDismiss;

	public EditTextDialog(Context context, int inputType,
						  String text, MissCallback dialogDismiss, String hint) {
		// Builds the dialog with the EditTextDialog style resource rather than the default dialog
		// theme.
		super(context,ResourceStyles.EditTextDialog);
		this.inputType = inputType;
		this.text = text;
		this.dialogDismiss = dialogDismiss;
		this.hint = hint;
	}

	public EditTextDialog(Context context, int inputType,
						  String text,  MissCallback dialogDismiss) {
		this(context,inputType, text, dialogDismiss, "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialog_edittext);
		editText = (EditText) findViewById(ViewIds.et_dialog);
		// OR keeps the caller's class and flags and adds multi-line display; Enter key-down is
		// consumed below, so no line break is typed.
		editText.setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		editText.setText(text);
		editText.setHint(hint);
		// Places the caret after the prefilled text: for "abc" the selection is 3.
		editText.setSelection(editText.getText().length());
		editText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only, so one press reports once. Enter's key-down is consumed
                // so no line break is inserted; other events are left unconsumed.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        if (keyCode == KeyEvent.KEYCODE_ENTER)
                            return true;
                        break;
                    case KeyEvent.ACTION_UP:
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                            case KeyEvent.KEYCODE_ENTER:
                                miss();
                                break;
                        }
                        break;
                }
                return false;
            }
        });
		// The save button reports the current text and closes, the same as the key and touch
		// paths.
		findViewById(ViewIds.bt_save).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						miss();
						return;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN acts; move and up events fall through to the default handling.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				int[] location = new int[2];
				editText.getLocationOnScreen(location);
				// Holds the raw screen Y despite its name; with the field's top at 400 pixels, a
				// touch at Y 250 closes the dialog.
				float x = event.getRawY();
				if (x < location[1])
					miss();
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_UP:
				break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Reports the text before dismissing, so the callback reads the field while the dialog is
	 * still open.
	 */
	final void miss() {
		dialogDismiss.miss(editText.getText().toString());
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		dismiss();
	}
}
