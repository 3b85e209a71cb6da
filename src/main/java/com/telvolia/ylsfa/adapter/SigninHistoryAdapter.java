/*
 * Shows sign-in history rows with the record's date and either start and end times or, for other
 * kinds of record, the type name and remark.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 签到适配器
 */
public class SigninHistoryAdapter extends CommonAdapter<Attendance>
{

    public SigninHistoryAdapter(Context context, int layoutId, ArrayList<Attendance> datas)
    {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(AbsViewHolder helper, Attendance item, int position)
    {
        // Takes the first ten characters, the yyyy-MM-dd part of the begin time string.
        helper.setText(R.id.tv_time, item.getBeginTime().substring(0, 10));

        // Classify 1 shows clock times; every other classify shows type name and remark.
        if (item.getClassify() == 1)
        {
            String n = "上班：" + item.getBeginTime().substring(11, 16);
            // Characters 11 to 16 are HH:mm. An end time beginning with "1900-01-01" is treated as
            // absent, so only the start line shows.
            String m = item.getEndTime().startsWith("1900-01-01") ? "" : "\n下班：" + item.getEndTime().substring(11, 16);
            helper.setText(R.id.tv_record, n + m);
        }
        else
        {
            helper.setText(R.id.tv_record, "其他：" + item.getClassifyName() + "\n说明：" + item.getRemark());
        }
    }
}
