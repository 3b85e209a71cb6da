/*
 * Lets the user fill in an inspection template for one product item in a full-screen dialog and
 * stores the answers on that item's result. On create, result2temp copies any saved answers into
 * the template items, which FillModeAdapter then edits in place. Save checks completeness,
 * rebuilds the result details from the template through temp2result and closes. Clear deletes the
 * picture files of saved details, empties the result and closes. Both paths post the new detail
 * count on the default EventBus for subscribers.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.adapter.FillModeAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.InspectTemplate;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylyogurt.R;

/**
 * 产品详情 - 检查模板填写页面
 */

public class InspectTemplateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private DicDataItem item;
    private InspectTemplate template;

    public InspectTemplateDialog(Context context, DicDataItem item, InspectTemplate template) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.item = item;
        this.template = template;
    }

    private RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_item);
        ((TextView) findViewById(R.id.txtTitle)).setText((CharSequence) item.getExtInfo().get("ShortName"));
        ((TextView) findViewById(R.id.funBtn)).setText("保存");
        ((TextView) findViewById(R.id.funBtn2)).setText("清除");
        getView();
        setClick();
        // Must run before the adapter is created, so the list shows the saved answers instead of
        // values left over in the template items.
        result2temp();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(new FillModeAdapter(context, template.getItems()));
        rv_list.setHasFixedSize(true);
    }

    private void getView() {
        rv_list = findViewById(R.id.rv_list);
    }

    private void setClick() {
        findViewById(R.id.funBtn).setOnClickListener(this);
        findViewById(R.id.funBtn2).setOnClickListener(this);
    }

    //把已填写的结果复制到模板中
    private void result2temp() {
        for (InspectTemplate_Item tempItem : template.getItems()) {
            //先清空,再从已有结果中回填
            tempItem.setFillName("");
            tempItem.setFillValue("");
            // With no result or an empty one, every template item stays blank. Matching is by
            // inspect item ID and stops at the first detail found, so a later duplicate detail for
            // the same item is ignored.
            if (item.getResult() != null && item.getResult().getItems().size() > 0) {
                for (InspectResult_Detail detail : item.getResult().getItems()) {
                    if (detail.getInspectItem() == tempItem.getItem().getID()) {
                        tempItem.setFillName(detail.getFillName());
                        tempItem.setFillValue(detail.getFillValue());
                        tempItem.setRemark(detail.getRemark());
                        break;
                    }
                }
            }
        }
    }

    private void temp2result() {
        // Replaces the whole detail list instead of merging, producing one detail per template
        // item whether filled or not; getResult() must be non-null.
        item.getResult().getItems().clear();
        item.getResult().setInspectTemplate(template.getID());
        for (InspectTemplate_Item tempItem : template.getItems()) {
            InspectResult_Detail detail = new InspectResult_Detail();
            detail.setFillName(tempItem.getFillName());
            detail.setFillValue(tempItem.getFillValue());
            detail.setInspectItem(tempItem.getItem().getID());
            detail.setProduct(item.getID());
            detail.setProductName(item.getExtInfo().get("ShortName"));
            detail.setDim2KeyID(item.getID());
            detail.setDim2KeyValue(item.getValue());
            detail.setDim2KeyText(item.getName());
            detail.setFillMode(tempItem.getItem().getFillMode());
            detail.setRemark(tempItem.getRemark());
            detail.setNeedExtRemark(tempItem.getItem().getNeedExtRemark());
            detail.setCode(tempItem.getItem().getCode());
            item.getResult().getItems().add(detail);
        }
        // Posts the detail count boxed as an Integer; subscribers get only the count, not which
        // item changed.
        org.greenrobot.eventbus.EventBus.getDefault().post(item.getResult().getItems().size());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.funBtn:
                save();
                break;
            case R.id.funBtn2:
                clear();
                break;
        }
    }

    private void save() {
        // isFillComplete returns null when the template passes its check and otherwise a value
        // that is prepended to the message; in that case nothing is written and the dialog stays
        // open.
        if (template.isFillComplete() != null) {
            MessageUtils.showMessage(template.isFillComplete() + "检查没有填写完整！");
        } else {
            temp2result();
            onBackPressed();
        }
    }

    private void clear() {
        for (InspectResult_Detail detail : item.getResult().getItems()) {
            // Details with fill mode 9 hold picture GUIDs in their fill name, so those stored
            // pictures are deleted before the details are dropped.
            if (detail.getFillMode() == 9) {
                PicturePresenter.deletePicturesByGuids(detail.getFillName());
            }
        }
        item.getResult().getItems().clear();
        // Always posts 0, since the list was just cleared. The template items keep their values
        // until result2temp blanks them on the next open.
        org.greenrobot.eventbus.EventBus.getDefault().post(item.getResult().getItems().size());
        onBackPressed();
    }
}
