/*
 * Shows an untitled dialog on a transparent window with a large white circular spinner and a tip
 * line whose text can be changed while the dialog is showing.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ViewIds;

public class LoadingDialog extends Dialog{
	private TextView txtTips;

	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ColorDrawable(0) is fully transparent, so only the layout's own content is visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setContentView(LayoutIds.dialog_progress);
		ProgressBar progressBar=findViewById(ViewIds.pb_loading);
		// Replaces the progress bar's indeterminate drawable with a large white circular one built
		// from the dialog's context.
		CircularProgressDrawable drawable = new CircularProgressDrawable(this.getContext());
		drawable.setColorSchemeColors(Color.WHITE);
		drawable.setStyle(CircularProgressDrawable.LARGE);
		progressBar.setIndeterminateDrawable(drawable);
		txtTips =findViewById(ViewIds.txtTips);
	}

	public void setText(CharSequence text){
		// txtTips is found only in onCreate, which runs the first time the dialog is shown; text
		// passed before then, or a null text, is dropped rather than saved.
		if(isShowing()){
			if(text!=null)
				txtTips.setText(text);
		}
	}
}
