/*
 * Shows products grouped under a name in an expandable list. Each product carries a
 * RetailerSuggests object through getObject(). A child row shows check, advice and booked
 * quantities split into a big unit and a small unit. Its header toggles a detail panel, and
 * tapping the booked field opens TPNumPickerDialog. The picked quantity is written back into that
 * RetailerSuggests and the row updated in place. The group header colour is worked out from the
 * same objects whenever the group is redrawn.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.telvolia.mcsappframework.adapter.expandablelistview.GroupAdapter;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.ylsfa.dialog.SureClickListener;
import com.telvolia.ylsfa.dialog.TPNumPickerDialog;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.RetailerSuggests;
import com.telvolia.ylyogurt.R;

import java.util.List;

public class RetailerSuggestsAdapter extends GroupAdapter<Product>
{
    Context mContext;
    /**
     * One field reused by every row and handler; it is overwritten on each convertChild call, so
     * the click handlers re-read product.getObject() before using it instead of trusting the value
     * left by the last row drawn.
     */
    RetailerSuggests suggests;

    public RetailerSuggestsAdapter(Context context, int groupLayoutId, int childLayoutId, List<Product> productItems)
    {
        super(context, groupLayoutId, childLayoutId, productItems);
        mContext = context;

    }

    /*
     * 设置分组显示
     */
    @Override
    protected void convertGroup(ViewHolder2 holder, int groupPosition, String groupName,
                                List<Product> productItems, boolean isExpanded)
    {

        holder.setText2(R.id.tv_brand, groupName + "(" + productItems.size() + ")");
        holder.setChecked2(R.id.ibtn_groupexpand, isExpanded);
        holder.setTextColor2(R.id.tv_brand, Color.BLACK);
        // The first product that books more than zero or has a non-negative advice settles the
        // colour: with the first product at book 0 and advice 5, the header is blue even if a
        // later product has book 3. Only products with no booking and negative advice let the scan
        // continue; if none match, the header stays black.
        for (Product product : productItems)
        {
            RetailerSuggests productSuggests = (RetailerSuggests) product.getObject();
            if (productSuggests.getBookQuantity() > 0)
            {
                holder.setTextColor2(R.id.tv_brand, Color.RED);
                break;
            }
            else if (productSuggests.getAdviceNumber() >= 0)
            {
                holder.setTextColor2(R.id.tv_brand, Color.parseColor("#006FC9"));
                break;
            }

        }

    }

    /*
     * 子项显示
     */
    @Override
    protected void convertChild(final ViewHolder2 holder, int groupPosition, String groupName, int childposition,
                                final Product product, boolean isLast)
    {
        suggests = (RetailerSuggests) product.getObject();
        // The detail panel starts open exactly when something is booked, and the expand toggle
        // mirrors that state.
        holder.setVisibility2(R.id.ll_detail, suggests.getBookQuantity() > 0);
        holder.setChecked2(R.id.ibtn_childexpand, suggests.getBookQuantity() > 0);
        holder.setOnClickListener2(R.id.ll_header, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Toggles the panel from its current visibility, then sets the toggle from the new
                // state, so the two stay in step.
                holder.setVisibility2(R.id.ll_detail, holder.getView(R.id.ll_detail).getVisibility() != View.VISIBLE);
                holder.setChecked2(R.id.ibtn_childexpand,
                        holder.getView(R.id.ll_detail).getVisibility() == View.VISIBLE);
            }
        });
        holder.setTextColor2(R.id.tv_pdtName, suggests.getBookQuantity() > 0 ? mContext.getResources().getColor(R.color.light_blue) : Color.BLACK);
        holder.setText2(R.id.tv_pdtName, product.getShortName());
        holder.setText2(R.id.tv_Check, getQuantity(suggests.getCheckQuantity(), product.getConvertFactor(), product.getTrafficPackagingName(), product.getPackagingName()));
        holder.setText2(R.id.tv_Advice, getQuantity(suggests.getAdviceNumber(), product.getConvertFactor(), product.getTrafficPackagingName(), product.getPackagingName()));
        // The hint comes from the advice figure: advice -1 yields the "please enter" prompt;
        // otherwise it shows the suggested amount in big and small units.
        holder.setHint2(R.id.tv_Book, getHintQuantity(suggests.getAdviceNumber(), product.getConvertFactor(), product.getTrafficPackagingName(), product.getPackagingName()));
        holder.setText2(R.id.tv_Book, getQuantity(suggests.getBookQuantity(), product.getConvertFactor(), product.getTrafficPackagingName(), product.getPackagingName()));

        holder.setOnClickListener2(R.id.tv_Book, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                suggests = (RetailerSuggests) product.getObject();
                TPNumPickerDialog dialog = new TPNumPickerDialog(mContext, product.getShortName(), product.getTrafficPackagingName(), product.getPackagingName());
                dialog.show();
                if (suggests.getBookQuantity() > 0)
                {
                    // An existing booking is split into the two picker fields: 27 with a convert
                    // factor of 12 gives big "2" and small "3".
                    dialog.SetQT("" + suggests.getBookQuantity() / product.getConvertFactor());
                    dialog.SetQP("" + suggests.getBookQuantity() % product.getConvertFactor());
                }
                else if (suggests.getAdviceNumber() >= 0)
                {
                    // With no booking, the advice pre-fills the picker the same way; advice 0
                    // gives "0" and "0".
                    dialog.SetQT("" + (suggests.getAdviceNumber() / product.getConvertFactor()));
                    dialog.SetQP("" + (suggests.getAdviceNumber() % product.getConvertFactor()));
                }
                else
                {
                    // Negative advice and no booking leave both picker fields empty.
                    dialog.SetQT("");
                    dialog.SetQP("");
                }

                dialog.setSureClickListener(new SureClickListener()
                {
                    @Override
                    public void onSure(int bigCount, int smallCount)
                    {
                        // Recombines the picked units into small units: 2 big and 3 small with
                        // factor 12 give 24 + 3 = 27.
                        int qtyTtl = bigCount * product.getConvertFactor() + smallCount;
                        suggests = (RetailerSuggests) product.getObject();
                        suggests.setBookQuantity(qtyTtl);
                        // Only this row's booked text and name colour update here; the group
                        // header colour is recomputed the next time the group is drawn.
                        holder.setText2(R.id.tv_Book, getQuantity(suggests.getBookQuantity(), product.getConvertFactor(), product.getTrafficPackagingName(), product.getPackagingName()));
                        holder.setTextColor2(R.id.tv_pdtName, suggests.getBookQuantity() > 0 ? mContext.getResources().getColor(R.color.light_blue) : Color.BLACK);
                    }
                });
            }
        });

    }

    /**
     * @param Qty            数量
     * @param Convert        转换系数
     * @param TrafficargName 件单位名称
     * @param pkgNname       支单位名称
     * @return String 格式化数量
     */
    public String getQuantity(int Qty, int Convert, String TrafficargName, String pkgNname)
    {
        // Zero returns an empty string; otherwise the whole big units and the remainder are
        // appended, each only if non-zero. With factor 12: 27 gives "2" + big name + "3" + small
        // name, 24 gives only the big part, and -5 gives "-5" + small name.
        String str = "";
        if (Qty != 0)
        {
            str += Qty / Convert != 0 ? (Qty / Convert + TrafficargName) : "";
            str += Qty % Convert != 0 ? (Qty % Convert + pkgNname) : "";
        }
        return str;
    }

    /**
     * @param Qty            数量
     * @param Convert        转换系数
     * @param TrafficargName 件单位名称
     * @param pkgNname       支单位名称
     * @return String 格式化数量
     */
    public String getHintQuantity(int Qty, int Convert, String TrafficargName, String pkgNname)
    {
        // -1 gives the prompt text, 0 gives "建议0", and other values use the same big/small split
        // as getQuantity, prefixed with "建议"; 27 with factor 12 gives "建议" + "2" + big name + "3"
        // + small name.
        String str = "";
        str += Qty == -1 ? "请输入" : "建议" + (Qty != 0 ? ((Qty / Convert != 0 ? Qty / Convert + TrafficargName : "") + (Qty % Convert != 0 ? Qty % Convert + pkgNname : "")) : "0");
        return str;
    }
}
