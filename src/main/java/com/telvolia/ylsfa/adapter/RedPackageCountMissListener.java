/*
 * Receives the package count typed for the product's third fresh scope (index 2) and stores
 * packages times the conversion factor plus the row's piece count. It then refreshes the row's
 * total and colour and drives the earliest-date section from the new red quantity.
 */
package com.telvolia.ylsfa.adapter;

import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylyogurt.R;

class RedPackageCountMissListener implements MissCallback
{

    final RedPackageCountClickListener outerListener;
    public void miss(String input)
    {
        int total = NumberUtils.toInt(input);
        int piece = NumberUtils.toInt(((TextView)outerListener.viewHolder.getView(R.id.tv_redquantityP)).getText().toString());
        outerListener.viewHolder.setText2(R.id.tv_redquantityT, total <= 0 ? "" : (new StringBuilder()).append(total).append("").toString());
        // For example, input "1" with factor 24 and "0" pieces shown stores 24.
        outerListener.child.getFreshScopes().get(2).setCheckQuantity(total * outerListener.child.getConvertFactor() + piece);
        int quantity = outerListener.child.getFreshScopes().get(0).getCheckQuantity() + outerListener.child.getFreshScopes().get(1).getCheckQuantity() + outerListener.child.getFreshScopes().get(2).getCheckQuantity();
        outerListener.viewHolder.setTextColor2(R.id.tv_pdtName, outerListener.owner.mContext.getResources().getColor(quantity <= 0 ? R.color.black : R.color.light_blue));
        outerListener.viewHolder.setVisibility2(R.id.tv_quantity, quantity > 0);
        outerListener.viewHolder.setText2(R.id.tv_quantity, (new StringBuilder()).append("\u603B\u5E93\u5B58\uFF1A").append(quantity).append(outerListener.child.getPackagingName()).toString());
        // While scope 2 holds stock, the earliest-date section is shown, and the date picker opens
        // only if no date is recorded yet; because the check is "".equals, a null remark does not
        // open it.
        if(outerListener.child.getFreshScopes().get(2).getCheckQuantity() > 0)
        {
            if("".equals(outerListener.child.getRemark()))
                outerListener.owner.showDatePickDialog(outerListener.viewHolder, outerListener.child);
            outerListener.viewHolder.setVisibility2(R.id.ll_early, true);
        } else
        {
            // With no stock in scope 2, the recorded date is cleared, so the picker opens again
            // the next time a quantity is entered.
            outerListener.child.setRemark("");
            outerListener.viewHolder.setVisibility2(R.id.ll_early, false);
        }
    }

    RedPackageCountMissListener(RedPackageCountClickListener listener)
    {
        outerListener = listener;
    }
}
