/*
 * Shows a full-screen expandable list of product categories from the Product table for the given
 * classify names, lets the user tick any number of products, and writes the ticked ones back into
 * the list the caller passed in. The constructor only stores its arguments. onCreate queries the
 * database, builds one group per category, pre-ticks products already in the caller's list and
 * wires up the adapter and buttons. Save is the only path that changes the caller's list: it
 * clears it, refills it from the ticks, fires the callback and closes, while back leaves the list
 * untouched.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.expandablelistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.ExpandeablePDT;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class ProductPicDialog extends Dialog {
    private ExpandableListView el_product;
    ActionCallback picListener;
    /**
     * Comma-separated classify names; each one becomes a quoted entry in the SQL IN list built in
     * onCreate.
     */
    private String PDTClassify;
    /**
     * Owned by the caller and shared by reference: Save clears and refills this same list, so the
     * caller reads the result from it when the callback fires.
     */
    ArrayList<VisitWorkItem_PromotionInProduct> promotionInProducts;
    private Context context;

    public ProductPicDialog(Context context, ArrayList<VisitWorkItem_PromotionInProduct> promotionInProducts, String PDTClassify, ActionCallback listener) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.promotionInProducts = promotionInProducts;
        this.PDTClassify = PDTClassify;
        this.picListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_productpic);

        ((TextView) findViewById(R.id.txtTitle)).setText("促销品项");
        el_product = (ExpandableListView) findViewById(R.id.el_product);
        final ArrayList<ExpandeablePDT> list = new ArrayList<>();
        // Quotes are doubled first, then each comma becomes ',' so A,B'C gives ('A','B''C').
        // Escaping after the split would also double the quotes added around the commas.
        // PDTClassify must not be null.
        Cursor pdtClasslabels = AppDatabase.getInstance().query("select distinct Category,CategoryName from Product where ClassifyName in ('" + PDTClassify.replace("'", "''").replaceAll(",", "','") + "') order by Category");
        // An empty result leaves the cursor after its last row, so the loop does not run and the
        // list stays empty.
        pdtClasslabels.moveToFirst();
        while (!pdtClasslabels.isAfterLast()) {

            ExpandeablePDT expandeablePDT = new ExpandeablePDT();
            expandeablePDT.setDataClassify(6);
            expandeablePDT.setCategory(pdtClasslabels.getInt(0));
            expandeablePDT.setCategoryName(pdtClasslabels.getString(1));

            // Pre-ticks each product in this group whose ID is already in the caller's list, so
            // reopening the dialog shows the earlier choice.
            for (VisitWorkItem_PromotionInProduct promotionInProduct : promotionInProducts) {
                for (ExpandeablePDTDetail expandeablePDTDetail : expandeablePDT.getChilds()) {
                    if (promotionInProduct.getProduct() == expandeablePDTDetail.getPDTID()) {
                        expandeablePDTDetail.setisCheck(true);
                    }
                }
            }


            pdtClasslabels.moveToNext();
            list.add(expandeablePDT);
        }
        if (pdtClasslabels != null && !pdtClasslabels.isClosed()) {
            pdtClasslabels.close();
        }
        el_product.setAdapter(new CommonAdapter<ExpandeablePDT, ExpandeablePDTDetail>(context,
                R.layout.layout_pdt_groupitem, R.layout.dialog_productpic_childitem, list) {
            @Override
            protected void convertGroup(ViewHolder2 holder, final int groupPosition, ExpandeablePDT item, boolean isExpanded) {
                holder.setChecked2(R.id.ibtn_groupexpand, isExpanded);
                TextView brand = (TextView) holder.getView(R.id.tv_brand);
                // The header shows the category name with its child count; a category named X with
                // three products reads X(3).
                brand.setText(item.getCategoryName() + "(" + item.getChilds().size() + ")");
                /* select color */
                if (item.getCheck()) {
                    brand.setTextColor(android.graphics.Color.RED);
                } else {
                    brand.setTextColor(android.graphics.Color.BLACK);
                }
            }

            @Override
            protected void convertChild(ViewHolder2 holder, final int groupPosition, ExpandeablePDT group, final int childPosition, final ExpandeablePDTDetail item, boolean isLastChild) {
                holder.setText2(R.id.tv_pdtName, item.getPDTName());
                final RadioButton rd_chosePDT = (RadioButton) holder.getView(R.id.rbtn_chose);
                // Row views are recycled, so the button is reset from the model on every bind
                // rather than keeping an earlier row's state.
                rd_chosePDT.setChecked(item.getisCheck());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each product toggles on its own, so any number can be ticked. The model
                        // changes first so a recycled view rebinds correctly.
                        item.setisCheck(!item.getisCheck());
                        rd_chosePDT.setChecked(item.getisCheck());
                    }
                });
            }
        });
        findViewById(R.id.bt_Save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means products unticked in this session drop out of the caller's
                // list; the refilled list follows group order, then child order.
                promotionInProducts.clear();
                for (ExpandeablePDT expandeablePDT : list) {
                    for (ExpandeablePDTDetail pdtDetail : expandeablePDT.getChilds()) {
                        VisitWorkItem_PromotionInProduct promotionInProduct = new VisitWorkItem_PromotionInProduct();
                        // Only ticked products are added, and only the product ID and its name (as
                        // the remark) are copied.
                        if (pdtDetail.getisCheck()) {
                            promotionInProduct.setProduct(pdtDetail.getPDTID());
                            promotionInProduct.setRemark(pdtDetail.getPDTName());
                            promotionInProducts.add(promotionInProduct);
                        }
                    }
                }
                // The callback takes no arguments; the caller must read the shared list after it
                // fires.
                if (picListener != null) {
                    picListener.onAction();
                }
                // cancel also runs any cancel listener set on this dialog, so that listener fires
                // after a save too.
                cancel();
            }
        });
        findViewById(R.id.navBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes through the dialog's normal back handling without touching the
                // caller's list, so ticks made here are discarded.
                onBackPressed();
            }
        });
    }
}
