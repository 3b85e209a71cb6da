/*
 * Declares one method that takes a list of KBArticle entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.KBArticle;

import java.util.ArrayList;

public interface IKBArticlesView extends IBaseView {
    void onReceiveKBArticles(ArrayList<KBArticle> arrayList);
}
