/*
 * Declares two methods, one taking a list of PBM_Month445 entries and one a list of PBMKPI
 * entries.
 */
package com.telvolia.ylsfa.ui.view;

import com.telvolia.ylsfa.model.entity.PBMKPI;
import com.telvolia.ylsfa.model.entity.PBM_Month445;

import java.util.ArrayList;

public interface IKPIDetailView  extends IBaseView{
    void onReceiveMonth445Data(ArrayList<PBM_Month445> lst);
    void onReceiveKPIData(ArrayList<PBMKPI> lst);
}
