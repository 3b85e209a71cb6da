/*
 * Declares one method that takes a list of PBMKPI entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.PBMKPI;

import java.util.ArrayList;

public interface IHomeView  extends IBaseView{
    void onReceiveKPI(ArrayList<PBMKPI> arrayList);
}
