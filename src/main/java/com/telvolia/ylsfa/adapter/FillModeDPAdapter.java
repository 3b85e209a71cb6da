/*
 * Shows inspection result details in a RecyclerView through two delegates. Both delegates share
 * the same detail list.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;
import com.telvolia.ylsfa.adapter.itemtype.ResultDetailItemType;
import com.telvolia.ylsfa.adapter.itemtype.ResultPictureItemType;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;

import java.util.ArrayList;

public class FillModeDPAdapter  extends MultiItemTypeAdapter<InspectResult_Detail> {

    public FillModeDPAdapter(Context context, ArrayList<InspectResult_Detail> datas) {

        super(context, datas);
        addItemViewDelegate(new ResultDetailItemType(datas));
        addItemViewDelegate(new ResultPictureItemType(datas));

    }
}
