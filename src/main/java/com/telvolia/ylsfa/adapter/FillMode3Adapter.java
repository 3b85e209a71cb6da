/*
 * Shows a list of strings in a RecyclerView through two delegates. Both delegates share the
 * template-item list and the selection dictionary passed in.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;
import com.telvolia.ylsfa.adapter.itemtype.EditTextFillAdapter;
import com.telvolia.ylsfa.adapter.itemtype.TextFillAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

import java.util.ArrayList;

public class FillMode3Adapter extends MultiItemTypeAdapter<String> {
    public FillMode3Adapter(Context context, ArrayList<String> datas, ArrayList<InspectTemplate_Item> fillDatas
            , ArrayList<DicDataItem> selectItmes) {
        super(context, datas);
        addItemViewDelegate(new TextFillAdapter(fillDatas,selectItmes));
        addItemViewDelegate(new EditTextFillAdapter(fillDatas,selectItmes));
    }
}
