package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Row delegate for our-brand checks of display type 4. It keeps the caller's checks and dictionary
 * lists by reference, so the delete handler below changes the caller's checks list directly.
 */
public class DisplayCheck4ItemType implements ItemViewDelegate<VisitWorkItem_DisplayCheck> {
    private DisplayImageOptions imageOptions;
    Activity activity;
    String visitGuid;
    ArrayList<VisitWorkItem_DisplayCheck> checks;
    ArrayList<DicDataItem> displayTypes;
    ArrayList<DicDataItem> brands;
    ArrayList<DicDataItem> classifyItems;
    ArrayList<DicDataItem> pendingItems;
    TaskCallback<Void, VisitWorkItem_DisplayCheck> photoCallback;
    String tag;
    public DisplayCheck4ItemType(Activity activity, ArrayList<VisitWorkItem_DisplayCheck> checks,
                                 ArrayList<DicDataItem> displayTypes, ArrayList<DicDataItem> brands,
                                 ArrayList<DicDataItem> classifyItems, TaskCallback<Void, VisitWorkItem_DisplayCheck> photoCallback, String visitGuid,String tag) {
        this.activity = activity;
        this.checks = checks;
        this.displayTypes = displayTypes;
        this.brands = brands;
        this.classifyItems = classifyItems;
        // pendingItems starts empty for each delegate. The display type picker reads it, and it is
        // passed to getDelayAddItems when a check is deleted.
        this.pendingItems = new ArrayList<DicDataItem>();
        this.photoCallback = photoCallback;
        this.visitGuid = visitGuid;
        this.tag=tag;
        // Built once and reused for every row's example image, with R.mipmap.emptyphoto as every
        // drawable argument.
        imageOptions = new com.nostra13.universalimageloader.core.e()
                .a(R.mipmap.emptyphoto)
                .b(R.mipmap.emptyphoto)
                .c(R.mipmap.emptyphoto)
                .a(true)
                .a(Bitmap.Config.RGB_565)
                .b(true)
                .c(true)
                .a();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_checkdisplay_our_4_item;
    }

    @Override
    public boolean isForViewType(VisitWorkItem_DisplayCheck item, int position) {
        //陈列类型为4且品牌类型为1（我品）时使用本条目
        return item.getDisplayType() == 4 && item.getBrandType() == 1;
    }

