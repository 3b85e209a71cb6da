/*
 * Receives the loose-piece count typed for the product's second fresh scope (index 1) and combines
 * it with the package count shown in the row. It then refreshes the row's total label and name
 * colour.
 */
package com.telvolia.ylsfa.adapter;

import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylyogurt.R;

class YellowPieceCountMissListener implements MissCallback
{

    final YellowPieceCountClickListener outerListener;

    public void miss(String input)
    {
        // The package count is read from the row's text, so whatever value was last shown there is
        // the one used.
        int total = NumberUtils.toInt(((TextView)outerListener.viewHolder.getView(R.id.tv_yellowquantityT)).getText().toString());
        int piece = NumberUtils.toInt(input);
        outerListener.viewHolder.setText2(R.id.tv_yellowquantityP, piece <= 0 ? "" : (new StringBuilder()).append(piece).append("").toString());
        // For example, "3" packages shown, factor 8 and input "2" store 26 pieces.
        outerListener.child.getFreshScopes().get(1).setCheckQuantity(total * outerListener.child.getConvertFactor() + piece);
        // Only the red listeners also drive an earliest-date section; yellow changes stop at the
        // totals.
        int quantity = outerListener.child.getFreshScopes().get(0).getCheckQuantity() + outerListener.child.getFreshScopes().get(1).getCheckQuantity() + outerListener.child.getFreshScopes().get(2).getCheckQuantity();
        outerListener.viewHolder.setTextColor2(R.id.tv_pdtName, outerListener.owner.mContext.getResources().getColor(quantity <= 0 ? R.color.black : R.color.light_blue));
        outerListener.viewHolder.setVisibility2(R.id.tv_quantity, quantity > 0);
        outerListener.viewHolder.setText2(R.id.tv_quantity, (new StringBuilder()).append("\u603B\u5E93\u5B58\uFF1A").append(quantity).append(outerListener.child.getPackagingName()).toString());
    }

    YellowPieceCountMissListener(YellowPieceCountClickListener listener)
    {
        outerListener = listener;
    }
}
