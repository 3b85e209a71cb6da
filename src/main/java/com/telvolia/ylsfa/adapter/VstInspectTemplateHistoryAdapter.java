/*
 * Lists past inspection results: template name, inserting staff, insert time and, for one template
 * code, a planned improvement date. Each row's image view is set to the empty-photo placeholder.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class VstInspectTemplateHistoryAdapter extends CommonAdapter<InspectResult>
{
    private Context context;
    private String TemplateCode;

    public VstInspectTemplateHistoryAdapter(Context context, int layoutId, ArrayList<InspectResult> datas, String TemplateCode)
    {
        super(context, layoutId, datas);
        this.context = context;
        this.TemplateCode = TemplateCode;
    }

    @Override
    protected void convert(AbsViewHolder helper, InspectResult item, int position)
    {
        helper.setText(R.id.tv_ClientName, item.getInspectTemplateName());
        // The view ids do not match what they show: tv_BeginTime holds the staff name and
        // tv_EndTime holds the insert time.
        helper.setText(R.id.tv_BeginTime, item.getInsertStaffName());
        helper.setText(R.id.tv_EndTime, DateUtils.formatDate(DateUtils.parseDateTime(item.getInsertTime())));

        helper.setText(R.id.tv_PreImproveDate, DateUtils.formatDate(DateUtils.parseDateTime(item.getPreImproveDate()), DateUtils.FORMAT_DATE));
        // Calling equals on the literal keeps a null TemplateCode from throwing; the row then
        // stays hidden.
        helper.setVisible(R.id.ll_PreImproveDate, "SalesVolumn_YNSFA".equals(TemplateCode));
        ZoomImageView imageRs = (ZoomImageView) helper.getView(R.id.ziv_RTImage);
        // Every row shows the placeholder image; the result's own images are not loaded here.
        imageRs.displayImage(R.mipmap.emptyphoto);

    }
}
