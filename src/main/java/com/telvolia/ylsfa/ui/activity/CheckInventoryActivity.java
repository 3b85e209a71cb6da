/*
 * Inventory-count screen: setViews asks the presenter for local products, and onReceiveProduct
 * fills the list and category filter and then requests the store's retailer and must-sale product
 * lists to set row flags. The submit button sends products with a positive count as one inventory
 * check; on server success the check date is stored and all products are saved locally, and only
 * after that save does the screen close.
 */
package com.telvolia.ylsfa.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.CategoryAdapter;
import com.telvolia.ylsfa.adapter.CheckInventoryAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.FreshScope;
import com.telvolia.ylsfa.model.entity.Product;
import com.telvolia.ylsfa.model.entity.RetailProduct;
import com.telvolia.ylsfa.model.entity.VisitWorkItem_InventoryCheck;
import com.telvolia.ylsfa.presenter.InventoryCheckPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ICheckInventoryView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

/**
 * 库存盘点：按品类筛选、按品牌分组的本地商品，逐个鲜度区间录入件数与支数（红色区间要求最早日期），
 * 提交到服务器后把盘点数量存回本地商品（订货建议据此扣减）。
 */
public class CheckInventoryActivity extends BaseActivity implements ICheckInventoryView {
    private ExpandableListView el_product;
    private ListView lv_category;
    private InventoryCheckPresenter presenter;
    private CheckInventoryAdapter adapter;
    private CategoryAdapter categoryAdapter;
    /**
     * Full product list from the presenter; replaced in onReceiveProduct and used for the flag
     * passes, the submit filter and the local save.
     */
    private ArrayList<Product> products = new ArrayList<>();
    /**
     * 当前品类下显示的商品，是 adapter 的数据
     */
    private ArrayList<Product> shown = new ArrayList<>();
    private ClientInfo clientInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_checkinventory;
    }

    @Override
    protected void findViews() {
        el_product = getView(R.id.el_product);
        lv_category = getView(R.id.lv_category);
    }

    @Override
    protected void beforeSetViews() {
        // Its ID keys the retailer and must-sale loads, the submitted check and the IsCheck date
        // entry.
        clientInfo = (ClientInfo) util.getObject("ClientInfo");
        presenter = new InventoryCheckPresenter(this);
        // The adapter holds shown itself, so refilling shown and calling notifyDataSetChanged is
        // enough to change what is listed.
        adapter = new CheckInventoryAdapter(this, R.layout.layout_pdt_groupitem, R.layout.item_checkinventory_child, shown);
        categoryAdapter = new CategoryAdapter(this, R.layout.item_category);
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("ModuleName"));
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.funBtn).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.funBtn)).setText("提交");
        findViewById(R.id.funBtn).setOnClickListener(this);
        el_product.setAdapter(adapter);
        lv_category.setAdapter(categoryAdapter);
        presenter.loadLocalProducts();
    }

    @Override
    public void onReceiveProduct(ArrayList<Product> list) {
        hideLoading();
        products = list;
        shown.clear();
        shown.addAll(list);
        adapter.notifyDataSetChanged();
        // Each category selection replaces shown with the checked categories' products; products
        // stays the full list.
        categoryAdapter.setData(products, new TaskCallback<Void, ArrayList<Product>>() {
            @Override
            public Void todo(ArrayList<Product> checked) {
                shown.clear();
                shown.addAll(checked);
                adapter.notifyDataSetChanged();
                return null;
            }
        });
        // 门店经营品项与必售品项决定每行的标记图标
        presenter.loadRetailerProducts(clientInfo.getID());
        presenter.loadMustSaleProducts(clientInfo.getID());
    }

    @Override
    public void onReceiveRetailerProductList(ArrayList<RetailProduct> list) {
        // Flags go on the Product objects shared by products and shown, so one redraw updates
        // visible rows under any category filter.
        for (Product product : products)
            product.setRetailer(contains(list, product.getID()));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveMustSaleProductList(ArrayList<RetailProduct> list) {
        for (Product product : products)
            product.setMustSale(contains(list, product.getID()));
        adapter.notifyDataSetChanged();
    }

    private static boolean contains(ArrayList<RetailProduct> list, int productId) {
        // A null list counts as no match, so every flag set from it is cleared.
        if (list != null)
            for (RetailProduct retailProduct : list)
                if (retailProduct.getProduct() == productId)
                    return true;
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.funBtn)
            return;
        // 有库存的商品连同三个鲜度区间的盘点数量（支）与红色区间的最早日期（Remark）一起提交
        ArrayList<Product> items = new ArrayList<>();
        // A product is added once, at its first fresh scope with a count above 0; with no such
        // product an empty item list is still submitted.
        for (Product product : products) {
            for (FreshScope scope : product.getFreshScopes()) {
                if (scope.getCheckQuantity() > 0) {
                    items.add(product);
                    break;
                }
            }
        }
        VisitWorkItem_InventoryCheck check = new VisitWorkItem_InventoryCheck();
        check.setClient(clientInfo.getID());
        check.setCheckTime(DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME));
        check.setItems(items);
        presenter.submitInventoryCheck(check);
    }

    @Override
    public void onSuccess() {
        // 首页"库存盘点"模块的角标读这个盘点日期
        util.putObject("IsCheck" + clientInfo.getID(), DateUtils.formatNow(DateUtils.FORMAT_DATE));
        // The whole products list is saved, not only the submitted items; onSaveSuccess closes the
        // screen when the save completes.
        presenter.saveProducts(products);
    }

    @Override
    public void onSaveSuccess() {
        showMsg("提交成功");
        close();
    }
}
