/*
 * Builds the question-filling RecyclerView for inspection template items by registering ten
 * delegates over one shared item list. Each delegate gets that same list, so an answer one
 * delegate writes into an item can be seen by the others. Only the area, city and two product
 * delegates also get the Context.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;

import com.telvolia.mcsappframework.adapter.recyclerview.MultiItemTypeAdapter;
import com.telvolia.ylsfa.adapter.itemtype.CheckBoxFillAdapter;
import com.telvolia.ylsfa.adapter.itemtype.EditAnswerItemType;
import com.telvolia.ylsfa.adapter.itemtype.FillMode_Area;
import com.telvolia.ylsfa.adapter.itemtype.FillMode_City;
import com.telvolia.ylsfa.adapter.itemtype.PictureItemType;
import com.telvolia.ylsfa.adapter.itemtype.ProductAnswerItemType;
import com.telvolia.ylsfa.adapter.itemtype.ProductTextItemType;
import com.telvolia.ylsfa.adapter.itemtype.RadioGroupItemType;
import com.telvolia.ylsfa.adapter.itemtype.SwitchItemType;
import com.telvolia.ylsfa.adapter.itemtype.TextItemType;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;

import java.util.ArrayList;

public class FillModeAdapter  extends MultiItemTypeAdapter<InspectTemplate_Item> {
    /**
     * Request code 1, which callers can use to recognise a photo result.
     */
    public final static int REQUEST_TAKEPHOTO = 0x01;

    public FillModeAdapter(Context context, ArrayList<InspectTemplate_Item> datas) {

        super(context, datas);
        addItemViewDelegate(new TextItemType(datas));
        addItemViewDelegate(new EditAnswerItemType(datas));
        addItemViewDelegate(new RadioGroupItemType(datas));
        addItemViewDelegate(new CheckBoxFillAdapter(datas));
        addItemViewDelegate(new SwitchItemType(datas));

        addItemViewDelegate(new PictureItemType(datas));

        addItemViewDelegate(new FillMode_Area(context, datas));
        addItemViewDelegate(new FillMode_City(context, datas));

        addItemViewDelegate(new ProductTextItemType(context, datas));
        addItemViewDelegate(new ProductAnswerItemType(context, datas));

    }
}
