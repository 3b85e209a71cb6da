package com.telvolia.ylsfa.adapter;

import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylyogurt.R;

class RedPackageCountMissListener implements MissCallback
{

    final RedPackageCountClickListener this$1;
    public void miss(String input)
    {
        // Package count for the red scope (index 2), combined with the piece field's text. With
        // factor 12, 1 package and "3" pieces store 15.
        int total = NumberUtils.toInt(input);
        int piece = NumberUtils.toInt(((TextView)this$1.val$viewHolder.getView(R.id.tv_redquantityP)).getText().toString());
        this$1.val$viewHolder.setText2(R.id.tv_redquantityT, total <= 0 ? "" : (new StringBuilder()).append(total).append("").toString());
        ((FreshScope)this$1.val$child.getFreshScopes().get(2)).setCheckQuantity(total * this$1.val$child.getConvertFactor() + piece);
        int quantity = ((FreshScope)this$1.val$child.getFreshScopes().get(0)).getCheckQuantity() + ((FreshScope)this$1.val$child.getFreshScopes().get(1)).getCheckQuantity() + ((FreshScope)this$1.val$child.getFreshScopes().get(2)).getCheckQuantity();
        this$1.val$viewHolder.setTextColor2(R.id.tv_pdtName, this$1.this$0.mContext.getResources().getColor(quantity <= 0 ? R.color.black : R.color.light_blue));
        this$1.val$viewHolder.setVisibility2(R.id.tv_quantity, quantity > 0);
        this$1.val$viewHolder.setText2(R.id.tv_quantity, (new StringBuilder()).append("\u603B\u5E93\u5B58\uFF1A").append(quantity).append(this$1.val$child.getPackagingName()).toString());
        // Red stock needs an earliest date. The picker opens only when the remark is exactly
        // empty, so an existing date is kept and a null remark skips the picker. Dropping red to
        // zero clears the remark, so the next red entry asks again.
        if(((FreshScope)this$1.val$child.getFreshScopes().get(2)).getCheckQuantity() > 0)
        {
            if("".equals(this$1.val$child.getRemark()))
                this$1.this$0.showDatePickDialog(this$1.val$viewHolder, this$1.val$child);
            this$1.val$viewHolder.setVisibility2(R.id.ll_early, true);
        } else
        {
            this$1.val$child.setRemark("");
            this$1.val$viewHolder.setVisibility2(R.id.ll_early, false);
        }
    }

    RedPackageCountMissListener(RedPackageCountClickListener listener)
    {
        this$1 = listener;
    }
}
