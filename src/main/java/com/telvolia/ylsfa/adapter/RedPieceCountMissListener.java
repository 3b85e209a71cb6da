/*
 * Receives the loose-piece count typed for the product's third fresh scope (index 2) and combines
 * it with the package count shown in the row. It then updates the row's total, name colour and
 * earliest-date section.
 */
package com.telvolia.ylsfa.adapter;

import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylyogurt.R;

class RedPieceCountMissListener implements MissCallback
{

    final RedPieceCountClickListener outerListener;

    public void miss(String input)
    {
        int total = NumberUtils.toInt(((TextView)outerListener.viewHolder.getView(R.id.tv_redquantityT)).getText().toString());
        int piece = NumberUtils.toInt(input);
        // A count of zero or less shows as an empty field.
        outerListener.viewHolder.setText2(R.id.tv_redquantityP, piece <= 0 ? "" : (new StringBuilder()).append(piece).append("").toString());
        // The quantity is stored in pieces; for example, "2" packages shown, factor 10 and input
        // "3" store 23.
        outerListener.child.getFreshScopes().get(2).setCheckQuantity(total * outerListener.child.getConvertFactor() + piece);
        int quantity = outerListener.child.getFreshScopes().get(0).getCheckQuantity() + outerListener.child.getFreshScopes().get(1).getCheckQuantity() + outerListener.child.getFreshScopes().get(2).getCheckQuantity();
        outerListener.viewHolder.setTextColor2(R.id.tv_pdtName, outerListener.owner.mContext.getResources().getColor(quantity <= 0 ? R.color.black : R.color.light_blue));
        outerListener.viewHolder.setVisibility2(R.id.tv_quantity, quantity > 0);
        outerListener.viewHolder.setText2(R.id.tv_quantity, (new StringBuilder()).append("\u603B\u5E93\u5B58\uFF1A").append(quantity).append(outerListener.child.getPackagingName()).toString());
        // Positive red stock shows the earliest-date section and calls the adapter's
        // showDatePickDialog only when the remark is exactly "", so an existing date is kept.
        if(outerListener.child.getFreshScopes().get(2).getCheckQuantity() > 0)
        {
            if("".equals(outerListener.child.getRemark()))
                outerListener.owner.showDatePickDialog(outerListener.viewHolder, outerListener.child);
            outerListener.viewHolder.setVisibility2(R.id.ll_early, true);
        } else
        {
            // Clearing the remark on zero stock makes a later positive entry ask for the date
            // again.
            outerListener.child.setRemark("");
            outerListener.viewHolder.setVisibility2(R.id.ll_early, false);
        }
    }

    RedPieceCountMissListener(RedPieceCountClickListener listener)
    {
        outerListener = listener;
    }
}
