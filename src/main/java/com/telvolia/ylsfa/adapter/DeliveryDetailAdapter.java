/*
 * Lists the products of one delivery with their shipped and signed-in quantities, each shown as a
 * large-unit part and a small-unit part. When editing is allowed, tapping a row's signed-in value
 * opens a two-field number picker. The picker's values are turned back into small units with the
 * product's conversion factor. The new total is stored only if it does not go over the shipped
 * quantity.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.dialog.SureClickListener;
import com.telvolia.ylsfa.dialog.TPNumPickerDialog;
import com.telvolia.ylsfa.model.entity.DeliveryDetail;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class DeliveryDetailAdapter extends CommonAdapter<DeliveryDetail> {
    /**
     * Set once in the constructor; when false no click listener is attached, so the signed-in
     * quantity stays read-only.
     */
    private boolean canModify;
    Context mContext;

    public DeliveryDetailAdapter(Context context, int layoutId, ArrayList<DeliveryDetail> datas,boolean canMod) {
        super(context, layoutId, datas);
        mContext=context;
        canModify=canMod;
    }

    @Override
    protected void convert(AbsViewHolder holder, final DeliveryDetail detail, int position) {

        holder.setText(R.id.tv_Product,detail.getProductName());
        holder.setText(R.id.tv_Delivery,detail.getDeliveryQuantityT()+detail.getDeliveryQuantityP());
        // Captured as final so the picker callback can refresh this exact view after a change.
        final TextView view=(TextView) holder.getView(R.id.tv_SignIn);
        view.setText(detail.getSignInQuantityT()+ detail.getSignInQuantityP());
        if(canModify) {
            holder.setOnClickListener(R.id.tv_SignIn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The picker is labelled with the product name and the large-unit and
                    // small-unit packing names.
                    final TPNumPickerDialog dialog = new TPNumPickerDialog(mContext, detail.getProductName(), detail.getPackingName_T(), detail.getPackingName_P());
                    dialog.show();
                    // Splits the stored total into large units by integer division and small units
                    // by remainder. For example, factor 12 and total 30 give 2 large and 6 small.
                    dialog.SetQT(detail.getSignInQuantity()/ detail.getConvertFactor()+"");
                    dialog.SetQP(detail.getSignInQuantity()% detail.getConvertFactor()+"");
                    dialog.setSureClickListener(new SureClickListener() {
                        @Override
                        public void onSure(int qt, int qp) {
                            // Rebuilds the total as qt × factor + qp; with factor 12, a pick of 2
                            // and 6 gives 30, which is rejected only if it exceeds the shipped
                            // quantity.
                            if(qt* detail.getConvertFactor()+qp> detail.getDeliveryQuantity())
                            {
                                // The message reads "received quantity cannot exceed shipped
                                // quantity"; the stored value and the view are left unchanged.
                                MessageUtils.showToast("实收数量不能大于发货数量！");
                            }else {
                                // Changes the row's entity in place, so the new quantity is in the
                                // list the caller passed in, not just on screen.
                                detail.setSignInQuantity(qt* detail.getConvertFactor()+qp);
                                view.setText(detail.getSignInQuantityT() + detail.getSignInQuantityP());
                            }
                        }
                    });
                }
            });
        }
    }
}
