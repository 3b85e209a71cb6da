/*
 * Declares the same two city methods as IAddClientInfoView, without extending IBaseView.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.OfficialCity;

public interface IAreaView {
    void onReceiveOrganizeCity(CharSequence code, int level);

    void onReceiveOfficialCity(OfficialCity city);
}
