/*
 * Drives login as a chain of asynchronous requests, each started only from the previous one's
 * onSuccess. The order is: version check, download URL, AES key exchange, login, current user,
 * menus, activity modules, website URL, and finally the store list. Results go into the
 * SessionManager cache under short keys that later screens read. The fields userInfo and authKey
 * carry state between steps. The constructor fills in the saved account and, when auto-login is
 * on, starts the chain at once.
 */
package com.telvolia.ylsfa.presenter;

import android.os.Build;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.dialog.AppUpdateDialog;
import com.telvolia.mcsappframework.encrypt.AESUtil;
import com.telvolia.mcsappframework.encrypt.RSAKeyConfig;
import com.telvolia.mcsappframework.encrypt.RSAUtil;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.MCApplication;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.model.entity.AppMenu;
import com.telvolia.ylsfa.model.entity.AppModule;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylsfa.model.entity.ExtParams;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.model.impl.AppModuleServiceImpl;
import com.telvolia.ylsfa.model.impl.AppUpdateServiceImpl;
import com.telvolia.ylsfa.model.impl.PBMServiceImpl;
import com.telvolia.ylsfa.model.impl.PublicServiceImpl;
import com.telvolia.ylsfa.model.impl.UserLoginImpl;
import com.telvolia.ylsfa.ui.activity.ClientChoiceActivity;
import com.telvolia.ylsfa.ui.view.ILoginView;
import com.telvolia.ylyogurt.R;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;

public class LoginPresenter {

    public LoginPresenter(ILoginView view) {
        this.view = view;
        cache=SessionManager.getInstance();
        // Drops any auth key left from an earlier session, so a fresh one must come from login().
        cache.remove("AK");
        boolean al=cache.getBoolean("AL",false);
        // With no saved name or password, the form stays empty and no auto-login starts.
        if (cache.getString("N").equals("") || cache.getString("P").equals(""))
            return;
        this.view.setAccount (cache.getString("N"),cache.getString("P"),al);
        // Auto-login runs only when both credentials were saved and the AL flag is true.
        if(al) checkAppUpdate();
    }

    ILoginView view;
    SessionManager cache;
    /**
     * userInfo is set in loadCurrentUser and later supplies the staff id for loadClientList.
     */
    UserInfo userInfo;
    String authKey;

    public void checkAppUpdate() {
        this.view.showLoading(R.string.loading_data);
        fetchLastVersionInfo();
    }

    /**
     * 获取APP最新版本信息
     */
    private void fetchLastVersionInfo() {
        // The app_code resource identifies this app to the update service.
        AppUpdateServiceImpl.getInstance().GetLastVersionInfo(view.getActivity().getResources().getString(R.string.app_code),
            new ViewResultSubscriber<AppVersion>(view,false) {
                @Override
                protected void onSuccess (int id, AppVersion data, String message, int code){
                    if (view != null) {
                        // The server version is cached under "ServerVerison" even when no update
                        // is needed.
                        cache.putObject("ServerVerison", data);
                        // An update is offered only when the server version code is greater than
                        // the installed one. For example, server 12 against installed 11 opens the
                        // dialog, while 12 against 12 goes straight on.
                        if (data.getCurrentVersion() > NetworkUtil.getPackageInfo(view.getActivity().getApplicationContext()).versionCode) {
                            view.hideLoading();
                            // In this branch the chain resumes only through the dialog callback,
                            // which re-shows loading and continues with fetchDownloadUrl.
                            new AppUpdateDialog(view.getActivity(), data, new TaskCallback<Void, Void>() {
                                @Override
                                public Void todo(Void aVoid) {
                                    view.showLoading(R.string.loading_data);
                                    fetchDownloadUrl("");
                                    return null;
                                }
                            }).show();
                        } else
                            fetchDownloadUrl("");
                    }
                }
            });
    }

    /**
     * 获取文件下载URL
     */
    private void fetchDownloadUrl(String localPath) {
        // An empty local path is passed from both branches of fetchLastVersionInfo.
        PublicServiceImpl.getInstance().GetAttachmentDownloadURL(localPath, new ViewResultSubscriber<String>(view,false) {
            @Override
            protected void onSuccess(int id, String tag, String data, int code) {
                // The third callback argument, named data here, is the value stored. It goes both
                // into the static MCApplication.DownLoadUrl and into the cache before the key
                // exchange starts.
                MCApplication.DownLoadUrl = data;
                cache.putString("DownLoadUrl", MCApplication.DownLoadUrl);
                applyEncryptKey();
            }
        });
    }

