/*
 * Binds one promotion entry of brand type 2 in a list-view row. The row holds begin and end dates,
 * a delete action, a photo strip with a capture button, three dictionary pickers (brand, promotion
 * type, activity classify) and a remark. Listeners are inner classes that edit the item in place,
 * so changes reach the caller's objects directly. Delete also removes the item from the shared
 * promotions list and then calls deleteCallback. Photos are stored on the item as a GUID string:
 * PictureFiles loads them and joins them back. Photo capture starts TakePhotoActivity with request
 * code 1, and the row position is sent as an extra.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import android.app.AlertDialog;
import android.content.Intent;
import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import android.content.DialogInterface;
import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;

public class PromotionOtherItemType implements ItemViewDelegate<VisitWorkItem_Promotion> {
    /**
     * This is the caller's list. DeleteClickListener removes entries from it directly.
     */
    ArrayList<VisitWorkItem_Promotion> promotions;
    ArrayList<DicDataItem> promotionTypes, activityClassifies, brands;
    Activity activity;
    /**
     * Called with the removed item after it has already left the promotions list.
     */
    TaskCallback<Void, VisitWorkItem_Promotion> deleteCallback;
    /**
     * Written into each photo watermark as the address line and the employee-code line.
     */
    String title, photoTag;

    public PromotionOtherItemType(Activity activity, ArrayList<VisitWorkItem_Promotion> promotions, ArrayList<DicDataItem> promotionTypes, ArrayList<DicDataItem> activityClassifies, ArrayList<DicDataItem> brands, TaskCallback<Void, VisitWorkItem_Promotion> deleteCallback, String title, String photoTag) {
        this.activity = activity;
        this.promotions = promotions;
        this.promotionTypes = promotionTypes;
        this.activityClassifies = activityClassifies;
        this.brands = brands;
        this.deleteCallback = deleteCallback;
        this.title = title;
        this.photoTag = photoTag;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_promotion_other_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_Promotion item, int position) {
        // Only entries whose brand type is 2 use this row layout.
        return item.getBrandType() == 2;
    }

    /**
     * Created once, when the delegate is built, and never advanced. Every defaulted date therefore
     * shows the day the delegate was created.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_Promotion item, final int position) {

        final TextView tvBeginDate = (TextView) holder.getView(R.id.tv_BeginDate);
        // Both the "1900-01-01" sentinel and a blank string count as no date, and getBeginDate
        // must not be null. The default is also stored on the item, so it gets saved even if the
        // user never touches the field.
        if (!item.getBeginDate().equals("1900-01-01") && !item.getBeginDate().trim().equals("")) {
            tvBeginDate.setText(item.getBeginDate());
        } else {
            tvBeginDate.setText(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));
            item.setBeginDate(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));//持久化数据
        }
        tvBeginDate.setOnClickListener(new BeginDateClickListener(this, tvBeginDate, item));

        final TextView tvEndDate = (TextView) holder.getView(R.id.tv_EndDate);
        // Uses the same calendar as the begin date, so a new entry starts with the begin and end
        // dates equal.
        if (!item.getEndDate().equals("1900-01-01") && !item.getEndDate().trim().equals("")) {
            tvEndDate.setText(item.getEndDate());
        } else {
            tvEndDate.setText(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));
            item.setEndDate(DateUtils.formatCalendar(calendar, DateUtils.FORMAT_DATE));//持久化数据
        }
        tvEndDate.setOnClickListener(new EndDateClickListener(this, tvEndDate, item));

        //点击删除
        holder.setOnClickListener(R.id.iv_delete, new DeleteClickListener(this, item));
        //照片满六张时隐藏拍照按钮
        final ArrayList<Picture> list = PictureFiles.loadPictures(item.getPhotosGUID());
        // Photos are capped at six. At six or more the capture button is hidden, and below that it
        // is shown again, because a recycled row may have hidden it.
        if (list.size() >= 6) {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        }
        //加载照片列表
        RecyclerView rvImages = (RecyclerView) holder.getView(R.id.RV_photoList);
        // A new layout manager and adapter are created on every bind, so a recycled row always
        // shows this item's own photos.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.HORIZONTAL, false);
        rvImages.setLayoutManager(layoutManager);
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, list);
        rvImages.setAdapter(adapter);
        //删除图片
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer integer) {
                // The value passed back by the adapter is checked against the same six-photo limit
                // to toggle the capture button.
                if (integer >= 6) {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                }
                // list is the same object given to ImageAdapter. Joining its GUIDs again stores on
                // the item whatever that list holds after the deletion.
                item.setPhotosGUID(PictureFiles.joinGuids(list));
                return null;
            }
        });
        //点击照相
        holder.setOnClickListener(R.id.ibt_takephoto, new TakePhotoClickListener(this, position));
        //品牌类型
        final Button btBrand= (Button) holder.getView(R.id.bt_Brand);
        // The placeholder is set first so that a recycled button does not keep another item's
        // brand name when nothing matches.
        btBrand.setText("品牌");
        // There is no break, so when several entries share the ID the last one wins. When none
        // match, the button shows its label.
        for (DicDataItem brand : brands) {
            if (brand.getID() == item.getBrand()) {
                btBrand.setText(brand.getName());
            }
        }
        btBrand.setOnClickListener(new BrandClickListener(this, item, btBrand));
        //促销类型
        final Button btPromotion= (Button) holder.getView(R.id.bt_Promotion);
        btPromotion.setText("促销类型");
        // Promotion types are matched the same way: the last match wins, and the label stays if
        // there is none.
        for (DicDataItem promotionType : promotionTypes) {
            if (promotionType.getID() == item.getPromotionType()) {
                btPromotion.setText(promotionType.getName());
            }
        }
        btPromotion.setOnClickListener(new PromotionTypeClickListener(this, item, btPromotion));

        //活动种类
        final Button btActivityClassify= (Button) holder.getView(R.id.bt_ActivityClassify);
        // Resetting to the label keeps a recycled button from showing a stale value. The loop
        // below follows the same last-match rule as brands.
        btActivityClassify.setText("活动种类");
        for (DicDataItem activityClassify : activityClassifies) {
            if (activityClassify.getID() == item.getActivityClassify()) {
                btActivityClassify.setText(activityClassify.getName());
            }
        }
        btActivityClassify.setOnClickListener(new ActivityClassifyClickListener(this, item, btActivityClassify));

        //备注
        final TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);
        // The remark is edited through RemarkClickListener, which holds both the view and the
        // item.
        tvRemark.setText(item.getRemark());
        tvRemark.setOnClickListener(new RemarkClickListener(this, tvRemark, item));
    }

    /**
     * Photo files are deleted by GUID before the entry leaves the list, then the owner is
     * notified. The owner refreshes the list; this listener does not.
     */
    class DeleteClickListener implements View.OnClickListener {
    	final PromotionOtherItemType itemType;
    	final VisitWorkItem_Promotion item;

    	DeleteClickListener(PromotionOtherItemType itemType, VisitWorkItem_Promotion item) {
    		this.itemType = itemType;
    		this.item = item;
    	}

    	@Override
    	public void onClick(View v) {
    		PictureFiles.deletePicturesByGuids(this.item.getPhotosGUID());
    		this.itemType.promotions.remove(this.item);
    		this.itemType.deleteCallback.todo(this.item);
    	}
    }

    class TakePhotoClickListener implements View.OnClickListener {
    	final PromotionOtherItemType itemType;
    	final int position;

    	TakePhotoClickListener(PromotionOtherItemType itemType, int position) {
    		this.itemType = itemType;
    		this.position = position;
    	}

    	@Override
    	public void onClick(View v) {
    		Intent intent = new Intent(this.itemType.activity, TakePhotoActivity.class);
    		intent.putExtra("position", this.position);
    		CameraParam takePhotoParam = new CameraParam();
    		// The shot time is formatted at the moment of the click, not when the row was bound.
    		takePhotoParam.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址："
    				+ this.itemType.title + "\n员工编码：" + this.itemType.photoTag);

    		// The dialog itself launches nothing. Whichever button is chosen fills in the shared
    		// CameraParam and starts the camera activity.
    		new AlertDialog.Builder(this.itemType.activity, AlertDialog.THEME_HOLO_LIGHT).setMessage("请选择照片品质")
    				.setPositiveButton("高清", new PhotoQualityHighListener(this, takePhotoParam, intent))
    				.setNegativeButton("普通", new PhotoQualityNormalListener(this, takePhotoParam, intent)).show();
    	}
    }

    /**
     * High quality: 1280 picture height and quality 60.
     */
    class PhotoQualityHighListener implements DialogInterface.OnClickListener {
    	final TakePhotoClickListener parent;
    	final CameraParam takePhotoParam;
    	final Intent intent;

    	PhotoQualityHighListener(TakePhotoClickListener o, CameraParam takePhotoParam, Intent intent) {
    		this.parent = o;
    		this.takePhotoParam = takePhotoParam;
    		this.intent = intent;
    	}

    	@Override
    	public void onClick(DialogInterface dialog, int which) {
    		this.takePhotoParam.setPicHight(1280.0F);
    		this.takePhotoParam.setPicQuality(60);
    		this.intent.putExtra("CameraParam", this.takePhotoParam);
    		// Both quality choices use request code 1. The result cannot tell them apart by code,
    		// only by the CameraParam that was sent.
    		this.parent.itemType.activity.startActivityForResult(this.intent, 1);
    	}
    }

    /**
     * Normal quality: 800 picture height and quality 40.
     */
    class PhotoQualityNormalListener implements DialogInterface.OnClickListener {
    	final TakePhotoClickListener parent;
    	final CameraParam takePhotoParam;
    	final Intent intent;

    	PhotoQualityNormalListener(TakePhotoClickListener o, CameraParam takePhotoParam, Intent intent) {
    		this.parent = o;
    		this.takePhotoParam = takePhotoParam;
    		this.intent = intent;
    	}

    	@Override
    	public void onClick(DialogInterface dialog, int which) {
    		this.takePhotoParam.setPicHight(800.0F);
    		this.takePhotoParam.setPicQuality(40);
    		this.intent.putExtra("CameraParam", this.takePhotoParam);
    		this.parent.itemType.activity.startActivityForResult(this.intent, 1);
    	}

    }

    class BrandClickListener implements View.OnClickListener {
    	final PromotionOtherItemType itemType;
    	final VisitWorkItem_Promotion item;
    	final Button btBrand;

    	BrandClickListener(PromotionOtherItemType itemType, VisitWorkItem_Promotion item, Button btBrand) {
    		this.itemType = itemType;
    		this.item = item;
    		this.btBrand = btBrand;
    	}

    	@Override
    	public void onClick(View v) {
    		// The popup lists the delegate's brands. The index it reports back refers to that same
    		// list.
    		new DropDownPopupWindow<>(this.itemType.activity, "Name", this.itemType.brands, new BrandSelectListener(this))
    				.showAsDropDown(v);
    	}
    }

    class BrandSelectListener implements IndexSelectListener {
    	final BrandClickListener parent;

    	BrandSelectListener(BrandClickListener o) {
    		this.parent = o;
    	}

    	@Override
    	public void setSelect(int i) {
    		// The item and label change only when a different brand ID is picked. Picking the
    		// current brand again does nothing.
    		if (this.parent.itemType.brands.get(i).getID() != this.parent.item.getBrand()) {
    			this.parent.item.setBrand(this.parent.itemType.brands.get(i).getID());
    			this.parent.btBrand.setText(this.parent.itemType.brands.get(i).getName());
    		}
    	}
    }
}
