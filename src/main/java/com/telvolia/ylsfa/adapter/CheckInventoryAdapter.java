/*
 * Binds an expandable list of products for an inventory check. Each group header shows its name
 * and child count. Each child row shows a product's three fresh scopes, taken as green, yellow and
 * red by index 0, 1 and 2, with their date ranges and counted quantities split into package and
 * piece units. Taps on the header, the quantity fields and the earliest-date field go to listener
 * objects that receive this adapter, the row's view holder and the product. The earliest-date
 * picker opens through showDatePickDialog, whose set and cancel listeners also get the adapter and
 * so share its context and calendar.
 */
package com.telvolia.ylsfa.adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;

import com.telvolia.mcsappframework.adapter.expandablelistview.GroupAdapter;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.dialog.TPNumPickerDialog;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylyogurt.R;

import java.util.Calendar;
import java.util.List;

public class CheckInventoryAdapter extends GroupAdapter<Product> {
    /**
     * Taken once at construction, so the date picker always opens on this date, not on the day it
     * is shown.
     */
    Calendar cd;
    Context mContext;
    /**
     * Built once in the constructor with empty texts; nothing in this class shows it.
     */
    private TPNumPickerDialog tpNumPickerDialog;

    public CheckInventoryAdapter(Context context, int groupItemResId, int childItemResId, List<Product> groups) {
        super(context, groupItemResId, childItemResId, groups);
        tpNumPickerDialog = new TPNumPickerDialog(context, "", "", "");
        mContext = context;
        cd = Calendar.getInstance();
    }


    /**
     * Writes the group name with its child count, for example "Milk(3)". The color is first reset
     * to black because holders are reused. It turns red as soon as any scope of any child has a
     * checked quantity above zero, and the flag lets the inner break also end the outer loop.
     */
    @Override
    protected void convertGroup(ViewHolder2 viewHolder2, int groupPosition, String group, List<Product> childs, boolean isExpanded) {
        viewHolder2.setText2(R.id.tv_brand, group + "(" + childs.size() + ")");
        viewHolder2.setChecked2(R.id.ibtn_groupexpand, isExpanded);
        viewHolder2.setTextColor2(R.id.tv_brand, Color.BLACK);
        boolean flag = false;
        for (Product child : childs) {
            for (FreshScope scope : child.getFreshScopes()) {
                if (scope.getCheckQuantity() > 0) {
                    viewHolder2.setTextColor2(R.id.tv_brand, Color.RED);
                    flag = true;
                    break;
                }
            }
            if (flag) break;
        }
    }

