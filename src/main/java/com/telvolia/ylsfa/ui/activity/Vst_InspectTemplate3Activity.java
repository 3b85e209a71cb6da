/*
 * Fills one inspection template across a set of groups, shown as a grid with one column per
 * template item plus a leading group column and a header row. The template is requested by code in
 * beforeSetViews, and onReceiveTemplate builds the grid. Through item2dic it also gives every
 * group an InspectResult with one detail per template item. Saving flattens those details with
 * dic2item and uploads them; on success the visit's pictures are linked to the returned ID and the
 * screen closes. Photos taken for a cell come back through onActivityResult and are appended to
 * that template item's fill value as picture GUIDs.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvolia.mcsappframework.dialog.EditTextDialog;
import com.telvolia.mcsappframework.dialog.MissCallback;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.FillMode3Adapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResultItem;
import com.telvolia.ylsfa.model.entity.InspectResultTemp;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplate;
import com.telvolia.ylsfa.model.entity.InspectResult_UserTemplateDetail;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.presenter.InspectTemplatePresenter;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IVst_InspectTemplateView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.UUID;

public class Vst_InspectTemplate3Activity extends BaseActivity implements IVst_InspectTemplateView {
    private RecyclerView rv_list;
    private ArrayList<DicDataItem> dicDataItems;
    InspectTemplatePresenter presenter;
    /**
     * Per-user set of saved fill values; saveUserTemp creates one when it is null, and
     * userTemp2dic treats null as nothing to apply.
     */
    InspectResult_UserTemplate userTemplate;

    private String processCode;
    private int Template;
    private int Process;
    /**
     * Number of template items, set only when the template groups by a second dimension
     * (Dim2KeyMode > 0); otherwise it stays 0 and is passed as 0 to the history screen.
     */
    private int DimItemSize;
    private String params2 = "";
    private FillMode3Adapter fillModeAdapter;
    /**
     * Upload payload; dic2item replaces its item list and header fields before every save.
     */
    private InspectResultTemp inspectResult = new InspectResultTemp();
    private InspectTemplate inspectTemplate;
    private VisitWorkItem item;

    private UserInfo userInfo;
    /**
     * Ties pictures taken here to this screen's upload; onUploadSucceed uses it to attach them to
     * the returned result ID.
     */
    private String visitGUID;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vst_inspecttemplate3;
    }

    @Override
    protected void findViews() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);

    }

    @Override
    protected void beforeSetViews() {
        presenter = new InspectTemplatePresenter(this);
        userInfo = (UserInfo) util.getValue("USERINFO");
        processCode = getIntent().getStringExtra("Code");
        visitGUID = getIntent().getStringExtra("VISITGUID");
        // The menu sends no VISITGUID, so this screen's pictures get their own visit GUID.
        if (visitGUID == null)
            visitGUID = UUID.randomUUID().toString();
        Template = getIntent().getIntExtra("Template", 0);
        Process = getIntent().getIntExtra("Process", 0);
        params2 = getIntent().getStringExtra("Params2");
        // The template arrives later in onReceiveTemplate; inspectTemplate and dicDataItems stay
        // null until then.
        presenter.loadTemplateByCode(params2);
    }

    @Override
    protected void setViews() {
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText(getIntent().getStringExtra("ModuleName"));
        findViewById(R.id.navBack).setOnClickListener(this);
        Button button = (Button) findViewById(R.id.funBtn);
        button.setText("查看历史");
        button.setOnClickListener(this);
        findViewById(R.id.bt_Save).setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        Bundle bundle;
        switch (view.getId()) {
            case R.id.bt_Save:
                // dic2item runs first so the payload is rebuilt from the groups' current details
                // rather than holding the previous save's list.
                dic2item();
                presenter.uploadResult(inspectResult);
                break;
            case R.id.funBtn:
                bundle = new Bundle();
                bundle.putString("Params2", params2);
                bundle.putInt("DimItemSize", DimItemSize);
                openActivity(Vst_InspectTemplateHistoryActivity.class, bundle);
                break;

        }

    }

    /**
     * Gives each group a fresh InspectResult holding one detail per template item, in template
     * order, stamped with the group's ID, value and name. Results already on the groups are
     * replaced, so entered values are lost. For example, 3 groups and 4 items yield 3 results of 4
     * details each.
     */
    private void item2dic() {
        for (DicDataItem dicDataItem : dicDataItems) {
            InspectResult inspectResult = new InspectResult();
            inspectResult.setInspectTemplate(inspectTemplate.getID());
            for (InspectTemplate_Item item : inspectTemplate.getItems()) {
                InspectResult_Detail detail = new InspectResult_Detail();
                detail.setInspectItem(item.getItem().getID());
                detail.setInspectItemName(item.getItem().getName());
                detail.setIsMustFill(item.getIsMustFill());
                detail.setDim2KeyID(dicDataItem.getID());
                detail.setDim2KeyValue(dicDataItem.getValue());
                detail.setDim2KeyText(dicDataItem.getName());
                detail.setFillMode(item.getItem().getFillMode());
                detail.setRemark(item.getRemark());
                detail.setNeedExtRemark(item.getItem().getNeedExtRemark());
                inspectResult.getItems().add(detail);
            }
            dicDataItem.setResult(inspectResult);
        }
    }

    /**
     * Flattens every group's details into one InspectResultItem list, group by group, then fills
     * the upload header from the stored ClientInfo, the user's staff ID, the template ID and the
     * module name. A group whose result has no details adds nothing.
     */
    private void dic2item() {
        ArrayList<InspectResultItem> list = new ArrayList<>();
        for (DicDataItem dicDataItem : dicDataItems) {
            InspectResult result = dicDataItem.getResult();
            if (result.getItems().size() > 0) {
                for (int i = 0; i < result.getItems().size(); i++) {
                    InspectResultItem inspectResultItem = new InspectResultItem();
                    inspectResultItem.setProductName(result.getItems().get(i).getProductName());
                    inspectResultItem.setDim2KeyText(result.getItems().get(i).getDim2KeyText());
                    inspectResultItem.setProduct(result.getItems().get(i).getProduct());
                    inspectResultItem.setFillName(result.getItems().get(i).getFillName());
                    inspectResultItem.setFillValue(result.getItems().get(i).getFillValue());
                    inspectResultItem.setIsMustFill(result.getItems().get(i).getIsMustFill());
                    inspectResultItem.setFillMode(result.getItems().get(i).getFillMode());
                    // The item name is taken from the template by index i, which relies on each
                    // group's details being in template order, as item2dic builds them.
                    inspectResultItem.setInspectItemName(inspectTemplate.getItems().get(i).getItem().getName());
                    inspectResultItem.setDim2KeyValue(result.getItems().get(i).getDim2KeyValue());
                    inspectResultItem.setDim2KeyID(result.getItems().get(i).getDim2KeyID());
                    inspectResultItem.setInspectItem(result.getItems().get(i).getInspectItem());
                    list.add(inspectResultItem);
                }
            }
        }
        inspectResult.setItems(list);
        // The cast expects a ClientInfo to be stored in util under "ClientInfo".
        inspectResult.setClient(((ClientInfo) util.getValue("ClientInfo")).getID());
        inspectResult.setInsertStaff(userInfo.getStaffID());
        inspectResult.setInspectTemplate(inspectTemplate.getID());
        inspectResult.setInspectTemplateName(getIntent().getStringExtra("ModuleName"));
    }

    /**
     * Applies a saved user template to the grid. It first blanks fill name, value and remark on
     * every detail, then copies each saved entry onto the detail whose group ID and inspect item
     * match. Entries that match no group or item are ignored. It does nothing when there is no
     * template, the template is empty, or there are no groups.
     */
    private void userTemp2dic() {
        if (userTemplate == null || userTemplate.getItems().size() == 0 || dicDataItems.size() == 0)
            return;

        for (DicDataItem dicDataItem : dicDataItems) {
            // Clearing first means cells absent from the user template end up empty instead of
            // keeping earlier input.
            for (InspectResult_Detail d : dicDataItem.getResult().getItems()) {
                d.setFillName("");
                d.setFillValue("");
                d.setRemark("");
            }
        }

        for (InspectResult_UserTemplateDetail d : userTemplate.getItems()) {
            for (DicDataItem dicDataItem : dicDataItems) {
                if (dicDataItem.getID() == d.getDim2KeyID()) {
                    for (InspectResult_Detail d2 : dicDataItem.getResult().getItems()) {
                        if (d.getInspectItem() == d2.getInspectItem()) {
                            d2.setFillName(d.getFillName());
                            d2.setFillValue(d.getFillValue());
                            d2.setRemark(d.getRemark());
                            // Only the first matching detail takes the entry, and the outer break
                            // likewise stops at the first group with that ID.
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the user template's entries from the grid, keeping only details that have both a
     * fill name and a fill value, so a detail with only a remark is not kept. userTemplate must be
     * non-null.
     */
    final void dic2userTemp() {
        userTemplate.getItems().clear();
        for (DicDataItem dicDataItem : dicDataItems) {
            for (InspectResult_Detail d2 : dicDataItem.getResult().getItems()) {
                if (TextUtils.isEmpty(d2.getFillName()) || TextUtils.isEmpty(d2.getFillValue())) {
                    continue;
                }
                InspectResult_UserTemplateDetail d = new InspectResult_UserTemplateDetail();
                d.setDim2KeyID(dicDataItem.getID());
                d.setFillName(d2.getFillName());
                d.setFillValue(d2.getFillValue());
                d.setInspectItem(d2.getInspectItem());
                d.setRemark(d2.getRemark());
                userTemplate.getItems().add(d);
            }
        }
    }

    /**
     * A new user template (ID 0) needs a name, so a dialog asks for one and the save happens in
     * its callback. An existing template is rebuilt and saved at once. A blank or whitespace-only
     * name only shows a message and skips the save.
     */
    private void saveUserTemp() {
        if (userTemplate == null) {
            userTemplate = new InspectResult_UserTemplate();
            userTemplate.setInspectTemplate(Template);
            userTemplate.setVisitProcess(Process);
        }

        if (userTemplate.getID() == 0) {
            EditTextDialog dialog = new EditTextDialog(this, 1, "", new MissCallback() {
                @Override
                public void miss(String s) {
                    if (TextUtils.isEmpty(s.trim())) {
                        MessageUtils.show("请输入模板名称！");
                    } else {
                        userTemplate.setName(s.trim());
                        dic2userTemp();
                        presenter.saveUserTemplate(userTemplate);
                    }
                }
            }, "输入模板名称");
            dialog.show();
        } else {
            dic2userTemp();
            presenter.saveUserTemplate(userTemplate);
        }
    }

    @Override
    public void onReceiveWorkItem(VisitWorkItem item) {
        this.item = item;
        item2dic();
        fillModeAdapter.notifyDataSetChanged();
        findViewById(R.id.bt_Save).setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceiveHistory(ArrayList<InspectResult> list) {

    }

    @Override
    public void onResultSave(boolean flag) {
        // -1 is Activity.RESULT_OK; a failed save reports 1 to the caller.
        setResult(flag ? -1 : 1);
        close();
    }


    @Override
    public void onResultTemplateSave() {
        showMsg("操作成功");
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void onReceiveTemplate(InspectTemplate inspectTemplate) {
        this.inspectTemplate = inspectTemplate;
        // A null template ends the screen with an error and clears the setViews flag.
        if (inspectTemplate == null) {
            showError("未能获取到检查模板，请同步数据后重试！");
            close();
            setViews = false;
        } else {
            if (inspectTemplate.getDim2KeyMode() > 0) {
                DimItemSize = inspectTemplate.getItems().size();
            }

            dicDataItems = inspectTemplate.getDim2KeyItems();
            if (dicDataItems.size() == 0) {
                //没有分组时，添加一个默认组用于填写数据
                dicDataItems.add(new DicDataItem());
            }

            //默认有表头
            ArrayList<String> drugList = new ArrayList<>(
                    (inspectTemplate.getItems().size() + 1) * (dicDataItems.size() + 1));
            // The cell count includes the header row and the group column: 4 items and 3 groups
            // give (4+1)*(3+1) = 20 empty cells, laid out 5 per row.
            for (int i = 0; i < (inspectTemplate.getItems().size() + 1) * (dicDataItems.size() + 1); i++) {
                drugList.add("");
            }

            fillModeAdapter = new FillMode3Adapter(this, drugList, inspectTemplate.getItems(), dicDataItems);
            //第一列为 组
            GridLayoutManager manager = new GridLayoutManager(this, inspectTemplate.getItems().size() + 1);
            rv_list.setLayoutManager(manager);
            rv_list.setAdapter(fillModeAdapter);
            rv_list.setHasFixedSize(true);
            // Groups receive their per-item results here, after the adapter already holds the same
            // group list.
            item2dic();
        }
    }

    @Override
    public void onUploadSucceed(int item) {
        MessageUtils.show("上传成功");
        // As in Vst_InspectTemplateActivity: this visit's pictures get the returned result ID
        // and are queued for upload.
        PicturePresenter.updatePicturePath(item, visitGUID);
        sendBroadcast(new Intent("com.telvolia.ylsfa.intent.UPLoadInfo"));
        close();
    }


    @Override
    public void onBackPressed() {
        // Back does not leave directly; the screen closes only from the dialog's click listener,
        // discarding entered values.
        MessageUtils.show(this, "是否清除填写记录？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                close();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so cancelled results are ignored entirely, including the
        // call to super.
        if (resultCode != 0) {
            switch (requestCode) {
                case 1:
                    // Request code 1 returns the photo path under "result" and the template item
                    // index of the cell under "position".
                    String filePath = data.getExtras().getString("result");
                    int itemPosition = data.getExtras().getInt("position");
                    if (!TextUtils.isEmpty(filePath)) {
                        Picture p = new Picture();
                        p.setFilePath(filePath);
                        p.setGuid(UUID.randomUUID().toString());
                        p.setRelateType(4);
                        // Stores the last path segment, e.g. ".../img/a.jpg" becomes "a.jpg".
                        p.setFillName(filePath.substring(filePath.lastIndexOf("/") + 1));
                        p.setProcessCode(processCode);
                        p.setVisitGuid(visitGUID);
                        PicturePresenter.savePicture(p);
                        // Picture GUIDs accumulate on the template item, joined by "|": an empty
                        // name becomes "g1", then "g1|g2". The fill value mirrors the name.
                        inspectTemplate.getItems().get(itemPosition).setFillName(inspectTemplate.getItems().get(itemPosition).getFillName() + (inspectTemplate.getItems().get(itemPosition).getFillName().length() > 0 ? "|" + p.getGuid() : p.getGuid()));
                        inspectTemplate.getItems().get(itemPosition).setFillValue(
                                inspectTemplate.getItems().get(itemPosition).getFillName());
                        fillModeAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
