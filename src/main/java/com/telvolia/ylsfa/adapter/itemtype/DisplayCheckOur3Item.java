/*
 * Binds one display-check row with display type 3 and brand type 1. It covers display type, brand,
 * classify, photos, equipment purity, column count and a power switch, creating new listener
 * objects for the editable views on every bind. convert writes a default power state into the item
 * when none is set. It hands the photo list loaded from the item's GUIDs to an ImageAdapter whose
 * delete callback joins that same list back into the item. Unlike the type 2 and 13 delegates, it
 * also takes a list of classify labels, stored in a field next to the dictionary lists.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.delegate.ItemViewDelegate;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.mcsappframework.widget.SwitchButton;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * Row delegate for our-brand checks of display type 3: type, brand, classifies, photos, equipment
 * purity, column count and the power switch. The Our3* listeners do the editing.
 */
public class DisplayCheckOur3Item implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {
    /**
     * Built once and reused for every row's example image.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Package-private, like the fields below, so the listener classes in this package that receive
     * this delegate can read them.
     */
    Activity activity;
    ArrayList<VisitWorkItem_DisplayCheck> checks;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> classifies;
    /**
     * A new empty list belonging to this delegate, unrelated to the lists passed in.
     */
    ArrayList<DicDataItem> emptyList;
    /**
     * Kept as given by the caller; convert itself does not read it.
     */
    ArrayList<CharSequence> classifyLabels;
    TaskCallback<Void, VisitWorkItem_DisplayCheck> countListener;
    String visitId;
    String sourceTag;

    public DisplayCheckOur3Item(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checks,
                                ArrayList<DicDataItem> displayTypes, ArrayList<DicDataItem> brands, ArrayList<DicDataItem> classifies,
                                ArrayList<CharSequence> classifyLabels, TaskCallback<Void, VisitWorkItem_DisplayCheck> countListener, String visitId, String sourceTag) {
        this.activity = activity;
        this.checks = checks;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.classifies = classifies;
        this.emptyList = new ArrayList<DicDataItem>();
        this.classifyLabels = classifyLabels;
        this.countListener = countListener;
        this.visitId = visitId;
        this.sourceTag = sourceTag;
        // Shows emptyphoto for loading, empty URIs and failures. It caches in memory and on disk,
        // decodes as RGB_565 and follows EXIF orientation.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.emptyphoto)
                .showImageForEmptyUri(R.mipmap.emptyphoto)
                .showImageOnFail(R.mipmap.emptyphoto)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getItemViewLayoutId() {
        // This layout must contain every view id that convert fetches, including the purity button
        // and power switch.
        return R.layout.activity_vst_checkdisplay_our_3_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        //陈列类型为3且品牌类型为1（我品）时使用本条目
        return item.getDisplayType() == 3 && item.getBrandType() == 1;
    }

    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck item, final int position) {
        //展示类型
        Button btn = (Button) holder.getView(R.id.bt_DisplayType);
        // No break, so the last entry with a matching ID sets the name and image. If none matches,
        // both keep whatever an earlier bind set.
        for (DicDataItem m : displayTypes) {
            if (m.getID() == item.getDisplayType()) {
                btn.setText(m.getName());
                ZoomImageView iv = (ZoomImageView) holder.getView(R.id.iv_example);
                // The entry's remark is the image URI; an empty one gives the emptyphoto
                // placeholder.
                iv.displayImage(m.getRemark(), imageOptions);
            }
        }
        // Asset checks keep their display type and cannot be deleted.
        if (!item.isAsset()) {
            btn.setOnClickListener(new Our3DisplayTypeClickListener(this, item));
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.iv_delete, new Our3RemovePhotoClickListener(this, item));
        } else {
            // Clearing is needed because the same views may be rebound from a non-asset item whose
            // listener would otherwise remain.
            btn.setOnClickListener(null);
            // INVISIBLE keeps the icon's space so the row layout stays the same for asset and
            // non-asset items.
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }
        //品牌
        btn = (Button) holder.getView(R.id.bt_Brand);
        // The placeholder goes in before the search, so an unmatched brand ID never shows a stale
        // name.
        btn.setText("品牌");
        for (DicDataItem m : brands) {
            if (m.getID() == item.getBrand()) btn.setText(m.getName());
        }
        btn.setOnClickListener(new Our3BrandClickListener(this, item, btn));
        //品类
        TextView tv = (TextView) holder.getView(R.id.tv_Classify);
        tv.setText(item.getPDTClassify());
        tv.setOnClickListener(new Our3ClassifyClickListener(this, item, tv));

        //照片
        final ArrayList<Picture> photos = PictureFiles.loadPictures(item.getPhotosGUID());
        // The camera button appears only below six photos: 5 leaves it visible, 6 makes it GONE.
        holder.getView(R.id.ibt_takephoto).setVisibility(photos.size() < 6 ? View.VISIBLE : View.GONE);
        RecyclerView listView = (RecyclerView) holder.getView(R.id.RV_photoList);
        // A new layout manager and adapter on every bind mean the strip always starts from the
        // item's stored GUIDs.
        listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, photos);
        listView.setAdapter(adapter);
        // After a delete, the adapter reports the count. The item's GUIDs are rebuilt from the
        // list object the adapter holds.
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer count) {
                holder.getView(R.id.ibt_takephoto).setVisibility(count < 6 ? View.VISIBLE : View.GONE);
                item.setPhotosGUID(PictureFiles.joinGuids(photos));
                return null;
            }
        });
        // Given the row position rather than the item.
        holder.setOnClickListener(R.id.ibt_takephoto, new Our3TakePhotoClickListener(this, position));

        //设备纯净度
        btn = (Button) holder.getView(R.id.bt_EquipmentPurity);
        // Shows the stored purity string as it is, with no dictionary lookup and no placeholder.
        btn.setText(item.getEquipmentPurity());
        btn.setOnClickListener(new Our3EquipmentPurityClickListener(this, btn, item));

        // 陈列列
        tv = (TextView) holder.getView(R.id.tv_ColumnCount);
        // A count of 0 is left blank, and 3 is shown as "3".
        tv.setText(item.getColumnCount() == 0 ? "" : item.getColumnCount() + "");
        tv.setOnClickListener(new Our3ColumnCountClickListener(this, tv, item));

        //是否开机：1 开，2 关，未设置时按关
        if (item.getEquipmentPowerOn() == 0)
            item.setEquipmentPowerOn(2);
        // An unset state has just been stored as 2, so binding changes the item. The switch is on
        // only for 1, so 2 or any other value shows as off.
        SwitchButton equipmentPowerOn = (SwitchButton) holder.getView(R.id.sw_EquipmentPowerOn);
        equipmentPowerOn.setChecked(item.getEquipmentPowerOn() == 1);
        equipmentPowerOn.setOnClickListener(new Our3EquipmentPowerOnClickListener(this, item));
    }
}
