/*
 * Lists promotion records through two item-view delegates registered on a multi-type adapter. Both
 * delegates receive the same data list, promotion type and strength dictionaries, callback and
 * title and colour flags. PromotionOurItemType also gets activityType and shareSteps;
 * PromotionOtherItemType gets companyActivityType instead.
 */
package com.telvolia.ylsfa.adapter;

import android.app.Activity;

import com.telvolia.mcsappframework.adapter.abslistview.MultiItemTypeAdapter;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.itemtype.PromotionOtherItemType;
import com.telvolia.ylsfa.adapter.itemtype.PromotionOurItemType;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;

import java.util.ArrayList;

public class PromotionAdapter extends MultiItemTypeAdapter<VisitWorkItem_Promotion>
{

    public static final int REQUEST_TAKEPHOTO = 1;

    public PromotionAdapter(Activity context, ArrayList<VisitWorkItem_Promotion> datas, ArrayList<DicDataItem> promotionType, ArrayList<DicDataItem> strength, ArrayList<DicDataItem> activityType, ArrayList<DicDataItem> companyActivityType,
                            ArrayList<DicDataItem> shareSteps, TaskCallback<Void, VisitWorkItem_Promotion> callBack, String titleFlag, String colorFlag)
    {
        super(context, datas);

        // The same datas instance the adapter holds is handed to each delegate, so adapter and
        // delegates index one shared list of records.
        addItemViewDelegate(new PromotionOurItemType(context, datas, promotionType, strength, activityType, shareSteps, callBack, titleFlag, colorFlag));
        addItemViewDelegate(new PromotionOtherItemType(context, datas, promotionType, strength, companyActivityType, callBack, titleFlag, colorFlag));
    }
}
