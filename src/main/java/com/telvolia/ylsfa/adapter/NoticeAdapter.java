/*
 * Lists notices by topic and insert time, and colours each topic to show whether it has been read.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.Notice;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class NoticeAdapter extends CommonAdapter<Notice> {

    public NoticeAdapter(Context context, int layoutId, ArrayList<Notice> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(AbsViewHolder holder, Notice notice, int position) {

        holder.setText(R.id.txt_Topic,notice.getTopic());
        holder.setText(R.id.txt_time,notice.getInsertTime());
        // Read notices show the topic in black and unread ones in red.
        holder.setTextColorRes(R.id.txt_Topic,notice.getHasRead()? R.color.black: R.color.red);
    }

}
