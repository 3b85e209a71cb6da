/*
 * Receives the package count typed in a dialog for the product's first fresh scope (index 0). It
 * combines that count with the piece count already shown in the row and refreshes the row's
 * totals.
 */
package com.telvolia.ylsfa.adapter;

import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylyogurt.R;

class GreenPackageCountMissListener implements MissCallback
{

    final GreenPackageCountClickListener outerListener;

    public void miss(String input)
    {
        int total = NumberUtils.toInt(input);
        int piece = NumberUtils.toInt(((TextView)outerListener.viewHolder.getView(R.id.tv_greenquantityP)).getText().toString());
        outerListener.viewHolder.setText2(R.id.tv_greenquantityT, total <= 0 ? "" : (new StringBuilder()).append(total).append("").toString());
        // The quantity is stored in pieces: packages times the conversion factor plus loose
        // pieces. For example, input "3" with factor 12 and "5" shown gives 41.
        outerListener.child.getFreshScopes().get(0).setCheckQuantity(total * outerListener.child.getConvertFactor() + piece);
        int quantity = outerListener.child.getFreshScopes().get(0).getCheckQuantity() + outerListener.child.getFreshScopes().get(1).getCheckQuantity() + outerListener.child.getFreshScopes().get(2).getCheckQuantity();
        // This is the total across all three scopes; the name takes the light_blue colour, and the
        // total label appears, only when it is above zero.
        outerListener.viewHolder.setTextColor2(R.id.tv_pdtName, outerListener.owner.mContext.getResources().getColor(quantity <= 0 ? R.color.black : R.color.light_blue));
        outerListener.viewHolder.setVisibility2(R.id.tv_quantity, quantity > 0);
        outerListener.viewHolder.setText2(R.id.tv_quantity, (new StringBuilder()).append("\u603B\u5E93\u5B58\uFF1A").append(quantity).append(outerListener.child.getPackagingName()).toString());
    }

    GreenPackageCountMissListener(GreenPackageCountClickListener listener)
    {
        outerListener = listener;
    }
}
