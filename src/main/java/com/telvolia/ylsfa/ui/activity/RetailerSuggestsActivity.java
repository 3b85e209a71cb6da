/*
 * Order-suggestion screen: setViews shows loading and asks the presenter for local suggestions,
 * and onReceiveProducts fills the product list and the category filter. The order button turns
 * every product with a positive order quantity into an order line and opens OrderActivity with the
 * new order; nothing is written locally here.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.CategoryAdapter;
import com.telvolia.ylsfa.adapter.RetailerSuggestsAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.Order;
import com.telvolia.ylsfa.model.entity.OrderDetail;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.RetailerSuggests;
import com.telvolia.ylsfa.presenter.RetailerSuggestsPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IRetailerSuggestsView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 订货建议：商品按品牌分组，显示盘点库存与建议量，录入订货量后生成订单交 OrderActivity（mCode 3）提交；
 * 提交成功后 OrderActivity 按名称关闭本页面。
 */
public class RetailerSuggestsActivity extends BaseActivity implements IRetailerSuggestsView {
    private ExpandableListView el_product;
    private ListView lv_category;
    private RetailerSuggestsAdapter adapter;
    private CategoryAdapter categoryAdapter;
    private RetailerSuggestsPresenter presenter;
    /**
     * Full list from the presenter; order lines are built from it, so products hidden by the
     * category filter are still ordered.
     */
    private ArrayList<Product> products = new ArrayList<>();
    /**
     * 当前品类下显示的商品，是 adapter 的数据
     */
    private ArrayList<Product> shown = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        // Same layout as CheckInventoryActivity, which supplies the el_product and lv_category
        // views used here.
        return R.layout.activity_checkinventory;
    }

    @Override
    protected void findViews() {
        el_product = getView(R.id.el_product);
        lv_category = getView(R.id.lv_category);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new RetailerSuggestsPresenter(this);
        // The adapter holds shown itself; the category callback refills it in place.
        adapter = new RetailerSuggestsAdapter(this, R.layout.layout_pdt_groupitem, R.layout.item_retailersuggests_child, shown);
        categoryAdapter = new CategoryAdapter(this, R.layout.item_category);
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("ModuleName"));
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.funBtn).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.funBtn)).setText("下单");
        findViewById(R.id.funBtn).setOnClickListener(this);
        el_product.setAdapter(adapter);
        lv_category.setAdapter(categoryAdapter);
        // Hidden again in onReceiveProducts.
        showLoading(R.string.loading_data);
        presenter.loadLocalSuggests();
    }

    @Override
    public void onReceiveProducts(ArrayList<Product> list) {
        hideLoading();
        products = list;
        shown.clear();
        shown.addAll(list);
        adapter.notifyDataSetChanged();
        categoryAdapter.setData(products, new TaskCallback<Void, ArrayList<Product>>() {
            @Override
            public Void todo(ArrayList<Product> checked) {
                shown.clear();
                shown.addAll(checked);
                adapter.notifyDataSetChanged();
                return null;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.funBtn)
            return;
        // 订货量（支）大于 0 的商品各成一行
        ArrayList<OrderDetail> items = new ArrayList<>();
        for (Product product : products) {
            // Each product's attached object is cast to RetailerSuggests, so every loaded product
            // must carry one for this loop to get its order quantity.
            int quantity = ((RetailerSuggests) product.getObject()).getBookQuantity();
            // Zero or negative quantities, e.g. 0 or -3, add no line.
            if (quantity <= 0)
                continue;
            OrderDetail detail = new OrderDetail();
            detail.setProduct(product.getID());
            detail.setProductName(product.getShortName());
            detail.setQuantity(quantity);
            // The line takes its conversion factor and both packaging names from the product along
            // with the base-unit quantity.
            detail.setConvertFactor(product.getConvertFactor());
            detail.setPackingName_T(product.getTrafficPackagingName());
            detail.setPackingName_P(product.getPackagingName());
            items.add(detail);
        }
        // With no positive quantity the user is told to enter one and no order is created.
        if (items.size() == 0) {
            showMsg("请先输入订货数量！");
            return;
        }
        // Read at click time; client ID and supplier both come from this ClientInfo.
        ClientInfo clientInfo = (ClientInfo) util.getObject("ClientInfo");
        Order order = new Order();
        order.setClient(clientInfo.getID());
        order.setSupplier(clientInfo.getSupplier());
        // 2：待提交，OrderActivity 只对此状态显示提交按钮
        order.setState(2);
        order.setArriveTime(DateUtils.getDateDaysAgo(-1));
        // Items keep the product list's order.
        order.setItems(items);
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("Order", order);
        intent.putExtra("mCode", 3);
        // This screen is not closed here and stays beneath OrderActivity.
        startActivity(intent);
    }
}
