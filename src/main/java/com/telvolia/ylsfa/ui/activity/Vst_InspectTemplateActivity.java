/*
 * Lets a user fill in an inspection template for the current client: one answer per template item
 * and, when the template defines dimension items, one set of answers per dimension, then uploads
 * the result. The presenter loads the template by code or ID, and onReceiveTemplate sets up the
 * list before calling onReceiveWorkItem. That call gives each dimension an InspectResult and loads
 * the selected one into the template items. The template items are the only editing buffer:
 * temp3result writes them back to a dimension and result2temp reads one into them. Pictures
 * returned for item rows are saved under this screen's visit GUID, and a bound location service
 * records the address.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.FillModeAdapter;
import com.telvolia.ylsfa.adapter.OverViewAdapter;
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
import com.telvolia.ylsfa.service.LocationService;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IVst_InspectTemplateView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class Vst_InspectTemplateActivity extends BaseActivity implements IVst_InspectTemplateView {


    /**
     * Adapter over the template's items; it shows whatever values result2temp last loaded into
     * them, so it is refreshed after each dimension switch or picture.
     */
    FillModeAdapter fillModeAdapter;
    /**
     * Index of the first visible template item in the list; the sticky question header shows this
     * item, and updateQuestion compares it with the item before it.
     */
    int mCurrentPosition;
    /**
     * Index into dicDataItems of the dimension being edited; starts at 0 and changes only when an
     * overview row is clicked.
     */
    int position;
    /**
     * Dimensions taken from the template, each holding its own InspectResult; onReceiveTemplate
     * adds one blank entry when the template has none, so index 0 always exists.
     */
    private ArrayList<DicDataItem> dicDataItems;
    private ListView lv_overview;
    private RecyclerView rv_list;

    /**
     * TemplateID and ID come from the launching intent, and ID becomes the result's inspect task
     * on upload. DimItemSize stays 0 unless the template has a positive Dim2KeyMode.
     */
    private int ID, Template, TemplateID, Process, DimItemSize;
    /**
     * visitGUID is generated once per screen, tags every picture saved here, and is passed with
     * the upload ID in onUploadSucceed.
     */
    private String visitGUID, params2;
    /**
     * Work item whose InspectResults hold one entry per dimension once dic2item has run.
     */
    private VisitWorkItem item;
    private UserInfo userInfo;
    private InspectTemplate inspectTemplate;
    /**
     * The single result object sent by uploadResult; its items are rebuilt on every save.
     */
    private InspectResultTemp inspectResult;
    private InspectResult_UserTemplate userTemplate;
    private InspectTemplatePresenter presenter;
    private ArrayList<InspectResultTemp> inspectResultList = new ArrayList<>();

    private TextView tv_name, tv_group, tv_question;
    private View v_group;
    LinearLayout ll_question;
    private String processCode;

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
        presenter = new InspectTemplatePresenter(this);
        userInfo = (UserInfo) util.get("USERINFO");

        // Params2 takes precedence: when it is non-empty the template is loaded by code and the
        // Template extra is ignored.
        Bundle bundle = getIntent().getExtras();
        params2 = bundle.getString("Params2");
        TemplateID = getIntent().getIntExtra("Template", 0);
        ID = getIntent().getIntExtra("ID", 0);
        if (!TextUtils.isEmpty(params2))
            presenter.loadTemplateByCode(params2);
        else
            presenter.loadTemplateById(TemplateID);
        // These must exist before the template arrives, because onReceiveTemplate passes this
        // empty work item straight to onReceiveWorkItem.
        item = new VisitWorkItem();
        inspectResult = new InspectResultTemp();
        visitGUID = UUID.randomUUID().toString();
        bindLocationServices();

    }

    @Override
    protected void setViews() {
        TextView navTitle = (TextView) findViewById(R.id.txtTitle);
        navTitle.setText(getIntent().getStringExtra("ModuleName"));
        findViewById(R.id.navBack).setOnClickListener(this);
        Button funbtn = (Button) findViewById(R.id.funBtn);
        funbtn.setText("查看历史");
        funbtn.setOnClickListener(this);
        // The save button stays hidden until onReceiveWorkItem shows it, so a save cannot run
        // before inspectTemplate and dicDataItems are set.
        findViewById(R.id.bt_Save).setVisibility(View.GONE);
        findViewById(R.id.bt_Save).setOnClickListener(this);

    }

    final void updateQuestion() {

        // The group heading appears only where a group starts: on the first item if it has a
        // group, otherwise when the group differs from the previous item's. For example, groups A,
        // A, B show the heading at positions 0 and 2 only.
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

        // Builds the header as HTML: the number, the name, an optional unit in brackets, a red
        // asterisk for must-fill items and a small grey subtitle on a new line. For position 0
        // with name Shelf, unit pcs and IsMustFill 1, the visible text is 1. Shelf(pcs) *.
        tv_question.setText(Html.fromHtml(String.valueOf(mCurrentPosition + 1) + ". " +
                inspectTemplate.getItems().get(mCurrentPosition).getItem().getName() +
                (!TextUtils.isEmpty(inspectTemplate.getItems().get(mCurrentPosition).getItem().getUnit()) ? "(" +
                        inspectTemplate.getItems().get(mCurrentPosition).getItem().getUnit() + ")" : "") +
                (inspectTemplate.getItems().get(mCurrentPosition).getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                (!TextUtils.isEmpty(inspectTemplate.getItems().get(mCurrentPosition).getItem().getSubTitle()) ? "<br/>" + " " +
                        "<font color=" + "\"#8D8D8D\"" + " >" + "<small>" +
                        inspectTemplate.getItems().get(mCurrentPosition).getItem().getSubTitle() + "</small>" + "</font>" : "")));

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        Bundle bundle;
        switch (view.getId()) {
            // The order matters. temp2result builds items from the template, and temp3result
            // stores the current edits into the selected dimension. dic2item then gathers every
            // dimension into the work item, and inspectresult2item replaces the items with the
            // per-dimension details. The upload runs only when inspectresult2item returns true.
            case R.id.bt_Save:
                temp2result();
                temp3result();
                dic2item();
                if (inspectresult2item()) {
                    inspectResult.setInspectTask(ID);
                    presenter.uploadResult(inspectResult);
                }
                break;
            // Opens the history screen with the same template code, task ID and dimension item
            // count.
            case R.id.funBtn:
                bundle = new Bundle();
                bundle.putString("Params2", params2);
                bundle.putInt("ID", ID);
                bundle.putInt("DimItemSize", DimItemSize);
                openActivity(Vst_InspectTemplateHistoryActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds one InspectResultItem per template item from the values now held in the template
     * items, which belong to the selected dimension only. It then stamps the staff, client,
     * template and module name on the shared result. The cast needs a ClientInfo stored under the
     * ClientInfo key.
     */
    private void temp2result() {
        ArrayList<InspectResultItem> list = new ArrayList<>();
        inspectResultList.clear();
        for (InspectTemplate_Item inspect : inspectTemplate.getItems()) {
            InspectResultItem inspectResultItem = new InspectResultItem();
            inspectResultItem.setFillName(inspect.getFillName());
            inspectResultItem.setFillValue(inspect.getFillValue());
            inspectResultItem.setIsMustFill(inspect.getIsMustFill());
            inspectResultItem.setInspectItemName(inspect.getItem().getName());
            inspectResultItem.setInspectItem(inspect.getItem().getID());
            inspectResultItem.setRemark(inspect.getRemark());
            inspectResultItem.setMaxValue(inspect.getItem().getMaxValue());
            inspectResultItem.setMinValue(inspect.getItem().getMinValue());
            list.add(inspectResultItem);
        }
        inspectResult.setItems(list);
        inspectResult.setInsertStaff(userInfo.getStaffID());
        inspectResult.setClient(((ClientInfo) util.get("ClientInfo")).getID());
        inspectResult.setInspectTemplate(inspectTemplate.getID());
        inspectResult.setInspectTemplateName(getIntent().getStringExtra("ModuleName"));
        inspectResultList.add(inspectResult);
    }

    /**
     * Rebuilds the upload items from every dimension's details in dicDataItems order, the order
     * dic2item used, so index i names the same dimension in both lists. Returns false as soon as a
     * dimension with details is not fill complete; a dimension with no details is never checked.
     * When the work item has no results, the items from temp2result are kept.
     */
    private boolean inspectresult2item() {
        if (item.getInspectResults().size() > 0) {
            // Rebuilt items carry the fill mode and the dimension ID, value and text, but not the
            // min and max values that temp2result set.
            inspectResult.getItems().clear();
            for (int i = 0; i < dicDataItems.size(); i++) {
                for (int j = 0; j < dicDataItems.get(i).getResult().getItems().size(); j++) {
                    if (!dicDataItems.get(i).getResult().isFillComplete())
                        return false;


                    InspectResultItem item2 = new InspectResultItem();
                    item2.setFillMode((item.getInspectResults().get(i).getItems().get(j).getFillMode()));
                    item2.setFillName((item.getInspectResults().get(i).getItems().get(j).getFillName()));
                    item2.setFillValue((item.getInspectResults().get(i).getItems().get(j).getFillValue()));
                    item2.setIsMustFill((item.getInspectResults().get(i).getItems().get(j).getIsMustFill()));
                    item2.setInspectItemName((item.getInspectResults().get(i).getItems().get(j).getInspectItemName()));
                    item2.setInspectItem((item.getInspectResults().get(i).getItems().get(j).getInspectItem()));
                    item2.setRemark((item.getInspectResults().get(i).getItems().get(j).getRemark()));
                    item2.setDim2KeyID(item.getInspectResults().get(i).getItems().get(j).getDim2KeyID());
                    item2.setDim2KeyText(item.getInspectResults().get(i).getItems().get(j).getDim2KeyText());
                    item2.setDim2KeyValue(item.getInspectResults().get(i).getItems().get(j).getDim2KeyValue());
                    inspectResult.getItems().add(item2);
                }
            }

        }
        return true;


    }

    /**
     * Writes the values being edited in the template items back into the selected dimension's
     * details, matched by inspect item ID, and also copies each item's min and max values. It must
     * run before position changes, or the edits to the current dimension are lost.
     */
    final void temp3result() {
        for (InspectTemplate_Item template_item : inspectTemplate.getItems()) {
            for (InspectResult_Detail detail : dicDataItems.get(position).getResult().getItems()
                    ) {
                if (detail.getInspectItem() == template_item.getItem().getID()) {
                    detail.setFillName(template_item.getFillName());
                    detail.setFillValue(template_item.getFillValue());
                    detail.setRemark(template_item.getRemark());
                    detail.setMaxValue(template_item.getItem().getMaxValue());
                    detail.setMinValue(template_item.getItem().getMinValue());
                }
            }
        }
    }

    /**
     * Reverse of temp3result: loads the selected dimension's fill name, value and remark into the
     * template items, which the adapter displays. Template items without a matching detail keep
     * their previous values.
     */
    final void result2temp() {
        for (InspectTemplate_Item template_item : inspectTemplate.getItems()) {
            for (InspectResult_Detail detail : dicDataItems.get(position).getResult().getItems()
                    ) {
                if (detail.getInspectItem() == template_item.getItem().getID()) {
                    template_item.setFillName(detail.getFillName());
                    template_item.setFillValue(detail.getFillValue());
                    template_item.setRemark(detail.getRemark());
                }
            }
        }
        rv_list.scrollToPosition(0);
        // Reads detail 0, so the selected dimension needs at least one detail, which means the
        // template needs at least one item.
        tv_name.setText(dicDataItems.get(position).getResult().getItems().get(0).getDim2KeyText());
    }


    /**
     * Gives each dimension a result. It reuses the work item's result whose first detail has that
     * dimension's ID, or else builds a new one with one detail per template item, tagged with the
     * dimension's ID, value and name. Matching reads each result's first detail, so every result
     * in the work item needs at least one.
     */
    private void item2dic() {
        for (DicDataItem dic : dicDataItems
                ) {
            InspectResult inspectResult = null;
            for (InspectResult result : item.getInspectResults()
                    ) {
                // Only the first matching result is used; later results with the same dimension ID
                // are ignored.
                if (result.getItems().get(0).getDim2KeyID() == dic.getID()) {
                    inspectResult = result;
                    break;
                }
            }
            if (inspectResult != null) {
                dic.setResult(inspectResult);
            } else {
                inspectResult = new InspectResult();
                inspectResult.setInspectTemplate(inspectTemplate.getID());
                for (InspectTemplate_Item template_item : inspectTemplate.getItems()
                        ) {
                    InspectResult_Detail detail = new InspectResult_Detail();
                    detail.setInspectItem(template_item.getItem().getID());
                    detail.setInspectItemName(template_item.getItem().getName());
                    detail.setIsMustFill(template_item.getIsMustFill());
                    detail.setDim2KeyID(dic.getID());
                    detail.setDim2KeyValue(dic.getValue());
                    detail.setDim2KeyText(dic.getName());
                    detail.setFillMode(template_item.getItem().getFillMode());
                    detail.setRemark(template_item.getRemark());
                    detail.setNeedExtRemark(template_item.getItem().getNeedExtRemark());
                    inspectResult.getItems().add(detail);
                }
                dic.setResult(inspectResult);
            }
        }
    }

    /**
     * Replaces the work item's results with each dimension's result in dicDataItems order, which
     * inspectresult2item relies on for its indexes.
     */
    private void dic2item() {
        item.getInspectResults().clear();
        for (DicDataItem dic : dicDataItems
                ) {
            InspectResult inspectResult = dic.getResult();
            item.getInspectResults().add(inspectResult);
        }
    }

    /**
     * Blanks every dimension's fill name, value and remark, then copies values from the user template.
     * The copy is matched first by dimension ID and then by inspect item, and only the first match
     * of each is used. It does nothing if there is no user template, it has no items, or there are
     * no dimensions.
     */
    private void userTemp2dic() {
        if (userTemplate == null || userTemplate.getItems().size() == 0 || dicDataItems.size() == 0)
            return;
        for (DicDataItem dic : dicDataItems
                ) {
            for (InspectResult_Detail reult : dic.getResult().getItems()) {
                reult.setFillName("");
                reult.setFillValue("");
                reult.setRemark("");
            }
        }
        for (InspectResult_UserTemplateDetail detail : userTemplate.getItems()
                ) {
            for (DicDataItem dic : dicDataItems
                    ) {
                if (dic.getID() == detail.getDim2KeyID()) {
                    for (InspectResult_Detail result : dic.getResult().getItems()
                            ) {
                        if (detail.getInspectItem() == result.getInspectItem()) {
                            result.setFillName(detail.getFillName());
                            result.setFillValue(detail.getFillValue());
                            result.setRemark(detail.getRemark());
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Called from onReceiveTemplate with the empty work item. It assigns results to dimensions and
     * loads dimension position into the list. The overview list is shown only when the template
     * has a positive Dim2KeyMode.
     */
    @Override
    public void onReceiveWorkItem(VisitWorkItem item) {
        this.item = item;
        item2dic();
        result2temp();
        fillModeAdapter.notifyDataSetChanged();
        if (inspectTemplate.getDim2KeyMode() > 0) {
            final OverViewAdapter adapter = new OverViewAdapter(this, R.layout.layout_string_item, dicDataItems);
            lv_overview.setAdapter(adapter);
            lv_overview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Saves the current dimension's edits before moving, then loads the clicked
                    // one; in the reverse order one dimension's values would overwrite another's.
                    temp3result();
                    position = i;
                    result2temp();
                    adapter.setSelPosition(position);
                    fillModeAdapter.notifyDataSetChanged();

                }
            });
            lv_overview.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.bt_Save).setVisibility(View.VISIBLE);
        updateQuestion();
    }

    @Override
    public void onResultSave(boolean succeed) {
        // RESULT_FIRST_USER tells the caller the save failed, which it can tell apart from a
        // cancel.
        setResult(succeed ? RESULT_OK : RESULT_FIRST_USER);
        close();
    }

    @Override
    public void onResultTemplateSave() {
        showMsg("操作成功");
    }

    @Override
    public void onReceiveTemplate(InspectTemplate template) {
        this.inspectTemplate = template;
        // DimItemSize counts template items, not dimensions, and is set only in dimension mode.
        if (inspectTemplate.getDim2KeyMode() > 0)
            DimItemSize = inspectTemplate.getItems().size();
        dicDataItems = inspectTemplate.getDim2KeyItems();
        // A template without dimensions gets one blank dimension, so the rest of the screen can
        // handle it as a template with a single dimension.
        if (dicDataItems.size() == 0) {
            dicDataItems.add(new DicDataItem());
        }
        fillModeAdapter = new FillModeAdapter(this, inspectTemplate.getItems());
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(fillModeAdapter);
        rv_list.setHasFixedSize(true);
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // questionHeight is refreshed only when the scroll state changes, so it stays 0
                // until the first scroll begins.
                questionHeight = ll_question.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pushes the sticky header up as the next item reaches it. With a 120px header and
                // the next row's top at 80px, the header moves to y = -40.
                View underView = manager.findViewByPosition(mCurrentPosition + 1);
                if (underView != null) {
                    if (underView.getTop() <= questionHeight)
                        ll_question.setY(-(questionHeight - underView.getTop()));
                    else
                        ll_question.setY(0f);
                }
                // When a new item becomes the first visible one, the header goes back to its
                // resting place and switches to that item's question.
                if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = manager.findFirstVisibleItemPosition();
                    ll_question.setY(0f);
                    updateQuestion();
                }
            }
        });
        // Starts the dimension setup with the empty work item created in beforeSetViews.
        onReceiveWorkItem(item);
    }

    /**
     * Height of the question header in pixels, read from ll_question by the scroll listener.
     */
    int questionHeight;

    @Override
    public void onDeleteSuccess() {

    }

    @Override
    public void onUploadSucceed(int ID) {
        MessageUtils.showToast("上传成功");
        // Passes the upload's returned ID together with the visit GUID that every picture from
        // this screen was saved under.
        PicturePresenter.updatePicturePath(ID, visitGUID);
        sendBroadcast(new Intent("com.telvolia.ylsfa.intent.UPLoadInfo"));
        close();
    }

    @Override
    public void onReceiveHistory(ArrayList<InspectResult> result) {

    }

    @Override
    public void onBackPressed() {
        // Back does not call super: the screen closes only after the user confirms discarding the
        // entries, and nothing is saved.
        MessageUtils.showConfirmDialog(this, "是否清除填写记录？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                close();
            }
        });

    }

    AMapLocation location;
    LocationService locationService;

    /**
     * True only when bindService succeeded, so onDestroy unbinds only a connection that exists.
     */
    private boolean locationBound;

    private void bindLocationServices() {
        Intent intent = new Intent(this, LocationService.class);
        locationBound = bindService(intent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        // The location service is bound for this screen's lifetime only.
        if (locationBound)
            unbindService(conn);
        super.onDestroy();
    }

    /**
     * Last non-empty address reported by the location service, also stored in util under
     * vstLocation.
     */
    String add = "";
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only for the service's in-process LocalBinder.
            LocationService.LocalBinder binder = (LocationService.LocalBinder) service;
            locationService = binder.getService();
            if (locationService != null)
                locationService.getLocation(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        location = aMapLocation;
                        hideLoading();
                        // Empty addresses are skipped, so add and vstLocation keep the previous
                        // address.
                        if (location != null && !TextUtils.isEmpty(location.getAddress())) {
                            add = location.getAddress();
                            util.put("vstLocation", (Object) add);
                        }
                    }
                });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            locationService = null;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored before data is read.
        if (resultCode == RESULT_CANCELED)
            return;
        String result;
        int position;
        switch (requestCode) {
            // Codes 1 and 2 are handled the same way: the returned file path is saved as a Picture
            // of relate type 4 under the visit GUID, and its GUID is appended to that row's fill
            // name.
            case 1:
                result = data.getExtras().getString("result");
                position = data.getExtras().getInt("position");
                if (!TextUtils.isEmpty(result)) {
                    Picture picture = new Picture();
                    picture.setFilePath(result);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(4);
                    // The file name is the part after the last slash, so /sdcard/DCIM/a.jpg gives
                    // a.jpg; with no slash the whole path is used.
                    picture.setFillName(result.substring(result.lastIndexOf("/") + 1));
                    picture.setProcessCode(processCode);
                    picture.setVisitGuid(visitGUID);
                    PicturePresenter.savePicture(picture);
                    // GUIDs are joined with a bar: an empty fill name becomes g1, then g1|g2. The
                    // fill value then mirrors the fill name. The existing fill name must be
                    // non-null.
                    inspectTemplate.getItems().get(position).setFillName(inspectTemplate.getItems().get(position).getFillName() + (inspectTemplate.getItems().get(position).getFillName().length() > 0 ? "|" + picture.getGuid() : picture.getGuid()));
                    inspectTemplate.getItems().get(position).setFillValue(inspectTemplate.getItems().get(position).getFillName());
                    fillModeAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                result = data.getExtras().getString("result");
                position = data.getExtras().getInt("position");
                if (!TextUtils.isEmpty(result)) {
                    Picture picture = new Picture();
                    picture.setFilePath(result);
                    picture.setGuid(UUID.randomUUID().toString());
                    picture.setRelateType(4);
                    picture.setFillName(result.substring(result.lastIndexOf("/") + 1));
                    picture.setProcessCode(processCode);
                    picture.setVisitGuid(visitGUID);
                    PicturePresenter.savePicture(picture);
                    inspectTemplate.getItems().get(position).setFillName(inspectTemplate.getItems().get(position).getFillName() + (inspectTemplate.getItems().get(position).getFillName().length() > 0 ? "|" + picture.getGuid() : picture.getGuid()));
                    inspectTemplate.getItems().get(position).setFillValue(inspectTemplate.getItems().get(position).getFillName());
                    fillModeAdapter.notifyDataSetChanged();
                }
                break;
            // Posts only the first results string, and only when it is non-empty, on the default
            // EventBus; any other strings are dropped.
            case 100:
                ArrayList<String> fillValus = data.getExtras().getStringArrayList("results");
                if (fillValus != null
                        && fillValus.size() > 0
                        && fillValus.get(0).length() > 0)
                    EventBus.getDefault().post(fillValus.get(0));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
