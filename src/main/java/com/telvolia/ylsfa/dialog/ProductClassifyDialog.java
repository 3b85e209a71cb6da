/*
 * Offers a multi-select list of classification items, preselected from a comma-separated string of
 * names, and returns the edited string to a ValueCallback2 when save is pressed. Each
 * DicDataItem's remark holds its selection, with "Y" meaning chosen. Every tap rebuilds the name
 * string and the count shown on the save button. setCancelable(false) turns off back and
 * outside-touch dismissal, so the save button is the way out.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductClassifyDialog extends Dialog {

    ArrayList<DicDataItem> classify;
    String PDTClassify;
    ValueCallback2 listener;
    private CommonAdapter adapter;
    Button bt_Save;
    private List<String> classifyName;
    private ListView lv_productClassify;

    public ProductClassifyDialog(Context context, ArrayList<DicDataItem> classify, String PDTClassify, ValueCallback2 listener) {
        super(context);
        this.classify = classify;
        this.PDTClassify = PDTClassify;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setContentView(R.layout.dialog_productclassify);
        // Splitting an empty string gives one empty element, so the count below tests for ""
        // instead of trusting the list size.
        classifyName = Arrays.asList(PDTClassify.split(","));
        bt_Save = findViewById(R.id.bt_Save);
        lv_productClassify = findViewById(R.id.lv_productClassify);
        bt_Save.setText("已选 (" + (PDTClassify.equals("") ? 0 : classifyName.size()) + ")");
        // Writes the initial state onto the caller's items, overwriting any remark they already
        // carried.
        for (final DicDataItem item : classify) {
            if (classifyName.contains(item.getName())) {
                item.setRemark("Y");
            } else {
                item.setRemark("N");
            }
        }
        adapter = new CommonAdapter<DicDataItem>(getContext(), R.layout.dialog_productpic_childitem, classify) {
            @Override
            protected void convert(AbsViewHolder holder, final DicDataItem item, int position) {
                holder.setText(R.id.tv_pdtName, item.getName());
                final RadioButton rbtn_chose = (RadioButton) holder.getView(R.id.rbtn_chose);
                rbtn_chose.setChecked(item.getRemark().equals("Y"));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting sets the remark to "" instead of "N"; both count as
                        // unselected because only "Y" is tested.
                        item.setRemark(item.getRemark().equals("Y") ? "" : "Y");
                        rbtn_chose.setChecked(item.getRemark().equals("Y"));
                        StringBuilder sb = new StringBuilder();
                        for (DicDataItem dicItem : classify) {
                            if (dicItem.getRemark().equals("Y")) {
                                sb.append(dicItem.getName() + ",");
                            }
                        }
                        // Drops the trailing comma, and with nothing selected the builder is
                        // empty, so the string becomes "". For example, with names A and C
                        // selected, sb holds "A,C," and the result is "A,C".
                        PDTClassify = sb.length() > 1 ? sb.substring(0, sb.length() - 1) : "";
                        bt_Save.setText("已选 (" + (PDTClassify.equals("") ? 0 : Arrays.asList(PDTClassify.split(",")).size()) + ")");
                    }
                });
            }
        };
        lv_productClassify.setAdapter(adapter);
        bt_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the string even if nothing was changed; with a null listener the
                    // dialog just closes.
                    listener.onValue(PDTClassify);
                }
                ProductClassifyDialog.this.cancel();
            }
        });
    }
}
