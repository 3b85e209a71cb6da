/*
 * Shows the top level of the knowledge base. setViews asks the presenter for all catalogs,
 * onReceiveCatalogs fills the list from the reply, and a tap passes the chosen catalog to
 * KBArticlesActivity under the key "Catalog", which that screen needs in order to stay open.
 */
package com.telvolia.ylsfa.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.KBCatalog;
import com.telvolia.ylsfa.presenter.KnowledgeBasePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IKBCatalogsView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class KBCatalogsActivity extends BaseActivity implements IKBCatalogsView {

    private ListView lv_list;

    private KnowledgeBasePresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void findViews() {
        lv_list = (ListView) findViewById(R.id.lv_list);
    }

    @Override
    protected void beforeSetViews() {
        presenter = new KnowledgeBasePresenter(this);
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText("知识库");
        findViewById(R.id.navBack).setOnClickListener(this);
        // The list stays empty until the presenter calls back onReceiveCatalogs.
        presenter.loadCatalogs();
    }

    @Override
    public void onReceiveCatalogs(final ArrayList<KBCatalog> list) {
        // A null or empty reply leaves any earlier adapter in place; on the first reply the list
        // simply stays blank and nothing is clickable.
        if (list != null && list.size() > 0) {
            lv_list.setAdapter(new CommonAdapter<KBCatalog>(this, R.layout.activity_kbcatalog_item, list) {
                @Override
                protected void convert(AbsViewHolder holder, KBCatalog item, int position) {
                    // Each row shows only the catalog name in tv_catalogname.
                    holder.setText(R.id.tv_catalogname, item.getName());
                }
            });

            lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The key "Catalog" must match what KBArticlesActivity reads; without it that
                    // screen reports an error and closes.
                    bundle.putSerializable("Catalog", list.get(position));
                    openActivity(KBArticlesActivity.class, bundle);
                }
            });
        }
    }
}
