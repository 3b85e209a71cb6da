/*
 * Renders attendance records as history rows showing start date, approval state, type, approval
 * note, remark, approver, staff and a begin~end time range. For records whose classify is 50, the
 * approval fields, staff and time range are hidden.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.model.entity.Attendance;
import com.telvolia.ylyogurt.R;

import java.util.List;

/**
 * 请假管理Adapter
 */
public class ReportHistoryAdapter extends CommonAdapter<Attendance>
{

    public ReportHistoryAdapter(Context context, int layoutId, List<Attendance> datas)
    {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(AbsViewHolder helper, Attendance item, int position)
    {
        // Keeps the part before "T", so a timestamp like yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd.
        helper.setText(R.id.tv_insertTime, item.getBeginTime().split("T")[0]);
        // Approve flag 0 maps to pending, 1 to approved and 8 to rejected; any other value leaves
        // the state blank.
        helper.setText(R.id.tv_state, item.getApproveFlag() == 0 ? "已提交待审核" : item.getApproveFlag() == 1 ? "审核通过" : item.getApproveFlag() == 8 ? "审核不通过" : "");
        helper.setText(R.id.tv_classify, "类型:" + item.getClassifyName());
        helper.setText(R.id.tv_approvedesc, "审批说明:" + item.getApproveDesc());
        helper.setText(R.id.tv_remark, "备注:" + item.getRemark());
        helper.setText(R.id.tv_approveStaffName, "审核人:" + item.getApproveStaffName());
        helper.setText(R.id.tv_staffName, item.getStaffName());
        // Begin and end are each parsed and re-formatted with the same minute pattern, normalising
        // both to date plus hour and minute.
        helper.setText(R.id.tv_date, "请假时间:" + DateUtils.formatDate(DateUtils.parseDate(item.getBeginTime(), DateUtils.FORMAT_DATE_MINUTE), DateUtils.FORMAT_DATE_MINUTE) + "~" + DateUtils.formatDate(DateUtils.parseDate(item.getEndTime(), DateUtils.FORMAT_DATE_MINUTE), DateUtils.FORMAT_DATE_MINUTE));

        // Classify 50 hides these five views, leaving only the insert date, type and remark
        // visible.
        helper.setVisible(R.id.tv_state, !(item.getClassify() == 50));
        helper.setVisible(R.id.tv_approvedesc, !(item.getClassify() == 50));
        helper.setVisible(R.id.tv_approveStaffName, !(item.getClassify() == 50));
        helper.setVisible(R.id.tv_staffName, !(item.getClassify() == 50));
        helper.setVisible(R.id.tv_date, !(item.getClassify() == 50));

    }

}
