/*
 * Binds each work-schedule entry to a list row showing its category, date, time span and client
 * label, with text color depending on the category. Client details are read from the session once,
 * at construction, and searched for every row. Rows for unsaved entries can slide open to a delete
 * button, which removes the entry from the list and redraws.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.telvolia.mcsappframework.adapter.slidelistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.slidelistview.ViewHolder2;
import com.telvolia.mcsappframework.pulltorefresh.view.SlideView;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.WorkingScheduleDetail;
import com.telvolia.ylyogurt.R;

import java.util.List;

public class WorkingScheduleDetailAdapter extends CommonAdapter<WorkingScheduleDetail> {
    /**
     * Kept so the delete handler can remove entries from the list passed in at construction.
     */
    List<WorkingScheduleDetail> mDatas;
    String ClientNameCode;
    public WorkingScheduleDetailAdapter(Context context, int layoutId, int itemLayout, List<WorkingScheduleDetail> datas) {
        super(context, layoutId, itemLayout, datas);
        this.mDatas=datas;
        clientInfo = (ClientInfo) SessionManager.getInstance().get("ClientInfo");
        // The session must hold a client list before any row is bound, because convert iterates
        // it.
        clientInfoList=(List<ClientInfo>) SessionManager.getInstance().get("ClientInfos");

    }
    private ClientInfo clientInfo;
    private List<ClientInfo> clientInfoList;
    @Override
    protected void convert(ViewHolder2 holder, final WorkingScheduleDetail node, int itemPosition) {
        holder.setText3(R.id.tv_Classify,node.getClassifyName());

        holder.setText3(R.id.tv_date, DateUtils.formatIsoDate(node.getBeginTime(),DateUtils.FORMAT_DATE));
        // Gives text such as "08:30 ~ 10:00" from the entry's begin and end times.
        holder.setText3(R.id.tv_time, DateUtils.formatIsoDate(node.getBeginTime(),"HH:mm")+" ~ "+ DateUtils.formatIsoDate(node.getEndTime(),"HH:mm"));
        // Finds the entry's client by ID to add its code, giving text such as "name(code)"; a client
        // not in the list shows its name alone.
        ClientNameCode=node.getClientName();
        for (ClientInfo info: clientInfoList) {
            if(info.getID()==node.getClient()){
                ClientNameCode=node.getClientName()+"("+info.getCode()+")";
                break;
            }
        }
        holder.setText3(R.id.tv_client,ClientNameCode);

        // Both branches set a color so that a reused row view does not keep the previous entry's
        // color.
        if(node.getClassify()==9){
            holder.setTextColor3(R.id.tv_Classify, Color.LTGRAY);
        }else {
            holder.setTextColor3(R.id.tv_Classify, Color.BLACK);
        }
        // Only unsaved entries (ID 0) can be slid open for deletion
        SlideView view = (SlideView) holder.getConvertView();
        if (node.getID() == 0) {
            view.setIsCanSlide(true);
        } else {
            view.setIsCanSlide(false);
        }

        // Rebound on every bind so that the click removes the entry currently shown in this row.
        holder.setOnClickListener3(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDatas.remove(node);
                notifyDataSetChanged();
            }
        });
    }
}
