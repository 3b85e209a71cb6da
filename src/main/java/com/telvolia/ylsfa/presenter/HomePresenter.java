package com.telvolia.ylsfa.presenter;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.ui.view.IHomeView;
import com.telvolia.ylyogurt.R;

public class HomePresenter {
    IHomeView view;
    private SessionManager cacheUtil;

    public HomePresenter(IHomeView view) {
        super();
        this.view = view;
        this.cacheUtil = SessionManager.getInstance();
    }

    public void loadMonthKPI(int userId) {
        this.view.showLoading(R.string.loading);
        // Requests the month KPI for this user. MonthKpiSubscriber passes the list to the view.
        PBMServiceImpl.getInstance().GetMyMonthKPI(userId, 0, new MonthKpiSubscriber(this, this.view));
    }
}