    /**
     * Fills one product row from its first three fresh scopes and wires every tappable field to a
     * listener holding this row's holder and product.
     */
    @Override
    protected void convertChild(final ViewHolder2 viewHolder, final int groupPosition, String groupName, int childPosition, final Product child, boolean isLastChild) {
        viewHolder.setText2(R.id.tv_pdtName, child.getShortName());
        viewHolder.setOnClickListener2(R.id.ll_header, new DetailToggleClickListener(this, viewHolder));
        // The four checks cover each combination of must-sale and retailer exactly once, so a
        // reused holder always gets its icon replaced, with a transparent one when neither flag is
        // set.
        if (!child.isMustSale() && !child.isRetailer()) {
            viewHolder.setImageResource2(R.id.iv_state, R.color.transparent);
        }
        if (child.isRetailer() && child.isMustSale()) {
            viewHolder.setImageResource2(R.id.iv_state, R.mipmap.fivestar_ico);
        }
        if (child.isRetailer() && !child.isMustSale()) {
            viewHolder.setImageResource2(R.id.iv_state, R.mipmap.g_ico);
        }
        if (child.isMustSale() && !child.isRetailer()) {
            viewHolder.setImageResource2(R.id.iv_state, R.mipmap.x_ico);
        }
        // Each range is printed from end day to begin day, and each day count is turned into a
        // date that many days ago.
        if (child.getFreshScopes().size() > 2) {
            viewHolder.setText2(R.id.tv_greenDateInterval, DateUtils.getDateDaysAgo(child.getFreshScopes().get(0).getEndDay()) + "~" + DateUtils.getDateDaysAgo(child.getFreshScopes().get(0).getBeginDay()));
            viewHolder.setText2(R.id.tv_yellowDateInterval, DateUtils.getDateDaysAgo(child.getFreshScopes().get(1).getEndDay()) + "~" + DateUtils.getDateDaysAgo(child.getFreshScopes().get(1).getBeginDay()));
            viewHolder.setText2(R.id.tv_redDateInterval, DateUtils.getDateDaysAgo(child.getFreshScopes().get(2).getEndDay()) + "~" + DateUtils.getDateDaysAgo(child.getFreshScopes().get(2).getBeginDay()));
        }
        viewHolder.setText2(R.id.tv_greenpackagenameT, child.getTrafficPackagingName());
        viewHolder.setText2(R.id.tv_greenpackagenameP, child.getPackagingName());
        viewHolder.setText2(R.id.tv_yellowpackagenameT, child.getTrafficPackagingName());
        viewHolder.setText2(R.id.tv_yellowpackagenameP, child.getPackagingName());
        viewHolder.setText2(R.id.tv_redpackagenameT, child.getTrafficPackagingName());
        viewHolder.setText2(R.id.tv_redpackagenameP, child.getPackagingName());
        // Quantities are kept in the smaller unit. Dividing by the convert factor gives whole
        // packages and the remainder gives loose pieces: with 25 and a factor of 12 the package
        // field shows 2 and the piece field shows 1. A part that is zero shows as empty text.
        int greenquantity = child.getFreshScopes().get(0).getCheckQuantity();
        int yellowquantity = child.getFreshScopes().get(1).getCheckQuantity();
        int redquantity = child.getFreshScopes().get(2).getCheckQuantity();
        viewHolder.setText2(R.id.tv_greenquantityT, (greenquantity / child.getConvertFactor()) <= 0 ? "" : (greenquantity / child.getConvertFactor()) + "");
        viewHolder.setText2(R.id.tv_greenquantityP, (greenquantity % child.getConvertFactor()) <= 0 ? "" : (greenquantity % child.getConvertFactor()) + "");
        viewHolder.setText2(R.id.tv_yellowquantityT, (yellowquantity / child.getConvertFactor()) <= 0 ? "" : (yellowquantity / child.getConvertFactor()) + "");
        viewHolder.setText2(R.id.tv_yellowquantityP, (yellowquantity % child.getConvertFactor()) <= 0 ? "" : (yellowquantity % child.getConvertFactor()) + "");
        viewHolder.setText2(R.id.tv_redquantityT, (redquantity / child.getConvertFactor()) <= 0 ? "" : (redquantity / child.getConvertFactor()) + "");
        viewHolder.setText2(R.id.tv_redquantityP, (redquantity % child.getConvertFactor()) <= 0 ? "" : (redquantity % child.getConvertFactor()) + "");
        // The total is the plain sum of the three scopes in the smaller unit, labelled with the
        // packaging name that also labels the piece fields.
        viewHolder.setVisibility2(R.id.tv_quantity, greenquantity + yellowquantity + redquantity > 0);
        viewHolder.setText2(R.id.tv_quantity, "总库存：" + (greenquantity + yellowquantity + redquantity) + child.getPackagingName());
        viewHolder.setTextColor2(R.id.tv_pdtName, mContext.getResources().getColor(greenquantity + yellowquantity + redquantity > 0 ? R.color.light_blue : R.color.black));
        // The earliest-date row appears only when the red scope holds stock, and its text is the
        // product remark.
        viewHolder.setVisibility2(R.id.ll_early, child.getFreshScopes().get(2).getCheckQuantity() > 0);
        viewHolder.setText2(R.id.tv_earliestDate, child.getRemark());
//初始状态
        viewHolder.setVisibility2(R.id.ll_detail, greenquantity + yellowquantity + redquantity > 0);
        viewHolder.setChecked2(R.id.ibtn_childexpand, greenquantity + yellowquantity + redquantity > 0);
        // The listeners are rebuilt on every bind, so they always refer to the product now shown
        // in this holder.
        viewHolder.setOnClickListener2(R.id.tv_greenquantityT, new GreenPackageCountClickListener(this, viewHolder, child));
        viewHolder.setOnClickListener2(R.id.tv_greenquantityP, new GreenPieceCountClickListener(this, viewHolder, child));
        viewHolder.setOnClickListener2(R.id.tv_yellowquantityT, new YellowPackageCountClickListener(this, viewHolder, child));
        viewHolder.setOnClickListener2(R.id.tv_yellowquantityP, new YellowPieceCountClickListener(this, viewHolder, child));
        viewHolder.setOnClickListener2(R.id.tv_redquantityT, new RedPackageCountClickListener(this, viewHolder, child));
        viewHolder.setOnClickListener2(R.id.tv_redquantityP, new RedPieceCountClickListener(this, viewHolder, child));
        viewHolder.setOnClickListener2(R.id.tv_earliestDate, new EarliestDateClickListener(this, viewHolder, child));
    }

    /**
     * Opens the picker for the earliest date in the red scope. A set date goes through the range
     * check in EarliestDateSetListener; cancelling falls back to the red scope's end day.
     */
    final void showDatePickDialog(ViewHolder2 viewHolder, final Product child) {
        // The picker's starting year, month and day come from cd, the calendar taken when the
        // adapter was made.
        DatePickerDialog dialog = new DatePickerDialog(mContext, AlertDialog.THEME_HOLO_LIGHT, new EarliestDateSetListener(this, child, viewHolder),
                cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH));
        dialog.setOnCancelListener(new EarliestDateCancelListener(this, child, viewHolder));
        dialog.show();
    }
}
