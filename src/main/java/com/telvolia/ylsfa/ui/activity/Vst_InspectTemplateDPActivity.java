/*
 * Shows the inspection results of a visit passed in the intent, one InspectResult per group. A
 * list shows the selected result's details under a pinned header, and that header tracks the first
 * visible row's question and group label. When results are grouped by a second dimension, an
 * overview list lets the user switch groups. Switching groups swaps the details and resets the
 * scroll and header.
 */
package com.telvolia.ylsfa.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.ylsfa.adapter.FillModeDPAdapter;
import com.telvolia.ylsfa.adapter.OverViewAdapter;
import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.InspectResult;
import com.telvolia.ylsfa.model.entity.InspectResult_Detail;
import com.telvolia.ylsfa.model.entity.VisitWorkItem;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class Vst_InspectTemplateDPActivity extends BaseActivity {
    private RecyclerView rv_list;
    private ListView lv_overview;
    private TextView tv_name, tv_group, tv_question;
    private View v_group;
    private FillModeDPAdapter fillModeDPAdapter;
    /**
     * Index of the result (group) currently shown; starts at 0.
     */
    int position;

    LinearLayout ll_question;
    /**
     * Height of the pinned header, sampled on each scroll state change; 0 until the first one.
     */
    int questionHeight;

    private VisitWorkItem item;
    /**
     * Index of the first visible detail row, which the pinned header describes.
     */
    int mCurrentPosition;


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
        item = (VisitWorkItem) getIntent().getSerializableExtra("VisitWorkItem");
        // Without at least one result there is nothing to show, so the screen closes and the
        // setViews flag is cleared.
        if (item == null || item.getInspectResults() == null || item.getInspectResults().size() == 0) {
            showMsg("没有纪录！");
            close();
            setViews = false;
        }
    }

    @Override
    protected void setViews() {
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText(item.getInspectResults().get(0).getInspectTemplateName());

        findViewById(R.id.navBack).setOnClickListener(this);

        // The adapter starts empty; onReceiveWorkItem at the end of setViews loads the first
        // result.
        fillModeDPAdapter = new FillModeDPAdapter(this, new ArrayList<InspectResult_Detail>());
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(fillModeDPAdapter);
        rv_list.setHasFixedSize(true);

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                questionHeight = ll_question.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据底下条目的位置，让悬浮布局动起来就可以了
                //获取底下条目下一条目的View
                View nextView = manager.findViewByPosition(mCurrentPosition + 1);
                if (nextView != null) {
                    // Pushes the header up by the overlap once the next row reaches it: a height
                    // of 120 with the next row's top at 80 gives Y = -40. Otherwise the header
                    // sits at 0.
                    if (nextView.getTop() <= questionHeight) {
                        ll_question.setY(-(questionHeight - nextView.getTop()));
                    } else {
                        ll_question.setY(0);
                    }
                }

                //刷新当前位置
                if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = manager.findFirstVisibleItemPosition();
                    ll_question.setY(0);
                    updateQuestion();
                }
            }

        });

        onReceiveWorkItem(item);
    }

    /**
     * The group label shows only when the current row starts a group: row 0 with a non-empty
     * group, or a row whose non-empty group differs from the previous row's. The question is HTML
     * built from the 1-based number, the name, an optional unit in parentheses, a tag when
     * FillMode is 4, and an optional grey subtitle on a new line. For example, row 0 "Price" with
     * unit "kg" gives "1. Price(kg)".
     */
    final void updateQuestion() {
        //设置悬浮布局数据
        //将title设置为组的值
        if (mCurrentPosition == 0) {  //第一项如果是组头
            if (!TextUtils.isEmpty(fillModeDPAdapter.getDatas().get(mCurrentPosition).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                v_group.setVisibility(View.VISIBLE);
                tv_group.setText(fillModeDPAdapter.getDatas().get(mCurrentPosition).getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                v_group.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(fillModeDPAdapter.getDatas().get(mCurrentPosition).getItemGroup()) && !fillModeDPAdapter.getDatas().get(mCurrentPosition).getItemGroup().equals(fillModeDPAdapter.getDatas().get(mCurrentPosition - 1).getItemGroup())) {
            tv_group.setVisibility(View.VISIBLE);
            v_group.setVisibility(View.VISIBLE);
            tv_group.setText(fillModeDPAdapter.getDatas().get(mCurrentPosition).getItemGroup());
        } else {
            tv_group.setVisibility(View.GONE);
            v_group.setVisibility(View.GONE);
        }
        //将question设为当前可见的第一项
        tv_question.setText(Html.fromHtml(String.valueOf(mCurrentPosition + 1) + ". " + fillModeDPAdapter.getDatas().get(mCurrentPosition).getInspectItemName() + (TextUtils.isEmpty(fillModeDPAdapter.getDatas().get(mCurrentPosition).getUnit()) ? "" : "(" + fillModeDPAdapter.getDatas().get(mCurrentPosition).getUnit() + ")") + (fillModeDPAdapter.getDatas().get(mCurrentPosition).getFillMode() == 4 ? "  <font  color=\"#6699FF\">[ 多选 ]</font>" : "") + (TextUtils.isEmpty(fillModeDPAdapter.getDatas().get(mCurrentPosition).getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + fillModeDPAdapter.getDatas().get(mCurrentPosition).getSubTitle() + "</small></font>")));
    }

    /**
     * Loads the details of result number position and labels the view with its first detail's
     * group text, so every result needs at least one detail.
     */
    final void result2detail() {
        fillModeDPAdapter.setList(item.getInspectResults().get(position).getItems());
        tv_name.setText(item.getInspectResults().get(position).getItems().get(0).getDim2KeyText());
    }

    /**
     * Builds one overview entry per result from its first detail's group ID and text. The overview
     * appears only when the first result has Dim2KeyMode > 0.
     */
    private void onReceiveWorkItem(VisitWorkItem item) {
        result2detail();

        ArrayList<DicDataItem> list = new ArrayList<>();
        for (InspectResult inspectResult : item.getInspectResults()) {
            DicDataItem dicDataItem = new DicDataItem(inspectResult.getItems().get(0).getDim2KeyID(), inspectResult.getItems().get(0).getDim2KeyText());
            dicDataItem.setResult(inspectResult);
            list.add(dicDataItem);
        }

        if (item.getInspectResults().get(0).getDim2KeyMode() > 0) {
            //产品分组
            final OverViewAdapter adapter = new OverViewAdapter(Vst_InspectTemplateDPActivity.this, R.layout.layout_string_item, list);
            lv_overview.setAdapter(adapter);
            lv_overview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Selecting a group swaps the details, returns to the top, resets the header
                    // and marks the selection.
                    position = pos;
                    result2detail();
                    mCurrentPosition = 0;
                    rv_list.scrollToPosition(0);
                    ll_question.setY(0);
                    updateQuestion();
                    adapter.setSelPosition(position);
                }
            });
            lv_overview.setVisibility(View.VISIBLE);
        }
        updateQuestion();
    }


}
