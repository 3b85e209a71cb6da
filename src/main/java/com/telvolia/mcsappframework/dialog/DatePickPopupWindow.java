/*
 * Builds a popup with three scrolling columns (years 1970 to 2049, months 1 to 12 and the days of
 * the chosen month), all driven by one shared Calendar. Year and month clicks change that Calendar
 * in place and refresh the adapters. Each adapter's getView highlights the row that matches the
 * Calendar's current field. The month adapter also rebuilds the day list, so its length follows
 * the chosen month and year. A day click sets the day, passes the Calendar to the callback and
 * closes the popup.
 */
package com.telvolia.mcsappframework.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.StringIds;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup window for picking a date from year, month and day lists.
 */
public class DatePickPopupWindow extends PopupWindow {
    CalendarCallback mDatePickedListener;
    /**
     * Holds the Calendar passed in, not a copy: year and month clicks change it even if the popup
     * is closed without a day being picked.
     */
    Calendar mCalendar;
    private ListView lv_year;
    private ListView lv_month;
    private ListView lv_date;
    private List<Map<String, Object>> yearList;
    private List<Map<String, Object>> monthList;

    SimpleAdapter yearAdapter;
    SimpleAdapter monthAdapter;
    SimpleAdapter dateAdapter;
    /**
     * Shared by dateAdapter and by monthAdapter's notifyDataSetChanged, which refills this same
     * list so dateAdapter sees the new day count.
     */
    List<Map<String, Object>> dateList;

