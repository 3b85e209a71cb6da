/*
 * Binds one promotion entry whose brand type is 1 into a list row: convert fills each widget from
 * the entry and gives each clickable widget its own listener object, built with this delegate and
 * the entry (or the row position). Labels for brand, promotion type and activity class come from
 * matching the entry's IDs against the dictionary lists passed to the constructor. A blank or
 * "1900-01-01" begin or end date is treated as unset, and today's date is both shown and written
 * back into the entry, so binding changes the data source. Photos are loaded from the entry's GUID
 * string into a horizontal strip, and the take-photo button is hidden once six are present.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.delegate.ItemViewDelegate;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_Promotion;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Promotion adapter的我方代理背投等的类型
 */

public class PromotionOurItemType implements ItemViewDelegate<VisitWorkItem_Promotion> {
    /**
     * Used as the context for the photo strip's layout manager and its ImageAdapter.
     */
    Activity activity;
    /**
     * 数据源
     */
    ArrayList<VisitWorkItem_Promotion> promotions;
    /**
     * DIC字段对照
     */
    ArrayList<DicDataItem> promotionTypes, activityClassifies, brands, pdtClassifies;

    /**
     * Not read by convert itself; the delete listener is built with this delegate and the entry.
     */
    TaskCallback<Void, VisitWorkItem_Promotion> deleteCallback;
    /**
     * 待选品种
     */
    ArrayList<DicDataItem> pendingItems;
    String firstText;
    String secondText;

