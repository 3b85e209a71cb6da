package com.telvolia.ylsfa.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.mcsappframework.utils.DoubleUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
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
 * Editable twin of Vst_InspectTemplate2DPActivity for a result of today (Dim2KeyMode 2): the
 * template's Dim2Key items are the products, each filled in InspectTemplateDialog; the saved
 * results are uploaded again under the result's ID.
 */
public class Vst_InspectTemplate2UpdateActivity extends BaseActivity implements IVst_InspectTemplateView {
    private ExpandableListView el_product;
    private LinearLayout ll_Count;
    private TextView tvCount;
    private ProductAdapter adapter;
    private InspectTemplatePresenter presenter;
    private InspectTemplate inspectTemplate;
    private ArrayList<DicDataItem> dicDataItems = new ArrayList<>();
    private VisitWorkItem item;
    private UserInfo userInfo;
    private String Params2 = "";
    private int ID;
    private String visitGUID;// 图片文件夹--随机数；

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vst_inspecttemplate2;
    }

    @Override
    protected void findViews() {
        el_product = getView(R.id.el_product);
        ll_Count = getView(R.id.ll_Count);
        tvCount = getView(R.id.tv_Count);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new InspectTemplatePresenter(this);
        userInfo = (UserInfo) util.getObject("USERINFO");
        item = (VisitWorkItem) getIntent().getSerializableExtra("VisitWorkItem");
        Params2 = getIntent().getStringExtra("Params2");
        ID = getIntent().getIntExtra("ID", 0);
        if (item == null) {
            showMsg("没有纪录！");
            finish();
            setViews = false;
            return;
        }
        // One GUID per screen instance ties every picture taken here to this visit.
        visitGUID = UUID.randomUUID().toString();
        EventBus.getDefault().register(this);
        presenter.loadTemplateByCode(Params2);
    }

    @Override
    protected void setViews() {
        findViewById(R.id.ll_search).setVisibility(View.GONE);
        findViewById(R.id.ll_date).setVisibility(View.GONE);
        findViewById(R.id.lv_product).setVisibility(View.GONE);
        ll_Count.setVisibility("SalesVolumn_YNSFA".equals(Params2) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("ModuleName"));
        findViewById(R.id.navBack).setOnClickListener(this);
        Button faBtn = (Button) findViewById(R.id.funBtn);
        faBtn.setText("删除");
        // As in Vst_InspectTemplateUpdateActivity, the delete button is wired but stays hidden.
        faBtn.setVisibility(View.GONE);
        faBtn.setOnClickListener(this);
        findViewById(R.id.bt_Save).setVisibility(View.VISIBLE);
        findViewById(R.id.bt_Save).setOnClickListener(this);
    }

    @Override
    public void onReceiveTemplate(InspectTemplate template) {
        inspectTemplate = template;
        dicDataItems = inspectTemplate.getDim2KeyItems();
        // Each product gets its saved result, matched by the Dim2Key ID of the result's first
        // detail; products without one keep their empty result.
        for (DicDataItem dic : dicDataItems) {
            for (InspectResult result : item.getInspectResults()) {
                if (result.getItems().size() > 0 && result.getItems().get(0).getDim2KeyID() == dic.getID()) {
                    dic.setResult(result);
                    break;
                }
            }
        }
        adapter = new ProductAdapter(this, R.layout.layout_pdt_groupitem, R.layout.activity_product_child_item, dicDataItems, inspectTemplate);
        el_product.setAdapter(adapter);
        updateCount();
    }

    /**
     * InspectTemplateDialog posts the product's detail count after each save or clear.
     */
    @Subscribe
    public void onProductSaved(Integer count) {
        adapter.notifyDataSetChanged();
        updateCount();
    }

    private void updateCount() {
        double count = 0;
        for (DicDataItem dic : dicDataItems) {
            for (InspectResult_Detail detail : dic.getResult().getItems()) {
                count = DoubleUtils.add2(NumberUtils.toDouble(detail.getFillValue()), count);
            }
        }
        tvCount.setText("合计:" + count);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_Save:
                if (inspectTemplate == null)
                    return;
                // Every product with saved answers is sent, flattened in list order; the ID
                // makes the upload replace the record being edited.
                InspectResultTemp inspectResultTemp = new InspectResultTemp();
                ArrayList<InspectResultItem> resultItems = new ArrayList<>();
                for (DicDataItem dic : dicDataItems) {
                    for (InspectResult_Detail detail : dic.getResult().getItems()) {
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
                inspectResultTemp.setItems(resultItems);
                inspectResultTemp.setInsertStaff(userInfo.getStaffID());
                inspectResultTemp.setClient(((ClientInfo) util.getObject("ClientInfo")).getID());
                inspectResultTemp.setInspectTemplate(inspectTemplate.getID());
                inspectResultTemp.setInspectTemplateName(getIntent().getStringExtra("ModuleName"));
                inspectResultTemp.setID(ID);
                presenter.uploadResult(inspectResultTemp);
                break;
            case R.id.funBtn:
                MessageUtils.showConfirm(this, "是否确认删除该条记录?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.disableResult(ID);
                    }
                });
                break;
        }
    }

    @Override
    public void onUploadSucceed(int pictureId) {
        MessageUtils.showToast("上传成功");
        PicturePresenter.updatePicturePath(pictureId, visitGUID);
        sendBroadcast(new Intent("com.telvolia.ylsfa.intent.UPLoadInfo"));
        util.putObject("Re", true);
        close();
    }

    @Override
    public void onDeleteSuccess() {
        showMsg("删除成功");
        util.putObject("Re", true);
        close();
    }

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED || data == null)
            return;
        switch (requestCode) {
            case 1:
                // A photo for a row of the open InspectTemplateDialog: its GUID is appended to the
                // template item's FillName ("|"-separated), which the dialog saves with the rest.
                String path = data.getExtras().getString("result");
                int pos = data.getExtras().getInt("position");
                if (!TextUtils.isEmpty(path)) {
                    Picture picture = new Picture();
                    picture.setFilePath(path);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(4);
                    picture.setFillName(path.substring(path.lastIndexOf("/") + 1));
                    picture.setVisitGuid(visitGUID);
                    PicturePresenter.savePicture(picture);
                    String fillName = inspectTemplate.getItems().get(pos).getFillName();
                    fillName = TextUtils.isEmpty(fillName) ? picture.getGuid() : fillName + "|" + picture.getGuid();
                    inspectTemplate.getItems().get(pos).setFillName(fillName);
                    inspectTemplate.getItems().get(pos).setFillValue(fillName);
                }
                break;
            case 100:
                ArrayList<String> codes = data.getExtras().getStringArrayList("results");
                if (codes != null && codes.size() > 0 && codes.get(0).length() > 0) {
                    EventBus.getDefault().post(codes.get(0));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
