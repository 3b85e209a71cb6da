/*
 * Product feedback form driven by an inspection template: setViews loads the template named by
 * Params2, and onReceiveTemplate builds the product list and category filter from its Dim2Key
 * items. Filled details live on each item's result and are gathered into one InspectResultTemp on
 * save; a successful upload links the photos to this screen's visitGUID, broadcasts UPLoadInfo and
 * closes. EventBus carries Integer events that trigger a redraw and, from this screen, the first
 * scanned code as a String; registration lasts from beforeSetViews to onDestroy.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.CategoryYNAdapter;
import com.telvolia.ylsfa.adapter.ProductAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResultItem;
import com.telvolia.ylsfa.model.entity.InspectResultTemp;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.presenter.InspectTemplatePresenter;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IVst_InspectTemplateView;
import com.telvolia.ylyogurt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 门店商品情况反馈（菜单进入，Params2 = 模板编码）：模板的 Dim2Key 项即商品，按品类筛选、按品类分组，
 * 点商品在 InspectTemplateDialog 中填写；上传所有已填商品的结果。今天的结果从历史记录进入
 * Vst_InspectTemplate2UpdateActivity 修改。
 */
public class Vst_InspectTemplate2Activity extends BaseActivity implements IVst_InspectTemplateView {
    private ExpandableListView el_product;
    private ListView lv_category;
    private ProductAdapter adapter;
    private CategoryYNAdapter categoryAdapter;
    protected InspectTemplatePresenter presenter;
    /**
     * Null until the template arrives; the history and save buttons and photo results read it.
     */
    private InspectTemplate inspectTemplate;
    /**
     * Replaced by the template's Dim2Key items; each item's getResult holds the details filled for
     * that product.
     */
    protected ArrayList<DicDataItem> dicDataItems = new ArrayList<>();
    /**
     * 当前品类下显示的商品，是 adapter 的数据
     */
    private ArrayList<DicDataItem> shown = new ArrayList<>();
    /**
     * Template code from the launching intent; also passed on to the history screen.
     */
    protected String Params2;
    /**
     * 0 上传为新结果；修改页面设为所改结果的 ID
     */
    protected int ID;
    private String visitGUID;// 图片文件夹--随机数；

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vst_inspecttemplate2_new;
    }

    @Override
    protected void findViews() {
        el_product = getView(R.id.el_product);
        lv_category = getView(R.id.lv_category);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new InspectTemplatePresenter(this);
        Params2 = getIntent().getStringExtra("Params2");
        // A new random value per screen instance, so photos saved here share a visit GUID that no
        // other session uses.
        visitGUID = UUID.randomUUID().toString();
        categoryAdapter = new CategoryYNAdapter(this, R.layout.item_category);
        // Registered before the template load starts, so Integer events are received from the
        // start; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("ModuleName"));
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.funBtn).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.funBtn)).setText("历史");
        findViewById(R.id.funBtn).setOnClickListener(this);
        findViewById(R.id.bt_Save).setOnClickListener(this);
        lv_category.setAdapter(categoryAdapter);
        presenter.loadTemplateByCode(Params2);
    }

    @Override
    public void onReceiveTemplate(InspectTemplate template) {
        inspectTemplate = template;
        dicDataItems = template.getDim2KeyItems();
        // shown starts with every item; the category callback later replaces its contents.
        shown.addAll(dicDataItems);
        // The adapter needs the template, so it exists only from here on; onProductSaved skips the
        // redraw before that.
        adapter = new ProductAdapter(this, R.layout.layout_product_groupitem, R.layout.activity_product_child_item, shown, inspectTemplate);
        el_product.setAdapter(adapter);
        categoryAdapter.setData(dicDataItems, new TaskCallback<Void, ArrayList<DicDataItem>>() {
            @Override
            public Void todo(ArrayList<DicDataItem> checked) {
                shown.clear();
                shown.addAll(checked);
                adapter.notifyDataSetChanged();
                return null;
            }
        });
    }

    /**
     * InspectTemplateDialog 保存或清除后发出该商品的明细数
     */
    @Subscribe
    public void onProductSaved(Integer count) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.funBtn:
                Bundle bundle = new Bundle();
                bundle.putString("Params2", Params2);
                // 历史结果按每个商品的明细数拆回各商品
                bundle.putInt("DimItemSize", inspectTemplate == null ? 0 : inspectTemplate.getItems().size());
                openActivity(Vst_InspectTemplateHistoryActivity.class, bundle);
                break;
            case R.id.bt_Save:
                if (inspectTemplate == null)
                    return;
                // 已填写的商品按列表顺序展开成一条结果
                ArrayList<InspectResultItem> resultItems = new ArrayList<>();
                // Walks dicDataItems rather than shown, so products hidden by the category filter
                // are uploaded too; a product with no details adds no items.
                for (DicDataItem dic : dicDataItems) {
                    for (InspectResult_Detail detail : dic.getResult().getItems()) {
                        // Each detail becomes a new InspectResultItem with the same fill, item,
                        // remark, Dim2Key and product fields.
                        InspectResultItem resultItem = new InspectResultItem();
                        resultItem.setFillMode(detail.getFillMode());
                        resultItem.setFillName(detail.getFillName());
                        resultItem.setFillValue(detail.getFillValue());
                        resultItem.setIsMustFill(detail.getIsMustFill());
                        resultItem.setInspectItemName(detail.getInspectItemName());
                        resultItem.setInspectItem(detail.getInspectItem());
                        resultItem.setRemark(detail.getRemark());
                        resultItem.setDim2KeyID(detail.getDim2KeyID());
                        resultItem.setDim2KeyText(detail.getDim2KeyText());
                        resultItem.setDim2KeyValue(detail.getDim2KeyValue());
                        resultItem.setProduct(detail.getProduct());
                        resultItem.setProductName(detail.getProductName());
                        resultItems.add(resultItem);
                    }
                }
                // Nothing filled: a message is shown and no upload starts.
                if (resultItems.size() == 0) {
                    MessageUtils.showMessage("请至少填写一个商品！");
                    return;
                }
                InspectResultTemp inspectResultTemp = new InspectResultTemp();
                inspectResultTemp.setItems(resultItems);
                // Staff and client come from the shared USERINFO and ClientInfo objects at save
                // time; the template name is the module name.
                inspectResultTemp.setInsertStaff(((UserInfo) util.getObject("USERINFO")).getStaffID());
                inspectResultTemp.setClient(((ClientInfo) util.getObject("ClientInfo")).getID());
                inspectResultTemp.setInspectTemplate(inspectTemplate.getID());
                inspectResultTemp.setInspectTemplateName(getIntent().getStringExtra("ModuleName"));
                inspectResultTemp.setID(ID);
                presenter.uploadResult(inspectResultTemp);
                break;
        }
    }

    @Override
    public void onUploadSucceed(int pictureId) {
        MessageUtils.showToast("上传成功");
        // The picture ID from the upload goes to PicturePresenter with this screen's visitGUID
        // before the broadcast and close.
        PicturePresenter.updatePicturePath(pictureId, visitGUID);
        sendBroadcast(new Intent("com.telvolia.ylsfa.intent.UPLoadInfo"));
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED)
            return;
        switch (requestCode) {
            case 1:
                // 打开中的 InspectTemplateDialog 某行的照片：GUID 以 "|" 接到该模板项的 FillName 上
                String path = data.getStringExtra("result");
                // pos indexes inspectTemplate.getItems(), the template's fill rows, not the
                // product list.
                int pos = data.getIntExtra("position", -1);
                if (!TextUtils.isEmpty(path)) {
                    Picture picture = new Picture();
                    picture.setFilePath(path);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(4);
                    picture.setFillName(path.substring(path.lastIndexOf("/") + 1));
                    picture.setVisitGuid(visitGUID);
                    PicturePresenter.savePicture(picture);
                    String fillName = inspectTemplate.getItems().get(pos).getFillName();
                    // For example FillName 'g1' and new GUID 'g2' give 'g1|g2', and an empty
                    // FillName gives the new GUID alone; FillValue gets the same joined string.
                    fillName = TextUtils.isEmpty(fillName) ? picture.getGuid() : fillName + "|" + picture.getGuid();
                    inspectTemplate.getItems().get(pos).setFillName(fillName);
                    inspectTemplate.getItems().get(pos).setFillValue(fillName);
                }
                break;
            case 100:
                // Scan results: the first code, if non-empty, is posted as a String event for
                // whatever subscriber handles scanned codes.
                ArrayList<String> codes = data.getStringArrayListExtra("results");
                if (codes != null && codes.size() > 0 && codes.get(0).length() > 0)
                    EventBus.getDefault().post(codes.get(0));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * These view callbacks do nothing on this screen.
     */
    @Override
    public void onReceiveWorkItem(VisitWorkItem item) {
    }

    @Override
    public void onReceiveHistory(ArrayList<InspectResult> list) {
    }

    @Override
    public void onResultSave(boolean isSubmit) {
    }

    @Override
    public void onResultTemplateSave() {
    }

    @Override
    public void onDeleteSuccess() {
    }
}
