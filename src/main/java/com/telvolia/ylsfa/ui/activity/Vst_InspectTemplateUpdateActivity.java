/*
 * Edits an existing inspection result for a visit. It loads the inspection template, lays the work
 * item's stored results over the template's questions, lets the user change answers and attach
 * pictures, then uploads the merged result or deletes it. The presenter drives the flow through
 * callbacks: beforeSetViews asks for the template, and onReceiveTemplate builds the question list
 * and then calls onReceiveWorkItem. That method maps stored results onto the template's Dim2Key
 * items and fills the questions for the selected item. Answers sit in the template items while on
 * screen and are copied into and out of each DicDataItem's InspectResult, so the copy steps must
 * run in the order that onClick and the overview listener use.
 */
package com.telvolia.ylsfa.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.FillModeAdapter;
import com.telvolia.ylsfa.adapter.OverViewAdapter;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResultItem;
import com.telvolia.ylsfa.model.entity.InspectResultTemp;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylsfa.presenter.InspectTemplatePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IVst_InspectTemplateView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡检模板
 */

public class Vst_InspectTemplateUpdateActivity extends BaseActivity implements IVst_InspectTemplateView {
    /**
     * Lists the template's Dim2Key items. It is shown only when the template's Dim2KeyMode is
     * above zero, and picking a row switches which item's answers the questions show.
     */
    private ListView lv_overview;
    private RecyclerView rv_list;
    InspectTemplatePresenter presenter;
    private TextView tv_group, tv_question, tv_name;
    private View v_group;
    /**
     * Index of the first visible question row. updateQuestion reads it to fill the pinned header,
     * so it must stay within the template's item list.
     */
    int mCurrentPosition;
    /**
     * TemplateID, from the "Template" extra, is used only when Params2 is empty. ID identifies the
     * stored result and is sent with both the upload and the delete.
     */
    private int TemplateID, ID;
    private int DimItemSize;
    private InspectTemplate inspectTemplate;
    private VisitWorkItem item;
    private InspectResultTemp inspectResultTemp;
    private ArrayList<InspectResultTemp> inspectResultList = new ArrayList<>();
    private String params2;
    private UserInfo userInfo;
    FillModeAdapter fillModeAdapter;
    /**
     * The template's Dim2Key items, each holding its own InspectResult after item2dic.
     * onReceiveTemplate adds one blank entry when the list is empty, so index 0 always exists.
     */
    private ArrayList<DicDataItem> dicDataItems;
    private int Process, Template;
    /**
     * Index into dicDataItems of the item whose answers are currently copied into the template
     * items. It starts at 0.
     */
    int position;
    LinearLayout ll_question;
    /**
     * Height of the pinned question header. It is measured on each scroll-state change and stays 0
     * until the first one.
     */
    int questionHeight;
    /**
     * visitGUID is made once per screen, stamped on every picture taken here, and passed with the
     * picture id in onUploadSucceed.
     */
    private String visitGUID, processCode;// 图片文件夹--随机数；

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vst_inspecttemplate;
    }

    @Override
    protected void findViews() {
        lv_overview = (ListView) findViewById(R.id.lv_overview);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_group = (TextView) findViewById(R.id.tv_group);
        tv_question = (TextView) findViewById(R.id.tv_question);
        ll_question = (LinearLayout) findViewById(R.id.ll_question);
        v_group = findViewById(R.id.v_group);
    }

    @Override
    protected void beforeSetViews() {
        // Everything after the presenter setup, including the template request, happens only when
        // the intent carries a VisitWorkItem.
        presenter = new InspectTemplatePresenter(this);
        userInfo = (UserInfo) util.getValue("USERINFO");
        params2 = getIntent().getExtras().getString("Params2");
        TemplateID = getIntent().getIntExtra("Template", 0);
        ID = getIntent().getIntExtra("ID", 0);
        item = (VisitWorkItem) getIntent().getExtras().get("VisitWorkItem");
        if (item != null) {
            // When Params2 is not empty it names the template by code and takes precedence over
            // the numeric Template extra.
            if (!TextUtils.isEmpty(params2))
                presenter.loadTemplateByCode(params2);
            else
                presenter.loadTemplateById(TemplateID);
            inspectResultTemp = new InspectResultTemp();
            visitGUID = UUID.randomUUID().toString();
        }

    }


    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("ModuleName"));

        // The delete and save buttons start hidden; save becomes visible in onReceiveWorkItem once
        // the template and results are in place.
        findViewById(R.id.navBack).setOnClickListener(this);
        Button faBtn = (Button) findViewById(R.id.funBtn);
        faBtn.setText("删除");
        faBtn.setVisibility(View.GONE);
        faBtn.setOnClickListener(this);
        findViewById(R.id.bt_Save).setVisibility(View.GONE);
        findViewById(R.id.bt_Save).setOnClickListener(this);
    }

    /**
     * Fills the pinned header for the question at mCurrentPosition. A group title shows only on
     * the first question of a run sharing the same non-empty group, so consecutive questions in
     * group "A" show "A" once, above the first of them.
     */
    final void updateQuestion() {
        if (mCurrentPosition == 0) {
            if (!TextUtils.isEmpty(inspectTemplate.getItems().get(mCurrentPosition).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                v_group.setVisibility(View.VISIBLE);
                tv_group.setText(inspectTemplate.getItems().get(mCurrentPosition).getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                v_group.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(inspectTemplate.getItems().get(mCurrentPosition).getItemGroup())
                    && !inspectTemplate.getItems().get(mCurrentPosition).getItemGroup().equals(inspectTemplate.getItems().get(mCurrentPosition - 1).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                v_group.setVisibility(View.VISIBLE);
                tv_group.setText(inspectTemplate.getItems().get(mCurrentPosition).getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                v_group.setVisibility(View.GONE);
            }
        }
        // Builds the question text as HTML: number, name, unit in brackets, a red star when
        // IsMustFill is 1, and a small grey subtitle on a new line. For mCurrentPosition 2, name
        // "Weight", unit "kg", must fill and no subtitle, it reads "3. Weight(kg) *".
        tv_question.setText(Html
                .fromHtml(((mCurrentPosition + 1)
                        + ". "
                        + inspectTemplate.getItems().get(mCurrentPosition).getItem().getName()
                        + (!TextUtils.isEmpty(inspectTemplate.getItems().get(mCurrentPosition).getItem().getUnit()) ? "("
                        + inspectTemplate.getItems().get(mCurrentPosition).getItem().getUnit() + ")"
                        : "") + (inspectTemplate.getItems().get(mCurrentPosition).getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>"
                        : "") + (!TextUtils.isEmpty(inspectTemplate.getItems().get(mCurrentPosition).getItem().getSubTitle()) ? "<br/> <font color=\"#8D8D8D\" ><small>"
                        + inspectTemplate.getItems().get(mCurrentPosition).getItem().getSubTitle() + "</small></font>"
                        : "")).toString()));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Save runs its steps in a fixed order. It copies screen answers into
            // inspectResultTemp, writes them into the selected Dim2Key item's result, rebuilds the
            // work item's results from every Dim2Key item, and only then checks completeness.
            // temp3result must run before dic2item, or the latest edits would be missing from the
            // upload.
            case R.id.bt_Save:
                temp2result();
                temp3result();
                dic2item();
                // Upload happens only when every Dim2Key item's result reports fill-complete;
                // otherwise nothing is sent and the screen stays open.
                if (inspectresult2item()) {
                    inspectResultTemp.setID(ID);
                    presenter.uploadResult(inspectResultTemp);
                }
                break;
            case R.id.funBtn:
                // Deletion asks for confirmation first, then disables the stored result by ID;
                // onDeleteSuccess closes the screen.
                MessageUtils.showConfirm(Vst_InspectTemplateUpdateActivity.this, "是否确认删除该条记录?", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.disableResult(ID);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds inspectResultTemp's header and one InspectResultItem per template item from the
     * on-screen answers. Staff comes from the cached USERINFO, client from the cached ClientInfo,
     * and the template name from the ModuleName extra. inspectresult2item later clears these items
     * and refills them from the work item's results when it has any.
     */
    private void temp2result() {
        ArrayList<InspectResultItem> inspectResultItems = new ArrayList<>();
        inspectResultList.clear();

        for (InspectTemplate_Item template_Item : inspectTemplate.getItems()) {
            InspectResultItem resultItem = new InspectResultItem();
            resultItem.setFillName(template_Item.getFillName());
            resultItem.setFillValue(template_Item.getFillValue());
            resultItem.setIsMustFill(template_Item.getIsMustFill());
            resultItem.setInspectItemName(template_Item.getItem().getName());
            resultItem.setInspectItem(template_Item.getItem().getID());
            resultItem.setRemark(template_Item.getRemark());
            resultItem.setMaxValue(template_Item.getItem().getMaxValue());
            resultItem.setMinValue(template_Item.getItem().getMinValue());
            inspectResultItems.add(resultItem);
        }
        inspectResultTemp.setItems(inspectResultItems);

        inspectResultTemp.setInsertStaff(userInfo.getStaffID());
        inspectResultTemp.setClient(((ClientInfo) util.getValue("ClientInfo")).getID());
        inspectResultTemp.setInspectTemplate(inspectTemplate.getID());
        inspectResultTemp.setInspectTemplateName(getIntent().getStringExtra("ModuleName"));
        inspectResultList.add(inspectResultTemp);
    }

    /**
     * Flattens every Dim2Key item's result into inspectResultTemp's items in dicDataItems order,
     * returning false at the first result whose isFillComplete is false. Index i addresses both
     * dicDataItems and the work item's results, which lines up because dic2item has just rebuilt
     * those results in the same order. A result with no details adds nothing and is never checked.
     * For two Dim2Key items with 3 questions each, a complete pass adds 6 items.
     */
    private boolean inspectresult2item() {
        boolean bll = false;
        if (item.getInspectResults().size() > 0) {
            inspectResultTemp.getItems().clear();
            for (int i = 0; i < dicDataItems.size(); i++) {

                for (int j = 0; j < dicDataItems.get(i).getResult().getItems().size(); j++) {
                    if (dicDataItems.get(i).getResult().isFillComplete()) {
                        InspectResultItem resultItem2 = new InspectResultItem();
                        resultItem2.setFillMode(item.getInspectResults().get(i).getItems().get(j).getFillMode());
                        resultItem2.setFillName(item.getInspectResults().get(i).getItems().get(j).getFillName());
                        resultItem2.setFillValue(item.getInspectResults().get(i).getItems().get(j).getFillValue());
                        resultItem2.setIsMustFill(item.getInspectResults().get(i).getItems().get(j).getIsMustFill());
                        resultItem2.setInspectItemName(item.getInspectResults().get(i).getItems().get(j).getInspectItemName());
                        resultItem2.setInspectItem(item.getInspectResults().get(i).getItems().get(j).getInspectItem());
                        resultItem2.setRemark(item.getInspectResults().get(i).getItems().get(j).getRemark());
                        resultItem2.setDim2KeyID(item.getInspectResults().get(i).getItems().get(j).getDim2KeyID());
                        resultItem2.setDim2KeyText(item.getInspectResults().get(i).getItems().get(j).getDim2KeyText());
                        resultItem2.setDim2KeyValue(item.getInspectResults().get(i).getItems().get(j).getDim2KeyValue());

                        inspectResultTemp.getItems().add(resultItem2);

                    } else {
                        // Items added before the incomplete result stay in inspectResultTemp; the
                        // next save clears them again.
                        bll = false;
                        return bll;
                    }
                }
            }
        }
        bll = true;
        return bll;
    }

    /**
     * Writes the on-screen answers back into the selected Dim2Key item's result, matching details
     * to template items by inspect item ID and also copying the item's max and min values. Details
     * with no matching template item are left as they are.
     */
    final void temp3result() {
        for (InspectTemplate_Item template_Item : inspectTemplate.getItems()) {
            for (InspectResult_Detail resultDetail : dicDataItems.get(position).getResult().getItems()) {
                if (resultDetail.getInspectItem() == template_Item.getItem().getID()) {
                    resultDetail.setFillName(template_Item.getFillName());
                    resultDetail.setFillValue(template_Item.getFillValue());
                    resultDetail.setRemark(template_Item.getRemark());
                    resultDetail.setMaxValue(template_Item.getItem().getMaxValue());
                    resultDetail.setMinValue(template_Item.getItem().getMinValue());
                }
            }

        }
    }

    /**
     * Works in the opposite direction to temp3result: it loads the selected Dim2Key item's answers
     * into the template items the adapter shows. Template items with no matching detail keep the
     * values they already held.
     */
    final void result2temp() {
        for (InspectTemplate_Item template_Item : inspectTemplate.getItems()) {
            for (InspectResult_Detail resultDetail : dicDataItems.get(position).getResult().getItems()) {
                if (resultDetail.getInspectItem() == template_Item.getItem().getID()) {
                    template_Item.setFillName(resultDetail.getFillName());
                    template_Item.setFillValue(resultDetail.getFillValue());
                    template_Item.setRemark(resultDetail.getRemark());
                }
            }
        }
        // Returns the list to the first question and shows the selected item's Dim2KeyText read
        // from its first detail, so the selected result needs at least one detail.
        rv_list.scrollToPosition(0);
        tv_name.setText(dicDataItems.get(position).getResult().getItems().get(0).getDim2KeyText());
    }

    /**
     * Pairs each Dim2Key item with the first stored result whose first detail carries that item's
     * ID as Dim2KeyID. Items with no stored result get a blank result with one detail per template
     * question, tagged with the item's ID, value and name, so every Dim2Key item ends up with a
     * result. Each stored result that is checked needs at least one detail, since get(0) is read
     * from it.
     */
    private void item2dic() {
        for (DicDataItem dic : dicDataItems) {
            InspectResult result = null;
            for (InspectResult r : item.getInspectResults()) {
                if (r.getItems().get(0).getDim2KeyID() == dic.getID()) {
                    result = r;
                    break;
                }
            }
            if (result != null)
                dic.setResult(result);
            else {
                result = new InspectResult();
                result.setInspectTemplate(inspectTemplate.getID());
                for (InspectTemplate_Item template_Item : inspectTemplate.getItems()) {
                    InspectResult_Detail resultDetail = new InspectResult_Detail();
                    resultDetail.setInspectItem(template_Item.getItem().getID());
                    resultDetail.setInspectItemName(template_Item.getItem().getName());
                    resultDetail.setIsMustFill(template_Item.getIsMustFill());
                    resultDetail.setDim2KeyID(dic.getID());
                    resultDetail.setDim2KeyValue(dic.getValue());
                    resultDetail.setDim2KeyText(dic.getName());
                    resultDetail.setFillMode(template_Item.getItem().getFillMode());
                    resultDetail.setRemark(template_Item.getRemark());
                    resultDetail.setNeedExtRemark(template_Item.getItem().getNeedExtRemark());
                    result.getItems().add(resultDetail);
                }
                dic.setResult(result);
            }
        }

    }

    /**
     * Replaces the work item's results with the Dim2Key items' results in dicDataItems order;
     * inspectresult2item depends on that order.
     */
    private void dic2item() {
        item.getInspectResults().clear();
        for (DicDataItem dic : dicDataItems) {
            InspectResult result = dic.getResult();
            item.getInspectResults().add(result);
        }
    }

    /**
     * Needs inspectTemplate, dicDataItems and fillModeAdapter to be set already, which
     * onReceiveTemplate does before it calls this method at its end.
     */
    @Override
    public void onReceiveWorkItem(VisitWorkItem workItem) {
        item = workItem;
        item2dic();
        result2temp();

        fillModeAdapter.notifyDataSetChanged();

        // The overview list appears only for templates whose Dim2KeyMode is above zero. Otherwise
        // only the Dim2Key item at position 0 is edited.
        if (inspectTemplate.getDim2KeyMode() > 0) {
            final OverViewAdapter adapter = new OverViewAdapter(this, R.layout.layout_string_item, dicDataItems);
            lv_overview.setAdapter(adapter);
            lv_overview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The current answers are saved into the old item's result before position
                    // changes. Swapping these steps would write them into the newly picked item
                    // and lose them for the old one.
                    temp3result();
                    Vst_InspectTemplateUpdateActivity.this.position = position;
                    result2temp();
                    adapter.setSelPosition(Vst_InspectTemplateUpdateActivity.this.position);
                    fillModeAdapter.notifyDataSetChanged();
                }
            });
            lv_overview.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.bt_Save).setVisibility(View.VISIBLE);
        updateQuestion();
    }

    @Override
    public void onResultSave(boolean IsSucceed) {
        // Returns RESULT_OK to the caller on success and RESULT_FIRST_USER on failure, and closes
        // the screen in both cases.
        setResult(IsSucceed ? Activity.RESULT_OK : Activity.RESULT_FIRST_USER);
        close();
    }

    @Override
    public void onResultTemplateSave() {
        showMsg("操作成功");

    }

    @Override
    public void onReceiveTemplate(InspectTemplate template) {
        inspectTemplate = template;
        if (inspectTemplate.getDim2KeyMode() > 0)
            DimItemSize = inspectTemplate.getItems().size();


        // The adapter below is given the template's own item list, the same objects that
        // temp2result, temp3result and result2temp read and write.
        dicDataItems = inspectTemplate.getDim2KeyItems();
        // An empty Dim2Key list gets one blank entry, so a template without Dim2Key items still
        // has one result to edit, at position 0.
        if (dicDataItems.size() == 0)
            dicDataItems.add(new DicDataItem());
        fillModeAdapter = new FillModeAdapter(this, inspectTemplate.getItems());
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(fillModeAdapter);
        rv_list.setHasFixedSize(true);
        // Keeps the question header pinned above the list. When the row after the current question
        // scrolls within the header's height, the header is pushed up by the overlap. With
        // questionHeight 120 and that row's top at 80, the header moves to Y -40; with the top at
        // 130 it stays at 0.
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                questionHeight = ll_question.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View view = manager.findViewByPosition(mCurrentPosition + 1);
                if (view != null) {
                    if (view.getTop() <= questionHeight) {
                        ll_question.setY(-(questionHeight - view.getTop()));
                    } else {
                        ll_question.setY(0);
                    }
                }
                // When the first visible row changes, the header resets to its place and shows the
                // new question.
                if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = manager.findFirstVisibleItemPosition();
                    ll_question.setY(0);
                    updateQuestion();
                }

            }
        });
        // Called last because it needs the adapter and dicDataItems set up above.
        onReceiveWorkItem(item);
    }

    @Override
    public void onUploadSucceed(int pictureId) {
        MessageUtils.showToast("上传成功");
        // Calls updatePicturePath with the returned pictureId and this screen's visitGUID,
        // broadcasts UPLoadInfo, sets the cached "Re" flag to true, and closes.
        PicturePresenter.updatePicturePath(pictureId, visitGUID);
        sendBroadcast(new Intent("com.telvolia.ylsfa.intent.UPLoadInfo"));
        util.putValue("Re", true);
        close();
    }

    @Override
    public void onReceiveHistory(ArrayList<InspectResult> results) {

    }

    @Override
    public void onDeleteSuccess() {
        showMsg("删除成功");
        // Sets the same cached "Re" flag as a successful upload before closing.
        util.putValue("Re", true);
        close();
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks first; confirming closes the screen without saving.
        MessageUtils.showConfirm(Vst_InspectTemplateUpdateActivity.this, "是否清除填写记录？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                close();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns early, before the super call, so only completed results reach
        // the cases below.
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        switch (requestCode) {
            // Codes 1 and 2 both take a picture path and a question position. The picture is saved
            // with a new GUID, relate type 4 and the file name after the last slash. Its GUID is
            // appended to that question's FillName with a "|" separator, and FillValue mirrors
            // FillName. FillName "g1" becomes "g1|g2"; an empty one becomes "g2". FillName must
            // not be null, since its length is read.
            case 1:
                String results = data.getExtras().getString("result"); //得到新Activity 关闭后返回的数据
                int pos = data.getExtras().getInt("position");
                if (!TextUtils.isEmpty(results)) {
                    Picture picture = new Picture();
                    picture.setFilePath(results);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(4);
                    picture.setFillName(results.substring(results.lastIndexOf("/") + 1));
                    picture.setProcessCode(processCode);
                    picture.setVisitGuid(visitGUID);
                    PicturePresenter.savePicture(picture);
                    inspectTemplate.getItems().get(pos).setFillName(
                            inspectTemplate.getItems().get(pos).getFillName() +
                                    (inspectTemplate.getItems().get(pos).getFillName().length() > 0 ? "|"
                                            + picture.getGuid() : picture.getGuid()));
                    inspectTemplate.getItems().get(pos)
                            .setFillValue(inspectTemplate.getItems().get(pos).getFillName());
                    fillModeAdapter.notifyDataSetChanged();
                }

                break;
            // Posts only the first returned string on the EventBus, and only when it is non-empty;
            // other entries are ignored.
            case 100:
                ArrayList<String> results3 = data.getExtras().getStringArrayList("results"); //得到新Activity 关闭后返回的数据
                if (results3 != null && results3.size() > 0 && results3.get(0).length() > 0) {
                    EventBus.getDefault().post(results3.get(0));
                }
                break;
            // Takes the same steps as code 1, with the FillName built by a StringBuilder.
            case 2:
                String s = data.getExtras().getString("result"); //得到新Activity 关闭后返回的数据
                int p = data.getExtras().getInt("position");
                if (!TextUtils.isEmpty(s)) {
                    Picture picture = new Picture();
                    picture.setFilePath(s);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(4);
                    picture.setFillName(s.substring(s.lastIndexOf("/") + 1));
                    picture.setProcessCode(processCode);
                    picture.setVisitGuid(visitGUID);
                    PicturePresenter.savePicture(picture);
                    StringBuilder sb = new StringBuilder();
                    sb.append(inspectTemplate.getItems().get(p).getFillName());
                    sb.append(inspectTemplate.getItems().get(p).getFillName().length() > 0 ? "|" + picture.getGuid() : picture.getGuid());
                    inspectTemplate.getItems().get(p).setFillName(sb.toString());
                    inspectTemplate.getItems().get(p).setFillValue(inspectTemplate.getItems().get(p).getFillName());
                    fillModeAdapter.notifyDataSetChanged();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
