/*
 * Fragment counterpart of the activity base. onCreate loads the session manager and the "AK"
 * value. onCreateView inflates the layout and then always calls findViews, beforeSetViews and
 * setViews in that order, with no flag to skip setViews. The inflated root is kept in mView, so
 * getView looks up views inside this fragment's layout rather than the whole activity. The
 * loading, message, navigation and keyboard helpers mirror the activity base but work through the
 * host activity, and the close helpers finish that host activity through ActivityStack.
 */
package com.telvolia.ylsfa.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.telvolia.mcsappframework.dialog.LoadingDialog;
import com.telvolia.mcsappframework.utils.ActivityStack;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.ui.view.IBaseView;

public abstract class BaseFragment extends Fragment implements
        View.OnClickListener, IBaseView {
    public SessionManager util;
    /**
     * Read in onCreate, which runs before onCreateView, so it is set by the time the view hooks
     * run.
     */
    public String AuthKey = "";

    protected abstract int getContentViewId();

    protected abstract void findViews();

    protected abstract void beforeSetViews();

    protected abstract void setViews();

    private LoadingDialog dialog_loading;
    /**
     * Root returned by onCreateView. getView searches only inside it, so lookups work from
     * findViews onward.
     */
    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        util = SessionManager.getInstance();
        AuthKey = (String) util.getValue("AK");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no layout id, a blank View becomes the root. The hooks still run, but getView
        // lookups return null.
        if (getContentViewId() != 0) {
            mView = inflater.inflate(getContentViewId(), container, false);
        } else {
            mView = new View(getActivity());
        }
        findViews();
        beforeSetViews();
        setViews();
        return mView;
    }

    public void notifyDataSetChanged() {

    }

    // loading提示资源
    @Override
    public void showLoading(int resId) {
        // Unlike the activity base, text from a resource is shown here as not cancelable.
        showLoading(getResources().getString(resId), false);
    }

    // 自定义loading提示
    @Override
    public void showLoading(String text, boolean cancelabel) {
        if (!getActivity().isFinishing())// 当前Activity未结束，则显示loading
        {
            // The dialog is built on the host activity and kept in this fragment, so repeated
            // calls reuse the same dialog.
            if (dialog_loading == null)
                dialog_loading = new LoadingDialog(getActivity());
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
        // Dismisses whether or not the fragment is still attached to its activity.
        if (dialog_loading != null && dialog_loading.isShowing())
            dialog_loading.dismiss();
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading dialog while the activity's window is still there.
        hideLoading();
        super.onDestroy();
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
        // Intents are built on the host activity but started through the fragment's startActivity.
        Intent intent = new Intent(getActivity(), pClass);
        if (pBundle != null)
            intent.putExtras(pBundle);
        startActivity(intent);
    }

    // 打开一个界面并设置flags
    @Override
    public void openActivity(Class<?> pClass, int flags) {
        Intent intent = new Intent(getActivity(), pClass);
        intent.setFlags(flags);
        startActivity(intent);
    }

    @Override
    public void openIntentActivity(Class<?> pClass, Intent pIntent) {
        pIntent.setClass(getActivity(), pClass);
        startActivity(pIntent);
    }

    @Override
    public void openActivityAndClose(Class<?> pClass) {
        openActivity(pClass, null);
        // Finishes the host activity, not only this fragment, after the new activity has been
        // started.
        ActivityStack.getInstance().finishActivityByName(getActivity().getLocalClassName());
    }

    @Override
    public void openActivityAndClose(Class<?> pClass, Bundle pBundle) {
        openActivity(pClass, pBundle);
        ActivityStack.getInstance().finishActivityByName(getActivity().getLocalClassName());
    }

    @Override
    public void close() {
        // Closes the whole host activity through ActivityStack.
        ActivityStack.getInstance().finishActivityByName(getActivity().getLocalClassName());
    }

    @Override
    public void hideKeyboard() {
        // 隐藏键盘
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no focused view in the host, getCurrentFocus returns null and the exception is
            // swallowed, so nothing happens.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {

        }
    }

    @Override
    public void ShowKeyBoard() {
        InputMethodManager inputMgr = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            inputMgr.showSoftInput(focus, 0);
        } else {
            // With no focused view, the soft keyboard is toggled instead of being shown for a
            // view.
            inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T getView(int id) {
        try {
            // Calling this before onCreateView has set mView throws NullPointerException.
            return (T) mView.findViewById(id);
        } catch (ClassCastException ex) {
            throw ex;
        }
    }

    @Override
    public void onClick(final View v) {
        // Disables the clicked view for 1.5 seconds. Unlike the activity base, there is no navBack
        // handling here.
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
    }
}
