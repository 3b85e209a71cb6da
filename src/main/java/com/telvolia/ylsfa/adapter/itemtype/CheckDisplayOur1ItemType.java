/*
 * Binds one row of a display-check list to a VisitWorkItem_DisplayCheck with display type 1 and
 * brand type 1, as one delegate of a multi-type list adapter. Besides display type, brand, product
 * classify and photos, the row covers equipment fields. These are a purity value picked from the
 * labels list, an equipment code typed in or scanned, a tier count, and two on/off states stored
 * as 1 or 2. Every handler writes straight into the item. itemCallback receives the item after a
 * display-type change or a deletion, and a deletion also removes the item from checkList. Asset
 * items keep their display type and equipment code fixed and cannot be deleted.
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

public class CheckDisplayOur1ItemType implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {

    ArrayList<VisitWorkItem_DisplayCheck> checkList;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> spareList;
    ArrayList<DicDataItem> tempList;
    /**
     * Purity choices, shown in list order in the picker. The picked label's text itself is stored
     * in the item, not an ID.
     */
    ArrayList<CharSequence> labels;
    Activity activity;
    TaskCallback<Void, VisitWorkItem_DisplayCheck> itemCallback;
    String startDate;
    String endDate;
    private DisplayImageOptions imageOptions;

    public CheckDisplayOur1ItemType(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checkList, ArrayList<DicDataItem> displayTypes,
                                    ArrayList<DicDataItem> brands, ArrayList<DicDataItem> spareList, ArrayList<CharSequence> labels, TaskCallback<Void, VisitWorkItem_DisplayCheck> itemCallback,
                                    String startDate, String endDate) {
        this.activity = activity;
        this.checkList = checkList;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.spareList = spareList;
        this.tempList = new ArrayList<>();
        this.labels = labels;
        this.itemCallback = itemCallback;
        this.startDate = startDate;
        this.endDate = endDate;
        // Example images use one placeholder for loading, an empty URI and failure, and are cached
        // in memory and on disk as RGB_565.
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
        return R.layout.activity_vst_checkdisplay_our_1_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        // Returns true only when both the display type and the brand type equal 1. Display type 1
        // with brand type 2 gets false.
        return item.getDisplayType() == 1 && item.getBrandType() == 1 ? true : false;
    }

    /**
     * All listeners are reassigned on every call, including null ones for asset items, so views
     * reused from another item carry no stale handlers. Each handler captures this call's item.
     */
    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck item, final int position) {
        // 陈列类型
        Button displayType = holder.getView(R.id.bt_DisplayType);
        // There is no break, so the last entry with a matching ID decides the text and example
        // image. If nothing matches, both keep their previous content. The remark is the image
        // URI.
        for (DicDataItem displayTypeItem : displayTypes) {
            if (displayTypeItem.getID() == item.getDisplayType()) {
                displayType.setText(displayTypeItem.getName());

                ZoomImageView img = holder.getView(R.id.iv_example);
                img.displayImage(displayTypeItem.getRemark(), imageOptions);
            }
        }
        // Asset items cannot change type or be removed. INVISIBLE keeps the delete icon's space in
        // the layout.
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
                                    // A new display type can make isForViewType false for this
                                    // delegate. The button text is left alone, and itemCallback
                                    // receives the item.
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
        // The label is set first so a brand ID missing from brands shows "品牌" instead of text left
        // from another bind.
        brand.setText("品牌");
        for (DicDataItem brandItem : brands) {
            if (brandItem.getID() == item.getBrand()) {
                brand.setText(brandItem.getName());
            }
        }
        // Brand plays no part in isForViewType, so the button text is updated in place and
        // itemCallback is not called.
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
        // Classify is edited as plain text. OK stores the typed text, even if empty, and Cancel
        // changes nothing.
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

        // The take-photo button is shown below 6 photos and GONE at 6 or more. For example, 5
        // photos shows it.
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
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer count) {
                if (count >= 6)
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                else
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                // After the adapter deletes a photo, the GUID string is rebuilt from photoList,
                // the same list object the adapter was built with.
                item.setPhotosGUID(PictureFiles.joinGuids(photoList));
                return null;
            }
        });
        // 添加拍照消息
        holder.setOnClickListener(R.id.ibt_takephoto, new Our1TakePhotoClickListener(this, position));

        // 设备纯净度
        final Button equipmentPurity = (Button) holder.getView(R.id.bt_EquipmentPurity);
        equipmentPurity.setText(item.getEquipmentPurity());
        equipmentPurity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity)
                        .setItems(labels.toArray(new CharSequence[labels.size()]), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is an index into labels, matching the order of the array
                                // built from it. Picking the third entry stores that label's own
                                // text.
                                String key = labels.get(which).toString();
                                item.setEquipmentPurity(key);
                                equipmentPurity.setText(key);
                            }
                        })
                        .show();
            }
        });

        // 设备编号
        final TextView equipmentCode = holder.getView(R.id.tv_EquipmentCode);
        equipmentCode.setText(item.getEquipmentCode());
        // Asset items keep their code: the field is not clickable and the scan button is GONE,
        // freeing its space, unlike the delete icon, which stays INVISIBLE.
        if (item.isAsset()) {
            equipmentCode.setOnClickListener(null);
            holder.getView(R.id.ibtn_ScanCode).setVisibility(View.GONE);
        } else {
            equipmentCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditText input = new EditText(activity);
                    input.setText(item.getEquipmentCode());
                    new AlertDialog.Builder(activity)
                            .setView(input)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String key = input.getText().toString();
                                    item.setEquipmentCode(key);
                                    equipmentCode.setText(key);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
            });
            holder.getView(R.id.ibtn_ScanCode).setVisibility(View.VISIBLE);
            // The scan handler is built from this delegate and the row position.
            holder.setOnClickListener(R.id.ibtn_ScanCode, new Our1QrCodeClickListener(this, position));
        }

        //层数
        final TextView tierCount = holder.getView(R.id.tv_TierCount);
        // A tier count of 0 shows as a blank field.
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
                                // Empty text, non-digits and values beyond int range all throw
                                // NumberFormatException, so they store 0 and clear the field.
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

        //设备摆放状态
        if (item.getEquipmentCheckState() == 0)
            item.setEquipmentCheckState(2);
        // A state of 0 is turned into 2 just above, so an unset item starts unchecked and only 1
        // shows checked.
        SwitchButton equipmentCheckState = holder.getView(R.id.sw_EquipmentCheckState);
        equipmentCheckState.setChecked(item.getEquipmentCheckState() == 1 ? true : false);
        equipmentCheckState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle works from the stored value: 1 becomes 2, and any other value becomes
                // 1.
                item.setEquipmentCheckState(item.getEquipmentCheckState() == 1 ? 2 : 1);
            }
        });

        //是否开机
        if (item.getEquipmentPowerOn() == 0)
            item.setEquipmentPowerOn(2);
        // This switch uses the same 1/2 scheme: 0 is defaulted to 2 above, and only 1 shows
        // checked.
        SwitchButton equipmentPowerOn = (SwitchButton) holder.getView(R.id.sw_EquipmentPowerOn);
        equipmentPowerOn.setChecked(item.getEquipmentPowerOn() == 1 ? true : false);
        equipmentPowerOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 becomes 2, and any other value becomes 1, without reading the switch.
                item.setEquipmentPowerOn(item.getEquipmentPowerOn() == 1 ? 2 : 1);
            }
        });
    }
}
