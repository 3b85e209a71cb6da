/*
 * Single-choice product picker: it lists product categories for the given classify names, lets the
 * user narrow the list by typing or scanning a code, and writes the chosen product into the
 * caller's list on save. It keeps two lists: allPDTs holds every group built at start-up, and pdts
 * is what the adapter shows, refilled by the search. Filtered groups are new objects that reuse
 * the product entries of the full groups, so a tick made while searching carries over to the full
 * set and is saved. The dialog registers on the default EventBus in onCreate to receive scanned
 * codes as String events and unregisters in onStop.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.expandablelistview.CommonAdapter;
import com.telvolia.mcsappframework.adapter.expandablelistview.model.ViewHolder2;
import com.telvolia.mcsappframework.qrcode.QRCodeActivity;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.ExpandeablePDT;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_PromotionInProduct;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品选择对话框
 */
public class RadioProductDialog extends Dialog {
    private ExpandableListView el_product;
    TriggerCallback picListener;
    private String PDTClassify;
    /**
     * Shared with the caller; only Save changes it, by clearing and refilling it.
     */
    ArrayList<VisitWorkItem_PromotionInProduct> promotionInProducts;
    Context context;
    /**
     * The adapter's backing list. The search clears and refills it in place so the adapter keeps
     * the same reference.
     */
    ArrayList<ExpandeablePDT> pdts;
    /**
     * The full set of groups, kept apart from pdts so clearing pdts for a search never loses data.
     */
    ArrayList<ExpandeablePDT> allPDTs;
    private EditText etSearch;
    private ImageButton scan;
    /**
     * Kept as a field so the search and child-click handlers can refresh the list after changing
     * the model.
     */
    CommonAdapter adapter;

