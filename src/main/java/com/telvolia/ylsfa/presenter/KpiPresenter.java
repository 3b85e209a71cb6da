/*
 * Fetches KPI figures for the current store and the PBM_Month445 list, and passes each result to
 * the KPI detail view. The store id comes from the ClientInfo object kept in the session, so
 * loadKpiData needs a store to have been chosen at login first. The two loads are independent, and
 * either may be called first.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.PBMKPI;
import com.telvolia.ylsfa.model.entity.PBM_Month445;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.IKPIDetailView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class KpiPresenter {

    IKPIDetailView detailView;

    public KpiPresenter(IKPIDetailView detailView) {
        this.detailView = detailView;
    }

    public void loadKpiData(int month)
    {
        detailView.showLoading(R.string.loading_data);
        // Precondition: a ClientInfo must be stored under the key "ClientInfo". If it is missing,
        // getID throws before any request is sent.
        ClientInfo clientInfo= (ClientInfo) SessionManager.getInstance().getObject("ClientInfo");
        // The month value is sent as given, together with the store id.
        PBMServiceImpl.getInstance().GetMyMonthKPI(clientInfo.getID(),month,
                new ViewResultSubscriber<ArrayList<PBMKPI>>(detailView) {
                    @Override
                    protected void onSuccess(int id, ArrayList<PBMKPI> data, String message, int code) {
                        if(detailView!=null)
                            detailView.onReceiveKPIData(data);
                    }
                });
    }
    public void loadMonth445List()
    {
        // Unlike loadKpiData, this shows no loading message before its request.
        PBMServiceImpl.getInstance().GetMonth445List(
                new ViewResultSubscriber<ArrayList<PBM_Month445>>(detailView) {
                    @Override
                    protected void onSuccess(int id, ArrayList<PBM_Month445> data, String message, int code) {
                        if(detailView!=null)
                            detailView.onReceiveMonth445Data(data);
                    }
                });
    }
}
