/*
 * Lists attendance report entries between two dates and opens the sign-in screen to file a new
 * one. findViews both binds views and attaches click handlers, and beforeSetViews attaches the
 * adapter to lv_list, so it depends on findViews having run first. setViews fills default dates
 * and queries at once, and onResume queries again only when flagged.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.adapter.ReportHistoryAdapter;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.presenter.SignInPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISigninHistoryView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

public class ReportHistoryActivity extends BaseActivity implements ISigninHistoryView {

	Calendar cd;
	TextView tv_BeginDate, tv_EndDate;;
	private TextView txtTitle;
	private Button bt_Search;
	private ListView lv_list;
	private ReportHistoryAdapter adapter;
	/**
	 * Backing list handed to the adapter; setAttendanceList refills it in place so the adapter's
	 * reference stays valid.
	 */
	private ArrayList<Attendance> list = new ArrayList<Attendance>();
	private ImageButton navBack;
	private Button bt_Save;
	private SignInPresenter presenter;
	/**
	 * Value from the launching intent, passed on unchanged to SignInActivity.
	 */
	private String params;

	@Override
	protected int getContentViewId() {
		return R.layout.activity_report_history;
	};

	@Override
	protected void findViews() {
		navBack = getView(R.id.navBack);
		txtTitle = getView(R.id.txtTitle);
		tv_BeginDate = getView(R.id.tv_BeginDate);
		tv_EndDate = getView(R.id.tv_EndDate);
		bt_Search = getView(R.id.bt_Search);
		bt_Save = getView(R.id.bt_Save);
		lv_list = getView(R.id.lv_list);
		navBack.setOnClickListener(this);
		tv_BeginDate.setOnClickListener(this);
		tv_EndDate.setOnClickListener(this);
		bt_Search.setOnClickListener(this);
		bt_Save.setOnClickListener(this);
	}

	@Override
	protected void beforeSetViews() {
		params = getIntent().getStringExtra("Params");
		presenter = new SignInPresenter(this);
		adapter = new ReportHistoryAdapter(this, R.layout.item_report_his, list);
		lv_list.setAdapter(adapter);
	}

	@Override
	protected void setViews() {
		txtTitle.setText("事项报备");
		tv_BeginDate.setText(DateUtils.getFirstDayOfMonth(0));
		tv_EndDate.setText(DateUtils.getLastDayOfMonth(1));
		search();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bt_Save:
			// Opens the sign-in screen with this screen's Params and the isFromReport flag set to
			// true.
			Bundle bundle = new Bundle();
			bundle.putString("Params", params);
			bundle.putBoolean("isFromReport", true);
			openActivity(SignInActivity.class, bundle);
			break;
		case R.id.bt_Search:
			search();
			break;
		case R.id.tv_BeginDate:

			// Each picker opens on today because cd is reset to now first; the listener then
			// writes the picked year, month and day into it before formatting.
			cd = Calendar.getInstance();

			new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
					cd.set(Calendar.YEAR, arg1);
					cd.set(Calendar.MONTH, arg2);
					cd.set(Calendar.DAY_OF_MONTH, arg3);
					tv_BeginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
				}
			}, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();

			break;
		case R.id.tv_EndDate:

			cd = Calendar.getInstance();

			new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker arg0, int arg1, int arg2, int arg3) {
					cd.set(Calendar.YEAR, arg1);
					cd.set(Calendar.MONTH, arg2);
					cd.set(Calendar.DAY_OF_MONTH, arg3);
					tv_EndDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
				}
			}, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
			break;
		}

	}

	@Override
	public void setAttendanceList(ArrayList<Attendance> list) {
		this.list.clear();
		// A null result clears the list instead of leaving old entries.
		if (list != null) {
			this.list.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	private void search() {
		// Queries with -1 as the first argument and the date texts as currently shown, so an
		// edited date takes effect only on the next search.
		presenter.loadAttendanceList(-1, tv_BeginDate.getText().toString(), tv_EndDate.getText().toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// refresh once when another screen has flagged the list as stale
		if (util.getBoolean("Re", false)) {
			search();
			// Removing the flag after the search stops later resumes from querying again until it
			// is set anew.
			util.remove("Re");
		}
	}

}