    /**
     * 申请加密的密钥配置
     */
    final void applyEncryptKey() {
        try {
            // The RSA key pair is generated only when no private key is set, and is then reused.
            // Its modulus and exponent are sent so the server can return the AES key and IV
            // encrypted for this device.
            if (RSAKeyConfig.privateKey == null)
                RSAUtil.generateKeyPair();
            String deviceCode = MCApplication.getDeviceCode();
            UserLoginImpl.getInstance().ApplyAESEncryptKey(deviceCode, RSAKeyConfig.modulus, RSAKeyConfig.exponent, new ViewResultSubscriber<ArrayMap<String, String>>(view,false) {
                @Override
                protected void onSuccess(int tag, ArrayMap<String, String> data, String message, int code) {
                    if (view != null) {
                        try {
                            // 用本地RSA私钥解密服务端返回的AES密钥和IV
                            PrivateKey pri = RSAUtil.getPrivateKey(RSAKeyConfig.privateKey);
                            // AESUtil must be initialised here, before login(), because login()
                            // encrypts the password with it.
                            AESUtil.init(RSAUtil.decrypt(pri, data.get("CryptAESKey")), RSAUtil.decrypt(pri, data
                                    .get("CryptAESIV")));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            view.showMsg(message);
                            view.hideLoading();
                            return;
                        }
                        login();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登陆
     */
    final void login() {
        // Device and app details are sent as one JSON string alongside the credentials.
        ExtParams extParams = new ExtParams();
        extParams.setAppVersion(NetworkUtil.getPackageInfo(view.getActivity()).versionCode + "");
        extParams.setDeviceMOdel(Build.MODEL);
        extParams.setOSVersion(Build.VERSION.RELEASE);
        extParams.setAppCode(view.getActivity().getResources().getString(R.string.app_code));
        extParams.setNetworkType(NetworkUtil.getNetworkType(view.getActivity()));
        // getAccount returns the name at index 0 and the password at index 1. Only the password is
        // AES-encrypted.
        String[] account = view.getAccount();
        String deviceCode = MCApplication.getDeviceCode();
        String crypt_ucode = AESUtil.encrypt(account[1]);
        String ext_params = new Gson().toJson(extParams);
        UserLoginImpl.getInstance().Login(account[0], crypt_ucode, deviceCode, ext_params, new ViewResultSubscriber<ArrayMap<String, String>>(view,false) {
            @Override
            protected void onSuccess(int tag, ArrayMap<String, String> data, String message, int code) {
                if (view != null) {
                    authKey = data.get("AuthKey");
                    // The auth key is cached under "AK" with an expiry of 120, in SessionManager's
                    // units.
                    cache.putWithExpiry("AK", authKey, 120);
                    // 1022、1024：需要修改密码
                    if (code == 1022 || code == 1024) {
                        // The saved password is removed so the constructor will not auto-login
                        // with it, and the chain stops here. OpenChangePasswordListener receives
                        // this presenter.
                        cache.remove("P");
                        MessageUtils.showAlertDialog(view.getActivity(), "请修改密码", message, new OpenChangePasswordListener(LoginPresenter.this));
                        view.hideLoading();
                    } else {
                        // Code 1023 keeps the server message under "ACG". Any code other than 1022
                        // and 1024 continues the chain.
                        if (code == 1023)
                            cache.putString("ACG", message);
                        // The current auto-login choice is saved under "AL", which the constructor
                        // reads on the next start.
                        cache.putObject("AL", view.getIsAutoLogin());
                        loadCurrentUser();
                    }
                }
            }
        });
    }

    /**
     * 加载当前登陆用户
     */
    final void loadCurrentUser() {
        UserLoginImpl.getInstance().GetCurrentUser(new ViewResultSubscriber<UserInfo>(view,false) {
            @Override
            protected void onSuccess(int tag, final UserInfo data, String message, int code) {
                userInfo = data;
                // Only accounts whose roles include the required role string may continue.
                // Otherwise loading is hidden, the auth key is dropped, and the chain stops.
                if(!Arrays.asList(userInfo.getUserInRoles()).contains("伊利酸奶导购"))
                {
                    view.hideLoading();
                    cache.remove("AK");
                    view.showError("登陆失败，您的账号无权限！");
                    return;
                }
                UserInfo tempUserInfo = (UserInfo) cache.getObject("USERINFO");
                // If the user differs from the one cached under "USERINFO", the switch must be
                // confirmed before anything is cached. A first login, or the same user, goes
                // straight on.
                if (userInfo != null && tempUserInfo != null && !userInfo.getaspnetUserId().equals(tempUserInfo.getaspnetUserId())) {
                    view.hideLoading();
                    confirmAccountSwitch(data);
                }
                else {
                    cache.putObject("USERINFO", data);
                    cache.putString("N", view.getAccount()[0]);
                    cache.putString("P", view.getAccount()[1]);
                    // Name and password are saved, then the password is removed again unless the
                    // user chose to remember the account. Without a saved password, the next start
                    // does not auto-login.
                    if (!view.getIsRecordAccount())
                        cache.remove("P");
                    loadAppMenus(0);
                }
            }
        });
    }

    /**
     * 加载业务端功能菜单
     */
    void loadAppMenus(int location) {
        AppModuleServiceImpl.getInstance().GetAppMenuList(location, new ViewResultSubscriber<ArrayList<AppMenu>>(view,false) {
            @Override
            protected void onSuccess(int tag, ArrayList<AppMenu> data, String message, int code) {
                // Menus are cached under "mu" before the activity modules are requested.
                cache.putObject("mu", data);
                loadActivityModules(0);
            }
        });
    }

    /**
     * 加载活动模块信息
     */
    final void loadActivityModules(int location) {
        AppModuleServiceImpl.getInstance().GetActivityModuleList(0, new ViewResultSubscriber<ArrayList<AppModule>>(view,false) {
            @Override
            protected void onSuccess(int tag, ArrayList<AppModule> data, String message, int code) {
                if (view != null) {
                    // Modules are cached under "ml" before the website URL step.
                    cache.putObject("ml", data);
                    // a home grid already open reloads the new modules once (HomeFragment.onResume)
                    cache.putObject("refreshHome", true);
                    loadWebSiteUrl();
                }
            }
        });
    }

    final void loadWebSiteUrl() {
        AppModuleServiceImpl.getInstance().GetWebSiteURL(view.getActivity().getResources().getString(R.string.app_code), new ViewResultSubscriber<String>(view,false) {
            @Override
            protected void onSuccess(int tag, String data, String message, int code) {
                // The website URL is cached under "ws".
                cache.putObject("ws", data);
                loadClientList();
            }
        });
    }

    /**
     * 加载终端门店信息
     */
    final void loadClientList() {
        // This last step reads userInfo set in loadCurrentUser, so it must run after that step.
        // Its subscriber is built without the false flag used in the earlier steps.
        PBMServiceImpl.getInstance().GetClientListByPromotor(userInfo.getStaffID(), new ViewResultSubscriber<ArrayList<ClientInfo>>(view) {
            @Override
            protected void onSuccess(int tag, ArrayList<ClientInfo> data, String message, int code) {
                if (view != null) {
                   // A null or empty store list ends the login: store data and the auth key are
                   // cleared and an error is shown.
                   if(data==null||data.size()==0)
                   {
                       cache.remove("ClientInfo");
                       cache.remove("ClientInfos");
                       cache.remove("AK");
                       view.showError("没有关联的上班门店！");
                   }
                   else{
                       // With exactly one store, that store becomes the current ClientInfo and
                       // login completes. With several, the user picks one in
                       // ClientChoiceActivity.
                       cache.putObject("ClientInfos",data);
                       if(data.size()==1)
                       {
                           cache.putObject("ClientInfo", data.get(0));
                           view.loginSuccess();
                       }
                       else{
                           view.openActivity(ClientChoiceActivity.class);
                       }
                   }
                }
            }
        });
    }

    private void confirmAccountSwitch(UserInfo userInfo) {
        // AccountSwitchConfirmListener is handed this presenter and the newly loaded user.
        MessageUtils.showConfirmDialog(view.getActivity(), "切换账号将导致原账号的数据丢失，是否确定登录？", new AccountSwitchConfirmListener(this, userInfo));
    }

}
