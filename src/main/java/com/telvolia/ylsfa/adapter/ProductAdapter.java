/*
 * Builds the rows of an expandable list of dictionary items grouped under a group name, for
 * filling in store product feedback. Each group header shows its child count and turns red once
 * any child's result is fill-complete. Each child row shows the item's "ShortName" and turns light
 * blue when complete. Clicking a child opens InspectTemplateDialog with that item and the shared
 * template. Cancelling the dialog triggers notifyDataSetChanged, so both header and child colours
 * are recomputed from the edited results.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.telvolia.mcsappframework.adapter.expandablelistview.GroupAdapter;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.dialog.InspectTemplateDialog;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylyogurt.R;

import java.util.List;

public class ProductAdapter extends GroupAdapter<DicDataItem>
{
    Context context;
    /**
     * Shared by every child click; when null, a click only shows a "sync data first" message and
     * no dialog opens.
     */
    InspectTemplate template;

    public ProductAdapter(Context context, int groupLayoutId, int childLayoutId, List<DicDataItem> dataGroups, InspectTemplate template)
    {
        super(context, groupLayoutId, childLayoutId, dataGroups);
        this.context = context;
        this.template = template;
    }

    /*
     * 设置分组显示
     */
    @Override
    protected void convertGroup(ViewHolder2 holder, int groupPosition, String groupName, List<DicDataItem> detailList, boolean isExpanded)
    {
        holder.setText2(R.id.tv_brand, groupName + "(" + detailList.size() + ")");
        holder.setChecked2(R.id.ibtn_groupexpand, isExpanded);
        // Stops at the first complete child: with three children where only the second is
        // complete, the header is red; an empty group or one with no complete child stays white.
        boolean hasFill = false;
        for (DicDataItem information : detailList)
        {
            if (information.getResult().isFillComplete())
            {
                hasFill = true;
                break;
            }
        }
        holder.setTextColor2(R.id.tv_brand, hasFill ? Color.RED : Color.WHITE);
    }

    @Override
    protected void convertChild(ViewHolder2 holder, int groupPosition, String groupName, int childPosition,
                                final DicDataItem information, boolean isLastChild)
    {
        holder.setText2(R.id.tv_name, information.getExtInfo().get("ShortName"));
        // getResult() is dereferenced for every child, so each item must carry a non-null result.
        holder.setTextColor2(R.id.tv_name, information.getResult().isFillComplete() ? context.getResources().getColor(R.color.light_blue) : context.getResources().getColor(R.color.black));

        holder.getConvertView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (template == null)
                    MessageUtils.showMessage("门店商品情况反馈模板未获取到，请同步数据后再试!");
                else
                {
                    InspectTemplateDialog dialg = new InspectTemplateDialog(context, information, template);
                    dialg.show();
                    // The refresh on cancel is the only way edits made in the dialog reach the
                    // list; without it the colours keep their pre-dialog state until the list
                    // redraws for another reason.
                    dialg.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialog)
                        {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }
}
