/*
 * Displays a title and message in a custom layout with an OK button and a close button, optionally
 * reporting which one was pressed. The constructors only store the text and listeners. onCreate
 * inflates the layout and wires both buttons to onClick, which dismisses the dialog and then calls
 * the matching listener if one was supplied.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.LayoutIds;

public class MyAlertDialog extends AlertDialog implements View.OnClickListener {
	private ViewClickListener mclicklistener;
	private ViewCallback CancelClick;
	private TextView tv_title, tv_message;
	private String title, message;
	private Button btn_OK;

	public MyAlertDialog(Context context, String strTitle, String strMessage) {
		super(context);
		title = strTitle;
		message = strMessage;
	}

	// 重写需要 ViewClickListener 接口 点击确定的回调
	public MyAlertDialog(Context context, String strTitle, String strMessage, ViewClickListener ViewClick) {
		super(context);
		title = strTitle;
		message = strMessage;
		mclicklistener = ViewClick;

	}

	// 重写需要 ViewClickListener，ViewCallback 接口 点击取消、确定的回调
	public MyAlertDialog(Context context, String strTitle, String strMessage, ViewClickListener ViewClick, ViewCallback CancelView) {
		super(context);
		title = strTitle;
		message = strMessage;
		mclicklistener = ViewClick;
		CancelClick = CancelView;

	}

	@Override
	public void setTitle(CharSequence text) {
		tv_title.setText(text);
	}

	public void setBtnBackgroundResource(int resid) {
		btn_OK.setBackgroundResource(resid);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window title bar is turned off before super.onCreate and setContentView, since
		// window features have to be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.mydialog);

		tv_title = (TextView) findViewById(ViewIds.tv_title);
		tv_message = (TextView) findViewById(ViewIds.tv_message);
		tv_message.setText(message);
		// A title of exactly "0" keeps the layout's own title text. Any other value goes through
		// setTitle, which needs tv_title to be looked up already.
		if (!title.equals("0")) {
			setTitle(title);
		}
		btn_OK = (Button) findViewById(ViewIds.btn_OK);
		btn_OK.setOnClickListener(this);
		findViewById(ViewIds.ibtn_Close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before either listener runs. When the pressed button has no
		// listener, the dialog simply closes.
		dismiss();

		if ((ViewIds.ibtn_Close) == v.getId()) {
			if (CancelClick != null) {
				CancelClick.onViewClick(v);
			}
		} else if (ViewIds.btn_OK == v.getId()) {
			if (mclicklistener != null) {
				mclicklistener.onViewClicked(v);
			}
		}
	}

}
