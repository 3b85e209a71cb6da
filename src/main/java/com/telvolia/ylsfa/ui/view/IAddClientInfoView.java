/*
 * Declares the methods an implementing view must supply when adding a client: one takes the new
 * customer id, one an organize-city code with its level, one an OfficialCity, and five take lists
 * of DicDataItem.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.DicDataItem;
import com.telvolia.ylsfa.model.entity.OfficialCity;

import java.util.ArrayList;

public interface IAddClientInfoView extends IBaseView {
    void onSubmitSuccess(int customerId);
    void onReceiveOrganizeCity(CharSequence code, int level);

    void onReceiveOfficialCity(OfficialCity city);

    void onReceiveDicDataItems(ArrayList<DicDataItem> items);

    void onReceiveClientSystem(ArrayList<DicDataItem> clientSystems);

    void onReceiveClientDetails(ArrayList<DicDataItem> clientDetails);

    void onReceiveClientLevel(ArrayList<DicDataItem> clientLevels);

    void onReceiveClientTerritory(ArrayList<DicDataItem> clientTerritorys);
}
