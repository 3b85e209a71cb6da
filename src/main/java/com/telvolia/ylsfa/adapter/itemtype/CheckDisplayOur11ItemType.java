/*
 * Binds one row of a display-check list to a VisitWorkItem_DisplayCheck whose display type is 11
 * and brand type is 1, acting as one delegate of a multi-type list adapter. convert fills the
 * row's views from the item and installs click handlers, each of which opens an AlertDialog and
 * writes the picked or typed value straight into the same item object. The display-type and brand
 * pickers are filled from dictionary lists given to the constructor, and the delete button removes
 * the item from checkList, the caller's own list. itemCallback receives the item only after a
 * display-type change or a deletion, the edits that change which rows exist or which delegate
 * matches them.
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

public class CheckDisplayOur11ItemType implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {

    /**
     * The constructor stores the same list object the caller passed in, not a copy, so the delete
     * handler's removal shrinks the caller's list too.
     */
    ArrayList<VisitWorkItem_DisplayCheck> checkList;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> spareList;
    ArrayList<DicDataItem> tempList;
    Activity activity;
    TaskCallback<Void, VisitWorkItem_DisplayCheck> itemCallback;
    String startDate;
    String endDate;
    private DisplayImageOptions imageOptions;

    public CheckDisplayOur11ItemType(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checkList, ArrayList<DicDataItem> displayTypes,
                                     ArrayList<DicDataItem> brands, ArrayList<DicDataItem> spareList, TaskCallback<Void, VisitWorkItem_DisplayCheck> itemCallback, String startDate, String endDate) {
        this.activity = activity;
        this.checkList = checkList;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.spareList = spareList;
        this.tempList = new ArrayList<>();
        this.itemCallback = itemCallback;
        this.startDate = startDate;
        this.endDate = endDate;
        // One option set serves every example image: the emptyphoto placeholder shows while
        // loading, for an empty URI and on failure, and loaded images are cached in memory and on
        // disk as RGB_565 with EXIF orientation applied.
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
        return R.layout.activity_vst_checkdisplay_our_11_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        // Both tests must pass. An item with display type 11 and brand type 2 gets false, and so
        // does one with display type 12 and brand type 1.
        return item.getDisplayType() == 11 && item.getBrandType() == 1 ? true : false;
    }

    /**
     * Listeners are assigned on every call, and the asset branch sets the display-type listener to
     * null. A view bound earlier to an editable item therefore keeps no handler from that bind.
     * Every handler captures the item and holder passed to this call.
     */
    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck item, final int position) {
        // 陈列类型
        Button displayType = holder.getView(R.id.bt_DisplayType);
        // There is no break. If several entries share the item's ID, the last one sets both the
        // text and the example image. With no match, the button text and the image are left as
        // they were. The entry's remark is used as the image URI.
        for (DicDataItem displayTypeItem : displayTypes) {
            if (displayTypeItem.getID() == item.getDisplayType()) {
                displayType.setText(displayTypeItem.getName());

                ZoomImageView img = holder.getView(R.id.iv_example);
                img.displayImage(displayTypeItem.getRemark(), imageOptions);
            }
        }
        // Asset rows cannot change type or be deleted. INVISIBLE rather than GONE keeps the delete
        // icon's space, so the rest of the row does not shift.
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
                                    // isForViewType tests the display type, so after a change the
                                    // row may no longer match this delegate. The button text is
                                    // not updated here; itemCallback receives the changed item
                                    // instead.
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
        // The label is written before the lookup, so a brand ID with no match in brands shows "品牌"
        // instead of text from an earlier bind. As with display type, the last matching entry
        // wins.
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
        // Product classify is free text in this row. Cancel discards the edit, and OK stores the
        // text exactly as typed, including an empty string.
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

        // Photos are loaded from the item's photo GUID string. The take-photo button is hidden at
        // six or more photos, so 5 photos shows it and 6 hides it.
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
        // The adapter is given photoList itself. The delete callback below rebuilds the item's
        // GUID string from that same list object.
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, photoList);
        photoListView.setAdapter(adapter);
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer count) {
                // count is the number the adapter reports after a deletion. Going from 6 photos to
                // 5 brings the take-photo button back.
                if (count >= 6)
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                else
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                item.setPhotosGUID(PictureFiles.joinGuids(photoList));
                return null;
            }
        });
        // 添加拍照消息
        holder.setOnClickListener(R.id.ibt_takephoto, new PhotoClickListener(this, position));

        // 陈列宽度
        final TextView displayWidth = holder.getView(R.id.tv_DisplayWidth);
        // A width of 0 is shown as an empty field, so zero and unset look the same.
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
                                // Empty or non-numeric input parses as 0 and clears the field.
                                // "2.5" stores 2.5 and shows "2.5". "3" stores 3.0 and shows
                                // "3.0", because a double is concatenated. "abc" stores 0 and
                                // shows a blank field.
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
                                // Integer.parseInt throws on empty input and on values beyond int
                                // range, such as "3000000000". Both cases store 0 and show a blank
                                // field.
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
        // The flag is defaulted from "" to "N" just above, so the switch starts checked only when
        // the stored value is exactly "Y".
        SwitchButton isOurCompanyPay = (SwitchButton) holder.getView(R.id.sw_IsOurCompanyPay);
        isOurCompanyPay.setChecked(item.getIsOurCompanyPay().equals("Y") ? true : false);
        isOurCompanyPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the stored string rather than reading the switch. "Y" becomes
                // "N", and any other value becomes "Y".
                item.setIsOurCompanyPay(item.getIsOurCompanyPay().equals("Y") ? "N" : "Y");
            }
        });
    }
}
