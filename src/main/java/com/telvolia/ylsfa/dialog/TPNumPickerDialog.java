/*
 * Dialog that shows a product name with its two pack labels, takes two integer quantities (T and
 * P), and can also take an earliest date. On OK it reports the values to whichever listener was
 * registered last. The constructor only stores the texts, and onCreate inflates the layout and
 * binds the views. For that reason setPdt, SetQT, SetQP, setIco and setDate must only be called
 * after the dialog has been shown. setIco decides whether the date field is visible. While that
 * field is visible and empty, OK opens a date picker instead of closing. A picked date that falls
 * outside the range given to setDateInterval is reset to the range start.
 */
package com.telvolia.ylsfa.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylyogurt.R;

import java.util.Calendar;
import java.util.Date;

public class TPNumPickerDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String pdtName;
    private String packT;
    private String packP;
    private TextView tv_T;
    private TextView tv_p;
    private EditText et_T;
    private EditText et_P;
    private ImageView iv_ico;
    /**
     * mclicklistener and mdatelistener are mutually exclusive: each setter clears the other, so
     * onClick reports to at most one of them.
     */
    private SureClickListener mclicklistener;
    private SureWithDateClickListener mdatelistener;
    /**
     * Holds the earliest-date text. It is visible only for the red icon, and only then does OK
     * require a date.
     */
    TextView tv_earliestDate;

    public TPNumPickerDialog(Context context,String pdtName,String packT,String packP) {
        super(context);
        this.context=context;
        this.pdtName=pdtName;
        this.packT=packT;
        this.packP=packP;
    }

    public void setSureClickListener(SureClickListener clicklistener)
    {
        mdatelistener=null;
        this.mclicklistener=clicklistener;
    }

    public void setSureWithDateClickListener(SureWithDateClickListener clicklistener)
    {
        mclicklistener=null;
        this.mdatelistener=clicklistener;
    }
    /**
     * Needs the views bound in onCreate, because tv_T and tv_p are null until then.
     */
    public void setPdt(String pdtName,String packT,String packP)
    {
        this.pdtName=pdtName;
        ((TextView)this.findViewById(R.id.tv_title)).setText(pdtName);

        this.packT=packT;
        this.tv_T.setText(packT);

        this.packP=packP;
        this.tv_p.setText(packP);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tp_numpick);

        tv_T=(TextView)findViewById(R.id.tv_T);
        tv_p=(TextView)findViewById(R.id.tv_p);
        tv_earliestDate = (TextView) findViewById(R.id.tv_earliestDate);
        et_T=(EditText)findViewById(R.id.et_T);
        et_P=(EditText)findViewById(R.id.et_p);
        iv_ico=(ImageView)findViewById(R.id.iv_ico);

        ((TextView)this.findViewById(R.id.tv_title)).setText(pdtName);
        tv_T.setText(packT);
        tv_p.setText(packP);
        this.findViewById(R.id.btn_OK).setOnClickListener(this);
        this.findViewById(R.id.btn_Cancel).setOnClickListener(this);
        this.findViewById(R.id.ibtn_Close).setOnClickListener(this);
        tv_earliestDate.setOnClickListener(this);

        this.et_T.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener ignores hasFocus, so the keyboard mode is forced to visible on both
                // focus gain and focus loss.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            }
        });
        this.et_T.requestFocus();
    }
    /**
     * A quantity of "0" is shown as an empty field so the user types into a blank box. For
     * example, "12" shows as 12 and "0" shows as blank. qt must not be null, since equals is
     * called on it.
     */
    public void SetQT(String qt)
    {
        if(!qt.equals("0"))
            this.et_T.setText(qt);
        else
            this.et_T.setText("");
    }

    public void setIco(int ico) {
        iv_ico.setImageResource(ico);
        // Any icon other than R.mipmap.red_ico hides the date field, which also turns off the
        // empty-date check on OK.
        tv_earliestDate.setVisibility(ico == R.mipmap.red_ico ? View.VISIBLE : View.GONE);
    }

    public void SetQP(String qp)
    {
        if(!qp.equals("0"))
            this.et_P.setText(qp);
        else
            this.et_P.setText("");
    }

    /**
     * Setting non-empty text here lets OK close without opening the picker, even when the field is
     * visible.
     */
    public void setDate(String ico) {
        tv_earliestDate.setText(ico);
    }

    /**
     * Both dates start as null. If either one is null, showDatePicker accepts any picked date
     * without a range check.
     */
    Date beginDate, endDate;
    public void setDateInterval(Date beginDate, Date endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_OK:
                // While the date field is visible and empty, OK only opens the picker and the
                // dialog stays open, so the user must press OK again after picking a date.
                if (tv_earliestDate.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_earliestDate.getText().toString())) {
                    showDatePicker();
                    break;
                }
                // The dialog is dismissed before parsing, so it closes even if the inputs are
                // invalid.
                this.dismiss();
                // Blank, non-numeric or out-of-int-range text falls back to 0. For example, ""
                // gives 0, "abc" gives 0 and "7" gives 7.
                int t=0;
                try{
                    t=Integer.parseInt(et_T.getText().toString());
                }
                catch (Exception e){}
                int p=0;
                try{
                     p=Integer.parseInt(et_P.getText().toString());
                }
                catch (Exception e){}
                // The date is passed as the displayed text. If setIco hid the field, this may be
                // empty.
                if(mdatelistener!=null) mdatelistener.onSureWithDate(t,p, tv_earliestDate.getText().toString());
                if(mclicklistener!=null) mclicklistener.onSure(t,p);
                break;
            case R.id.tv_earliestDate:
                showDatePicker();
                break;
            case R.id.btn_Cancel:
            case R.id.ibtn_Close:
                this.dismiss();
                break;
            default:break;
        }
    }

    private void showDatePicker() {
        // The calendar starts at the current moment, so the picker opens on today's date. The
        // current time of day is kept, which means the range comparison includes that time and not
        // just the date.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(calendar.YEAR, year);
                calendar.set(calendar.MONTH, monthOfYear);
                calendar.set(calendar.DAY_OF_MONTH, dayOfMonth);

                // The picked date is displayed first. The range check below may then overwrite it.
                tv_earliestDate.setText(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));
                if (beginDate == null || endDate == null) return;

                // A date before beginDate or after endDate is replaced by beginDate, and a message
                // shows the allowed range from beginDate to endDate.
                if ((calendar.getTime().compareTo(beginDate) < 0) || calendar.getTime().compareTo(endDate) > 0) {
                    tv_earliestDate.setText(DateUtils.formatDate(beginDate, DateUtils.FORMAT_DATE));
                    MessageUtils.showMessage("请输入" + DateUtils.formatDate(beginDate, DateUtils.FORMAT_DATE) + "~" + DateUtils.formatDate(endDate, DateUtils.FORMAT_DATE) + "区间值");
                }
            }
        }, calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), calendar.get(calendar.DAY_OF_MONTH));

        dialog.setTitle("请选择最早日期");
        dialog.show();

    }
}
