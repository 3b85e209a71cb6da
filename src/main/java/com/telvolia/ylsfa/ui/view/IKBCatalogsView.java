/*
 * Declares one method that takes a list of KBCatalog entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.KBCatalog;

import java.util.ArrayList;

public interface IKBCatalogsView extends IBaseView {
    void onReceiveCatalogs(ArrayList<KBCatalog> arrayList);
}
