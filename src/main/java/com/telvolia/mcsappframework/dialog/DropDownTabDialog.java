/*
 * Shows a titled list dialog with two tabs, each backed by its own list, and reports the tapped
 * item to an ItemCallback. The adapter always reads mList, which starts with the first tab's items
 * and is cleared and refilled from the other list when a tab label is tapped. The active tab's
 * label is colored with rlColorBg and the other with dark gray. Row text is the item itself when
 * it is a CharSequence; otherwise it is the value of the "get"+TextData getter, called by
 * reflection. onCreate looks up the views, then initData fills the list and wires the listeners,
 * so setTitle and notifyDataChanged depend on it having run.
 */
package com.telvolia.mcsappframework.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.ColorRes;
import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ViewIds;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 多TAB切换选择dialog
 */
public class DropDownTabDialog<T> extends Dialog implements View.OnClickListener {
	private TextView txtTitle;
	private RelativeLayout rlDialog;
	private TextView tvTab1;
	private TextView tvTab2;
	private ListView lv;
	private ImageButton btnOK;
	private String title;
	private String tab1;
	private String tab2;
	private List<T> tabList1;
	private List<T> tabList2;

	/**
	 * Owned by the dialog and created empty; tab switches copy items into it, so clearing it never
	 * touches the caller's lists.
	 */
	List<T> mList = new ArrayList<>();// 集合
	List<T> tempList = null;// 临时集合
	String TextData;
	Context mContext;
	ItemCallback selectedListener;
	DropDownTabDialog<T>.ItemAddAdapter adapter;
	boolean isFilter = false;
	/**
	 * Used both as the dialog background resource and, through getColor, as the text color of the
	 * active tab.
	 */
	private int rlColorBg = ColorRes.blue;
	private boolean Cancelable = true;
	private EditText etSearch;
	boolean isSingleLine = true;
	private int textStatus;

	public DropDownTabDialog(Context context,
			int rlColorBg, String title, String textData, String tab1,
			List<T> list1, String tab2, List<T> list2,
			ItemCallback itemCallback) {
		super(context);
		this.mContext = context;
		this.title = title;
		this.tab1 = tab1;
		this.tab2 = tab2;
		// Kept by reference and read by addAll on each tab switch, so the lists must be non-null
		// by the time the dialog is created.
		this.tabList1 = list1;
		this.tabList2 = list2;
		this.TextData = textData;
		this.selectedListener = itemCallback;
		this.rlColorBg = rlColorBg;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.dialog_choice_tab);
		// Calls this class's no-argument helper, which stores the views that initData and the
		// listeners use.
		findViewById();

		try {
			this.dismiss();
		} catch (Exception e) {

		}
		initData();
	}

	private void findViewById() {
		txtTitle = (TextView) findViewById(ViewIds.txtTitle);
		rlDialog = (RelativeLayout) findViewById(ViewIds.rl_dialog);
		btnOK = (ImageButton) findViewById(ViewIds.btnCancel);
		tvTab1 = (TextView) findViewById(ViewIds.tv_tab1);
		tvTab2 = (TextView) findViewById(ViewIds.tv_tab2);
		lv = (ListView) findViewById(ViewIds.lst);

		if (isFilter) {
			etSearch = (EditText) findViewById(ViewIds.et_search);
			etSearch.addTextChangedListener(etWatcher);
			etSearch.setVisibility(View.VISIBLE);
		}
		tvTab1.setOnClickListener(this);
		tvTab2.setOnClickListener(this);
	}

	@SuppressLint("ResourceAsColor")
	private void initData() {
		rlDialog.setBackgroundResource(rlColorBg);
		setTitle(title);
		setCancelable(Cancelable);
		tvTab1.setText(tab1);
		tvTab2.setText(tab2);
		// The first tab is shown initially and highlighted; the second label keeps the layout's
		// color until a tab is tapped.
		mList.addAll(tabList1);
		tvTab1.setTextColor(mContext.getResources().getColor(rlColorBg));
		adapter = new ItemAddAdapter();
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The position indexes mList, which holds the copy of whichever tab is currently
				// shown.
				selectedListener.onItemSelected(mList, arg2);
				dismiss();
			}
		});
		btnOK.setVisibility(Cancelable ? View.VISIBLE : View.GONE);
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}

		});

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Scrolls back to the first row each time the dialog is shown.
		lv.setSelection(0);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		// Tapping tab 2 when tabList2 holds 3 items leaves mList with exactly those 3, swaps the
		// label colors and redraws the list.
		int id = v.getId();
		if (id == ViewIds.tv_tab1) {
			mList.clear();
			mList.addAll(tabList1);
			tvTab1.setTextColor(mContext.getResources().getColor(rlColorBg));
			tvTab2.setTextColor(mContext.getResources().getColor(ColorRes.dark_gray));
		} else if (id == ViewIds.tv_tab2) {
			mList.clear();
			mList.addAll(tabList2);
			tvTab1.setTextColor(mContext.getResources().getColor(ColorRes.dark_gray));
			tvTab2.setTextColor(mContext.getResources().getColor(rlColorBg));
		}
		// Runs for any click passed here, but only the two tab labels are registered with this
		// listener.
		notifyDataChanged();
	}

	public void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

	public void setTextData(String textData) {
		TextData = textData;
	}

	@Override
	public void setTitle(CharSequence text) {
		txtTitle.setText(text);
	}

	/**
	 * Reads mList on every call, so tab switches appear after notifyDataSetChanged.
	 */
	public class ItemAddAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList != null ? mList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mList != null ? mList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String text = "";
			if (mList.get(position) instanceof CharSequence) {
				text = mList.get(position).toString();
			} else {
				Class<?> cla = mList.get(position).getClass();
				try {
					// A missing getter or a failed call prints a stack trace and leaves the row
					// text empty.
					Method meth = cla.getMethod("get" + TextData);
					Object obj = meth.invoke(mList.get(position));
					if (obj != null)
						text = String.valueOf(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			TextView tv = null;
			// Only a newly created view is styled; a recycled view is reused as is and gets just
			// the new text.
			if (convertView == null) {
				tv = new TextView(mContext);
				tv.setPadding(20, 20, 20, 20);
				tv.setTextSize(18);
				tv.setSingleLine(isSingleLine);
				tv.setTextColor(mContext.getResources().getColorStateList(ColorRes.selector_popview_light));
			} else {
				tv = (TextView) convertView;
			}
			tv.setText(text);
			return tv;
		}
	}

	TextWatcher etWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void afterTextChanged(Editable s) {
			if (isFilter) {
				// Each edit restarts from tempList and keeps items whose text contains the typed
				// text as a case-sensitive substring, then redraws.
				mList = tempList;
				List<T> filterList = new ArrayList<>();
				for (int i = 0; i < mList.size(); i++) {
					T str = mList.get(i);
					if (str instanceof CharSequence) {
						
						if (str.toString().contains(s)) {
							filterList.add(mList.get(i));
						}
					}else {
						Class<?> cla = mList.get(i).getClass();
						try {
							Method meth = cla.getMethod("get"+ TextData);
							Object obj = meth.invoke(mList.get(i));
							if (obj!=null&&String.valueOf(obj).contains(s)) {
								filterList.add(mList.get(i));
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				mList = filterList;
				notifyDataChanged();

			}

		}
	};
}
