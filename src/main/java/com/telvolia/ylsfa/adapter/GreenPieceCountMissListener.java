/*
 * Receives the loose-piece count typed in a dialog for the product's first fresh scope (index 0).
 * It combines that count with the package count already shown in the row and refreshes the row's
 * totals.
 */
package com.telvolia.ylsfa.adapter;

import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylyogurt.R;

class GreenPieceCountMissListener implements MissCallback
{

    final GreenPieceCountClickListener outerListener;

    public void miss(String input)
    {
        int total = NumberUtils.toInt(((TextView)outerListener.viewHolder.getView(R.id.tv_greenquantityT)).getText().toString());
        int piece = NumberUtils.toInt(input);
        // A count of zero or less leaves the field empty rather than showing 0.
        outerListener.viewHolder.setText2(R.id.tv_greenquantityP, piece <= 0 ? "" : (new StringBuilder()).append(piece).append("").toString());
        // For example, "2" packages shown, factor 6 and input "4" give 2*6+4 = 16 pieces.
        outerListener.child.getFreshScopes().get(0).setCheckQuantity(total * outerListener.child.getConvertFactor() + piece);
        // The sum of scopes 0, 1 and 2 decides the name colour and whether the total label is
        // shown.
        int quantity = outerListener.child.getFreshScopes().get(0).getCheckQuantity() + outerListener.child.getFreshScopes().get(1).getCheckQuantity() + outerListener.child.getFreshScopes().get(2).getCheckQuantity();
        outerListener.viewHolder.setTextColor2(R.id.tv_pdtName, outerListener.owner.mContext.getResources().getColor(quantity <= 0 ? R.color.black : R.color.light_blue));
        outerListener.viewHolder.setVisibility2(R.id.tv_quantity, quantity > 0);
        outerListener.viewHolder.setText2(R.id.tv_quantity, (new StringBuilder()).append("\u603B\u5E93\u5B58\uFF1A").append(quantity).append(outerListener.child.getPackagingName()).toString());
    }

    GreenPieceCountMissListener(GreenPieceCountClickListener listener)
    {
        outerListener = listener;
    }
}
