/*
 * Provides an on-screen keypad that builds a number as text in txt_input and, when OK is pressed,
 * checks it and hands the resulting string to the QueryListener. max caps integer input, and
 * IsDecimal turns on range checks against decimalmin and decimalmax. Negative turns the dot key
 * into a minus key. TypeNum picks price mode, where the switch rescales by unit, or discount mode,
 * where the switch toggles between percentage and amount. mediant carries a switch-converted value
 * until the next keystroke, and OK prefers it over the shown text; several setters touch views
 * found in onCreate, so they must run after creation.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.mcsappframework.widget.SwitchButton;

import java.text.DecimalFormat;

public class NumberPickerDialog extends Dialog implements View.OnClickListener {

	Button btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9, btn_0, btn_clear, btn_dot, btn_ok, btn_cancel;
	TextView txt_input, txt_inputunit, txt_rangeMin, txt_rangeMax, txtTitle;
	SwitchButton sb_PriceType;
	/**
	 * -1000 means no integer cap; setText and the OK handler skip the cap while max holds that
	 * value.
	 */
	int max = -1000;// 键盘输入值的最大值
	int unit = 1;// 单位换算倍数
	Boolean IsDecimal = false;// 键盘可输入小数
	Boolean Negative = false;// 键盘可输负数
	double decimalmin = -1000;// 可输小数的最小值
	double decimalmax = 99999;// 可输小数的最大值
	Context context;
	String initNumber;
	private QueryListener mListener;
	String title = "数字录入";
	/**
	 * Starts as null; amount mode in type 2 unboxes it into decimalmax, so setDatanum must be
	 * called before the switch is turned off there.
	 */
	Double datanum;

	public NumberPickerDialog(Context context, String initNumber, QueryListener listener) {
		super(context);
		this.context = context;
		this.mListener = listener;
		this.initNumber = initNumber;
	}

	public NumberPickerDialog(Context context, String initNumber, String title, QueryListener listener) {
		super(context);
		this.context = context;
		this.mListener = listener;
		this.initNumber = initNumber;
		try {
			// Only this constructor seeds mediant from initNumber. OK then submits the parsed
			// initial value, for example "12.5" as 12.5, unless a key is pressed first. Unparsable
			// text leaves mediant at 0, and the shown text is used instead.
			mediant = Double.parseDouble(initNumber);
		} catch (Exception e) {
			mediant = 0;
		}
		this.title = title;
	}

	// 类型2金额模式下的上限，只有打开Decimal时有用
	public void setDatanum(double num) {
		datanum = num;
	}

	// 可输入的数字最大值
	public void setMax(int max) {
		this.max = max;
	}

	// 类型2下是否为折扣率模式
	boolean checkstate = true;

	public boolean getCheckstate() {
		return checkstate;
	}

	/**
	 * Touches sb_PriceType, which is only assigned in onCreate, so it needs the dialog to be
	 * created first; a unit above 1 shows the switch so the user can convert.
	 */
	public void setunit(int unit) {
		this.unit = unit;
		if (this.unit > 1) {
			sb_PriceType.setVisibility(View.VISIBLE);
		}
	}

	public String GetInitnumber() {
		return initNumber;
	}

	// 1为价格型，2为优惠型(折扣率/金额)
	int TypeNum = 1;

	/**
	 * Besides showing the switch for type 2, this clears the input, so the initial number
	 * disappears from the display.
	 */
	public void setType(int type) {
		TypeNum = type;
		// 类型2可通过开关在折扣率和金额间切换。
		if (type == 2) {
			sb_PriceType.setVisibility(View.VISIBLE);
		}
		sb_PriceType.setText(null);// 清空开关上的文本
		txt_input.setText("");// 将文本内容设置为空
	}

	String PackT = "";
	String PackP = "";

	public void setPack(String Travel, String Price) {
		PackT = Travel;
		PackP = Price;
	}


	public void setDecimalMinMAX(double min, double max) {
		decimalmin = min;
		decimalmax = max;
	}

	// 是否可输小数
	public void SetIsDecimal(Boolean flag) {

		IsDecimal = flag;
		if (IsDecimal == false) {
			if (btn_dot != null) {
				btn_dot.setText("<-");
			}
		}
	}

	public void SetNegative(Boolean flag) {
		Negative = flag;
		if (Negative == true) {
			if (btn_dot != null) {
				btn_dot.setText("-");
			}
		}
	}

	public void setTitleBackground(int id) {
		txtTitle.setBackgroundResource(id);

	}

	public void setTitleBackgroundColor(int id) {
		txtTitle.setBackgroundColor(id);
	}

	public void setUnit(String unit) {
		if (txt_inputunit != null) {
			txt_inputunit.setText(unit);
		}
	}

	public void setButtonBackground(int id) {
		btn_ok.setBackgroundResource(id);
		btn_cancel.setBackgroundResource(id);
	}

	public void setNumberButtonBackground(int id) {
		btn_1.setBackgroundResource(id);
		btn_2.setBackgroundResource(id);
		btn_3.setBackgroundResource(id);
		btn_4.setBackgroundResource(id);
		btn_5.setBackgroundResource(id);
		btn_6.setBackgroundResource(id);
		btn_7.setBackgroundResource(id);
		btn_8.setBackgroundResource(id);
		btn_9.setBackgroundResource(id);
		btn_0.setBackgroundResource(id);
		btn_clear.setBackgroundResource(id);
		btn_dot.setBackgroundResource(id);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.layout_number_picker);
		txtTitle = (TextView) findViewById(ViewIds.txt_title);
		txtTitle.setText(title);

		sb_PriceType = (SwitchButton) findViewById(ViewIds.sb_PriceType);
		txt_input = (TextView) findViewById(ViewIds.txt_inputNumber);
		txt_inputunit = (TextView) findViewById(ViewIds.txt_inputunit);

		txt_input.setText(String.valueOf(initNumber));

		btn_1 = (Button) findViewById(ViewIds.btn_1);
		btn_2 = (Button) findViewById(ViewIds.btn_2);
		btn_3 = (Button) findViewById(ViewIds.btn_3);
		btn_4 = (Button) findViewById(ViewIds.btn_4);
		btn_5 = (Button) findViewById(ViewIds.btn_5);
		btn_6 = (Button) findViewById(ViewIds.btn_6);
		btn_7 = (Button) findViewById(ViewIds.btn_7);
		btn_8 = (Button) findViewById(ViewIds.btn_8);
		btn_9 = (Button) findViewById(ViewIds.btn_9);
		btn_0 = (Button) findViewById(ViewIds.btn_0);
		btn_clear = (Button) findViewById(ViewIds.btn_clear);
		btn_dot = (Button) findViewById(ViewIds.btn_dot);
		btn_ok = (Button) findViewById(ViewIds.ok);
		btn_cancel = (Button) findViewById(ViewIds.cancel);
		btn_1.setOnClickListener(this);
		btn_2.setOnClickListener(this);
		btn_3.setOnClickListener(this);
		btn_4.setOnClickListener(this);
		btn_5.setOnClickListener(this);
		btn_6.setOnClickListener(this);
		btn_7.setOnClickListener(this);
		btn_8.setOnClickListener(this);
		btn_9.setOnClickListener(this);
		btn_0.setOnClickListener(this);
		btn_clear.setOnClickListener(this);
		btn_dot.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);

		sb_PriceType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			// 切换开关状态的监听
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// In price mode the value is rescaled rather than cleared, starting from mediant
				// when nonzero, otherwise from the shown text. With unit 10 and 2.5 shown, turning
				// the switch on displays 25 and stores 25.0. Turning it off divides 25 by 10 back
				// to 2.5. The display rounds to 2 places, mediant to 4.
				if (TypeNum == 1) {
					txt_inputunit.setText("元" + "/" + (isChecked ? PackT : PackP));
					String inputNumstr = mediant + "";
					if (mediant == 0) {
						inputNumstr = txt_input.getText().toString();
					}
					if (!TextUtils.isEmpty(inputNumstr)) {
						if (isChecked) {
							txt_input.setText(NetworkUtil
									.formatNumber(Math.round(Double.parseDouble(inputNumstr) * unit * 100.0) / 100.0));
							mediant = Math.round(Double.parseDouble(inputNumstr) * unit * 10000.0) / 10000.0;

						} else {
							txt_input.setText(
									NetworkUtil.formatNumber(Math.round(Double.parseDouble(inputNumstr) / unit * 100.0) / 100.0));
							mediant = Math.round(Double.parseDouble(inputNumstr) / unit * 10000.0) / 10000.0;
						}
					}
				} else if (TypeNum == 2) {
					// Discount mode empties the input and swaps the allowed range: 0 to 100 for a
					// percentage, 0 to datanum for an amount. checkstate records which one for
					// getCheckstate.
					if (isChecked) {
						txt_input.setText("");
						txt_inputunit.setText("%");
						txtTitle.setText("优惠\n请输入折扣率(0~100)");
						checkstate = true;
						decimalmax = 100;
						decimalmin = 0;
					} else {
						txt_input.setText("");
						txt_inputunit.setText("元");
						txtTitle.setText("优惠\n请输入一个0~" + String.valueOf(datanum) + "之间的数字");
						checkstate = false;
						decimalmin = 0;
						decimalmax = datanum;
					}
				}

			}
		});

		// With cancelling disabled, only the OK and cancel buttons close the dialog.
		setCancelable(false);
		if (!IsDecimal) {
			if (btn_dot != null) {
				btn_dot.setText("<-");
			}
		}
		// Runs after the decimal check, so a negative-enabled keypad shows the minus label even
		// when decimals are off.
		if (Negative == true) {
			if (btn_dot != null) {
				btn_dot.setText("-");
			}
		}
	}

	/**
	 * Switch-converted value; zero means no conversion is pending. setText and deleteText reset
	 * it, so typed text takes over again.
	 */
	double mediant = 0.0;

	private void setText(String num) {
		String text = txt_input.getText().toString();

		// The display only grows while it has fewer than 8 characters. The dot check allows at
		// most two digits after a dot: "3.1" (dot at 1, length 3) still takes a digit, while
		// "3.14" does not.
		if (text.length() < 8) {
			int pot = text.indexOf(".");
			if (pot > 0 && (pot + 2) < text.length()) {
				return;
			}
			// A digit replaces an empty or lone-zero display, so pressing 0 then 5 gives "5". A
			// dot is refused on an empty display or when one is already present.
			if (!num.equals(".")) {
				if (text.equals("") || text.equals("0")) {
					text = String.valueOf(num);
				} else {
					text = text.concat(String.valueOf(num));
				}
			} else {
				if (text.equals("") || text.contains(".")) {
					return;
				}
				text = text.concat(".");
			}
			String ext = "";
			// Above an integer cap, the whole text is replaced by the cap. With max 99, typing 1,
			// 2, 3 shows "12" and then "99".
			if (max != -1000) {
				if (Double.parseDouble(text) > max) {
					ext = max + "";
					text = ext;
				}
			}
			boolean IsOut = false;
			double min = decimalmin;
			double max = decimalmax;
			if (IsDecimal) {
				double Values = 0;
				// In price mode with the switch on, the shown number is in scaled units. It is
				// divided by unit before the comparison with decimalmax, which stays in base
				// units.
				if (TypeNum == 1) {
					if (sb_PriceType.isChecked()) {
						Values = (Math.round(Double.parseDouble(text) / unit * 10000.0) / 10000.0);
					} else {
						Values = (Math.round(Double.parseDouble(text) * 10000.0) / 10000.0);
					}
				} else {
					Values = (Math.round(Double.parseDouble(text) * 10000.0) / 10000.0);
				}
				// 逐位输入时只检查上限
				if (Double.compare(Values, max) > 0) {
					IsOut = true;
				}
				// An over-limit keystroke in discount mode empties the input. In price mode the
				// text goes back to initNumber, divided by unit when the switch is off: initNumber
				// 50 with unit 10 becomes "5.0".
				if (IsOut) {
					ext = initNumber;
					if (TypeNum != 1) {
						MessageUtils.showMessage(
								"请输入" + (Math.round(min * 100) / 100.0) + "至" + (Math.round(max * 100.0) / 100.0) + "区间的值");
						txt_input.setText("");
						return;
					} else {
						if (sb_PriceType.isChecked()) {
							max = (Math.round(max * unit * 100.0) / 100.0);
							MessageUtils.showMessage(
									"请输入" + (Math.round(min * unit * 100.0) / 100.0) + "至" + max + "区间" + "的值");
						} else {
							ext = (Math.round(Double.parseDouble(initNumber) / unit * 10000.0) / 10000.0) + "";
							MessageUtils.showMessage("请输入" + (Math.round(min * 100.0) / 100.0) + "至" + (Math.round(max * 100.0) / 100.0)
									+ "区间的值");
						}
					}
					text = ext;
				}
				mediant = 0.0;
			} else {
				mediant = 0.0;
			}
			txt_input.setText(text);
		}
	}

	private void deleteText() {
		// Resets to "0" rather than to empty, so the next digit replaces it and OK still has a
		// number to parse.
		txt_input.setText("0");
		mediant = 0.0;
		return;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.ok) {
			String fin = txt_input.getText().toString();
			// A pending switch conversion is formatted with up to four decimals, so 25.0 becomes
			// "25"; otherwise the shown text is used.
			if (mediant != 0) {
				DecimalFormat df = new DecimalFormat("0.####");
				fin = df.format(mediant);
			}
			// Empty input becomes "0", and a trailing dot is dropped, so "3." is submitted as "3".
			if (TextUtils.isEmpty(fin)) {
				fin = "0";
			}
			if (fin.endsWith(".")) {
				fin = fin.substring(0, fin.length() - 1);
			}
			if (max != -1000) {
				if (Double.parseDouble(fin) > max) {
					fin = max + "";
				}
			}
			if (IsDecimal) {
				double Values = 0;
				double min = decimalmin;
				double max = decimalmax;
				if (TypeNum == 1) {
					if (sb_PriceType.isChecked()) {
						Values = (Math.round(Double.parseDouble(fin) / unit * 10000.0) / 10000.0);
					} else {
						Values = (Math.round(Double.parseDouble(fin) * 10000.0) / 10000.0);
					}
				} else {
					Values = (Math.round(Double.parseDouble(fin) * 10000.0) / 10000.0);
				}
				// Unlike the per-key check, both bounds apply here. An out-of-range value shows
				// the range and returns, keeping the dialog open without calling the listener.
				if (Double.compare(Values, min) < 0 || Double.compare(Values, max) > 0) {
					if (TypeNum == 1) {
						if (sb_PriceType.isChecked()) {
							max = (Math.round(max * unit * 100.0) / 100.0);
							MessageUtils
									.showMessage("请输入" + (Math.round(min * unit * 100.0) / 100.0) + "至" + max + "区间" + "的值");
						} else {
							MessageUtils.showMessage("请输入" + (Math.round(min * 100.0) / 100.0) + "至" + (Math.round(max * 100.0) / 100.0)
									+ "区间的值");
						}
					} else {
						MessageUtils
								.showMessage("请输入" + (Math.round(min * 100.0) / 100.0) + "至" + (Math.round(max * 100.0) / 100.0) + "区间的值");
					}
					return;
				} else {
					// The submitted string is the rounded double, so "25" becomes "25.0". In price
					// mode with the switch on it is in base units, so 25 with unit 10 is sent as
					// "2.5".
					fin = Values + "";
				}
			}
			mListener.onQueryChanged(fin);
			dismiss();
		}
		if (v.getId() == ViewIds.cancel) {
			dismiss();
		}
		if (v.getId() == ViewIds.btn_0) {
			setText("0");
		}
		if (v.getId() == ViewIds.btn_1) {
			setText("1");
		}
		if (v.getId() == ViewIds.btn_2) {
			setText("2");
		}
		if (v.getId() == ViewIds.btn_3) {
			setText("3");
		}
		if (v.getId() == ViewIds.btn_4) {
			setText("4");
		}
		if (v.getId() == ViewIds.btn_5) {
			setText("5");
		}
		if (v.getId() == ViewIds.btn_6) {
			setText("6");
		}
		if (v.getId() == ViewIds.btn_7) {
			setText("7");
		}
		if (v.getId() == ViewIds.btn_8) {
			setText("8");
		}
		if (v.getId() == ViewIds.btn_9) {
			setText("9");
		}
		// The dot key has three roles: minus sign when Negative is set, backspace when decimals
		// are off, and decimal point otherwise. Negative is checked first, so it wins over
		// IsDecimal. The minus is prefixed only once, and an empty or zero display goes through
		// setText instead.
		if (v.getId() == ViewIds.btn_dot) {
			if (Negative) {
				String Str = txt_input.getText().toString();
				if (Str.equals("") || Str.equals("0")) {
					setText("-");
				} else if (!Str.startsWith("-")) {
					txt_input.setText("-" + Str);
					mediant = 0.0;
				}
			} else {
				if (!IsDecimal) {
					String Str = txt_input.getText().toString();
					// Deleting the last remaining character falls back to "0" through deleteText
					// instead of leaving the display empty.
					if (Str.length() == 1) {
						deleteText();
					}
					if (Str.length() > 1) {
						txt_input.setText(Str.substring(0, Str.length() - 1));
					}
				} else {
					setText(".");
				}
			}
		}
		if (v.getId() == ViewIds.btn_clear) {
			deleteText();

		}
	}
}
