/*
 * Binds display-check rows of brand type 1 whose display type is 7, is missing from the
 * display-type dictionary, or is above 18. Each row has display-type and brand pickers and a photo
 * list capped at six. It also takes a product class as free text and column and tier counts as
 * whole numbers, each through a dialog that writes into the item and refreshes its label. The
 * chosen display type's dictionary remark is loaded as an example image through Universal Image
 * Loader, using options built once in the constructor. Rows marked as assets keep their display
 * type and cannot be deleted, and changeListener hears only about display-type changes and
 * deletions.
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
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylyogurt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class DisplayCheckOurAdapter implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {

    Activity activity;
    /**
     * This is the host's list, edited in place when a row is deleted.
     */
    ArrayList<VisitWorkItem_DisplayCheck> checks;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> classifies;
    ArrayList<DicDataItem> selectedItems;

    /**
     * Receives the item after a display-type change or a deletion; null is allowed.
     */
    TaskCallback<Void, VisitWorkItem_DisplayCheck> changeListener;
    /**
     * Shows a placeholder image while loading, for a null or empty URI, and on failure. It caches
     * in memory and on disk, and uses RGB_565, which takes two bytes per pixel against four for
     * ARGB_8888. EXIF orientation is respected.
     */
    private DisplayImageOptions imageOptions;
    String visitGuid;
    String tableGuid;


    /**
     * The display-type dictionary's IDs, collected once in the constructor so isForViewType can
     * test membership. Entries added to displayTypes afterwards are not included.
     */
    private  ArrayList<Integer> displayTypeIds;



    public DisplayCheckOurAdapter(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checks, ArrayList<DicDataItem> displayTypes,
                                  ArrayList<DicDataItem> brands, ArrayList<DicDataItem> classifies,
                                  TaskCallback<Void, VisitWorkItem_DisplayCheck> changeListener, String visitGuid, String tableGuid) {
        this.activity = activity;
        this.checks = checks;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.classifies = classifies;
        this.selectedItems = new ArrayList<>();
        this.changeListener = changeListener;
        this.visitGuid = visitGuid;
        this.tableGuid = tableGuid;
        displayTypeIds = new ArrayList<>();

        for(int i = 0;i<displayTypes.size();i++){
            displayTypeIds.add(displayTypes.get(i).getID());
        }

        imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.emptyphoto).showImageForEmptyUri(R.mipmap.emptyphoto).showImageOnFail(R.mipmap.emptyphoto).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).considerExifParams(true).build();

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_checkdisplay_our_7_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        // type 7, types missing from the dictionary and types above 18 share this layout
        if(item.getDisplayType() == 7 || !displayTypeIds.contains(item.getDisplayType()) || item.getDisplayType()>18){
            // Example: with dictionary IDs 1 to 10, type 12 qualifies as unknown and type 20 as
            // above 18, but either row lands here only with brand type 1. Type 5 returns false and
            // is left to another delegate.
            return item.getBrandType()==1;
        }
        else
        {
            return false;
        }

    }

    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck item, final int position) {
        final Button btnDisplayType = (Button) holder.getView(R.id.bt_DisplayType);
        // Defaults are cleared first: the label gets its placeholder and the example image is set
        // to null. A recycled view therefore does not keep the previous row's picture when no
        // dictionary entry matches.
        btnDisplayType.setText("陈列类型");
        ((ZoomImageView) holder.getView(R.id.iv_example)).displayImage(null, imageOptions);
        for (DicDataItem dicDataItem : displayTypes) {
            if (dicDataItem.getID() == item.getDisplayType()) {
                btnDisplayType.setText(dicDataItem.getName());
                ZoomImageView iii = (ZoomImageView) holder.getView(R.id.iv_example);
                // The dictionary entry's remark serves as the URI of the example picture.
                iii.displayImage(dicDataItem.getRemark(),imageOptions);
            }
        }



        // Asset rows get no picker listener, and their delete icon is made INVISIBLE, which keeps
        // its space so the layout does not shift.
        if (!item.isAsset()) {
            btnDisplayType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] names = new String[DisplayCheckOurAdapter.this.displayTypes.size()];
                    for (int n = 0; n < names.length; n++) {
                        names[n] = DisplayCheckOurAdapter.this.displayTypes.get(n).getName();
                    }
                    new AlertDialog.Builder(activity).setTitle("选择陈列类型").setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The label is left for the next convert. The new type can make
                            // isForViewType reject this row, for example any dictionary type other
                            // than 7 that is 18 or lower.
                            item.setDisplayType(DisplayCheckOurAdapter.this.displayTypes.get(which).getID());
                            if (DisplayCheckOurAdapter.this.changeListener != null) {
                                DisplayCheckOurAdapter.this.changeListener.todo(item);
                            }
                        }
                    }).show();
                }
            });
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This deletes the row's photo files and removes the item from the list shared
                    // with the host; the listener call lets the host refresh.
                    PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
                    // Photo files are deleted before the row leaves the host's list, while its
                    // PhotosGUID is still at hand.
                    DisplayCheckOurAdapter.this.checks.remove(item);
                    if (DisplayCheckOurAdapter.this.changeListener != null) {
                        DisplayCheckOurAdapter.this.changeListener.todo(item);
                    }
                }
            });
        } else {
            // Views are recycled, so the listener must be cleared. Otherwise an asset row would
            // keep a picker attached when it was bound earlier for a non-asset row.
            btnDisplayType.setOnClickListener(null);
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }

        final Button btnBrand = (Button) holder.getView(R.id.bt_Brand);
        // The placeholder is reset so an unmatched brand does not show the previous row's name.
        btnBrand.setText("品牌");
        for (DicDataItem dicDataItem : brands) {
            if (dicDataItem.getID() == item.getBrand()) {
                btnBrand.setText(dicDataItem.getName());
            }
        }

        btnBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] names = new String[DisplayCheckOurAdapter.this.brands.size()];
                for (int n = 0; n < names.length; n++) {
                    names[n] = DisplayCheckOurAdapter.this.brands.get(n).getName();
                }
                new AlertDialog.Builder(activity).setTitle("选择品牌").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DicDataItem brand = DisplayCheckOurAdapter.this.brands.get(which);
                        // Brand changes bypass changeListener, so the text is updated here.
                        item.setBrand(brand.getID());
                        btnBrand.setText(brand.getName());
                    }
                }).show();
            }
        });

        final TextView tvClassify = (TextView) holder.getView(R.id.tv_Classify);
        // Free text: whatever is entered, including an empty string, is stored as is.
        tvClassify.setText(item.getPDTClassify());
        tvClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                input.setText(item.getPDTClassify());
                new AlertDialog.Builder(activity).setTitle("输入陈列产品大类").setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                item.setPDTClassify(input.getText().toString());
                                tvClassify.setText(item.getPDTClassify());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
            }

        });

        // At six or more photos, the take-photo button is hidden.
        final ArrayList photos = PictureFiles.loadPictures(item.getPhotosGUID());
        if (photos.size() >= 6) {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        }

        RecyclerView rvPhotos = (RecyclerView) holder.getView(R.id.RV_photoList);
        rvPhotos.setLayoutManager(new LinearLayoutManager(activity,
                LinearLayoutManager.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, photos);
        rvPhotos.setAdapter(adapter);
        // The callback receives the remaining photo count and then rebuilds PhotosGUID from the
        // list given to the ImageAdapter.
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer print) {
                if (print >= 6) {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);

                }
                item.setPhotosGUID(PictureFiles.joinGuids(photos));

                return null;
            }
        });

        // The listener receives this adapter and the row position.
        holder.setOnClickListener(R.id.ibt_takephoto, new Our7TakePhotoClickListener(this, position));

        final TextView tvColumnCount = (TextView) holder.getView(R.id.tv_ColumnCount);
        // Zero is shown as an empty label, so an unset count and an entered 0 look the same.
        tvColumnCount.setText(item.getColumnCount() == 0 ? "" : "" + item.getColumnCount());
        tvColumnCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                // The number keyboard limits input, but the value is still parsed defensively
                // below.
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(item.getColumnCount() == 0 ? "" : "" + item.getColumnCount());
                new AlertDialog.Builder(activity).setTitle("输入排面").setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int count;
                                try {
                                    // The trimmed text is parsed, so "12 " gives 12. An empty
                                    // string or a value beyond int range such as "99999999999"
                                    // throws, becomes 0, and shows blank.
                                    count = Integer.parseInt(input.getText().toString().trim());
                                } catch (NumberFormatException ex) {
                                    count = 0;
                                }
                                item.setColumnCount(count);
                                tvColumnCount.setText(count == 0 ? "" : "" + count);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
        });

        final TextView tvTierCount = (TextView) holder.getView(R.id.tv_TierCount);
        // The same zero-as-blank display applies to the tier count.
        tvTierCount.setText(item.getTierCount() == 0 ? "" : "" + item.getTierCount());
        tvTierCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(item.getTierCount() == 0 ? "" : "" + item.getTierCount());
                new AlertDialog.Builder(activity).setTitle("输入层数").setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                int count;
                                try {
                                    // The same parse rule applies: bad or out-of-range input is
                                    // stored as 0.
                                    count = Integer.parseInt(input.getText().toString().trim());
                                } catch (NumberFormatException ex) {
                                    count = 0;
                                }
                                item.setTierCount(count);
                                tvTierCount.setText(count == 0 ? "" : "" + count);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
            }

        });
    }
}
