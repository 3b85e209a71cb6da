/*
 * Binds one editable row per product item: image, name, packing name and two counters, quantity
 * and amount. Each counter can be typed into a number dialog or stepped with the minus and plus
 * buttons. Every change writes straight to the bound entity and calls notifyDataSetChanged, which
 * rebinds all rows and reattaches these listeners with fresh closures over each row's entity.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.dialog.NumberPickerDialog;
import com.telvolia.mcsappframework.dialog.QueryListener;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.mcsappframework.widget.ZoomImageView;
import com.telvolia.ylsfa.MCApplication;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylyogurt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class CM_ProductAdapter extends CommonAdapter<ExpandeablePDTDetail> {
    NumberPickerDialog numpick;

    public CM_ProductAdapter(Context mContext, int lauoutId, ArrayList<ExpandeablePDTDetail> mDatas) {
        super(mContext, lauoutId, mDatas);
    }

    @Override
    protected void convert(AbsViewHolder holder, final ExpandeablePDTDetail entity, int position) {
        ZoomImageView ve = holder.getView(R.id.iv_productPic);
        // The image URL is the cached download prefix from MCApplication followed by the image id;
        // with an empty prefix, only the id reaches the loader.
        ve.displayImage(MCApplication.DownLoadUrl + entity.getImageGUID(), options);
        holder.setText(R.id.tv_ProductName, entity.getPDTName());
        holder.setText(R.id.tv_PackingP, entity.getPackagingName());
        holder.setText(R.id.tv_quantityP, String.valueOf(entity.getQuantity()));
        holder.setText(R.id.tv_quantityA, String.valueOf(entity.getAmount()));


        holder.setOnClickListener(R.id.tv_quantityP, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens pre-filled with the current quantity. The field numpick keeps
                // only the most recently opened dialog.
                numpick = new NumberPickerDialog(mContext, String.valueOf(entity.getQuantity()), "请输入", new QueryListener() {
                    @Override
                    public void onQueryChanged(String strQuery) {
                        // Typed text goes through NumberUtils.toInt and is not range-checked here.
                        entity.setQuantity(NumberUtils.toInt(strQuery));

                        CM_ProductAdapter.this.notifyDataSetChanged();
                    }
                });
                numpick.show();
                numpick.setTitleBackground(R.color.blue);
                // Styling and the SetNegative(false) call are applied after show, to the dialog
                // that is already visible.
                numpick.SetNegative(false);
            }
        });
        holder.setOnClickListener(R.id.iv_minusP, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement stops at zero, so minus never makes the quantity negative; for example
                // 1 goes to 0, and further taps do nothing.
                if(entity.getQuantity()!=0){
                entity.setQuantity(entity.getQuantity() - 1);

                CM_ProductAdapter.this.notifyDataSetChanged();}
            }
        });
        holder.setOnClickListener(R.id.iv_plusP, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment has no upper limit here.
                entity.setQuantity(entity.getQuantity() + 1);
                CM_ProductAdapter.this.notifyDataSetChanged();
            }
        });
        holder.setOnClickListener(R.id.tv_quantityA, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numpick = new NumberPickerDialog(mContext, String.valueOf(entity.getAmount()), "请输入", new QueryListener() {
                    @Override
                    public void onQueryChanged(String strQuery) {
                        // Same flow as the quantity dialog, applied to the amount, with the typed
                        // text converted by NumberUtils.toInt.
                        entity.setAmount(NumberUtils.toInt(strQuery));
                        CM_ProductAdapter.this.notifyDataSetChanged();
                    }
                });
                numpick.show();
                numpick.setTitleBackground(R.color.blue);
                numpick.SetNegative(false);
            }
        });
        holder.setOnClickListener(R.id.iv_minusA, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same zero floor as the quantity minus button.
                if(entity.getAmount()!=0){
                entity.setAmount(entity.getAmount() - 1);
                CM_ProductAdapter.this.notifyDataSetChanged();}
            }
        });
        holder.setOnClickListener(R.id.iv_plusA, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entity.setAmount(entity.getAmount() + 1);
                CM_ProductAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shared display options. The same placeholder image shows while loading, for an empty URI and
     * on failure. Images are cached in memory and on disk and decoded as RGB_565, which uses half
     * the per-pixel memory of ARGB_8888.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.emptyphoto)
            .showImageForEmptyUri(R.mipmap.emptyphoto)
            .showImageOnFail(R.mipmap.emptyphoto)
            .cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).considerExifParams(true).build();

}
