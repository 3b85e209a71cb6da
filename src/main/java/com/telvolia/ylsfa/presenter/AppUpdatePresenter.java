package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.model.impl.AppUpdateServiceImpl;
import com.telvolia.ylsfa.ui.view.IBaseView;
import com.telvolia.ylyogurt.R;

public class AppUpdatePresenter {
    IBaseView view;

    public AppUpdatePresenter(IBaseView view) {
        super();
        this.view = view;
    }

    public void checkAppUpdate() {
        this.view.showLoading(R.string.loading);
        // Asks for the latest version of this app's app_code. AppVersionSubscriber shows the
        // update dialog with the result.
        AppUpdateServiceImpl.getInstance().GetLastVersionInfo(this.view.getActivity().getResources().getString(R.string.app_code), new AppVersionSubscriber(this, this.view));
    }
}
