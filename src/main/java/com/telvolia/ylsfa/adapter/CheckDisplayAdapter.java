/*
 * Builds the row adapter for a display-check list by registering eleven item delegates on one
 * multi-type list adapter. Every delegate receives the same row list, Activity, completion
 * callback, inspect ID and tag, so they all read and change one shared list and report back
 * through one callback. Most delegates also get the own-product, spare-product and out-code
 * dictionaries. The last delegate gets the own products with the in-code dictionary instead. Only
 * some delegates get the manage-group list or the piantou-level dictionary.
 */
package com.telvolia.ylsfa.adapter;

import android.app.Activity;

import com.telvolia.mcsappframework.adapter.abslistview.MultiItemTypeAdapter;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.itemtype.CheckDisplayOur1ItemType;
import com.telvolia.ylsfa.adapter.itemtype.CheckDisplayOur11ItemType;
import com.telvolia.ylsfa.adapter.itemtype.CheckDisplayOur12ItemType;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheckOur13Item;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheckOur2Item;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheckOur3Item;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheck4ItemType;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheck5ItemType;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheck6ItemType;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheckOurAdapter;
import com.telvolia.ylsfa.adapter.itemtype.DisplayCheckOtherAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;

import java.util.ArrayList;

/**
 * The base class chooses among the delegates registered in the constructor for each row, so a row
 * shows nothing unless one of them accepts it.
 */
public class CheckDisplayAdapter extends MultiItemTypeAdapter<VisitWorkItem_DisplayCheck> {
    /**
     * Two distinct request codes, 1 and 2, that callers can use to tell a photo result from a
     * code-scan result.
     */
    public final static int REQUEST_TAKEPHOTO = 0x01, REQUEST_QCODE = 0x02;

    /**
     * The dictionary lists and the callback are passed to the delegates without being copied here,
     * so later changes to those lists reach every delegate that holds them.
     */
    public CheckDisplayAdapter(Activity context, ArrayList<VisitWorkItem_DisplayCheck> list, ArrayList<DicDataItem> ourProducts, ArrayList<DicDataItem> spareProducts, ArrayList<DicDataItem> inCode,
                               ArrayList<DicDataItem> outCode, ArrayList<DicDataItem> piantouLevel, ArrayList<CharSequence> manageGroup, String inspectID, String tag, TaskCallback<Void, VisitWorkItem_DisplayCheck> onTaskFinish) {
        super(context, list);
        // Gets the manage-group list, as do the delegates registered at 34 and 38.
        addItemViewDelegate(new CheckDisplayOur1ItemType(context, list, ourProducts, spareProducts, outCode, manageGroup, onTaskFinish, inspectID, tag));

        addItemViewDelegate(new DisplayCheckOur2Item(context, list, ourProducts, spareProducts, outCode, onTaskFinish, inspectID, tag));

        addItemViewDelegate(new DisplayCheckOur3Item(context, list, ourProducts, spareProducts, outCode, manageGroup, onTaskFinish, inspectID, tag));

        addItemViewDelegate(new DisplayCheck4ItemType(context, list, ourProducts, spareProducts, outCode, onTaskFinish, inspectID, tag));

        addItemViewDelegate(new DisplayCheck5ItemType(context, list, ourProducts, spareProducts, outCode, manageGroup, onTaskFinish, inspectID, tag));

        addItemViewDelegate(new DisplayCheck6ItemType(context, list, ourProducts, spareProducts, outCode, onTaskFinish, inspectID, tag));

        addItemViewDelegate(new DisplayCheckOurAdapter(context, list, ourProducts, spareProducts, outCode, onTaskFinish, inspectID, tag));

        addItemViewDelegate(new CheckDisplayOur11ItemType(context, list, ourProducts, spareProducts, outCode, onTaskFinish, inspectID, tag));
        // The only delegate that receives piantouLevel.
        addItemViewDelegate(new CheckDisplayOur12ItemType(context, list, ourProducts, spareProducts, outCode, piantouLevel, onTaskFinish, inspectID, tag));
        addItemViewDelegate(new DisplayCheckOur13Item(context, list, ourProducts, spareProducts, outCode, onTaskFinish, inspectID, tag));

        // Receives inCode instead of spareProducts and outCode, so it has only the own-product
        // list and the in-code dictionary.
        addItemViewDelegate(new DisplayCheckOtherAdapter(context, list,ourProducts,inCode,onTaskFinish,inspectID,tag));

    }
}
