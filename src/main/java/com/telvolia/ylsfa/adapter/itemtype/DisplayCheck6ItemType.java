/*
 * Binds rows of the display-check list whose display type is 6 and brand type is 1, filling fields
 * from a VisitWorkItem_DisplayCheck through the constructor's dictionary lists. The shared steps
 * match the type 4 and 5 delegates: ID-to-name lookups, asset rows with a locked display type and
 * hidden delete icon, and a photo strip of at most six shots rebuilt from the photo GUID string.
 * Its own fields are display width and tier count. Each is shown empty when zero and gets a
 * listener that carries this delegate, the view and the item.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.delegate.ItemViewDelegate;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylyogurt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class DisplayCheck6ItemType implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {
    private DisplayImageOptions imageOptions;
    Activity activity;
    /**
     * Holds the constructor's visitGuid argument under this name.
     */
    String visitId;
    ArrayList<VisitWorkItem_DisplayCheck> checks;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> classifyItems;
    ArrayList<DicDataItem> pendingItems;
    TaskCallback<Void, VisitWorkItem_DisplayCheck> photoCallback;
    String tag;
    public DisplayCheck6ItemType(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checks,
                                 ArrayList<DicDataItem> displayTypes, ArrayList<DicDataItem> brands,
                                 ArrayList<DicDataItem> classifyItems, TaskCallback<Void, VisitWorkItem_DisplayCheck> photoCallback, String visitGuid,String tag) {
        this.activity = activity;
        this.checks = checks;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.classifyItems = classifyItems;
        this.pendingItems = new ArrayList<DicDataItem>();
        this.photoCallback = photoCallback;
        this.visitId = visitGuid;
        this.tag=tag;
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
        return R.layout.activity_vst_checkdisplay_our_6_item;
    }

    /**
     * Position is ignored; a change of either type field means this delegate no longer matches.
     */
    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        //陈列类型为6且品牌类型为1（我品）时使用本条目
        return item.getDisplayType() == 6 && item.getBrandType() == 1;

    }

    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck, final int position) {
        Button btn = (Button) holder.getView(R.id.bt_DisplayType);
        // The remark of the matching entry is the example image URI. Without a break, the last
        // entry with a duplicate ID wins.
        for (DicDataItem m : displayTypes) {
            if (m.getID() == visitWorkItemDisplayCheck.getDisplayType()) {
                btn.setText(m.getName());
                ZoomImageView iv = (ZoomImageView) holder.getView(R.id.iv_example);
                iv.displayImage(m.getRemark(), imageOptions);
            }
        }

        // Asset rows lock the display type and hide the delete icon. Null replaces any listener a
        // reused holder still carries.
        if (!visitWorkItemDisplayCheck.isAsset()) {
            btn.setOnClickListener(new Check6DisplayTypeClickListener(this, visitWorkItemDisplayCheck));
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.iv_delete, new Check6RemovePhotoClickListener(this, visitWorkItemDisplayCheck));
        }
        else {
            btn.setOnClickListener(null);
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }
        // Brand stays editable on asset rows. The placeholder 品牌 remains when no brand entry
        // matches the stored ID.
        btn = (Button) holder.getView(R.id.bt_Brand);
        btn.setText("品牌");
        for (DicDataItem m : brands) {
            if (m.getID() == visitWorkItemDisplayCheck.getBrand()) btn.setText(m.getName());
        }
        btn.setOnClickListener(new Check6BrandClickListener(this, visitWorkItemDisplayCheck, btn));
        TextView tv = (TextView) holder.getView(R.id.tv_Classify);
        tv.setText(visitWorkItemDisplayCheck.getPDTClassify());
        tv.setOnClickListener(new Check6ClassifyClickListener(this, visitWorkItemDisplayCheck, tv));

        //照片
        RecyclerView listView;
        final ArrayList photos = PictureFiles.loadPictures(visitWorkItemDisplayCheck.getPhotosGUID());
        // Photos are capped at six: 5 keeps the camera button visible, 6 hides it.
        if (photos.size() < 6)
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        listView = (RecyclerView) holder.getView(R.id.RV_photoList);
        listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, photos);
        listView.setAdapter(adapter);
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer integer) {
                // The Integer comes from ImageAdapter after a delete. The GUID string is rebuilt
                // from photos, the same list the adapter holds.
                if (integer >= 6)
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                else
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                visitWorkItemDisplayCheck.setPhotosGUID(PictureFiles.joinGuids(photos));
                return null;
            }
        });
        // The row position travels with the camera intent; the host puts the photo into that row.
        holder.setOnClickListener(R.id.ibt_takephoto, new Check6TakePhotoClickListener(this, position));

        //陈列宽度
        tv = (TextView) holder.getView(R.id.tv_DisplayWidth);
        // Zero shows as an empty field, while a width of 120 shows as 120.
        String text = visitWorkItemDisplayCheck.getDisplayWidth() == 0 ? "" : visitWorkItemDisplayCheck.getDisplayWidth() + "";
        tv.setText(text);
        tv.setOnClickListener(new Check6DisplayWidthClickListener(this, tv, visitWorkItemDisplayCheck));

        //陈列层数
        tv = (TextView) holder.getView(R.id.tv_TierCount);
        text = visitWorkItemDisplayCheck.getTierCount() == 0 ? "" : visitWorkItemDisplayCheck.getTierCount() + "";
        tv.setText(text);
        // Unlike the type 4 delegate, the tier listener here gets no second view.
        tv.setOnClickListener(new Check6TierCountClickListener(this, tv, visitWorkItemDisplayCheck));

    }
}
