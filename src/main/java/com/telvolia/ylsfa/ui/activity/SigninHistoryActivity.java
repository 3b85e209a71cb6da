/*
 * Lists attendance records between a begin date and an end date chosen on screen. setViews fills
 * both dates from DateUtils month helpers and runs the first search. The presenter answers through
 * setAttendanceList, which refills the list shared with the adapter in place. The date pickers
 * reject dates outside those same month bounds, and tapping a row with a positive longitude opens
 * SignInActivity with that record.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.SigninHistoryAdapter;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylsfa.presenter.SignInPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISigninHistoryView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

public class SigninHistoryActivity extends BaseActivity implements ISigninHistoryView
{

	private SigninHistoryAdapter adapter;
	private ListView lv_list;
	private SignInPresenter presenter;
	/**
	 * The adapter holds this same list, so it is only cleared and refilled, never reassigned.
	 */
	ArrayList<Attendance> list = new ArrayList<Attendance>();

	@Override
	protected int getContentViewId()
	{
		return R.layout.activity_list_withdate;
	}

	@Override
	protected void findViews()
	{
		lv_list = (ListView) findViewById(R.id.lv_list);
		tv_beginDate = (TextView) findViewById(R.id.tv_BeginDate);
		tv_endDate = (TextView) findViewById(R.id.tv_EndDate);
	}

	@Override
	protected void beforeSetViews()
	{
		// cd is replaced with the current time each time a date field is tapped, so pickers open
		// on today rather than on the shown date.
		cd = Calendar.getInstance();
		adapter = new SigninHistoryAdapter(this, R.layout.activity_signin_historyitem, list);
		presenter = new SignInPresenter(this);
	}

	@Override
	protected void setViews()
	{
		((TextView) findViewById(R.id.txtTitle)).setText("考勤记录");
		findViewById(R.id.navBack).setOnClickListener(this);
		findViewById(R.id.bt_Search).setOnClickListener(this);
		tv_beginDate.setOnClickListener(this);
		tv_endDate.setOnClickListener(this);
		// These two helper calls also give the bounds the pickers enforce, so the initial range is
		// the widest one they accept.
		tv_beginDate.setText(DateUtils.getFirstDayOfMonth(0));
		tv_endDate.setText(DateUtils.getLastDayOfMonth(1));
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Rows with a longitude of 0 or below do nothing when tapped.
				if (list.get(position).getLongitude() > 0)
				{
					Bundle bundle = new Bundle();
					bundle.putSerializable("Attendance", list.get(position));
					openActivity(SignInActivity.class, bundle);
				}
			}
		});
		// 直接查询本月所有考勤明细
		search();
	}

	private void search()
	{
		// The dates are sent exactly as the text shown in the two fields.
		presenter.loadAttendanceList(1, tv_beginDate.getText().toString(), tv_endDate.getText().toString());

	}

	@Override
	public void setAttendanceList(ArrayList<Attendance> data)
	{
		// A null result keeps the previous rows and shows a "no records" message, while an empty
		// list clears the rows.
		if (data == null)
		{
			showMsg("暂无记录");
		}
		else
		{
			this.list.clear();
			this.list.addAll(data);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 开始时间
	 */
	TextView tv_beginDate;
	/**
	 * 结束时间
	 */
	TextView tv_endDate;
	/**
	 * 日历控件
	 */
	Calendar cd;

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.bt_Search:
				// The loading indicator is shown for button searches only, not for the first
				// search from setViews.
				showLoading(R.string.loading);
				search();
				break;
			case R.id.tv_BeginDate:
				cd = Calendar.getInstance();
				new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
					{
						cd.set(Calendar.YEAR, year);
						cd.set(Calendar.MONTH, monthOfYear);
						cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						// The formatted picked date is compared as a string with the first-day
						// text; an earlier date shows a toast and the field keeps its old value.
						if (DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE).compareTo(DateUtils.getFirstDayOfMonth(0)) < 0)
						{
							MessageUtils.showToast("所选日期不能小于本月月初");
						}
						else
						{
							tv_beginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
						}
					}
				}, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();
				break;
			case R.id.tv_EndDate:
				cd = Calendar.getInstance();
				new DatePickerDialog(this, 3, new DatePickerDialog.OnDateSetListener()
				{
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
					{
						cd.set(Calendar.YEAR, year);
						cd.set(Calendar.MONTH, monthOfYear);
						cd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						// Dates after the last-day text are rejected the same way. The end date is
						// never compared with the begin date.
						if (DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE).compareTo(DateUtils.getLastDayOfMonth(1)) > 0)
						{
							MessageUtils.showToast("所选日期不能大于本月月末");
						}
						else
						{
							tv_endDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
						}
					}
				}, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH)).show();

				break;

			default:
				break;
		}
	}
}
