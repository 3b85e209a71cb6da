package com.telvolia.ylsfa.ui.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.NumberUtils;
import com.telvolia.mcsappframework.utils.DoubleUtils;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylyogurt.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * Editable twin of Vst_InspectTemplate2DPActivity for a result of today (Dim2KeyMode 2): the
 * new-entry screen with the saved results filled in, uploaded again under the result's ID.
 */
public class Vst_InspectTemplate2UpdateActivity extends Vst_InspectTemplate2Activity {
    private LinearLayout ll_Count;
    private TextView tvCount;
    private VisitWorkItem item;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vst_inspecttemplate2;
    }

    @Override
    protected void findViews() {
        super.findViews();
        ll_Count = getView(R.id.ll_Count);
        tvCount = getView(R.id.tv_Count);
    }

    @Override
    protected void beforeSetViews() {
        item = (VisitWorkItem) getIntent().getSerializableExtra("VisitWorkItem");
        if (item == null) {
            showMsg("没有纪录！");
            finish();
            setViews = false;
            return;
        }
        super.beforeSetViews();
        ID = getIntent().getIntExtra("ID", 0);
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
        presenter.loadTemplateByCode(Params2);
    }

    @Override
    public void onReceiveTemplate(InspectTemplate template) {
        // Each product gets its saved result, matched by the Dim2Key ID of the result's first
        // detail; products without one keep their empty result.
        for (DicDataItem dic : template.getDim2KeyItems()) {
            for (InspectResult result : item.getInspectResults()) {
                if (result.getItems().size() > 0 && result.getItems().get(0).getDim2KeyID() == dic.getID()) {
                    dic.setResult(result);
                    break;
                }
            }
        }
        super.onReceiveTemplate(template);
        updateCount();
    }

    /**
     * InspectTemplateDialog posts the product's detail count after each save or clear.
     */
    @Subscribe
    @Override
    public void onProductSaved(Integer count) {
        super.onProductSaved(count);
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
        // Save works as on the new-entry screen; the function button deletes instead of opening
        // the history.
        if (v.getId() != R.id.funBtn) {
            super.onClick(v);
            return;
        }
        MessageUtils.showConfirm(this, "是否确认删除该条记录?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.disableResult(ID);
            }
        });
    }

    @Override
    public void onUploadSucceed(int pictureId) {
        util.putObject("Re", true);
        super.onUploadSucceed(pictureId);
    }

    @Override
    public void onDeleteSuccess() {
        showMsg("删除成功");
        util.putObject("Re", true);
        close();
    }
}