    public RadioProductDialog(Context context, ArrayList<VisitWorkItem_PromotionInProduct> promotionInProducts, String PDTClassify, TriggerCallback listener) {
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
        // Must be registered before the scan button can be used, because this dialog receives a
        // scanned code only through getQRCode on the bus.
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.txtTitle)).setText("品项");
        el_product = (ExpandableListView) findViewById(R.id.el_product);
        etSearch = (EditText) findViewById(R.id.et_search);
        scan = (ImageButton) findViewById(R.id.ibt_scan);
        // The handler uses pdts, allPDTs and adapter, which are assigned further down this method.
        // It runs only on later text changes, by which time they exist.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box restores every group, including the full children of groups a
                // search had cut down.
                if (TextUtils.isEmpty(s.toString())) {
                    pdts.clear();
                    pdts.addAll(allPDTs);
                    adapter.notifyDataSetChanged();
                } else {
                    // Matching is a case-sensitive substring test on name or barcode; for example,
                    // typing 12 keeps a product whose barcode is 6901234 and drops groups with no
                    // match.
                    pdts.clear();
                    for (ExpandeablePDT allPDT : allPDTs) {
                        // A new group object, so the full group held in allPDTs keeps all its
                        // children.
                        ExpandeablePDT pdt = new ExpandeablePDT();
                        ArrayList<ExpandeablePDTDetail> list = new ArrayList<ExpandeablePDTDetail>();
                        for (ExpandeablePDTDetail pdtDetail : allPDT.getPDTDetail()) {
                            if (pdtDetail.getPDTName().contains(s.toString()) || pdtDetail.getBarCode().contains(s.toString())) {
                                // The entry itself is added, not a copy, so ticking it in the
                                // filtered view changes the same object the full group refers to.
                                list.add(pdtDetail);
                            }
                        }
                        // Groups with no matching product are left out of the filtered list.
                        if (list.size() > 0) {
                            pdt.setCategory(allPDT.getCategory());
                            pdt.setCategoryName(allPDT.getCategoryName());
                            pdt.setCheck(allPDT.getCheck());
                            pdt.setPriceID(allPDT.getPriceID());
                            pdt.setDataClassify(allPDT.getDataClassify());
                            pdt.setPDTDetail(list);
                            pdts.add(pdt);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        pdts = new ArrayList<>();
        allPDTs = new ArrayList<>();
        // Quotes are doubled, then each comma becomes ',' so A,B becomes ('A','B'). PDTClassify
        // must not be null.
        Cursor pdtClasslabels = AppDatabase.getInstance().query("select distinct Category,CategoryName from Product where ClassifyName in ('" + PDTClassify.replace("'", "''").replaceAll(",", "','") + "') order by Category");
        pdtClasslabels.moveToFirst();
        while (!pdtClasslabels.isAfterLast()) {

            ExpandeablePDT expandeablePDT = new ExpandeablePDT();
            expandeablePDT.setDataClassify(6);
            expandeablePDT.setCategory(pdtClasslabels.getInt(0));
            expandeablePDT.setCategoryName(pdtClasslabels.getString(1));

            // Pre-ticks products already in the caller's list. If several were saved, several may
            // start ticked; the first tap on an unticked product reduces the selection to one.
            for (VisitWorkItem_PromotionInProduct promotionInProduct : promotionInProducts) {
                for (ExpandeablePDTDetail expandeablePDTDetail : expandeablePDT.getChilds()) {
                    if (promotionInProduct.getProduct() == expandeablePDTDetail.getPDTID()) {
                        expandeablePDTDetail.setisCheck(true);
                    }
                }
            }

            pdtClasslabels.moveToNext();
            pdts.add(expandeablePDT);
        }
        // Copies the group references, not the groups, so both lists point at the same objects
        // until a search replaces the contents of pdts.
        allPDTs.addAll(pdts);
        if (pdtClasslabels != null && !pdtClasslabels.isClosed()) {
            pdtClasslabels.close();
        }
        adapter = new CommonAdapter<ExpandeablePDT, ExpandeablePDTDetail>(context,
                R.layout.layout_pdt_groupitem, R.layout.dialog_productpic_childitem, pdts) {
            @Override
            protected void convertGroup(ViewHolder2 holder, final int groupPosition, ExpandeablePDT item, boolean isExpanded) {
                holder.setChecked2(R.id.ibtn_groupexpand, isExpanded);
                TextView brand = (TextView) holder.getView(R.id.tv_brand);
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
                // Reset from the model on each bind because row views are recycled.
                rd_chosePDT.setChecked(item.getisCheck());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the ticked product unticks it, so a save can produce an empty
                        // list.
                        if (item.getisCheck()) {
                            item.setisCheck(!item.getisCheck());
                            rd_chosePDT.setChecked(item.getisCheck());
                        } else {
                            // single choice: only the tapped product stays checked
                            for (ExpandeablePDT pdt : allPDTs) {
                                for (ExpandeablePDTDetail pdtDetail : pdt.getChilds()) {
                                    // Matches by ID, so the same product listed under more than
                                    // one group is checked everywhere. The check reaches all
                                    // groups, including those hidden by a search.
                                    if (pdtDetail.getPDTID() == item.getPDTID()) {
                                        pdtDetail.setisCheck(true);
                                    } else {
                                        pdtDetail.setisCheck(false);
                                    }
                                }
                            }
                            // A full refresh is needed because rows other than the tapped one may
                            // have changed state.
                            adapter.notifyDataSetChanged();
                        }

                    }
                });
            }
        };
        el_product.setAdapter(adapter);
        findViewById(R.id.bt_Save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads allPDTs, so checked products in groups hidden by a search are saved too.
                promotionInProducts.clear();
                for (ExpandeablePDT expandeablePDT : allPDTs) {
                    for (ExpandeablePDTDetail pdtDetail : expandeablePDT.getChilds()) {
                        VisitWorkItem_PromotionInProduct promotionInProduct = new VisitWorkItem_PromotionInProduct();
                        // A product ID listed under two groups is ticked in both, so it is added
                        // once per group.
                        if (pdtDetail.getisCheck()) {
                            promotionInProduct.setProduct(pdtDetail.getPDTID());
                            promotionInProduct.setRemark(pdtDetail.getPDTName());
                            promotionInProducts.add(promotionInProduct);
                        }
                    }
                }
                if (picListener != null) {
                    // Fires only after the list is refilled, so the caller reads the final choice.
                    picListener.onTrigger();
                }
                // cancel runs any cancel listener and then dismisses; dismissal calls onStop,
                // which unregisters from the bus.
                cancel();
            }
        });
        findViewById(R.id.navBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast below requires the dialog's context to be an Activity. The request code
                // is 100; this dialog gets the scanned code only through getQRCode, not through an
                // activity result.
                Intent intent = new Intent(context, QRCodeActivity.class);
                ((Activity) context).startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onStop() {
        // A closed dialog takes no more scan results and is not kept by the event bus.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 获取扫码对的返回值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQRCode(String qrcode) {
        // Setting the text runs the search listener, so a scanned barcode filters the list at
        // once.
        etSearch.setText(qrcode);
    }
}
