/*
 * Declares one method that takes a list of SalesVolume entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.SalesVolume;

import java.util.ArrayList;

public interface ISalesVolumeHistoryView  extends IBaseView{
    void onReceiveSalesVolume(ArrayList<SalesVolume> arrayList);
}
