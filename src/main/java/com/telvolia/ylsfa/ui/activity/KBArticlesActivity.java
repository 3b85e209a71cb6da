/*
 * Lists the knowledge-base articles of one catalog. The catalog arrives as the serializable extra
 * "Catalog", and its ID goes to the presenter's loadArticles. The presenter answers through
 * onReceiveKBArticles, and tapping a row opens KBArticleDetailActivity with that article under the
 * key "KBArticle".
 */
package com.telvolia.ylsfa.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.ylsfa.model.entity.KBArticle;
import com.telvolia.ylsfa.model.entity.KBCatalog;
import com.telvolia.ylsfa.presenter.KnowledgeBasePresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.IKBArticlesView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class KBArticlesActivity extends BaseActivity implements IKBArticlesView {

    private ListView lv_list;

    private KnowledgeBasePresenter presenter;
    private KBCatalog Catalog;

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
        // The key must match the one KBCatalogsActivity puts into its bundle; a missing extra
        // gives null here.
        Catalog = (KBCatalog) getIntent().getSerializableExtra("Catalog");
        if (Catalog == null) {
            showError("数据错误请重试！");
            close();
            // setViews calls Catalog.getName() and getID() with no null check, which is why this
            // path both closes the screen and clears the flag.
            setViews = false;
        }
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText(Catalog.getName());
        findViewById(R.id.navBack).setOnClickListener(this);
        presenter.loadArticles(Catalog.getID());
    }

    @Override
    public void onReceiveKBArticles(final ArrayList<KBArticle> list) {
        // A null or empty reply changes nothing, so the list keeps any earlier adapter or stays
        // blank on the first load.
        if (list != null && list.size() > 0) {
            // Rows reuse the catalog-row layout and its tv_catalogname view, showing only the
            // article title.
            lv_list.setAdapter(new CommonAdapter<KBArticle>(this, R.layout.activity_kbcatalog_item, list) {
                @Override
                protected void convert(AbsViewHolder holder, KBArticle item, int position) {
                    holder.setText(R.id.tv_catalogname, item.getTitle());
                }
            });

            lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    // The list is final so the listener can capture it, and position indexes the
                    // same list the adapter shows, so each tapped row maps to its own article.
                    bundle.putSerializable("KBArticle", list.get(position));
                    openActivity(KBArticleDetailActivity.class, bundle);
                }
            });
        }
    }
}
