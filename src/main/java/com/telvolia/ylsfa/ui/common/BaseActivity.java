/*
 * Base for the app's screens. onCreate registers the activity in ActivityStack, loads the session
 * manager and the "AK" session value, and then runs the subclass hooks getContentViewId,
 * findViews, beforeSetViews and setViews in that order. Subclasses also inherit the IBaseView
 * helpers: one loading dialog created on first use, message display, navigation helpers that start
 * other activities and finish this one through ActivityStack, and keyboard control. Each click
 * handled by onClick disables the clicked view for 1.5 seconds, and a view with id navBack also
 * acts as the back key.
 */
package com.telvolia.ylsfa.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.mcsappframework.utils.ActivityStack;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.ui.view.IBaseView;
import com.telvolia.ylyogurt.R;

/**
 * 名称：BaseActivity
 * 描述：Activity基类，集成了View基本接口，实现了通用的基本方法
 */
public abstract class BaseActivity extends FragmentActivity implements
        View.OnClickListener, IBaseView {
    /***
     * 会话管理器
     */
    public SessionManager util;

    /**
     * Filled in onCreate before findViews runs, so every subclass hook can read it.
     */
    protected String AuthKey = "";
    /**
     * Returning 0 skips setContentView, so the base class sets no layout.
     */
    protected abstract int getContentViewId();

    protected abstract void findViews();

    protected abstract void beforeSetViews();

    protected abstract void setViews();

    private LoadingDialog dialog_loading;
    /**
     * If a subclass sets this to false before onCreate checks it, for example in a field
     * initializer or in beforeSetViews, setViews is not called.
     */
    public boolean setViews = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any hook because it registers the activity and loads util and AuthKey, which
        // the hooks below may read.
        beforeSetContentView();

        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        findViews();
        beforeSetViews();
        if (setViews) {
            setViews();
        }
    }

    //给页面设置参数并初始化
    private void beforeSetContentView() {
        ActivityStack.getInstance().pushActivity(this);
        util = SessionManager.getInstance();
        // The session value is cast to String, so a stored value of another type throws
        // ClassCastException here.
        AuthKey = (String) util.getValue("AK");
    }

    // loading提示资源
    @Override
    public void showLoading(int resId) {
        // Text from a resource is shown as cancelable.
        showLoading(getResources().getString(resId), true);
    }

    // 自定义loading提示
    @Override
    public void showLoading(String text, boolean cancelabel) {
        if (!isFinishing())// 当前Activity未结束，则显示loading
        {
            // The dialog is created once per activity and reused. Later calls only show it if it
            // is hidden and update its text and cancelable flag.
            if (dialog_loading == null)
                dialog_loading = new LoadingDialog(this);
            // 已在显示，则不再重复显示
            if (!dialog_loading.isShowing())
                dialog_loading.show();
            dialog_loading.setText(text);
            dialog_loading.setCancelable(cancelabel);
        }
    }

    // 隐藏loading
    @Override
    public void hideLoading() {
        if (dialog_loading != null)
            dialog_loading.dismiss();
    }

    @Override
    public void showError(String errMsg) {
        MessageUtils.showMessage(errMsg);
    }

    @Override
    public void showMsg(String errMsg) {
        MessageUtils.showMessage(errMsg);
    }

    // 打开一个界面
    @Override
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    // 打开一个界面并带有参数
    @Override
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null)
            intent.putExtras(pBundle);
        startActivity(intent);
    }

    // 打开一个界面并设置flags
    @Override
    public void openActivity(Class<?> pClass, int flags) {
        Intent intent = new Intent(this, pClass);
        intent.setFlags(flags);
        startActivity(intent);
    }

    //用传入的intent打开一个界面
    @Override
    public void openIntentActivity(Class<?> pClass, Intent pIntent) {
        pIntent.setClass(this, pClass);
        startActivity(pIntent);
    }

    //打开以一个界面并关闭当前界面
    @Override
    public void openActivityAndClose(Class<?> pClass) {
        openActivity(pClass, null);
        // The new activity is started first, and then ActivityStack finishes the entry registered
        // under this class's local name.
        ActivityStack.getInstance().finishActivityByName(this.getLocalClassName());
    }
    //打开以一个界面并关闭当前界面
    @Override
    public void openActivityAndClose(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle);
        ActivityStack.getInstance().finishActivityByName(this.getLocalClassName());
    }

    @Override
    public void close() {
        ActivityStack.getInstance().finishActivityByName(this.getLocalClassName());
    }

    //隐藏键盘
    @Override
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus returns null and the exception is swallowed,
            // so the call does nothing.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {

        }
    }

    //显示键盘
    @Override
    public void ShowKeyBoard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            inputMgr.showSoftInput(focus, 0);
        } else {
            // With no focused view, the soft keyboard is toggled instead of being shown for a
            // specific view.
            inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T getView(int id) {
        try {
            return (T) findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    @Override
    public void onClick(final View v) {
        // The view is disabled at once and re-enabled when the one-shot 1.5 second timer finishes,
        // so taps inside that window are ignored.
        v.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(1500, 1500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                v.setEnabled(true);
            }
        };
        timer.start();
        // A subclass that overrides onClick and calls super keeps the back behavior for navBack.
        if (v.getId() == R.id.navBack) {
            onBackPressed();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and then this activity's entry is
        // dropped from ActivityStack.
        hideLoading();
        ActivityStack.getInstance().finishActivityByName(this.getLocalClassName());
        super.onDestroy();
    }
}
