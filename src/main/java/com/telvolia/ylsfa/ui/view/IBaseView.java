package com.telvolia.ylsfa.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Base view interface shared by every screen: loading, messages, navigation and keyboard.
 * BaseActivity and BaseFragment implement it.
 */
public interface IBaseView {

    void showLoading(int resId);

    void showLoading(String text, boolean cancelabel);

    void hideLoading();

    void showError(String errMsg);

    void showMsg(String errMsg);

    void openActivity(Class<?> pClass);

    void openActivity(Class<?> pClass, Bundle pBundle);

    void openActivity(Class<?> pClass, int flags);

    void openIntentActivity(Class<?> pClass, Intent pIntent);

    void openActivityAndClose(Class<?> pClass);

    void openActivityAndClose(Class<?> pClass, Bundle pBundle);

    void close();

    void hideKeyboard();

    void ShowKeyBoard();

    Activity getActivity();
}
