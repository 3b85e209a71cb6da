/*
 * Renders one row per sales volume record: sales date, supplier, submission time and submitter
 * name.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylyogurt.R;

import java.util.List;

public class SalesVolumeAdapter extends CommonAdapter<SalesVolume>
{

    public SalesVolumeAdapter(Context context, int layoutId, List<SalesVolume> datas)
    {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(AbsViewHolder helper, SalesVolume item, int position)
    {
        // Each date is parsed and formatted with the same pattern, date only for the sales date
        // and date-time for the insert time, so the displayed text is normalised to that pattern.
        helper.setText(R.id.tv_SalesDate, "销量日期:" + DateUtils.formatDate(DateUtils.parseDate(item.getSalesDate(), DateUtils.FORMAT_DATE), DateUtils.FORMAT_DATE));
        helper.setText(R.id.tv_SupplierName, item.getSupplierName());
        helper.setText(R.id.tv_InsertTime, "提报日期:" + DateUtils.formatDate(DateUtils.parseDate(item.getInsertTime(), DateUtils.FORMAT_DATE_TIME), DateUtils.FORMAT_DATE_TIME));
        helper.setText(R.id.tv_InsertStaff, "提报人:" + item.getInsertStaffName());

    }
}