    /**
     * Captured once when the delegate is built and never advanced here, so every default date uses
     * that day, even if the list stays open past midnight.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * @param promotions      数据源
     * @param promotionTypes  DIC字段对照,下同
     * @param deleteCallback  删除item回调
     * @param firstText       品种1
     * @param secondText      品种2
     */
    public PromotionOurItemType(Activity activity,
                                ArrayList<VisitWorkItem_Promotion> promotions,
                                ArrayList<DicDataItem> promotionTypes,
                                ArrayList<DicDataItem> activityClassifies,
                                ArrayList<DicDataItem> brands,
                                ArrayList<DicDataItem> pdtClassifies,
                                TaskCallback<Void, VisitWorkItem_Promotion> deleteCallback, String firstText, String secondText) {
        this.activity = activity;
        this.promotions = promotions;
        this.promotionTypes = promotionTypes;
        this.activityClassifies = activityClassifies;
        this.brands = brands;
        this.pdtClassifies = pdtClassifies;
        this.deleteCallback = deleteCallback;
        // Starts empty on every construction; it is not a constructor argument.
        pendingItems = new ArrayList<>();

        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_promotion_our_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_Promotion item, int position) {
        // Only entries with brand type 1 use this row layout; any other value is left to a
        // different delegate.
        return item.getBrandType() == 1;
    }

    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_Promotion visitWorkItem_promotion, final int position) {

        final TextView tvBeginDate = holder.getView(R.id.tv_BeginDate);
        // equals is called before trim, so getBeginDate must not return null; an empty or
        // "1900-01-01" value becomes the calendar's date in DateUtils.FORMAT_DATE form, both on
        // screen and in the entry.
        if (visitWorkItem_promotion.getBeginDate().equals("1900-01-01")|| visitWorkItem_promotion.getBeginDate().trim().equals("")) {
            tvBeginDate.setText(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));
            visitWorkItem_promotion.setBeginDate(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));
        } else
            tvBeginDate.setText(visitWorkItem_promotion.getBeginDate());
        tvBeginDate.setOnClickListener(new PromotionOurBeginDateClickListener(this, tvBeginDate, visitWorkItem_promotion));

        final TextView tvEndDate = holder.getView(R.id.tv_EndDate);
        // Same rule as the begin date: a null end date throws, and an empty or "1900-01-01" value
        // is replaced by the calendar's date.
        if (visitWorkItem_promotion.getEndDate().equals("1900-01-01") || visitWorkItem_promotion.getEndDate().trim().equals("")) {
            tvEndDate.setText(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));
            visitWorkItem_promotion.setEndDate(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));
        } else
            tvEndDate.setText(visitWorkItem_promotion.getEndDate());
        tvEndDate.setOnClickListener(new PromotionOurEndDateClickListener(this, tvEndDate, visitWorkItem_promotion));


        final Button bt_Brand = holder.getView(R.id.bt_Brand);
        // The default label is set first so a reused row does not keep the previous entry's brand;
        // the loop has no break, so with duplicate IDs the last match wins.
        bt_Brand.setText("品牌");
        for (DicDataItem item : brands) {
            if (item.getID() == visitWorkItem_promotion.getBrand()) {
                bt_Brand.setText(item.getName());
            }
        }
        bt_Brand.setOnClickListener(new PromotionOurBrandClickListener(this, visitWorkItem_promotion, bt_Brand));

        final TextView tvClassify = holder.getView(R.id.tv_Classify);
        // Shown as stored, with no lookup in pdtClassifies, unlike the brand and type buttons.
        tvClassify.setText(visitWorkItem_promotion.getPDTClassify());

        tvClassify.setOnClickListener(new PromotionOurClassifyClickListener(this, visitWorkItem_promotion, tvClassify));


        holder.setOnClickListener(R.id.iv_delete, new PromotionOurDeleteClickListener(this, visitWorkItem_promotion));

        final ArrayList<Picture> list = PictureFiles.loadPictures(visitWorkItem_promotion.getPhotosGUID());
        // Six is the photo limit: 5 pictures leave the take-photo button visible, 6 or more hide
        // it.
        if (list.size() >= 6) {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        }
        RecyclerView RV_photoList = holder.getView(R.id.RV_photoList);
        RV_photoList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on every bind and wraps the same list that the delete callback
        // below turns back into GUIDs.
        final ImageAdapter mAdapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, list);
        RV_photoList.setAdapter(mAdapter);
        mAdapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer integer) {
                // The integer from the adapter is checked against the same limit of six used when
                // binding.
                if (integer >= 6) {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                }
                // The GUID string is rebuilt from list, so the entry matches whatever list holds
                // after the adapter's delete.
                visitWorkItem_promotion.setPhotosGUID(PictureFiles.joinGuids(list));
                return null;
            }
        });
        // Unlike the other listeners, this one gets the row position rather than the entry.
        holder.setOnClickListener(R.id.ibt_takephoto, new PromotionOurTakePhotoClickListener(this, position));

        final Button bt_Promotion = holder.getView(R.id.bt_Promotion);
        // Reset before the lookup, as with the brand button, so a recycled row shows the default
        // when no type ID matches.
        bt_Promotion.setText("促销类型");
        for (DicDataItem item : promotionTypes) {
            if (item.getID() == visitWorkItem_promotion.getPromotionType())
                bt_Promotion.setText(item.getName());
        }
        bt_Promotion.setOnClickListener(new PromotionOurTypeClickListener(this, visitWorkItem_promotion, bt_Promotion));

        final Button bt_ActivityClassify = holder.getView(R.id.bt_ActivityClassify);
        // Same default-then-lookup pattern; the last matching activity class wins.
        bt_ActivityClassify.setText("活动种类");
        for (DicDataItem item : activityClassifies) {
            if (item.getID() == visitWorkItem_promotion.getActivityClassify())
                bt_ActivityClassify.setText(item.getName());
        }

        bt_ActivityClassify.setOnClickListener(new PromotionOurActivityClassifyClickListener(this, visitWorkItem_promotion, bt_ActivityClassify));

        final TextView tvRemark = holder.getView(R.id.tv_remark);
        tvRemark.setText(visitWorkItem_promotion.getRemark());
        tvRemark.setOnClickListener(new PromotionOurRemarkClickListener(this, tvRemark, visitWorkItem_promotion));


        final TextView tvProducts = holder.getView(R.id.tv_Products);
        // Shows only the first product's remark followed by " ...", even when there is just one
        // product; an empty list shows nothing.
        if (visitWorkItem_promotion.getProducts().size() > 0) {
            tvProducts.setText(visitWorkItem_promotion.getProducts().get(0).getRemark() + " ...");
        } else {
            tvProducts.setText("");
        }
        tvProducts.setOnClickListener(new PromotionOurProductsClickListener(this, visitWorkItem_promotion, tvProducts));
    }


}
