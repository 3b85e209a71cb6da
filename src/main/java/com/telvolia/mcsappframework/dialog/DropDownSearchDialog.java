/*
 * Shows a titled list dialog for picking one item from a list of any type, with an optional search
 * box that narrows the list as the user types. Each row's text is the item itself when it is a
 * CharSequence; otherwise it is the result of calling the public no-argument method named "get"
 * plus TextData on the item through reflection. The adapter always reads mList, while tempList
 * keeps the full list, so the text watcher rebuilds mList from tempList on every edit and then
 * refreshes the adapter. onCreate must run before setTitle or notifyDataChanged, since both use
 * the views and adapter it creates. A tap passes the shown list and the tapped position to the
 * listener, then closes the dialog.
 */
package com.telvolia.mcsappframework.dialog;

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

public class DropDownSearchDialog<T> extends Dialog {

	private ListView listView;
	/**
	 * List the adapter reads on every call; it starts as the same list as tempList and is replaced
	 * by a new filtered list while searching.
	 */
	List<T> mList = null;// 集合
	/**
	 * Full unfiltered list that every search starts from, so deleting typed characters brings
	 * items back.
	 */
	List<T> tempList = null;// 临时集合
	/**
	 * Property suffix used for reflection: with "Name", each non-text item shows the value of its
	 * getName().
	 */
	String TextData;
	Context mContext;
	private String title;
	ItemSelectListener selectedListener;
	DropDownSearchDialog<T>.ItemAddAdapter adapter;
	/**
	 * When true, onCreate shows the search box and the watcher filters; only the constructors
	 * taking isFilter set it.
	 */
	boolean isFilter = false;
	/**
	 * Resource id passed to setBackgroundResource for the dialog's root layout.
	 */
	private int rlColorBg = ColorRes.blue;
	private TextView txtTitle;
	private ImageButton btnOK;
	/**
	 * Drives both setCancelable and whether the close button is visible.
	 */
	private boolean Cancelable = true;
	private EditText etSearch;
	/**
	 * Read only when a row view is first created; rows wrap only when a constructor receives
	 * textStatus 1.
	 */
	boolean isSingleLine = true;
	private RelativeLayout rlDialog;
	private int textStatus;

	// 默认单行
	public DropDownSearchDialog(Context context, String title, String TextData,
			List<T> mList, ItemSelectListener selectedListener) {
		super(context);
		this.mContext = context;
		this.title = title;
		// Both fields refer to the caller's list; filtering assigns a new list to mList and never
		// changes this one.
		this.tempList = mList;
		this.mList = tempList;
		this.TextData = TextData;
		this.selectedListener = selectedListener;
	}

	// 行数由用户指定
	public DropDownSearchDialog(Context context, String title, String textData,
			List<T> mList, int textStatus,
			ItemSelectListener selectedListener) {
		super(context);
		this.mContext = context;
		this.title = title;
		this.tempList = mList;
		this.mList = tempList;
		this.TextData = textData;
		this.selectedListener = selectedListener;
		// Only 1 turns wrapping on; any other value, such as 0 or 2, keeps rows on one line.
		if (textStatus == 1) {
			this.isSingleLine = false;
		} else {
			this.isSingleLine = true;
		}
	}

	public DropDownSearchDialog(Context context, boolean isFilter,
			String title, String TextData, List<T> mList,
			ItemSelectListener selectedListener) {
		super(context);
		this.mContext = context;
		this.title = title;
		this.tempList = mList;
		this.mList = tempList;
		this.TextData = TextData;
		this.isFilter = isFilter;
		this.selectedListener = selectedListener;
	}

	public DropDownSearchDialog(Context context, boolean isFilter,
			String title, String TextData, List<T> mList, int textStatus,
			ItemSelectListener selectedListener) {
		super(context);
		this.mContext = context;
		this.title = title;
		this.tempList = mList;
		this.mList = tempList;
		this.TextData = TextData;
		this.isFilter = isFilter;
		this.selectedListener = selectedListener;
		if (textStatus == 1) {
			this.isSingleLine = false;
		} else {
			this.isSingleLine = true;
		}
	}

	/**
	 * @param Cancelable
	 *            true可以取消Dialog
	 */
	public DropDownSearchDialog(Context context, String title, String TextData,
			List<T> mList, boolean Cancelable,
			ItemSelectListener selectedListener) {
		super(context);
		this.mContext = context;
		this.title = title;
		this.tempList = mList;
		this.mList = tempList;
		this.TextData = TextData;
		this.selectedListener = selectedListener;
		this.Cancelable = Cancelable;
	}

