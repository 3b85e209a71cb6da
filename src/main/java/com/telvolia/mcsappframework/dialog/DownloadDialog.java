/*
 * Runs one file download through the DownManager singleton inside a non-cancelable dialog that
 * shows percent progress. The download starts in onCreate. On success the dialog is dismissed and
 * the saved File goes to the complete callback; on cancellation it is only dismissed. The confirm
 * button's label decides its role. With the label set in onCreate it hides the dialog while the
 * download keeps running. After onError sets the retry label, it restores the first label and
 * starts the download again.
 */
package com.telvolia.mcsappframework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvolia.mcsappframework.LayoutIds;
import com.telvolia.mcsappframework.ResourceStyles;
import com.telvolia.mcsappframework.ViewIds;
import com.telvolia.mcsappframework.http.download.DownLoadCallBack;
import com.telvolia.mcsappframework.http.download.DownManager;
import com.telvolia.mcsappframework.utils.TaskCallback;

import java.io.File;

public class DownloadDialog extends Dialog {
    String url;
    private String fileName;
    private String title;
    private TextView tv_title;
    TextView tv_msg;
    Button bt_confirm;
    TaskCallback<Void, File> complete;
    /**
     * Failures reported so far; reset in onCreate and shown from the second failure on.
     */
    int retryCount;

    public DownloadDialog(Context context, String url, String fileName,
                          TaskCallback<Void, File> complete) {
        this(context, url, fileName, "文件下载", complete);
    }

    public DownloadDialog(Context context, String url, String fileName,
                          String title, TaskCallback<Void, File> complete) {
        super(context, ResourceStyles.Appupdatedialog);
        this.url = url;
        this.fileName = fileName;
        this.title = title;
        this.complete = complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_download);
        setCancelable(false);

        tv_title = (TextView) findViewById(ViewIds.tv_title);
        tv_msg = (TextView) findViewById(ViewIds.tv_msg);
        bt_confirm = (Button) findViewById(ViewIds.bt_confirm);
        bt_confirm.setText("后台下载");
        tv_title.setText(title);
        retryCount = 0;
        findViewById(ViewIds.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels through DownManager using the same URL that was passed to download.
                DownManager.getInstance().cancel(url);
                dismiss();
            }
        });
        findViewById(ViewIds.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("后台下载".equals(bt_confirm.getText().toString())) {
                    // hide keeps the dialog object, so download callbacks still arrive; inProgress
                    // then skips updating the text because isShowing is false, while onResponse
                    // still dismisses and calls complete.
                    DownloadDialog.this.hide();
                } else {
                    bt_confirm.setText("后台下载");
                    download();
                }
            }
        });
        download();
    }

    final void download() {
        // Saves to fileName in the app-specific external Downloads directory.
        DownManager.getInstance().download(url, getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath(), fileName,
                new DownLoadCallBack() {

                    @Override
                    public void inProgress(int progress, long total) {
                        if (DownloadDialog.this.isShowing()) {
                            if (tv_msg != null)
                                tv_msg.setText("文件下载中... " + progress + "%");
                        }
                    }

                    @Override
                    public void onResponse(File file) {
                        DownloadDialog.this.dismiss();
                        complete.todo(file);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Shows the number of earlier failures: none on the first failure, (1) on
                        // the second, (2) on the third.
                        tv_msg.setText((retryCount == 0 ? "下载失败\n" : "下载失败(" + retryCount + ")\n") + ex.getMessage());
                        // Puts the confirm button into its retry role for the next click.
                        bt_confirm.setText("重试");
                        retryCount++;
                    }

                    @Override
                    public void onCancel() {
                        DownloadDialog.this.dismiss();

                    }
                });
    }
}