    /**
     * Runs on every bind. Listeners capture this row's check and position, so they are created
     * again each time instead of being reused across rows.
     */
    @Override
    public void convert(final AbsViewHolder holder, final VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck, final int position) {

        //展示类型
        Button btn = (Button) holder.getView(R.id.bt_DisplayType);
        // There is no break, so if several entries share the ID, the last one sets the text and
        // example image. With no match, the button keeps whatever text it already had.
        for (DicDataItem m : displayTypes) {
            if (m.getID() == visitWorkItemDisplayCheck.getDisplayType()) {
                btn.setText(m.getName());
                ZoomImageView iv = (ZoomImageView) holder.getView(R.id.iv_example);
                iv.displayImage(m.getRemark(), imageOptions);
            }
        }
        // Asset checks keep a fixed display type and cannot be deleted. INVISIBLE rather than GONE
        // keeps the delete icon's space in the layout.
        if (!visitWorkItemDisplayCheck.isAsset()) {
            btn.setOnClickListener(new CheckDisplay_4(visitWorkItemDisplayCheck));
            btn = (Button) holder.getView(R.id.bt_Brand);
            for (DicDataItem m : brands) {
                if (m.getID() == visitWorkItemDisplayCheck.getBrand()) btn.setText(m.getName());
            }
            btn.setOnClickListener(new CheckDisplay_4(visitWorkItemDisplayCheck, btn));
            TextView tv = (TextView) holder.getView(R.id.tv_Classify);
            tv.setText(visitWorkItemDisplayCheck.getPDTClassify());
            tv.setOnClickListener(new CheckDisplay_4(visitWorkItemDisplayCheck, tv));
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            holder.setOnClickListener(R.id.iv_delete, new CheckDisplay_4(visitWorkItemDisplayCheck));
        }
        else {
            btn.setOnClickListener(null);
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }

        //照片

        final ArrayList photos = PictureFiles.loadPictures(visitWorkItemDisplayCheck.getPhotosGUID());
        // A row holds at most six photos, so the capture button is hidden once six are loaded.
        if (photos.size() < 6)
            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
        else
            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
        RecyclerView listView = (RecyclerView) holder.getView(R.id.RV_photoList);
        listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_signin_photoitem, photos);
        listView.setAdapter(adapter);
        // Applies the same six-photo threshold after a delete. It then rebuilds the stored GUID
        // string from the photos list that was handed to the adapter.
        adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
            @Override
            public Void todo(Integer integer) {
                if (integer >= 6)
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                else
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                visitWorkItemDisplayCheck.setPhotosGUID(PictureFiles.joinGuids(photos));
                return null;
            }
        });
        // itemPos is the adapter position and is later used to index checks, so adapter positions
        // must follow the order of checks.
        holder.setOnClickListener(R.id.ibt_takephoto, new CheckDisplay_4(position));

        TextView tv;
        // 陈列列
        tv = (TextView) holder.getView(R.id.tv_ColumnCount);
        // A count of zero is shown as an empty field, not "0".
        String text = visitWorkItemDisplayCheck.getColumnCount() == 0 ? "" : visitWorkItemDisplayCheck.getColumnCount() + "";
        tv.setText(text);
        tv.setOnClickListener(new CheckDisplay_4(tv, visitWorkItemDisplayCheck));
        //陈列层

        tv = (TextView) holder.getView(R.id.tv_TierCount);
        text = visitWorkItemDisplayCheck.getTierCount() == 0 ? "" : visitWorkItemDisplayCheck.getTierCount() + "";
        tv.setText(text);
        // The tier listener also receives the column view so it can read the column value
        // currently shown.
        tv.setOnClickListener(new CheckDisplay_4(tv, (TextView) holder.getView(R.id.tv_ColumnCount), visitWorkItemDisplayCheck));

    }

    /**
     * One listener type serves every control in the row, and onClick dispatches on the clicked
     * view's ID. Which fields are set depends on the constructor, so each ID must be bound with
     * the constructor whose fields its case reads.
     */
    private class CheckDisplay_4 implements android.view.View.OnClickListener {
        VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck;
        /**
         * Set only by the three-argument constructor used for tv_TierCount; otherwise it stays
         * null.
         */
        TextView columnView;
        /**
         * 原条目位置
         */
        private int itemPos = -1;

        public CheckDisplay_4(VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck) {
            this.visitWorkItemDisplayCheck = visitWorkItemDisplayCheck;
        }

        public CheckDisplay_4(VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck, TextView tv) {
            this.visitWorkItemDisplayCheck = visitWorkItemDisplayCheck;
        }

        public CheckDisplay_4(int itemPos) {
            this.itemPos = itemPos;
        }

        public CheckDisplay_4(TextView tv, VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck) {
            this.visitWorkItemDisplayCheck = visitWorkItemDisplayCheck;
        }

        public CheckDisplay_4(TextView tv, TextView columnView, VisitWorkItem_DisplayCheck visitWorkItemDisplayCheck) {
            this.visitWorkItemDisplayCheck = visitWorkItemDisplayCheck;
            this.columnView = columnView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibt_takephoto:
                    // Reads only itemPos, so this listener must come from the int constructor.
                    photoCallback.todo(checks.get(itemPos));
                    break;
                case R.id.bt_DisplayType:
                    // Statuses are recomputed on every open because displayTypes is shared. A type
                    // gets 1 when it is in neither checks nor pendingItems, and 0 otherwise.
                    for (DicDataItem m : displayTypes) {
                        if (!checks.contains(m) && !pendingItems.contains(m)) m.setStatus(1);
                        else m.setStatus(0);
                    }
                    new CommDialog_onechoice(activity, "陈列类型选择", displayTypes, visitWorkItemDisplayCheck, null).show();
                    break;
                case R.id.bt_Brand:
                    new CommDialog_onechoice(activity, "品牌选择", brands, visitWorkItemDisplayCheck, null).show();
                    break;
                case R.id.tv_Classify:
                    new CommDialog_onechoice(activity, "产品大类选择", classifyItems, visitWorkItemDisplayCheck, null).show();
                    break;
                case R.id.iv_delete:
                    // The removal steps run only after the user confirms.
                    DialogHelper.showInfo(activity, "您确定从列表中摘除“" + visitWorkItemDisplayCheck.getDisplayTypeName() + "”的检查项？", new TaskCallback<Void, Void>() {
                        @Override
                        public Void todo(Void t) {

                            DicDataItem classify=null;
                            // clearPendingCheck runs for every deleted check, while
                            // accumulationPendingItem runs only when the server GUID is not "0".
                            // getServerGUID must not return null here.
                            CheckDisplayHelper.clearPendingCheck(visitGuid, visitWorkItemDisplayCheck.getServerGUID(),tag);
                            if(!visitWorkItemDisplayCheck.getServerGUID().equals("0"))
                                CheckDisplayHelper.accumulationPendingItem(visitWorkItemDisplayCheck.getServerGUID());
                            // Looked up before the check is removed. The first match wins, and
                            // classify stays null when no item has this ID.
                            for (DicDataItem item : classifyItems){
                                if (item.getID() == visitWorkItemDisplayCheck.getPDTClassifyID()){
                                    classify=item;
                                    break;
                                }
                            }
                            // Removed before getDelayAddItems so that call sees the list without
                            // this check.
                            checks.remove(visitWorkItemDisplayCheck);
                            CheckDisplayHelper.getDelayAddItems("4",activity,classify,brands,checks,pendingItems,tag,null);
                            return null;
                        }
                    });
                    break;
                default:
                    // Only the column and tier count fields reach this branch.
                    final TextView e = (TextView) v;
                    int horValue = 0, verValue = 0;
                    if (e != null) {
                        try {
                            int tag = v.getId();
                            String text = e.getText().toString();
                            switch (tag) {
                                case R.id.tv_ColumnCount:
                                    // A negative tier count T gives 1 − T; for example, −2 gives
                                    // 3. Otherwise the value is 0. A blank column makes parseInt
                                    // throw, and the catch shows a toast instead of opening a
                                    // dialog.
                                    verValue = 0;
                                    if (visitWorkItemDisplayCheck.getTierCount() < 0)
                                        verValue = 1 - visitWorkItemDisplayCheck.getTierCount();
                                    horValue = Integer.parseInt(text);
                                    break;
                                case R.id.tv_TierCount:
                                    TextView tierView = columnView;
                                    // A blank tier field throws in the same way.
                                    verValue = Integer.parseInt(text);
                                    horValue = 0;
                                    // A blank or missing column view counts as 0.
                                    if (tierView != null && !tierView.getText().toString().equals(""))
                                        horValue = Integer.parseInt(tierView.getText().toString());
                                    int maxValue = horValue - verValue;
                                    // A positive tier with no column entered is refused: the field
                                    // turns red, a toast is shown and no dialog opens. This method
                                    // never resets the red colour.
                                    if (horValue == 0 && maxValue < 0) {
                                        e.setTextColor(Color.RED);
                                        Toast.makeText(activity, "“陈列列”未输入", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        // Worked numbers: column 5, tier 3 gives horValue 3 and
                                        // verValue 8. Column 2, tier 4 gives horValue 0 and
                                        // verValue 3. Column 0, tier 0 gives horValue 0 and
                                        // verValue 1.
                                        if (maxValue <= 0) maxValue = verValue - horValue + 1;
                                        else maxValue = verValue + horValue;
                                        if (verValue > horValue) horValue = 0;
                                        else horValue = verValue;
                                        verValue = maxValue;
                                        break;
                                    }
                                default:
                            }
                            // Both cases leave the inner switch and reach this point. The new
                            // listener comes from the two-argument constructor, so its columnView
                            // is null.
                            CommDialog_horai dia = new CommDialog_horai(v.getId(), horValue, 0, 1, verValue, false, visitWorkItemDisplayCheck);
                            dia.processNewInputValue(new CheckDisplay_4(e, visitWorkItemDisplayCheck));
                            dia.show(activity.getFragmentManager(), "");
                        } catch (NumberFormatException e1) {
                            Toast.makeText(activity, "错误信息：" + e1.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    }
}
