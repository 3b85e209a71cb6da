/*
 * Lists dictionary items with their name and a multi-line text summary built from the inspection
 * detail entries recorded in each item's result. Null or empty details give blank content.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDP_XLAdapter extends CommonAdapter<DicDataItem>
{
    private Context context;

    public ProductDP_XLAdapter(Context context, int layoutId, List<DicDataItem> datas)
    {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(AbsViewHolder helper, DicDataItem item, int position)
    {
        helper.setText(R.id.tv_name, item.getName());
        // Both the null and the empty case fall to the else branch, which clears the text so a
        // reused row does not keep content from an earlier item.
        ArrayList<InspectResult_Detail> info = item.getResult().getItems();
        if (info != null && info.size() > 0)
        {
            // Each detail adds its own line. For example, fill name "A|B" with unit "kg" shows "A",
            // then a new line with "  B kg".
            StringBuilder content = new StringBuilder();
            // replaceAll takes a regex, so the pipe is escaped; the separator between details is
            // added only when the builder already has text, so the first detail gets no leading
            // newline.
            for (InspectResult_Detail InspectResult_Detail : info)
            {
                //各属性用内容替换，多个属性换行显示
                content.append(content.length() > 0 ? "\n" : "").append(InspectResult_Detail.getFillName().replaceAll("\\|", "\n  ") + " " + InspectResult_Detail.getUnit());
            }
            helper.setText(R.id.tv_Content, content);
        }
        else
        {
            helper.setText(R.id.tv_Content, "");
        }
    }
}
