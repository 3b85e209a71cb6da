/*
 * Collects a promoter's sales-volume report for the current client and hands it to
 * SalesVolumePresenter as a SalesVolume. The report holds a typed total, a date and per-product
 * quantity and amount pairs. Product data loads in a chain: beforeSetViews asks for the client's
 * retailer products, and onReceiveRetailerProductList keeps them and asks for the supplier's sale
 * products. onReceiveRetailerSaleProductList then builds the category groups and the category
 * adapter. A filter or radio change resets the selection to the first group, and a category tap
 * shows the tapped group; both refill the details field and then notify productAdapter.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvolia.mcsappframework.qrcode.QRCodeActivity;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.ylsfa.adapter.CM_DeliveryCategoryAdapter;
import com.telvolia.ylsfa.adapter.CM_ProductAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.ExpandeablePDT;
import com.telvolia.ylsfa.model.entity.ExpandeablePDTDetail;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.model.entity.RetailerSaleProduct;
import com.telvolia.ylsfa.model.entity.SalesVolume;
import com.telvolia.ylsfa.model.entity.SalesVolumeDetail;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.presenter.SalesVolumePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISalesVolumeView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class SalesVolumeActivity extends BaseActivity implements ISalesVolumeView {

    private ImageButton navBack;
    private TextView txtTitle;
    private Button funBtn;

    private RadioButton rbt_have;
    private RadioButton rbt_all;

    private ImageButton ibt_search;
    EditText et_pdtname;
    private ImageButton ibt_scan;
    ListView lvCategory;
    private ListView lvProduct;

    private Button btnSave;

    /**
     * Null until onReceiveRetailerSaleProductList builds it, which is why the search, radio and
     * text handlers test it before use.
     */
    CM_DeliveryCategoryAdapter categoryAdapter;
    CM_ProductAdapter productAdapter;

    /**
     * Rows shown in the product list; they are cleared and refilled in place from the selected
     * group rather than reassigned, then productAdapter is notified.
     */
    ArrayList<ExpandeablePDTDetail> details = new ArrayList<>();

    SalesVolumePresenter presenter;

    TextView tv_InventoryDate;
    private EditText tvTotalAmount;

    private UserInfo userInfo;
    private ClientInfo clientInfo;
    /**
     * Date last picked in the dialog; the calendar is set before the range check, so the dialog
     * reopens on the last pick even when that date was rejected.
     */
    Calendar mCalendar = Calendar.getInstance();
    /**
     * Ties the scanner launch in onClick to its result in onActivityResult.
     */
    private final int TYPE_REQUEST_CODE = 100;
    /**
     * Filled by onReceiveRetailerProductList and read by onReceiveRetailerSaleProductList as the
     * source of groups when there are no sale products.
     */
    private ArrayList<RetailProduct> retailProducts;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sales_volume;
    }

    @Override
    protected void findViews() {
        navBack = (ImageButton) getView(R.id.navBack);
        txtTitle = (TextView) getView(R.id.txtTitle);
        funBtn = (Button) getView(R.id.funBtn);

        rbt_have = (RadioButton) getView(R.id.rbt_have);
        rbt_all = (RadioButton) getView(R.id.rbt_all);

        ibt_search = (ImageButton) getView(R.id.ibt_search);
        et_pdtname = (EditText) getView(R.id.et_pdtname);
        ibt_scan = (ImageButton) getView(R.id.ibt_scan);
        lvCategory = (ListView) getView(R.id.lv_category);
        lvProduct = (ListView) getView(R.id.lv_product);
        btnSave = (Button) getView(R.id.btn_save);
        tv_InventoryDate = (TextView) getView(R.id.tv_InventoryDate);
        tvTotalAmount = (EditText) getView(R.id.tv_totalAmount);
        navBack.setOnClickListener(this);

        funBtn.setOnClickListener(this);

        rbt_all.setOnClickListener(this);
        rbt_have.setOnClickListener(this);

        ibt_scan.setOnClickListener(this);
        ibt_search.setOnClickListener(this);

        btnSave.setOnClickListener(this);
        tv_InventoryDate.setOnClickListener(this);

    }

    @Override
    protected void beforeSetViews() {
        presenter = new SalesVolumePresenter(this);
        userInfo = (UserInfo) util.getObject("USERINFO");
        clientInfo = (ClientInfo) util.getObject("ClientInfo");
        // Starts the load chain; a ClientInfo must already be stored under "ClientInfo", since its
        // ID is read here and its supplier later.
        presenter.loadRetailerProducts(clientInfo.getID());
    }

    @Override
    protected void setViews() {
        txtTitle.setText(getIntent().getStringExtra("ModuleName"));
        Button bt = (Button) findViewById(R.id.funBtn);
        bt.setText("查看历史");
        bt.setOnClickListener(this);

        // Defaults the sales date to today, which lies inside the range the date picker accepts.
        tv_InventoryDate.setText(DateUtils.formatNow(DateUtils.FORMAT_DATE));
        productAdapter = new CM_ProductAdapter(this, R.layout.item_cm_delivery_product, details);
        lvProduct.setAdapter(productAdapter);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped category and shows its products; position indexes the adapter's
                // current list, which may be filtered.
                categoryAdapter.setSelPosition(position);
                details.clear();
                details.addAll(categoryAdapter.getDatas().get(position).getPDTDetail());
                productAdapter.notifyDataSetChanged();
            }


        });

        et_pdtname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so text set from a scan result also refilters; the first
                // remaining group is selected, and an empty result leaves the product list empty.
                ArrayList<ExpandeablePDT> retailGroups = presenter.filterGroups(et_pdtname.getText().toString());
                lvCategory.setSelection(0);
                if (categoryAdapter != null) {
                    categoryAdapter.setSelPosition(0);
                    categoryAdapter.setList(retailGroups);
                }
                details.clear();
                if (retailGroups.size() > 0)
                    details.addAll(retailGroups.get(0).getPDTDetail());
                productAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        ArrayList<ExpandeablePDT> retailGroups;
        switch (v.getId()) {
            case R.id.ibt_search:
                // Same filter as the text watcher, run on demand.
                retailGroups = presenter.filterGroups(et_pdtname.getText().toString());
                lvCategory.setSelection(0);
                if (categoryAdapter != null) {
                    categoryAdapter.setSelPosition(0);
                    categoryAdapter.setList(retailGroups);
                }
                details.clear();
                if (retailGroups.size() > 0)
                    details.addAll(retailGroups.get(0).getPDTDetail());
                productAdapter.notifyDataSetChanged();
                break;
            case R.id.ibt_scan:
                Intent intent1 = new Intent(this, QRCodeActivity.class);
                startActivityForResult(intent1, TYPE_REQUEST_CODE);
                break;
            case R.id.rbt_all:
                // Restores the groups from presenter.getGroups(), while the typed text stays in
                // the box.
                retailGroups = presenter.getGroups();
                if (categoryAdapter != null) {
                    categoryAdapter.setSelPosition(0);
                    categoryAdapter.setList(retailGroups);
                }
                details.clear();
                if (retailGroups.size() > 0)
                    details.addAll(retailGroups.get(0).getPDTDetail());
                productAdapter.notifyDataSetChanged();
                break;
            case R.id.rbt_have:

                // Shows the groups from presenter.filterRetailerGroups() and again selects the
                // first one.
                retailGroups = presenter.filterRetailerGroups();
                if (categoryAdapter != null) {
                    categoryAdapter.setSelPosition(0);
                    categoryAdapter.setList(retailGroups);
                }
                details.clear();
                if (retailGroups.size() > 0)
                    details.addAll(retailGroups.get(0).getPDTDetail());
                productAdapter.notifyDataSetChanged();
                break;
            case R.id.funBtn:
                openActivity(SalesVolumeHistoryActivity.class);
                break;
            case R.id.btn_save:
                // Checks run in this order, and each failure shows a message and stops: date,
                // total above zero, total at most 200000, per-product pairs, sum of amounts
                // against the total, and at least one item.
                if (TextUtils.isEmpty(tv_InventoryDate.getText().toString())) {
                    showError("请选择销量日期");
                    break;
                }
                if (NumberUtils.parseNumber(tvTotalAmount.getText().toString()) <= 0) {
                    showMsg("销售额（元）为必填项且大于0");
                    break;
                }
                // A total above 200000 is refused, not just warned about, because the branch
                // breaks before saving.
                if (NumberUtils.parseNumber(tvTotalAmount.getText().toString()) > 200000) {
                    showMsg("请确认提报数据是否准确");
                    break;
                }
                // Reads the presenter's full groups rather than the filtered list on screen.
                ArrayList<ExpandeablePDT> groups = presenter.getGroups();
                SalesVolume sv = new SalesVolume();
                sv.setSalesDate(tv_InventoryDate.getText().toString());
                sv.setSupplier(clientInfo.getID());
                sv.setPromotor(userInfo.getStaffID());
                // A local list that shadows the details field; it holds only the rows to submit
                // and leaves the on-screen list untouched.
                ArrayList<SalesVolumeDetail> details = new ArrayList<>();
                int totalAmount = 0;
                for (ExpandeablePDT inventoryPDT : groups) {
                    for (ExpandeablePDTDetail expandeablePDTDetail : inventoryPDT.getPDTDetail()) {
                        // Only rows with both quantity and amount nonzero are submitted; a row
                        // with both at zero counts as untouched and is skipped.
                        if (expandeablePDTDetail.getQuantity() != 0 && expandeablePDTDetail.getAmount() != 0) {
                            SalesVolumeDetail detail = new SalesVolumeDetail();
                            totalAmount += expandeablePDTDetail.getAmount();
                            detail.setAmount(expandeablePDTDetail.getAmount());
                            detail.setProduct(expandeablePDTDetail.getPDTID());
                            detail.setQuantity(expandeablePDTDetail.getQuantity());
                            details.add(detail);
                        } else if (expandeablePDTDetail.getQuantity() != 0 && expandeablePDTDetail.getAmount() == 0 || expandeablePDTDetail.getQuantity() == 0 && expandeablePDTDetail.getAmount() != 0) {
                            showMsg(expandeablePDTDetail.getPDTName() + "数量、金额必须填写");
                            return;
                        }
                    }

                }

                // The product amounts may not exceed the typed total: with a total of 500, rows of
                // 300 and 150 sum to 450 and pass, while rows of 300 and 250 sum to 550 and are
                // refused.
                if (totalAmount > NumberUtils.parseNumber(tvTotalAmount.getText().toString())) {
                    showMsg("所有产品的金额相加必须小于等于销量总额");
                    break;
                }
                // The submitted total is the typed figure, not the sum of the rows.
                sv.setTotalAmount(NumberUtils.parseNumber(tvTotalAmount.getText().toString()));
                sv.setItems(details);
                // Checked after the rows are built, so a form with every row left at zero is
                // refused here.
                if (sv.getItems().size() == 0) {
                    showError("请填写销量明细");
                    break;
                }
                // Success comes back through addSalesVolumeSuccess, which closes the screen.
                presenter.addSalesVolume(sv);
                break;
            case R.id.tv_InventoryDate:
                // The dialog opens on mCalendar's date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mCalendar.set(year, monthOfYear, dayOfMonth);
                        DateUtils.formatCalendar(mCalendar, DateUtils.FORMAT_DATE);
                        // accept only dates from four days ago up to today
                        if (DateUtils.compareDates(DateUtils.formatCalendar(mCalendar, DateUtils.FORMAT_DATE), DateUtils.getDateDaysAgo(4), DateUtils.FORMAT_DATE) >= 0 && DateUtils.compareDates(DateUtils.formatCalendar(mCalendar, DateUtils.FORMAT_DATE), DateUtils.formatNow(DateUtils.FORMAT_DATE), DateUtils.FORMAT_DATE) <= 0) {
                            tv_InventoryDate.setText(DateUtils.formatCalendar(mCalendar, DateUtils.FORMAT_DATE));
                        } else {
                            // An out-of-range choice resets the field to today instead of keeping
                            // the previous value.
                            tv_InventoryDate.setText(DateUtils.formatNow(DateUtils.FORMAT_DATE));
                            showError("销售提报日期只能选择今天或4天前");
                        }
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
        }
    }

    @Override
    public void onReceiveData(ArrayList<ExpandeablePDT> datas) {

    }

    @Override
    public void onReceiveRetailerProductList(ArrayList<RetailProduct> retailProducts) {
        this.retailProducts = retailProducts;
        // Second step of the load chain, keyed by the client's supplier rather than its ID.
        presenter.loadRetailerSaleProducts(clientInfo.getSupplier());
    }

    @Override
    public void addSalesVolumeSuccess() {
        showMsg("提交成功");
        close();
    }

    @Override
    public void onDeleteSalesVolume() {

    }

    @Override
    public void onReceiveRetailerSaleProductList(ArrayList<RetailerSaleProduct> retailerSaleProducts) {
        // Null and empty lists are handled alike.
        if (retailerSaleProducts == null || retailerSaleProducts.size() == 0) {
            // With no sale products, categories come from the retailer products; with no group at
            // all the product list stays empty.
            ArrayList<ExpandeablePDT> retailGroups = presenter.buildProductGroups(retailProducts, null);
            this.categoryAdapter = new CM_DeliveryCategoryAdapter(this, R.layout.layout_string_item, retailGroups);
            categoryAdapter.setSelPosition(0);
            lvCategory.setAdapter(categoryAdapter);
            details.clear();
            if (retailGroups.size() > 0)
                details.addAll(retailGroups.get(0).getPDTDetail());
            productAdapter.notifyDataSetChanged();
        } else {
            ArrayList<ExpandeablePDT> retailGroups = presenter.buildRetailerSaleGroups(retailerSaleProducts);
            // Removing through the iterator lets the list shrink during the walk without a
            // ConcurrentModificationException.
            Iterator<ExpandeablePDT> iterator = retailGroups.iterator();
            // drop categories without products
            while (iterator.hasNext()) {
                if (iterator.next().getPDTDetail().size() == 0) {
                    iterator.remove();
                }
            }
            // If every group was empty, nothing is replaced: categoryAdapter keeps its earlier
            // value, which is null on first load, and the product list keeps its contents.
            if (retailGroups.size() > 0) {
                this.categoryAdapter = new CM_DeliveryCategoryAdapter(this, R.layout.layout_string_item, retailGroups);
                categoryAdapter.setSelPosition(0);
                lvCategory.setAdapter(categoryAdapter);
                details.clear();
                details.addAll(retailGroups.get(0).getPDTDetail());
                productAdapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TYPE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // Only the first scanned string is used; setting it into the name box fires
                    // the text watcher, which filters the categories by it.
                    if (data.getExtras().getStringArrayList("results") != null && data.getExtras().getStringArrayList("results").size() > 0) {
                        String results = bundle.getStringArrayList("results").get(0);
                        et_pdtname.setText(results);
                    }
                }
                break;
        }
        // Runs for every request code, after the scan case has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
