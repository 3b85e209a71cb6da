/*
 * Shows a phone number with a verification-code field. Pressing the code button forwards the
 * number to getVerify, and pressing confirm forwards the typed code to confirm. onCreate inflates
 * the layout, builds the countdown Handler, looks up the views and fills in the number. onClick
 * and the background setters use what onCreate created, so the setters only work once the dialog
 * exists. After a code request, the code button stays unclickable while a 60-second countdown
 * runs, one Handler message per second.
 */
package com.telvolia.mcsappframework.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ResourceStyles;
import com.telvolia.mcsappframework.StringIds;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.utils.TaskCallback;

@SuppressLint("NewApi")
public class MobileVerifyDialog extends Dialog implements View.OnClickListener {

	public MobileVerifyDialog(Context context, String mobile, TaskCallback<Void, String> getVerify, TaskCallback<Void, String> confirm) {
		super(context, ResourceStyles.Appupdatedialog);
		getVerifyInterface = getVerify;
		confirmInterface = confirm;
		this.context = context;
		this.mobile = mobile;
	}
	private String mobile;
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialog_mobileverify);
		try {
			dismiss();
		} catch (Exception ex) {
		}
		// 获取验证码按钮的倒计时，每秒刷新一次
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Each MSG_TIME message takes one second off time and reposts itself until time
				// reaches zero. Starting at 60000, the first tick shows 59 followed by the re-get
				// text. The sixtieth tick restores the original label, makes the button clickable
				// again and resets time to TIME for the next request.
				if (msg.what == MSG_TIME) {
					time = time - 1000;
					if (time <= 0) {
						bt_getverifycode.setText(context.getString(StringIds.dialog_getverifycode));
						bt_getverifycode.setClickable(true);
						time = TIME;
					} else {
						bt_getverifycode.setText(time / 1000 + context.getString(StringIds.dialog_regetverifycode));
						bt_getverifycode.setClickable(false);
						handler.sendEmptyMessageDelayed(MSG_TIME, 1000);
					}
				}

			}
		};
		findViews();
		showContent();

	}

	private static final int MSG_TIME = 0x0001;
	Handler handler;
	/**
	 * Countdown length in milliseconds; time counts down from it in 1000 ms steps and is set back
	 * to it when a countdown ends.
	 */
	private static final int TIME = 60000;
	long time = TIME;

	private TaskCallback<Void, String> getVerifyInterface;
	private TaskCallback<Void, String> confirmInterface;
	Button bt_getverifycode;
	private EditText et_verifycode;
	private Button bt_confirm, bt_cancel;
	private TextView tv_title, tv_mobile;
	private LinearLayout ll_title;

	private void findViews() {
		tv_mobile = (TextView) findViewById(ViewIds.tv_mobile);
		bt_getverifycode = (Button) findViewById(ViewIds.bt_getverifycode);
		et_verifycode = (EditText) findViewById(ViewIds.et_verifycode);
		bt_confirm = (Button) findViewById(ViewIds.bt_confirm);
		bt_cancel = (Button) findViewById(ViewIds.bt_cancel);
		ll_title = (LinearLayout) findViewById(ViewIds.ll_title);
		tv_title = (TextView) findViewById(ViewIds.tv_title);
		bt_confirm.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
		bt_getverifycode.setOnClickListener(this);
	}

	private void showContent() {
		tv_mobile.setText(mobile);
	}

	/**
	 * Applies the same drawable to the title bar and all three buttons; the views come from
	 * findViews, so this needs the dialog to be created first.
	 */
	public void setDefaultBackground(Drawable b) {
		ll_title.setBackground(b);
		bt_confirm.setBackground(b);
		bt_cancel.setBackground(b);
		bt_getverifycode.setBackground(b);
	}

	public void setDefaultBackground(int id) {
		ll_title.setBackgroundResource(id);
		bt_confirm.setBackgroundResource(id);
		bt_cancel.setBackgroundResource(id);
		bt_getverifycode.setBackgroundResource(id);
	}

	public void setTitleBackground(Drawable b) {
		ll_title.setBackground(b);

	}

	public void setTitleBackground(int id) {
		ll_title.setBackgroundResource(id);
	}

	public void setButtonBackground(Drawable b) {
		bt_confirm.setBackground(b);
		bt_cancel.setBackground(b);
		bt_getverifycode.setBackground(b);
	}

	public void setButtonBackground(int id) {
		bt_confirm.setBackgroundResource(id);
		bt_cancel.setBackgroundResource(id);
		bt_getverifycode.setBackgroundResource(id);
	}

	public void setTitleTextColor(int id) {
		tv_title.setTextColor(id);
	}

	@Override
	public void onClick(View v) {
		// The request callback receives the number shown in tv_mobile, and the countdown starts
		// right after it.
		if (v.getId() == ViewIds.bt_getverifycode) {
			getVerifyInterface.todo(tv_mobile.getText().toString());
			handler.sendEmptyMessage(MSG_TIME);
		}
		if (v.getId() == ViewIds.bt_confirm) {
			// Confirm passes the entered text as it is, possibly empty, and does not close the
			// dialog; closing is left to the callback or to the cancel button.
			confirmInterface.todo(et_verifycode.getText().toString());
		}
		if (v.getId() == ViewIds.bt_cancel) {
			cancel();
		}
	}
}