    public DatePickPopupWindow(Context context, Calendar calendar,
                               final CalendarCallback cb) {
        mCalendar = calendar;
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(LayoutIds.pop_datapic_window, null);
        mDatePickedListener = cb;
        lv_year = (ListView) view.findViewById(ViewIds.lv_year);
        lv_month = (ListView) view.findViewById(ViewIds.lv_month);
        lv_date = (ListView) view.findViewById(ViewIds.lv_date);
        // With a null argument the picker starts at the current time.
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
            mCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        yearList = new ArrayList<>();
        for (int i = 1970; i < 2050; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("YEAR", i);
            yearList.add(item);
        }
        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("MONTH", i);
            monthList.add(item);
        }
        dateList = new ArrayList<>();
        // The list length comes from the Calendar's actual maximum, e.g. 29 for February 2024 and
        // 28 for February 2023.
        for (int i = 1, c = mCalendar.getActualMaximum(mCalendar.DATE); i < c + 1; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("DATE", i);
            dateList.add(item);
        }
        yearAdapter = new SimpleAdapter(context, yearList, LayoutIds.list_datapic_item, new String[]{"YEAR"}, new int[]{ViewIds.tv_1}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv_1 = (TextView) v.findViewById(ViewIds.tv_1);
                TextView tv_2 = (TextView) v.findViewById(ViewIds.tv_2);
                v.findViewById(ViewIds.tv_select).setVisibility(View.INVISIBLE);
                v.findViewById(ViewIds.iv_right).setVisibility(View.VISIBLE);
                tv_2.setText(StringIds.datapic_year);
                // Rows are matched by comparing the shown number as text with the Calendar field,
                // so only the current year is shaded; -1 is opaque white.
                if (tv_1.getText().toString().equals("" + mCalendar.get(Calendar.YEAR)))
                    v.setBackgroundColor(0xffE9E9E9);
                else
                    v.setBackgroundColor(-1);
                return v;
            }
        };
        monthAdapter = new SimpleAdapter(context, monthList, LayoutIds.list_datapic_item, new String[]{"MONTH"}, new int[]{ViewIds.tv_1}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv_1 = (TextView) v.findViewById(ViewIds.tv_1);
                TextView tv_2 = (TextView) v.findViewById(ViewIds.tv_2);
                v.findViewById(ViewIds.tv_select).setVisibility(View.INVISIBLE);
                v.findViewById(ViewIds.iv_right).setVisibility(View.VISIBLE);
                tv_2.setText(StringIds.datapic_month);
                // Calendar's MONTH is zero-based while the list shows 1 to 12, hence the +1.
                if (tv_1.getText().toString().equals("" + (mCalendar.get(Calendar.MONTH) + 1)))
                    v.setBackgroundColor(0xffD9D9D9);
                else
                    v.setBackgroundColor(0xffE9E9E9);
                return v;
            }

            @Override
            public void notifyDataSetChanged() {
                // Refills the shared day list from the Calendar before the refresh. Year clicks
                // call this too, so a leap-year change alters the February length.
                dateList.clear();
                for (int i = 1, c = mCalendar.getActualMaximum(mCalendar.DATE); i < c + 1; i++) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("DATE", i);
                    dateList.add(item);
                }
                super.notifyDataSetChanged();
            }
        };
        dateAdapter = new SimpleAdapter(context, dateList, LayoutIds.list_datapic_item, new String[]{"DATE"}, new int[]{ViewIds.tv_1}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv_1 = (TextView) v.findViewById(ViewIds.tv_1);
                TextView tv_2 = (TextView) v.findViewById(ViewIds.tv_2);
                v.findViewById(ViewIds.iv_right).setVisibility(View.INVISIBLE);
                tv_2.setText(StringIds.datapic_date);
                // Every day row gets the same background; only the tv_select marker sets the
                // chosen day apart.
                if (tv_1.getText().toString().equals("" + mCalendar.get(Calendar.DATE))) {
                    v.findViewById(ViewIds.tv_select).setVisibility(View.VISIBLE);
                    v.setBackgroundColor(0xffD9D9D9);
                } else {
                    v.findViewById(ViewIds.tv_select).setVisibility(View.INVISIBLE);
                    v.setBackgroundColor(0xffD9D9D9);
                }
                return v;
            }
        };
        lv_year.setAdapter(yearAdapter);
        // Leaves two rows above the current year: for 2024, at list position 54, the first visible
        // row becomes 52.
        lv_year.setSelection(mCalendar.get(Calendar.YEAR) - 1970 - 2);
        lv_month.setAdapter(monthAdapter);
        // Leaves five rows above the current month: for July, MONTH is 6 and the first visible
        // position is 1.
        lv_month.setSelection(mCalendar.get(Calendar.MONTH) - 5);
        lv_date.setAdapter(dateAdapter);
        // Leaves two rows above the current day: for the 15th, at index 14, the top row becomes
        // 12.
        lv_date.setSelection(mCalendar.get(Calendar.DATE) - 1 - 2);
        lv_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_1 = (TextView) view.findViewById(ViewIds.tv_1);
                int day = mCalendar.get(Calendar.DATE);
                // Moving to the 1st before changing the year keeps the lenient Calendar from
                // rolling over; 29 February 2024 changed to 2023 would otherwise become 1 March.
                // The old day is then clamped to the new month's length.
                mCalendar.set(Calendar.DATE, 1);
                mCalendar.set(mCalendar.YEAR, Integer.parseInt(tv_1.getText().toString()));
                mCalendar.set(Calendar.DATE, Math.min(day, mCalendar.getActualMaximum(Calendar.DATE)));
                yearAdapter.notifyDataSetChanged();
                // Must run before the day adapter refresh, because it refills the shared day list.
                monthAdapter.notifyDataSetChanged();
                dateAdapter.notifyDataSetChanged();
            }
        });
        lv_month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_1 = (TextView) view.findViewById(ViewIds.tv_1);
                int day = mCalendar.get(Calendar.DATE);
                mCalendar.set(Calendar.DATE, 1);
                // Turns the list value into a zero-based month. E.g. going from 31 January to 2 in
                // 2023: the day becomes 1, the month February, then the day min(31, 28) = 28.
                mCalendar.set(mCalendar.MONTH, Integer.parseInt(tv_1.getText().toString()) - 1);
                mCalendar.set(Calendar.DATE, Math.min(day, mCalendar.getActualMaximum(Calendar.DATE)));
                monthAdapter.notifyDataSetChanged();
                dateAdapter.notifyDataSetChanged();
            }
        });
        lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv_1 = (TextView) view.findViewById(ViewIds.tv_1);
                mCalendar.set(mCalendar.DATE, Integer.parseInt(tv_1.getText().toString()));
                dateAdapter.notifyDataSetChanged();
                // The callback receives the same Calendar instance held here, already set to the
                // picked date.
                mDatePickedListener.onDateSelected(mCalendar);
                dismiss();
            }
        });
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics();
        setContentView(view);
        setWidth(metrics.widthPixels);
        // Takes the full screen width and two fifths of the height, e.g. 768 px on a 1920 px tall
        // screen.
        setHeight(metrics.heightPixels * 2 / 5);
        // Lets the popup take focus so it receives key events while shown.
        setFocusable(true);
    }
}
