/*
 * Logs a user in by gathering app and device details into ExtParams and serialising them with
 * Gson. It sends them with the account, the encrypted password and the device code to the login
 * service, and a LoginSubscriber takes the reply.
 */
package com.telvolia.ylsfa.presenter;

import android.os.Build;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.encrypt.EncryptUtil;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.ylsfa.MCApplication;
import com.telvolia.ylsfa.model.entity.ExtParams;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;
import com.telvolia.ylsfa.ui.view.ISuccessView;
import com.telvolia.ylyogurt.R;

public class UserLoginPresenter {
    ISuccessView view;

    public UserLoginPresenter(ISuccessView view) {
        super();
        this.view = view;
    }

    public void login(String account, String password) {
        ExtParams params = new ExtParams();
        // versionCode is an int, turned into a string by concatenation, so 12 becomes "12".
        params.setAppVersion(NetworkUtil.getPackageInfo(MCApplication.getContext()).versionCode + "");
        params.setDeviceMOdel(Build.MODEL);
        params.setAppCode(MCApplication.getContext().getResources().getString(R.string.app_code));
        params.setOSVersion(Build.VERSION.RELEASE);
        params.setNetworkType(NetworkUtil.getNetworkType(MCApplication.getContext()));
        String deviceCode = MCApplication.getDeviceCode();
        // The loading message appears only after every parameter has been gathered, just before
        // the call.
        this.view.showLoading(R.string.commiting_data);
        UserLoginImpl.getInstance().Login(account, EncryptUtil.encrypt(password), deviceCode, new Gson().toJson(params), new LoginSubscriber(this, this.view));
    }
}
