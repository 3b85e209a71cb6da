/*
 * Receives the package count typed for the product's second fresh scope (index 1). It adds the
 * loose pieces already shown in the row, then refreshes the total label and the name colour.
 */
package com.telvolia.ylsfa.adapter;

import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylyogurt.R;

class YellowPackageCountMissListener implements MissCallback
{

    final YellowPackageCountClickListener outerListener;

    public void miss(String input)
    {
        int total = NumberUtils.toInt(input);
        int piece = NumberUtils.toInt(((TextView)outerListener.viewHolder.getView(R.id.tv_yellowquantityP)).getText().toString());
        outerListener.viewHolder.setText2(R.id.tv_yellowquantityT, total <= 0 ? "" : (new StringBuilder()).append(total).append("").toString());
        // Pieces are packages times the conversion factor plus loose pieces; for example, input
        // "4" with factor 6 and "1" shown gives 25.
        outerListener.child.getFreshScopes().get(1).setCheckQuantity(total * outerListener.child.getConvertFactor() + piece);
        int quantity = outerListener.child.getFreshScopes().get(0).getCheckQuantity() + outerListener.child.getFreshScopes().get(1).getCheckQuantity() + outerListener.child.getFreshScopes().get(2).getCheckQuantity();
        // The total over scopes 0 to 2 decides the colour: black at zero or below, light_blue
        // above, and the label shows only above zero.
        outerListener.viewHolder.setTextColor2(R.id.tv_pdtName, outerListener.owner.mContext.getResources().getColor(quantity <= 0 ? R.color.black : R.color.light_blue));
        outerListener.viewHolder.setVisibility2(R.id.tv_quantity, quantity > 0);
        outerListener.viewHolder.setText2(R.id.tv_quantity, (new StringBuilder()).append("\u603B\u5E93\u5B58\uFF1A").append(quantity).append(outerListener.child.getPackagingName()).toString());
    }

    YellowPackageCountMissListener(YellowPackageCountClickListener listener)
    {
        outerListener = listener;
    }
}
