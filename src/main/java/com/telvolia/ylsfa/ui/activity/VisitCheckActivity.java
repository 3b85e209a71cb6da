/*
 * Shared base for visit check screens: beforeSetViews starts one request per dictionary table and
 * a background read of today's work item, counting them in pending, and onLoaded calls the
 * subclass's onReady once all are back. Subclasses supply the tables, process code, item creation,
 * list write-back and result handling; this class owns the buttons, the save to the local database
 * and turning photo results into Picture records.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.task.BackgroundTask;
import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.mcsappframework.utils.DateUtils;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.model.impl.PublicServiceImpl;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 门店检查（陈列、促销）共用的宿主：读取所需字典与当天本门店的拜访作业项，列表增加我品/竞品条目，
 * 拍照（请求码 1）与扫码（请求码 2）结果按 "position" 交回条目，保存时写回作业项。
 */
public abstract class VisitCheckActivity extends BaseActivity {
    protected ListView lv_list;
    /**
     * 与 getDicTables() 同序的字典列表
     */
    protected ArrayList<ArrayList<DicDataItem>> dics = new ArrayList<>();
    protected VisitWorkItem workItem;
    /**
     * Client ID, an underscore and today's date; it keys the work item lookup and is stored on
     * photos as their visit GUID.
     */
    protected String visitGUID;
    /**
     * Outstanding loads: one per dictionary table plus one for the work item.
     */
    private int pending;

    protected abstract String[] getDicTables();

    protected abstract String getProcessCode();

    /**
     * 字典与作业项都已到齐：取出已存条目并建列表
     */
    protected abstract void onReady();

    /**
     * brandType is 1 from bt_AddOur and 2 from bt_AddOther.
     */
    protected abstract void addItem(int brandType);

    /**
     * 把列表条目放回 workItem；有条目未填完整时返回其未填项，不保存
     */
    protected abstract String putItems();

    /**
     * 拍照得到的照片 GUID 或扫到的码交给 position 处的条目
     */
    protected abstract void onItemResult(int requestCode, String result, int position);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_visitcheck;
    }

    @Override
    protected void findViews() {
        lv_list = getView(R.id.lv_list);
    }

    @Override
    protected void beforeSetViews() {
        // 同一门店同一天的检查保存在同一作业项中，再次进入时继续编辑
        visitGUID = ((ClientInfo) util.getObject("ClientInfo")).getID() + "_" + DateUtils.formatNow(DateUtils.FORMAT_DATE);
        String[] tables = getDicTables();
        // Set before any request starts, so an early callback cannot reach zero too soon; six
        // tables, for example, give 7.
        pending = tables.length + 1;
        showLoading(R.string.loading_data);
        for (String table : tables) {
            final ArrayList<DicDataItem> list = new ArrayList<>();
            // The list joins dics before its request, so dics keeps table order whatever order the
            // responses arrive in; the callback fills this same list.
            dics.add(list);
            PublicServiceImpl.getInstance().GetDicByTableNameJson(table, new ViewResultSubscriber<ArrayList<DicDataItem>>(this, false) {
                @Override
                protected void onSuccess(int status, ArrayList<DicDataItem> result, String message, int count) {
                    // A null result leaves the dictionary empty but still counts as loaded.
                    if (result != null)
                        list.addAll(result);
                    onLoaded();
                }

                @Override
                protected void onServerError(int seq, int state, String message) {
                    // An error also counts as loaded, so a failed table leaves its list empty
                    // instead of keeping the spinner up.
                    super.onServerError(seq, state, message);
                    onLoaded();
                }
            });
        }
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            protected void doBackground() {
                workItem = AppDatabase.getInstance().visitWorkItemDao().find(visitGUID, getProcessCode());
            }

            @Override
            protected void completeOnMain() {
                // No saved item for this visit and process: a new one is built in memory and
                // reaches the database only on save.
                if (workItem == null) {
                    workItem = new VisitWorkItem();
                    workItem.setVisitGUID(visitGUID);
                    workItem.setProcessCode(getProcessCode());
                    workItem.setProcessName(getIntent().getStringExtra("ModuleName"));
                    workItem.setWorkTime(DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME));
                }
                onLoaded();
            }
        });
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText(getIntent().getStringExtra("ModuleName"));
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.funBtn).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.funBtn)).setText("保存");
        findViewById(R.id.funBtn).setOnClickListener(this);
        findViewById(R.id.bt_AddOur).setOnClickListener(this);
        findViewById(R.id.bt_AddOther).setOnClickListener(this);
    }

    private void onLoaded() {
        // Each call uses up one load; the call that brings the count to zero hides the spinner and
        // runs onReady.
        if (--pending > 0)
            return;
        hideLoading();
        onReady();
    }

    /**
     * 照片水印的拍摄地址
     */
    protected String getAddress() {
        return ((ClientInfo) util.getObject("ClientInfo")).getAddress();
    }

    /**
     * 照片水印的员工编码
     */
    protected String getStaffCode() {
        return ((UserInfo) util.getObject("USERINFO")).getStaffID() + "";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The adapter is set in onReady, so until all loads finish the add and save buttons do
        // nothing.
        if (lv_list.getAdapter() == null)
            return;
        switch (v.getId()) {
            case R.id.bt_AddOur:
                addItem(1);
                break;
            case R.id.bt_AddOther:
                addItem(2);
                break;
            case R.id.funBtn:
                String incomplete = putItems();
                if (incomplete != null) {
                    showMsg(incomplete + "没有填写完整！");
                    return;
                }
                // End time is stamped on every save, while work time is set only when the item is
                // first created.
                workItem.setEndTime(DateUtils.formatNow(DateUtils.FORMAT_DATE_TIME));
                TaskExecutor.getInstance().execute(new BackgroundTask() {
                    @Override
                    protected void doBackground() {
                        AppDatabase.getInstance().visitWorkItemDao().insert(workItem);
                    }

                    @Override
                    protected void completeOnMain() {
                        showMsg("保存成功");
                        close();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED)
            return;
        String result = data.getStringExtra("result");
        ArrayList<String> results = data.getStringArrayListExtra("results");
        // A scanner that returns a results list instead of a single result supplies its first
        // entry.
        if (TextUtils.isEmpty(result) && results != null && results.size() > 0)
            result = results.get(0);
        if (TextUtils.isEmpty(result))
            return;
        if (requestCode == 1) {
            // 照片先入库（不随检查上传），条目里只记 GUID
            Picture picture = new Picture();
            picture.setFilePath(result);
            picture.setGuid(UUID.randomUUID().toString());
            picture.setRelateType(4);
            // File name is the text after the last '/', e.g. '/sd/pic/a.jpg' gives 'a.jpg'; a path
            // without '/' stays whole since lastIndexOf returns -1.
            picture.setFillName(result.substring(result.lastIndexOf("/") + 1));
            picture.setProcessCode(getProcessCode());
            picture.setVisitGuid(visitGUID);
            PicturePresenter.savePicture(picture);
            result = picture.getGuid();
        }
        // Photos arrive here as the new Picture GUID, scans as the scanned text.
        onItemResult(requestCode, result, data.getIntExtra("position", -1));
    }

    /**
     * 照片 GUID 以 "|" 连接，与 PictureFiles.joinGuids 一致
     */
    static String appendGuid(String guids, String guid) {
        // For example appendGuid("g1", "g2") gives "g1|g2"; with null or empty guids the result is
        // just "g2".
        return TextUtils.isEmpty(guids) ? guid : guids + "|" + guid;
    }
}
