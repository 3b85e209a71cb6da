/*
 * Binds one display-check row whose brand type is 2, inside a list adapter that picks a delegate
 * for each row. Dictionary lists supply the names shown on the display-type and brand buttons and
 * the choices in their pick dialogs. Edits write straight into the row's
 * VisitWorkItem_DisplayCheck. A new display type or a deletion is also passed to changeListener,
 * while brand and remark edits only update the row itself. Photos are loaded from the row's
 * PhotosGUID, shown in a horizontal list and capped at six by hiding the take-photo button;
 * PhotosGUID is rebuilt from that list when a photo is removed.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.delegate.ItemViewDelegate;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_DisplayCheck;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class DisplayCheckOtherAdapter implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {

    String visitGuid;
    String tableGuid;
    Activity activity;
    /**
     * This is the same list object the host passed in, and the delete button removes rows from it
     * directly.
     */
    ArrayList<VisitWorkItem_DisplayCheck> checks;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;

    /**
     * Receives the affected item after a display-type change or a deletion. It may be null, in
     * which case those changes happen without notice.
     */
    TaskCallback<Void, VisitWorkItem_DisplayCheck> changeListener;


    public DisplayCheckOtherAdapter(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checks, ArrayList<DicDataItem> displayTypes,
                                    ArrayList<DicDataItem> brands,
                                    TaskCallback<Void, VisitWorkItem_DisplayCheck> changeListener, String visitGuid, String tableGuid) {
        this.activity = activity;
        this.checks = checks;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.changeListener = changeListener;
        this.visitGuid = visitGuid;
        this.tableGuid = tableGuid;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_checkdisplay_other_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        // Only the brand type decides; the display type plays no part in choosing this layout.
        return item.getBrandType() == 2;
    }

    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck item, final int position) {
        final Button btnDisplayType = (Button) holder.getView(R.id.bt_DisplayType);
        // When IDs repeat, the last matching entry wins. When nothing matches, no text is set
        // here.
        for (DicDataItem dicDataItem : displayTypes) {
            if (dicDataItem.getID() == item.getDisplayType()) {
                btnDisplayType.setText(dicDataItem.getName());
            }
        }
        btnDisplayType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dialog entries follow dictionary order, so the tapped index maps straight back
                // to the same dictionary entry.
                String[] names = new String[DisplayCheckOtherAdapter.this.displayTypes.size()];
                for (int n = 0; n < names.length; n++) {
                    names[n] = DisplayCheckOtherAdapter.this.displayTypes.get(n).getName();
                }
                new AlertDialog.Builder(activity).setTitle("选择陈列类型").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike the brand picker, this does not set the button text. The new name
                        // appears once convert binds the row again.
                        item.setDisplayType(DisplayCheckOtherAdapter.this.displayTypes.get(which).getID());
                        if (changeListener != null) {
                            changeListener.todo(item);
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
                // with the host, then notifies so the host can refresh.
                PictureFiles.deletePicturesByGuids(item.getPhotosGUID());
                DisplayCheckOtherAdapter.this.checks.remove(item);
                if (changeListener != null) {
                    changeListener.todo(item);
                }
            }
        });

        final Button btnBrand = (Button) holder.getView(R.id.bt_Brand);
        // The label is reset first, so a recycled view shows the placeholder when the item's brand
        // matches no dictionary entry.
        btnBrand.setText("品牌");
        for (DicDataItem dicDataItem : brands) {
            if (dicDataItem.getID() == item.getBrand()) {
                btnBrand.setText(dicDataItem.getName());
            }
        }

        btnBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                String[] names = new String[DisplayCheckOtherAdapter.this.brands.size()];
                for (int n = 0; n < names.length; n++) {
                    names[n] = DisplayCheckOtherAdapter.this.brands.get(n).getName();
                }
                new AlertDialog.Builder(activity).setTitle("选择品牌").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DicDataItem brand = DisplayCheckOtherAdapter.this.brands.get(which);
                        // Brand changes are not sent to changeListener, so the button text is set
                        // here directly.
                        item.setBrand(brand.getID());
                        btnBrand.setText(brand.getName());
                    }
                }).show();
            }
        });

        // A row holds at most six photos: at six or more, the take-photo button is hidden.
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
        // The callback receives the photo count after a removal. For example, dropping from 6 to 5
        // shows the button again. It then rebuilds PhotosGUID from photos, the same list object
        // handed to the ImageAdapter.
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


        // The listener receives this adapter and the row position, not the item itself.
        holder.setOnClickListener(R.id.ibt_takephoto, new OtherCheckTakePhotoClickListener(this, position));

        final TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);
        tvRemark.setText(item.getRemark());
        tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText input = new EditText(activity);
                // The dialog opens with the current remark. Cancel leaves both the item and the
                // label unchanged.
                input.setText(item.getRemark());
                new AlertDialog.Builder(activity).setTitle("输入竞品陈列情况描述").setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                item.setRemark(input.getText().toString());
                                tvRemark.setText(item.getRemark());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
        });
    }
}
