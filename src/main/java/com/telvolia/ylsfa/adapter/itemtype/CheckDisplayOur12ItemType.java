/*
 * Binds one row of a display-check list to a VisitWorkItem_DisplayCheck with display type 12 and
 * brand type 1, as one delegate of a multi-type list adapter. convert fills the row from the item,
 * including display level and column counts, and installs AlertDialog handlers that write edits
 * straight into the item. itemCallback gets the item after a display-type change or a deletion; a
 * deletion also removes the item from checkList, the caller's list. The nested listener classes
 * each hold the delegate and item explicitly. They pair a click handler that opens a picker or
 * input dialog with a callback that writes the result back, most of them only when the value
 * changes.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import com.telvolia.mcsappframework.dialog.DropDownPopupWindow;
import com.telvolia.mcsappframework.dialog.IndexSelectListener;
import com.telvolia.ylsfa.dialog.ProductClassifyDialog;
import java.util.Arrays;
import java.util.List;
import com.telvolia.ylsfa.dialog.ValueCallback2;
import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;

public class CheckDisplayOur12ItemType implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {

    /**
     * This is the caller's list, held by reference. The delete handler in convert and
     * DeletePhotoClickListener both remove items from it directly.
     */
    ArrayList<VisitWorkItem_DisplayCheck> checkList;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> spareList;
    /**
     * Dictionary of display levels. The picker lists their names in list order and stores the ID
     * of the picked entry.
     */
    ArrayList<DicDataItem> displayLevels;
    /**
     * Scratch list that ClassifyClickListener empties and refills on each click with the classify
     * entries of the item's brand, then hands to ProductClassifyDialog.
     */
    ArrayList<DicDataItem> tempList;
    Activity activity;
    TaskCallback<Void, VisitWorkItem_DisplayCheck> itemCallback;
    String startDate;
    String endDate;
    private DisplayImageOptions imageOptions;

    public CheckDisplayOur12ItemType(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checkList, ArrayList<DicDataItem> displayTypes,
                                     ArrayList<DicDataItem> brands, ArrayList<DicDataItem> spareList, ArrayList<DicDataItem> displayLevels, TaskCallback<Void, VisitWorkItem_DisplayCheck> itemCallback,
                                     String startDate, String endDate) {
        this.activity = activity;
        this.checkList = checkList;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.spareList = spareList;
        this.displayLevels = displayLevels;
        this.tempList = new ArrayList<>();
        this.itemCallback = itemCallback;
        this.startDate = startDate;
        this.endDate = endDate;
        // The same placeholder is used while loading, for an empty URI and on failure. Loaded
        // example images are cached in memory and on disk as RGB_565.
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
        return R.layout.activity_vst_checkdisplay_our_12_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        // Returns true only when display type 12 and brand type 1 occur together. For example,
        // display type 12 with brand type 2 gets false.
        return item.getDisplayType() == 12 && item.getBrandType() == 1 ? true : false;
    }

    /**
     * Every listener is reassigned on each call, with null for the display type of asset items, so
     * no handler survives from an earlier bind of the same views. Each handler captures this
     * call's item and holder.
     */
    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck item, final int position) {
        // 陈列类型
        Button displayType = holder.getView(R.id.bt_DisplayType);
        // There is no break, so the last entry with a matching ID sets the text and example image.
        // With no match, both are left as they were. The entry's remark serves as the image URI.
        for (DicDataItem displayTypeItem : displayTypes) {
            if (displayTypeItem.getID() == item.getDisplayType()) {
                displayType.setText(displayTypeItem.getName());

                ZoomImageView img = holder.getView(R.id.iv_example);
                img.displayImage(displayTypeItem.getRemark(), imageOptions);
            }
        }
        // Asset rows keep their display type and cannot be deleted. INVISIBLE keeps the delete
        // icon's space in the layout.
        if (item.isAsset()) {
            displayType.setOnClickListener(null);
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        } else {
            displayType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CharSequence[] names = new CharSequence[displayTypes.size()];
                    for (int index = 0; index < names.length; index++) {
                        names[index] = displayTypes.get(index).getName();
                    }
                    new AlertDialog.Builder(activity)
                            .setItems(names, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // isForViewType depends on the display type, so a new value
                                    // may move the row to another delegate. The button text is not
                                    // set here; itemCallback receives the item.
                                    item.setDisplayType(displayTypes.get(which).getID());
                                    itemCallback.todo(item);
                                }
                            })
                            .show();
                }
            });
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's photo files are deleted, then the item is removed from the shared
                    // check list and passed to itemCallback.
                    PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
                    checkList.remove(item);
                    itemCallback.todo(item);
                }
            });
        }

        // 品牌
        final Button brand = holder.getView(R.id.bt_Brand);
        // Writing the label first means an unmatched brand ID shows "品牌" rather than text left
        // from an earlier bind.
        brand.setText("品牌");
        for (DicDataItem brandItem : brands) {
            if (brandItem.getID() == item.getBrand()) {
                brand.setText(brandItem.getName());
            }
        }
        // Brand plays no part in isForViewType, so only the button text is refreshed.
        brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence[] names = new CharSequence[brands.size()];
                for (int index = 0; index < names.length; index++) {
                    names[index] = brands.get(index).getName();
                }
                new AlertDialog.Builder(activity)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                item.setBrand(brands.get(which).getID());
                                brand.setText(brands.get(which).getName());
                            }
                        })
                        .show();
            }
        });

        // 品类
        final TextView pdtClassify = holder.getView(R.id.tv_Classify);
        // This inline handler edits classify as plain free text. OK stores whatever was typed, and
        // Cancel keeps the old value.
        pdtClassify.setText(item.getPDTClassify());
        pdtClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                input.setText(item.getPDTClassify());
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                item.setPDTClassify(input.getText().toString());
                                pdtClassify.setText(item.getPDTClassify());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });

        // Six photos is the cap for showing the take-photo button: with 5 it stays visible, and
        // with 6 or more it is GONE.
        final ArrayList<Picture> photoList = PictureFiles.loadPictures(item.getPhotosGUID());
        if (photoList.size() >= 6)
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        else
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        // 初始化列表
        RecyclerView photoListView = (RecyclerView) holder.getView(R.id.RV_photoList);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(activity);// 创建布局管理
        layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoListView.setLayoutManager(layoutmanager);
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, photoList);
        photoListView.setAdapter(adapter);
        // The adapter reports the remaining count after a delete, and the button visibility is
        // re-evaluated against the same cap of 6.
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer count) {
                if (count >= 6)
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                else
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                // The GUID string is rebuilt from photoList, the list object the adapter was
                // constructed with, so the item stores the photos that remain.
                item.setPhotosGUID(PictureFiles.joinGuids(photoList));
                return null;
            }
        });
        // 添加拍照消息
        holder.setOnClickListener(R.id.ibt_takephoto, new TakePhotoClickListener(this, position));

        // 陈列规格
        final Button displayLevel = holder.getView(R.id.bt_DisplayLevel);
        // The level is looked up by ID with no break. If nothing matches, the button shows its
        // label.
        displayLevel.setText("陈列规格");
        for (DicDataItem level : displayLevels) {
            if (level.getID() == item.getDisplayLevel()) {
                displayLevel.setText(level.getName());
            }
        }
        displayLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence[] names = new CharSequence[displayLevels.size()];
                for (int index = 0; index < names.length; index++) {
                    names[index] = displayLevels.get(index).getName();
                }
                new AlertDialog.Builder(activity)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The picked entry's ID is stored and its name is shown in place.
                                // itemCallback is not called, since the level does not affect
                                // isForViewType.
                                item.setDisplayLevel(displayLevels.get(which).getID());
                                displayLevel.setText(displayLevels.get(which).getName());
                            }
                        })
                        .show();
            }
        });

        // 总列数
        final TextView ColumnTotalCount = holder.getView(R.id.tv_ColumnTotalCount);
        // Total column count follows the integer-field scheme: 0 shows as blank, and input that
        // Integer.parseInt rejects, such as empty text, stores 0.
        ColumnTotalCount.setText(item.getColumnTotalCount() == 0 ? "" : item.getColumnTotalCount() + "");
        ColumnTotalCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int value;
                                try {
                                    value = Integer.parseInt(input.getText().toString());
                                } catch (NumberFormatException ex) {
                                    value = 0;
                                }
                                item.setColumnTotalCount(value);
                                ColumnTotalCount.setText(value == 0 ? "" : value + "");
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });

        //列数
        final TextView columnCount = holder.getView(R.id.tv_ColumnCount);
        columnCount.setText(item.getColumnCount() == 0 ? "" : item.getColumnCount() + "");
        columnCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "4" stores 4 and shows "4". "0" stores 0 and shows blank, which
                                // looks the same as clearing the field.
                                int value;
                                try {
                                    value = Integer.parseInt(input.getText().toString());
                                } catch (NumberFormatException ex) {
                                    value = 0;
                                }
                                item.setColumnCount(value);
                                columnCount.setText(value == 0 ? "" : value + "");
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });

        // 陈列宽度
        final TextView displayWidth = holder.getView(R.id.tv_DisplayWidth);
        // A width of 0 is displayed as an empty field.
        displayWidth.setText(item.getDisplayWidth() == 0 ? "" : item.getDisplayWidth() + "");
        displayWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Parsing falls back to 0 on empty or malformed text. A whole
                                // number such as "3" is shown as "3.0", because the double is
                                // concatenated into a string.
                                double value;
                                try {
                                    value = Double.parseDouble(input.getText().toString());
                                } catch (NumberFormatException ex) {
                                    value = 0;
                                }
                                item.setDisplayWidth(value);
                                displayWidth.setText(value == 0 ? "" : value + "");
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });

        // 层数
        final TextView tierCount = holder.getView(R.id.tv_TierCount);
        tierCount.setText(item.getTierCount() == 0 ? "" : item.getTierCount() + "");
        tierCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(activity)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Values past int range, such as "3000000000", throw
                                // NumberFormatException, so they store 0 like empty input does.
                                int value;
                                try {
                                    value = Integer.parseInt(input.getText().toString());
                                } catch (NumberFormatException ex) {
                                    value = 0;
                                }
                                item.setTierCount(value);
                                tierCount.setText(value == 0 ? "" : value + "");
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });

        //是否本公司支付
        if (item.getIsOurCompanyPay().equals(""))
            item.setIsOurCompanyPay("N");
        // The flag is normalised from "" to "N" just above, so only an exact "Y" shows the switch
        // checked.
        SwitchButton isOurCompanyPay = (SwitchButton) holder.getView(R.id.sw_IsOurCompanyPay);
        isOurCompanyPay.setChecked(item.getIsOurCompanyPay().equals("Y") ? true : false);
        isOurCompanyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is flipped without reading the switch. "Y" becomes "N", and
                // anything else becomes "Y".
                item.setIsOurCompanyPay(item.getIsOurCompanyPay().equals("Y") ? "N" : "Y");
            }
        });
    }

    /**
     * Click handler that shows brands in a drop-down anchored to the clicked view. It keeps the
     * delegate, item and brand button so that BrandSelectListener can reach them through it.
     */
    class BrandClickListener implements View.OnClickListener{


        final CheckDisplayOur12ItemType itemType;
        final VisitWorkItem_DisplayCheck item;
        final Button brandButton;

        BrandClickListener(CheckDisplayOur12ItemType itemType,VisitWorkItem_DisplayCheck check,Button button){
            this.itemType=itemType;
            this.item=check;
            this.brandButton=button;
        }

        @Override
        public void onClick(View view) {
            // The popup is built from itemType.brands with the key "Name". The picked index goes
            // to a BrandSelectListener wrapping this object.
            new DropDownPopupWindow<>(itemType.activity, "Name", itemType.brands, new BrandSelectListener(this)).showAsDropDown(view);
        }
    }

    class BrandSelectListener implements IndexSelectListener {

        final BrandClickListener outer;

        BrandSelectListener(BrandClickListener outer){
            this.outer=outer;
        }

        @Override
        public void setSelect(int index) {
            // Re-picking the current brand does nothing.
            if(outer.itemType.brands.get(index).getID()!= outer.item.getBrand()) {
                outer.item.setBrand(outer.itemType.brands.get(index).getID());
                outer.brandButton.setText(outer.itemType.brands.get(index).getName());
                // The classify is cleared because ClassifyClickListener offers only entries whose
                // value matches the brand ID, so earlier picks belong to the old brand.
                outer.item.setPDTClassify("");
                // itemCallback is given null here rather than the item.
                outer.itemType.itemCallback.todo(null);
            }
        }
    }

    /**
     * Click handler that opens a ProductClassifyDialog over the classify entries of the item's
     * current brand. The dialog's result comes back through ClassifySelectListener.
     */
    class ClassifyClickListener implements View.OnClickListener{

        final CheckDisplayOur12ItemType itemType;
        final VisitWorkItem_DisplayCheck item;
        final TextView tvClassify;

        ClassifyClickListener(CheckDisplayOur12ItemType itemType,VisitWorkItem_DisplayCheck check,TextView classifyText){
            this.itemType=itemType;
            this.item=check;
            this.tvClassify=classifyText;
        }

        @Override
        public void onClick(View view) {
            // tempList is a shared field, so it is emptied on each click. Without this, entries
            // from earlier clicks and other brands would accumulate.
            itemType.tempList.clear();
            // The stored classify is a comma-separated list of names. "A,B" gives [A, B], and an
            // empty classify gives a single empty name.
            List<String> selected = Arrays.asList(item.getPDTClassify().split(","));
            // collect the classifies of the current brand, marking the already selected ones
            for (DicDataItem d : itemType.spareList) {
                // spareList values are strings, so the brand ID is turned into text for the match:
                // brand 5 selects the entries whose value is "5". Matching entries named in the
                // current selection get remark "Y". This code never resets a remark.
                if (d.getValue().equals(item.getBrand() + "")) {
                    if (selected != null && selected.size() > 0&&selected.contains(d.getName()))
                        d.setRemark("Y");

                    itemType.tempList.add(d);
                }
            }

            // The dialog receives the filtered list and the current classify string.
            ProductClassifyDialog dialog = new ProductClassifyDialog(itemType.activity,itemType.tempList, item.getPDTClassify(), new ClassifySelectListener(this));
            dialog.show();
        }
    }

    /**
     * Receives the classify string chosen in the dialog.
     */
    class ClassifySelectListener implements ValueCallback2 {

        final ClassifyClickListener outer;

        ClassifySelectListener(ClassifyClickListener outer){
            this.outer=outer;
        }

        @Override
        public void onValue(String pdtClassify) {
            // The result is stored and shown as given, with no change check and no itemCallback.
            outer.item.setPDTClassify(pdtClassify);
            outer.tvClassify.setText(pdtClassify);
        }
    }

    /**
     * Delete handler in class form. It follows the same order as the inline one: photo files are
     * removed first, while the item still holds its GUIDs, then the item leaves checkList, then
     * itemCallback gets it.
     */
    class DeletePhotoClickListener implements View.OnClickListener{

        final CheckDisplayOur12ItemType itemType;
        final VisitWorkItem_DisplayCheck item;

        DeletePhotoClickListener(CheckDisplayOur12ItemType itemType, VisitWorkItem_DisplayCheck item){
            this.itemType=itemType;
            this.item=item;
        }

        @Override
        public void onClick(View view) {
            PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
            itemType.checkList.remove(item);
            itemType.itemCallback.todo(item);
        }

    }

    /**
     * Click handler that lists display types in a drop-down anchored to the clicked view. It keeps
     * the delegate and item for DisplayTypeSelectListener.
     */
    class DisplayTypeClickListener implements View.OnClickListener{

        final CheckDisplayOur12ItemType itemType;
        final VisitWorkItem_DisplayCheck item;

        DisplayTypeClickListener(CheckDisplayOur12ItemType itemType,VisitWorkItem_DisplayCheck item){
            this.itemType=itemType;
            this.item=item;
        }

        @Override
        public void onClick(View view) {
            new DropDownPopupWindow<>(itemType.activity, "Name", itemType.displayTypes, new DisplayTypeSelectListener(this)).showAsDropDown(view);
        }
    }

    class DisplayTypeSelectListener implements IndexSelectListener {

        final DisplayTypeClickListener outer;

        DisplayTypeSelectListener(DisplayTypeClickListener outer){
            this.outer=outer;
        }

        @Override
        public void setSelect(int index) {
            // Only a different ID is stored. The callback then gets null, and no button text is
            // changed here.
            if(outer.itemType.displayTypes.get(index).getID()!= outer.item.getDisplayType()) {
                outer.item.setDisplayType(outer.itemType.displayTypes.get(index).getID());
                outer.itemType.itemCallback.todo(null);
            }
        }
    }

    /**
     * Click handler for the width field. It opens an EditTextDialog and passes the result to
     * DisplayWidthInputListener.
     */
    class DisplayWidthClickListener implements View.OnClickListener{

        final CheckDisplayOur12ItemType itemType;
        final TextView tvDisplayWidth;
        final VisitWorkItem_DisplayCheck item;

        DisplayWidthClickListener(CheckDisplayOur12ItemType itemType, TextView tvDisplayWidth,VisitWorkItem_DisplayCheck item){
            this.itemType=itemType;
            this.tvDisplayWidth=tvDisplayWidth;
            this.item=item;
        }

        @Override
        public void onClick(View view) {
            // The dialog is prefilled with the text currently shown, which is blank for a width of
            // 0, and it accepts decimal numbers.
            new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, tvDisplayWidth.getText().toString(), new DisplayWidthInputListener(this)).show();
        }
    }

    class DisplayWidthInputListener implements MissCallback {

        final DisplayWidthClickListener outer;

        DisplayWidthInputListener(DisplayWidthClickListener outer){
            this.outer=outer;
        }

        @Override
        public void miss(String str) {
            double num=NumberUtils.toDouble(str);
            if(outer.item.getDisplayWidth()!=num) {
                // The label shows the number only when it is above zero. "1.5" shows "1.5", while
                // 0 or a negative result is stored but shown blank.
                outer.tvDisplayWidth.setText((num>0?""+num:""));
                outer.item.setDisplayWidth(num);
            }
        }
    }

    /**
     * Click handler for the tier field. It opens an integer-only EditTextDialog prefilled with the
     * shown count.
     */
    class TierCountClickListener implements View.OnClickListener{

        final CheckDisplayOur12ItemType itemType;
        final TextView tvTierCount;
        final VisitWorkItem_DisplayCheck item;

        TierCountClickListener(CheckDisplayOur12ItemType itemType, TextView tvTierCount,VisitWorkItem_DisplayCheck item){
            this.itemType=itemType;
            this.tvTierCount=tvTierCount;
            this.item=item;
        }

        @Override
        public void onClick(View view) {
            new EditTextDialog(itemType.activity, InputType.TYPE_CLASS_NUMBER, tvTierCount.getText().toString(), new TierCountInputListener(this)).show();
        }
    }

    class TierCountInputListener implements MissCallback {

        final TierCountClickListener outer;

        TierCountInputListener(TierCountClickListener outer){
            this.outer=outer;
        }

        @Override
        public void miss(String str) {
            // The same rule as the width applies: nothing changes unless the parsed count differs,
            // and only counts above zero are displayed.
            int num=NumberUtils.toInt(str);
            if(outer.item.getTierCount()!=num) {
                outer.tvTierCount.setText((num>0?""+num:""));
                outer.item.setTierCount(num);
            }
        }
    }
}
