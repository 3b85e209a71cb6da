/*
 * Loads knowledge-base data for one of two screens: the catalog list, or the articles of one
 * catalog. Each instance is built around a single view, and the other view field stays null, so
 * only the matching load method can be used. Each load shows a loading message, asks the notice
 * service, and passes the returned list to the view from the success callback.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.KBArticle;
import com.telvolia.ylsfa.model.entity.KBCatalog;
import com.telvolia.ylsfa.model.impl.NoticeServiceImpl;
import com.telvolia.ylsfa.ui.view.IKBArticlesView;
import com.telvolia.ylsfa.ui.view.IKBCatalogsView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class KnowledgeBasePresenter {
    IKBCatalogsView catalogsView;
    IKBArticlesView articlesView;

    public KnowledgeBasePresenter(IKBCatalogsView catalogsView) {
        this.catalogsView = catalogsView;
    }

    public KnowledgeBasePresenter(IKBArticlesView articlesView) {
        this.articlesView = articlesView;
    }

    public void loadCatalogs(){
        catalogsView.showLoading(R.string.loading);
        // The catalog request always passes 1 as its first argument. The subscriber is tied to the
        // same view that showed the loading message.
        NoticeServiceImpl.getInstance().GetKBCatalogs(1, new ViewResultSubscriber<ArrayList<KBCatalog>>(catalogsView) {
            @Override
            protected void onSuccess(int id, ArrayList<KBCatalog> data, String message, int code) {
                // The result arrives asynchronously, so delivery is skipped if the view field is
                // null by then.
                if(catalogsView!=null){
                    catalogsView.onReceiveCatalogs(data);
                }
            }
        });
    }

    public void loadArticles(int catalog){
        articlesView.showLoading(R.string.loading);
        // The catalog id given by the caller is passed through unchanged, with no checks here.
        NoticeServiceImpl.getInstance().GetKBArticlesByCatalog(catalog, new ViewResultSubscriber<ArrayList<KBArticle>>(articlesView) {
            @Override
            protected void onSuccess(int id, ArrayList<KBArticle> data, String message, int code) {
                if(articlesView!=null){
                    articlesView.onReceiveKBArticles(data);
                }
            }
        });
    }
}
