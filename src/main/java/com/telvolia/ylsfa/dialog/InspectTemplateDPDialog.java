/*
 * Shows the inspection result details already stored on one DicDataItem in a full-screen dialog
 * with no editing. The item's name becomes the title, and the details feed a FillModeDPAdapter
 * list. The single function button is relabelled to close and dismisses the dialog through
 * onBackPressed.
 */
package com.telvolia.ylsfa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvolia.ylsfa.adapter.FillModeDPAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylyogurt.R;

/**
 * 产品详情 - 查看检查结果页面
 */

public class InspectTemplateDPDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private DicDataItem item;

    public InspectTemplateDPDialog(Context context, DicDataItem item) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
        this.item = item;
    }

    private RecyclerView rv_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_item);
        ((TextView) findViewById(R.id.txtTitle)).setText(item.getName());
        ((TextView) findViewById(R.id.funBtn)).setText("关闭");
        // getView must run before the list setup below because it assigns rv_list.
        // item.getResult() must also be non-null here, or building the adapter throws a
        // NullPointerException.
        getView();
        setClick();
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(new FillModeDPAdapter(context, item.getResult().getItems()));
    }

    private void getView(){
        rv_list = findViewById(R.id.rv_list);
    }

    private void setClick(){
        findViewById(R.id.funBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.funBtn:
                onBackPressed();
                break;
        }
    }
}
