/*
 * Shows toasts and simple dialogs. Every toast goes through toast(), which runs Toast.makeText on
 * the main thread: directly when the caller is already there, otherwise by posting to one shared
 * main-looper Handler. Most public names are aliases that forward to showMessage,
 * showConfirmDialog or showAlertDialog, so a change of behaviour belongs in those. Dialogs are
 * built with AlertDialog.Builder and shown at once, with no thread switch, so callers must be
 * where the given Activity or Context can show a window.
 */
package com.telvolia.mcsappframework.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telvolia.mcsappframework.BaseApplication;

/**
 * Toasts and alert, confirm and exit dialogs. Toasts need no Context and may be shown from any
 * thread; dialogs are built on the given Activity or Context.
 */
public class MessageUtils {
    /**
     * Bound to the main looper when the class loads, so a post from any thread runs the toast on
     * the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static void toast(final Context context, final String msg, final int duration) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        };
        // On the main thread the toast is shown at once rather than a message later; a worker
        // thread has no Looper for Toast.makeText, so the work is posted instead.
        if (Looper.myLooper() == Looper.getMainLooper())
            show.run();
        else
            handler.post(show);
    }

    public static void showMessage(String msg) {
        // Uses the application context, so a caller without an Activity can still show a toast.
        toast(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        showMessage(msg);
    }

    public static void showTip(String msg) {
        showMessage(msg);
    }

    public static void showWarning(String msg) {
        showMessage(msg);
    }

    /**
     * Shares its name with the three-argument show, which opens a dialog instead of a toast.
     */
    public static void show(String msg) {
        showMessage(msg);
    }

    public static void showLongToast(String msg) {
        toast(BaseApplication.getContext(), msg, Toast.LENGTH_LONG);
    }

    /**
     * OK runs the listener, Cancel only closes the dialog.
     */
    public static void showConfirm(Context context, String msg, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(context).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", new ConfirmCancelListener())
                .show();
    }

    public static void showConfirmDialog(Activity activity, String msg, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", new ConfirmDialogCancelListener())
                .show();
    }

    public static void show(Activity activity, String msg, DialogInterface.OnClickListener okListener) {
        showConfirmDialog(activity, msg, okListener);
    }

    public static void showAlertDialog(Activity activity, String title, String msg, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton("确定", okListener)
                .show();
    }

    public static void showAlert(Activity activity, String msg) {
        // With a null listener, the single button only closes the dialog.
        showAlertDialog(activity, "提示", msg, null);
    }

    /**
     * OK drops the session key and ends the app.
     */
    public static void showExitDialog(Activity activity, String msg) {
        // The positive listener removes the "AK" session entry and then calls exitApp.
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", new ExitConfirmListener())
                .setNegativeButton("取消", new ExitCancelListener())
                .show();
    }
}
