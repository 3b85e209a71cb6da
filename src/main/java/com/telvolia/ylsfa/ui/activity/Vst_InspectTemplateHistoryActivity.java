/*
 * Activity that lists inspection results over a date range, which starts as the last seven days
 * ending today. Each load goes to the presenter: by template code when the intent supplied one,
 * otherwise by the inspect task ID. That same branch runs on first display, on the search button,
 * and in onResume when the "Re" flag is set. The presenter answers through onReceiveHistory, which
 * swaps in the new list. Tapping a row turns the result into a VisitWorkItem and opens an update
 * or display screen, chosen by the insert date and Dim2KeyMode.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.adapter.VstInspectTemplateHistoryAdapter;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.presenter.InspectTemplatePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IVst_InspectTemplateView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

public class Vst_InspectTemplateHistoryActivity extends BaseActivity implements IVst_InspectTemplateView
{
    private ListView lv_list;
    private TextView txtTitle;
    TextView tv_beginDate;
    TextView tv_endDate;
    /**
     * Starts empty and is replaced wholesale by onReceiveHistory; the row click handler indexes
     * into whatever list is current, so it must match what the adapter shows.
     */
    ArrayList<InspectResult> list = new ArrayList<InspectResult>();
    private VstInspectTemplateHistoryAdapter adapter;
    private InspectTemplatePresenter presenter;
    /**
     * Read from the "Params2" extra; when non-empty it selects the check-staff query and is
     * forwarded to the opened screen under the same key.
     */
    String TemplateCode;
    /**
     * Holds the default begin date first, then the date being picked; each date picker replaces it
     * with a fresh calendar.
     */
    Calendar cd;
    /**
     * Group size used by Irt2VisitWorkItem; the default 0 means a result is never split.
     */
    private int DimItemSize;
    /**
     * Used for the task query only when no template code was supplied; defaults to 0 when the
     * extra is absent.
     */
    private int ID;

    @Override
    protected int getContentViewId()
    {
        return R.layout.activity_history_list;
    }

    @Override
    protected void findViews()
    {
        lv_list = (ListView) findViewById(R.id.lv_list);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        tv_beginDate = (TextView) findViewById(R.id.tv_BeginDate);
        tv_endDate = (TextView) findViewById(R.id.tv_EndDate);
    }

    @Override
    protected void beforeSetViews()
    {
        // Extras are read here because setViews builds the adapter and the first query from them.
        TemplateCode = getIntent().getStringExtra("Params2");
        DimItemSize = getIntent().getIntExtra("DimItemSize", 0);
        ID = getIntent().getIntExtra("ID", 0);
        cd = Calendar.getInstance();
        presenter = new InspectTemplatePresenter(this);
    }

    @Override
    protected void setViews()
    {
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.bt_Search).setOnClickListener(this);
        tv_beginDate.setOnClickListener(this);
        tv_endDate.setOnClickListener(this);
        // Shifts the calendar back seven days for the begin date, e.g. today the 15th gives the
        // 8th. The end date formats the current time separately, so this shift does not affect it.
        cd.add(Calendar.DAY_OF_MONTH, -7);
        tv_beginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
        tv_endDate.setText(DateUtils.formatNow(DateUtils.FORMAT_DATE));
        txtTitle.setText("\u5386\u53f2\u8bb0\u5f55");
        // The adapter gets the initial empty list; later results reach it through adapter.setList
        // rather than this reference.
        adapter = new VstInspectTemplateHistoryAdapter(this, R.layout.activity_vst_visithistory_item, list, TemplateCode);
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Bundle bundle = new Bundle();
                // Builds the work item from the tapped result, possibly split into groups of
                // DimItemSize items.
                VisitWorkItem Irt2Item = Irt2VisitWorkItem(list.get(position));
                bundle.putSerializable("VisitWorkItem", Irt2Item);
                bundle.putString("Params2", TemplateCode);
                bundle.putString("ModuleName", list.get(position).getInspectTemplateName());
                bundle.putInt("ID", list.get(position).getID());
                // Results recorded today can still be edited; older ones are shown read-only
                if (DateUtils.formatNow(DateUtils.FORMAT_DATE).equals(
                        DateUtils.formatDate(DateUtils.parseDate(list.get(position).getInsertTime(), DateUtils.FORMAT_DATE),
                                DateUtils.FORMAT_DATE)))
                {
                    // Mode 2 selects the "2" variant of each screen; any other mode uses the plain
                    // one.
                    if (list.get(position).getDim2KeyMode() == 2)
                    {
                        openActivity(Vst_InspectTemplate2UpdateActivity.class, bundle);
                    } else
                    {
                        openActivity(Vst_InspectTemplateUpdateActivity.class, bundle);
                    }
                } else
                {
                    if (list.get(position).getDim2KeyMode() == 2)
                    {
                        openActivity(Vst_InspectTemplate2DPActivity.class, bundle);
                    } else
                    {
                        openActivity(Vst_InspectTemplateDPActivity.class, bundle);
                    }
                }
            }
        });
        // Initial load uses the default range just written into the two date views.
        if (!TextUtils.isEmpty(TemplateCode))
        {
            presenter.loadHistoryByCheckStaff(TemplateCode, tv_beginDate.getText().toString(), tv_endDate.getText().toString());
        } else
        {
            presenter.loadHistoryByInspectTask(tv_beginDate.getText().toString(), tv_endDate.getText().toString(), ID);
        }

    }


    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            // Re-queries with whatever dates the text views currently hold, so picked dates take
            // effect only when search is pressed.
            case R.id.bt_Search:
                if (!TextUtils.isEmpty(TemplateCode))
                {
                    presenter.loadHistoryByCheckStaff(TemplateCode, tv_beginDate.getText().toString(), tv_endDate.getText().toString());
                } else
                {
                    presenter.loadHistoryByInspectTask(tv_beginDate.getText().toString(), tv_endDate.getText().toString(), ID);
                }
                break;
            case R.id.tv_BeginDate:
                // A fresh calendar makes the dialog open on today rather than on the previously
                // picked date.
                cd = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day)
                            {
                                // DatePicker reports a zero-based month, matching Calendar.MONTH,
                                // so the values are copied directly.
                                cd.set(Calendar.YEAR, year);
                                cd.set(Calendar.MONTH, month);
                                cd.set(Calendar.DATE, day);
                                tv_beginDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                            }
                        }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DATE));
                dialog.show();

                break;
            case R.id.tv_EndDate:
                // Same as the begin-date picker, but the result goes to the end date view.
                cd = Calendar.getInstance();
                DatePickerDialog dialog2 = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener()
                        {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int day)
                            {
                                cd.set(Calendar.YEAR, year);
                                cd.set(Calendar.MONTH, month);
                                cd.set(Calendar.DATE, day);
                                tv_endDate.setText(DateUtils.formatCalendar(cd, DateUtils.FORMAT_DATE));
                            }
                        }, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DATE));
                dialog2.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveWorkItem(VisitWorkItem task)
    {

    }

    @Override
    public void onResultSave(boolean isSuccess)
    {

    }

    @Override
    public void onResultTemplateSave()
    {

    }

    @Override
    public void onReceiveTemplate(InspectTemplate template)
    {

    }

    @Override
    public void onUploadSucceed(int id)
    {

    }

    @Override
    public void onReceiveHistory(ArrayList<InspectResult> list)
    {
        // The message is shown, but the received list is still assigned below, so the screen
        // clears rather than keeping old rows.
        if (list == null || list.size() == 0)
        {
            showMsg("\u672a\u67e5\u8be2\u5230\u5386\u53f2\u8bb0\u5f55\uff01");

        }
        // the row taps read the results from the field
        this.list = list;
        adapter.setList(list);
    }

    @Override
    public void onDeleteSuccess()
    {

    }

    // Splits a result's items into groups of DimItemSize, one InspectResult per group
    public VisitWorkItem Irt2VisitWorkItem(InspectResult result)
    {
        // Cloning the ArrayList gives a shallow copy, so the groups below share item objects with
        // the original result.
        ArrayList items = (ArrayList) result.getItems().clone();
        VisitWorkItem visitWorkItem = new VisitWorkItem();
        ArrayList<InspectResult> inspectResults = new ArrayList<InspectResult>();
        // Mode 0, or a group size of 0, passes the original result through unsplit as the only
        // entry.
        if (result.getDim2KeyMode() == 0 || DimItemSize == 0)
        {
            inspectResults.add(result);
        }
        // Example: 6 items with DimItemSize 3 give two results of 3 items each. With 7 items, 7 /
        // 3 = 2 groups, so the seventh item is not copied. Each group result copies only the mode,
        // template name and insert time.
        if (result.getDim2KeyMode() > 0 && DimItemSize > 0)
        {
            for (int j = 0; j < items.size() / DimItemSize; j++)
            {
                InspectResult inspectResult = new InspectResult();
                inspectResult.setDim2KeyMode(result.getDim2KeyMode());
                inspectResult.setInspectTemplateName(result.getInspectTemplateName());
                inspectResult.setInsertTime(result.getInsertTime());
                for (int i = 0; i < DimItemSize; i++)
                {
                    ((ArrayList) inspectResult.getItems()).add(items.get(j * DimItemSize + i));
                }
                inspectResults.add(inspectResult);
            }
        }
        visitWorkItem.setInspectResults(inspectResults);
        return visitWorkItem;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads only when "Re" is true, then removes it, so a single setting triggers one
        // refresh on the next resume.
        if (util.getBoolean("Re", false))
        {
            if (!TextUtils.isEmpty(TemplateCode))
            {
                presenter.loadHistoryByCheckStaff(TemplateCode, tv_beginDate.getText().toString(), tv_endDate.getText().toString());
            } else
            {
                presenter.loadHistoryByInspectTask(tv_beginDate.getText().toString(), tv_endDate.getText().toString(), ID);
            }
            util.remove("Re");
        }
    }
}