	public DropDownSearchDialog(Context context,
			int rlColorBg, String title, String TextData, List<T> mList,
			ItemSelectListener selectedListener) {
		super(context);
		this.mContext = context;
		this.title = title;
		// This constructor sets only mList, so tempList stays null; filtering stays off here
		// because isFilter keeps its default false.
		this.mList = mList;
		this.TextData = TextData;
		this.selectedListener = selectedListener;
		this.rlColorBg = rlColorBg;
	}

	public void setTextData(String textData) {
		// Rows already drawn keep their old text until the adapter redraws them, for example after
		// notifyDataChanged.
		TextData = textData;
	}

	@Override
	public void setTitle(CharSequence text) {
		// txtTitle is looked up in onCreate, so this works only after the dialog has been created.
		txtTitle.setText(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView; this removes the
		// system title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.dialog_search_choice);
		try {
			this.dismiss();
		} catch (Exception e) {

		}

		txtTitle = (TextView) findViewById(ViewIds.txtTitle);
		rlDialog = (RelativeLayout) findViewById(ViewIds.rl_dialog);
		rlDialog.setBackgroundResource(rlColorBg);
		// The search box is shown and its watcher attached only in filter mode, so the watcher is
		// never registered otherwise.
		if (isFilter) {
			etSearch = (EditText) findViewById(ViewIds.et_search);
			etSearch.addTextChangedListener(etWatcher);
			etSearch.setVisibility(View.VISIBLE);
		}
		setTitle(title);
		setCancelable(Cancelable);
		// The layout's cancel button is stored as btnOK; it only closes the dialog and is hidden
		// when the dialog is not cancelable.
		btnOK = (ImageButton) findViewById(ViewIds.btnCancel);
		btnOK.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}

		});
		btnOK.setVisibility(Cancelable ? View.VISIBLE : View.GONE);
		listView = (ListView) findViewById(ViewIds.lst);
		adapter = new ItemAddAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// mList is passed as currently shown, so while filtered the position indexes the
				// filtered list, not the original one.
				selectedListener.setSelect(mList, arg2);
				dismiss();
			}
		});
	}

	TextWatcher etWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}


		public void afterTextChanged(Editable s) {
			if (isFilter) {
				if (mList != null) {
					// Restarting from the full list makes each search independent: typing "ab" and
					// then deleting "b" filters the whole list for "a" again.
					mList = tempList;
					List<T> filterList = new ArrayList<>();
					for (int i = 0; i < mList.size(); i++) {
						T str = mList.get(i);
						// Text items match by case-sensitive substring, so "Beijing" matches "jin"
						// but not "JIN".
						if (str instanceof CharSequence) {

							if (str.toString().contains(s)) {
								filterList.add(mList.get(i));
							}
						}else {
							// Other items match on their getter's value converted with
							// String.valueOf; a null value or a missing getter leaves the item
							// out, the latter also printing a stack trace.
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
					// An empty search box matches every item with non-null text, because
					// contains("") is always true.
					mList = filterList;
					notifyDataChanged();
				}
			}
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every show, so the list is scrolled back to the first row each time the dialog
		// appears.
		listView.setSelection(0);// 定位到第一条
	}

	public void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

	/**
	 * Reads mList on each call, so reassigning mList in the watcher shows up once
	 * notifyDataSetChanged is called.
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
			// A failed reflective call leaves the row text as an empty string, so the row still
			// appears but blank.
			if (mList.get(position) instanceof CharSequence) {
				text = mList.get(position).toString();
			} else {
				Class<?> cla = mList.get(position).getClass();
				try {
					Method meth = cla.getMethod("get" + TextData);
					Object obj = meth.invoke(mList.get(position));
					if (obj != null)
						text = String.valueOf(obj);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			TextView tv = null;
			// A new TextView gets padding, 18sp text, line mode and a color selector once; a
			// recycled view keeps those settings and only receives new text.
			if (convertView == null) {
				tv = new TextView(mContext);
				tv.setPadding(20, 20, 20, 20);
				tv.setTextSize(18);
				tv.setSingleLine(isSingleLine);
				tv.setTextColor(mContext.getResources().getColorStateList(
						ColorRes.selector_popview_light));
			} else {
				tv = (TextView) convertView;
			}
			tv.setText(text);
			return tv;
		}

	}

}
