/*
 * Binds rows of the display-check list whose display type is 5 and brand type is 1, and holds the
 * click and picker listeners those rows use. convert maps stored IDs to names through the
 * constructor's dictionary lists and attaches listeners that carry this delegate plus the row's
 * item, view or position. Pickers write choices straight into the VisitWorkItem_DisplayCheck, and
 * display type and brand changes also call photoCallback with null. Photo capture goes through a
 * quality dialog that fills a CameraParam and starts TakePhotoActivity with request code 1 and the
 * row position. Unlike type 4, only the display type button and the delete icon are locked on
 * asset rows.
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
import java.util.List;
import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import java.util.Arrays;
import com.telvolia.ylsfa.dialog.ValueCallback2;
import android.app.AlertDialog;
import android.content.Intent;
import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.DateUtils;
import android.content.DialogInterface;

public class DisplayCheck5ItemType implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {
    private DisplayImageOptions imageOptions;
    Activity activity;
    String visitGuid;
    ArrayList<VisitWorkItem_DisplayCheck> checks;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> classifyItems;
    ArrayList<DicDataItem> pendingItems;
    TaskCallback<Void, VisitWorkItem_DisplayCheck> photoCallback;
    /**
     * Supplies the choices for equipment purity.
     */
    ArrayList<CharSequence> classifyLabels;
    String tag;
    public DisplayCheck5ItemType(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checks,
                                 ArrayList<DicDataItem> displayTypes, ArrayList<DicDataItem> brands,
                                 ArrayList<DicDataItem> classifyItems, ArrayList<CharSequence> classifyLabels,
                                 TaskCallback<Void, VisitWorkItem_DisplayCheck> photoCallback, String visitGuid,String tag) {
        this.activity = activity;
        this.checks = checks;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.classifyItems = classifyItems;
        this.pendingItems = new ArrayList<DicDataItem>();
        this.classifyLabels = classifyLabels;
        this.photoCallback = photoCallback;
        this.visitGuid = visitGuid;
        this.tag=tag;
        // Same image options as the other display-check delegates: one placeholder for loading,
        // empty URI and failure, memory and disk caching, RGB_565 decoding and EXIF rotation.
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
        return R.layout.activity_vst_checkdisplay_our_5_item;
    }

    /**
     * Position is ignored. Once a picker changes the display type away from 5, this delegate no
     * longer matches the item.
     */
    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        //陈列类型为5且品牌类型为1（我品）时使用本条目
        return item.getDisplayType() == 5 && item.getBrandType() == 1;
    }

    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck, final int position) {

        //展示类型
        Button btn = (Button) holder.getView(R.id.bt_DisplayType);
        // The remark of the matching display type entry is the example image URI. The loop has no
        // break, so with duplicate IDs the last entry wins.
        for (DicDataItem m : displayTypes) {
            if (m.getID() == visitWorkItemDisplayCheck.getDisplayType()) {
                btn.setText(m.getName());
                ZoomImageView iv = (ZoomImageView) holder.getView(R.id.iv_example);
                iv.displayImage(m.getRemark(), imageOptions);
            }
        }
        // On asset rows only the display type and delete icon are locked. The null listener
        // replaces one a recycled holder may still carry from another row.
        if (!visitWorkItemDisplayCheck.isAsset()) {
            btn.setOnClickListener(new DisplayTypeClickListener(this, visitWorkItemDisplayCheck));
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.iv_delete, new DeleteClickListener(this, visitWorkItemDisplayCheck));
        }
        else {
            btn.setOnClickListener(null);
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }
        // Brand and classify stay editable even on asset rows. The placeholder goes in before the
        // lookup, so an unmatched brand ID shows 品牌 instead of a previous row's name.
        btn = (Button) holder.getView(R.id.bt_Brand);
        btn.setText("品牌");
        for (DicDataItem m : brands) {
            if (m.getID() == visitWorkItemDisplayCheck.getBrand()) btn.setText(m.getName());
        }
        btn.setOnClickListener(new BrandClickListener(this, visitWorkItemDisplayCheck, btn));
        TextView tv = (TextView) holder.getView(R.id.tv_Classify);
        tv.setText(visitWorkItemDisplayCheck.getPDTClassify());
        tv.setOnClickListener(new ClassifyClickListener(this, visitWorkItemDisplayCheck, tv));

        //照片

        final ArrayList photos = PictureFiles.loadPictures(visitWorkItemDisplayCheck.getPhotosGUID());
        // Photos are capped at six: 5 keeps the camera button visible, 6 hides it.
        if (photos.size() < 6)
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        RecyclerView listView = (RecyclerView) holder.getView(R.id.RV_photoList);
        listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, photos);
        listView.setAdapter(adapter);
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer integer) {
                // The Integer comes from ImageAdapter after a delete, and 6 or more hides the
                // camera button. photos is the very list the adapter holds, so the joined GUID
                // string reflects that list at callback time.
                if (integer >= 6)
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                else
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                visitWorkItemDisplayCheck.setPhotosGUID(PictureFiles.joinGuids(photos));
                return null;
            }
        });
        // The row position travels with the camera intent; the host puts the photo into that row.
        holder.setOnClickListener(R.id.ibt_takephoto, new PhotoClickListener(this, position));
        //设备纯度
        btn = (Button) holder.getView(R.id.bt_EquipmentPurity);
        // The purity is shown as the stored string, with no dictionary lookup.
        btn.setText(visitWorkItemDisplayCheck.getEquipmentPurity());
        btn.setOnClickListener(new PurityClickListener(this, btn, visitWorkItemDisplayCheck));
        //设备编号
        tv = (TextView) holder.getView(R.id.tv_EquipmentCode);
        tv.setText(visitWorkItemDisplayCheck.getEquipmentCode());
        tv.setOnClickListener(new EquipmentCodeClickListener(this, tv, visitWorkItemDisplayCheck));

        // The scan button is bound by position; the host puts the code into that row.
        holder.setOnClickListener(R.id.ibtn_ScanCode, new QrCodeClickListener(this, position));

    }

    /**
     * Opens a drop-down of displayTypes, labelled by their Name property, below the clicked view.
     * The picked index comes back through DisplayTypeSelectListener.
     */
    class DisplayTypeClickListener implements View.OnClickListener {

        final DisplayCheck5ItemType itemType;
        final VisitWorkItem_DisplayCheck item;

        DisplayTypeClickListener(DisplayCheck5ItemType itemType, VisitWorkItem_DisplayCheck item) {
            this.itemType = itemType;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            new DropDownPopupWindow<DicDataItem>(itemType.activity, "Name", itemType.displayTypes, new DisplayTypeSelectListener(this)).showAsDropDown(v);
        }
    }

    class DisplayTypeSelectListener implements IndexSelectListener {

        final DisplayTypeClickListener parent;

        DisplayTypeSelectListener(DisplayTypeClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void setSelect(int index) {
            // Acts only when the picked ID differs from the stored one. The button text is not set
            // here; after the change, photoCallback is called with null.
            if (parent.itemType.displayTypes.get(index).getID() != (parent.item).getDisplayType()) {
                (parent.item).setDisplayType(parent.itemType.displayTypes.get(index).getID());
                parent.itemType.photoCallback.todo(null);
            }
        }
    }

    class BrandClickListener implements View.OnClickListener {

        final DisplayCheck5ItemType itemType;
        final VisitWorkItem_DisplayCheck item;
        final Button bt_Brand;

        BrandClickListener(DisplayCheck5ItemType itemType, VisitWorkItem_DisplayCheck item, Button bt_Brand) {
            this.itemType = itemType;
            this.item = item;
            this.bt_Brand = bt_Brand;
        }

        @Override
        public void onClick(View v) {
            new DropDownPopupWindow<DicDataItem>(itemType.activity, "Name", itemType.brands, new BrandSelectListener(this)).showAsDropDown(v);
        }
    }

    class BrandSelectListener implements IndexSelectListener {

        final BrandClickListener parent;

        BrandSelectListener(BrandClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void setSelect(int index) {
            // Clears PDTClassify because ClassifyClickListener offers only classify items whose
            // value matches the brand, so names chosen under the old brand would not fit the new
            // one. The classify text view is not touched here.
            if (parent.itemType.brands.get(index).getID() != (parent.item).getBrand()) {
                (parent.item).setBrand(parent.itemType.brands.get(index).getID());
                parent.bt_Brand.setText(parent.itemType.brands.get(index).getName());
                (parent.item).setPDTClassify("");
                parent.itemType.photoCallback.todo(null);
            }
        }
    }

    class ClassifyClickListener implements View.OnClickListener {

        final DisplayCheck5ItemType itemType;
        final VisitWorkItem_DisplayCheck item;
        final TextView tv_Classify;

        ClassifyClickListener(DisplayCheck5ItemType itemType, VisitWorkItem_DisplayCheck item, TextView tv_Classify) {
            this.itemType = itemType;
            this.item = item;
            this.tv_Classify = tv_Classify;
        }

        @Override
        public void onClick(View v) {
            // pendingItems is shared by all rows of this delegate, so it is emptied before being
            // refilled for the clicked row.
            this.itemType.pendingItems.clear();
            // The stored classify string is comma separated: A,B gives the names A and B.
            List<String> names = Arrays.asList((this.item).getPDTClassify().split(","));

            for (DicDataItem item : this.itemType.classifyItems) {

                // Keeps only classify items whose value equals the brand ID as text, so brand 12
                // matches value 12. Items whose name is already stored get remark Y on the shared
                // dictionary object, and the list then goes to the dialog with the current string.
                if (item.getValue().equals((this.item).getBrand() + "")) {
                    if (names != null && names.size() > 0 && names.contains(item.getName())) {
                        item.setRemark("Y");
                    }
                    this.itemType.pendingItems.add(item);
                }
            }
            new ProductClassifyDialog(this.itemType.activity, this.itemType.pendingItems, (this.item).getPDTClassify(), new ClassifyValueCallback(this)).show();
        }
    }

    class ClassifyValueCallback implements ValueCallback2 {

        final ClassifyClickListener parent;

        ClassifyValueCallback(ClassifyClickListener parent) {
            this.parent = parent;
        }

        /**
         * The dialog's result replaces both the item's classify string and the text on screen.
         * Unlike the type and brand pickers, no photoCallback call follows.
         */
        @Override
        public void onValue(String value) {
            parent.item.setPDTClassify(value);
            parent.tv_Classify.setText(value);
        }
    }

    class PhotoClickListener implements View.OnClickListener {
        final DisplayCheck5ItemType itemType;
        final int position;

        PhotoClickListener(DisplayCheck5ItemType itemType, int position) {
            this.itemType = itemType;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The position extra lets the result be tied back to its row.
            Intent intent = new Intent(itemType.activity, TakePhotoActivity.class);
            intent.putExtra("position", position);
            CameraParam param = new CameraParam();
            // The watermark has three lines: the current date and time, visitGuid and tag.
            param.setWatermark("拍摄时间：" + DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME) + "\n拍摄地址：" + itemType.visitGuid + "\n员工编码：" + itemType.tag);
            // Both buttons share this intent and CameraParam. They are filled in and sent only
            // after a quality is picked.
            new AlertDialog.Builder(itemType.activity, 3).setMessage("请选择照片品质").setPositiveButton("高清", new HighQualityListener(this, param, intent)).setNegativeButton("普通", new NormalQualityListener(this, param, intent)).show();
        }
    }

    class HighQualityListener implements DialogInterface.OnClickListener {

        final PhotoClickListener parent;
        final CameraParam takePhotoParam;
        final Intent intent;

        HighQualityListener(PhotoClickListener parent, CameraParam takePhotoParam, Intent intent) {
            this.parent = parent;
            this.takePhotoParam = takePhotoParam;
            this.intent = intent;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // High quality uses height 1280 and quality 60, against 800 and 40 for normal. Both
            // paths use request code 1, so quality cannot be told apart by the request code.
            takePhotoParam.setPicHight(1280f);
            takePhotoParam.setPicQuality(60);
            intent.putExtra("CameraParam", takePhotoParam);
            parent.itemType.activity.startActivityForResult(intent, 1);
        }
    }

    class NormalQualityListener implements DialogInterface.OnClickListener {

        final PhotoClickListener parent;
        final CameraParam takePhotoParam;
        final Intent intent;

        NormalQualityListener(PhotoClickListener parent, CameraParam takePhotoParam, Intent intent) {
            this.parent = parent;
            this.takePhotoParam = takePhotoParam;
            this.intent = intent;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Normal quality is smaller and more compressed than the high setting: height 800
            // against 1280, quality 40 against 60.
            takePhotoParam.setPicHight(800f);
            takePhotoParam.setPicQuality(40);
            intent.putExtra("CameraParam", takePhotoParam);
            parent.itemType.activity.startActivityForResult(intent, 1);
        }
    }
}
