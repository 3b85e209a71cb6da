/*
 * Lists the photos that pictureDao().find(9) returns as failed uploads and shows how many photos
 * are still waiting, while UPLoadServices does the uploading. The screen binds to the service,
 * takes its presenter and registers a string callback; each message from the service redraws the
 * progress bar, the pending count or the failed list. The uploadProgresses list is shared with the
 * adapter, so every rebuild clears and refills it in place and then calls notifyDataSetChanged.
 * Delete removes the picture files on a worker thread and then empties the list. Retry resets
 * those records with update(9, 0) and then starts the service again.
 */
package com.telvolia.ylsfa.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.mcsappframework.pulltorefresh.view.PullableSlideListView;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.UploadProgressAdapter;
import com.telvolia.ylsfa.db.AppDatabase;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.UploadProgress;
import com.telvolia.ylsfa.photo.PictureFiles;
import com.telvolia.ylsfa.presenter.PictureUploadPresenter;
import com.telvolia.ylsfa.service.UPLoadServices;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class UploadProgressActivity extends BaseActivity {

    private PullableSlideListView pslv_list;
    UPLoadServices services;
    UploadProgressAdapter adapter;
    TextView tv_nonupload;
    /**
     * The adapter holds this same list object, so it must be refilled in place rather than
     * replaced, and rows change on screen only after notifyDataSetChanged.
     */
    ArrayList<UploadProgress> uploadProgresses = new ArrayList<>();
    /**
     * Created in beforeSetViews, bound in setViews and unbound in onDestroy, so beforeSetViews
     * must run before setViews.
     */
    private ServiceConnection conn;
    /**
     * Set only when the service connects; the callback that reads it is registered in that same
     * step, so it is never null there.
     */
    PictureUploadPresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_uploadprogress;
    }

    @Override
    protected void findViews() {
        tv_nonupload = getView(R.id.tv_nonupload);
        pslv_list = getView(R.id.pslv_list);
    }

    @Override
    protected void beforeSetViews() {
        // The callback handed to the adapter only refreshes the list, so anything the adapter
        // reports through it redraws these rows.
        adapter = new UploadProgressAdapter(this, uploadProgresses, new TaskCallback<Void, Void>() {
            @Override
            public Void todo(Void aVoid) {
                adapter.notifyDataSetChanged();
                return null;
            }
        });
        pslv_list.setAdapter(adapter);
        // Filling the failed list and the pending count straight from the database lets the screen
        // show state before, or without, any message from the service.
        setFailList();
        setNonupload();
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                services = ((UPLoadServices.LocalBinder) service).getService();
                presenter = services.getPresenter();
                services.setCallBack(new TaskCallback<Void, String>() {
                    @Override
                    public Void todo(String s) {
                        // Each case must match the service's text exactly; any other text falls
                        // through to default and is only shown as a message.
                        switch (s) {
                            case "上传完毕":
                                tv_nonupload.setText("");
                                findViewById(R.id.pb_progress).setVisibility(View.GONE);
                                showMsg(s);
                                break;
                            case "success":
                                // The count comes from the presenter's picture map, not the
                                // database, and the settlement count is passed as 0; once the map
                                // is empty, setProgressText clears the text and hides the bar.
                                setProgressText(presenter.getPictureMap().size(), 0);
                                break;
                            case "开始上传":
                                findViewById(R.id.pb_progress).setVisibility(View.VISIBLE);
                                showMsg(s);
                                break;
                            case "failure":
                                // A failure rebuilds the list from the database, which also shows
                                // or hides the delete button.
                                setFailList();
                                break;
                            case "网络连接失败":
                            case "网络连接超时":
                                // On a lost or timed-out connection, the pending count is read
                                // again from the database and the bar is hidden, because uploading
                                // has stopped.
                                setNonupload();
                                findViewById(R.id.pb_progress).setVisibility(View.GONE);
                                showMsg(s);
                                break;
                            default:
                                showMsg(s);
                                break;
                        }
                        return null;
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the service reference is dropped; presenter keeps its last value.
                services = null;
            }
        };
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.txtTitle)).setText("上传进度");
        findViewById(R.id.navBack).setOnClickListener(this);
        findViewById(R.id.bt_delete).setOnClickListener(this);
        findViewById(R.id.bt_retry).setOnClickListener(this);
        Intent intent = new Intent(this, UPLoadServices.class);
        // The screen creates the upload service if none runs, so pending photos go on uploading.
        bindService(intent, conn, Context.BIND_AUTO_CREATE | Context.BIND_ADJUST_WITH_ACTIVITY);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_delete:
                MessageUtils.showConfirmDialog(UploadProgressActivity.this, "确认删除？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the executor because it reads the database and deletes
                                // files; it deletes the same records the list was built from.
                                PictureFiles.deletePictures((ArrayList<Picture>) AppDatabase.getInstance().pictureDao().find(9));
                                // The list the adapter shows is changed on the main thread only.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        uploadProgresses.clear();
                                        adapter.notifyDataSetChanged();
                                        findViewById(R.id.bt_delete).setVisibility(View.GONE);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case R.id.bt_retry:
                // Connectivity is checked before any database change, so a tap while offline
                // leaves the failed records as they are.
                if (!NetworkUtil.isNetworkConnected(this)) {
                    showError("网络连接失败！请检查网络");
                    return;
                }
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The database update runs off the main thread; the service is restarted
                        // only after it returns, so the restart always follows the reset.
                        AppDatabase.getInstance().pictureDao().update(9, 0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.bt_delete).setVisibility(View.GONE);
                                retryUpload();
                            }
                        });

                    }
                });
                break;
        }
    }

    /**
     * Example: (3, 0) shows "3张照片  0条结算记录"; (0, 0) clears the text and also hides the progress
     * bar.
     */
    final void setProgressText(int pictureCount, int endCount) {
        if (pictureCount + endCount > 0) {
            tv_nonupload.setText(pictureCount + "张照片  " + endCount + "条结算记录");
        } else {
            tv_nonupload.setText("");
            findViewById(R.id.pb_progress).setVisibility(View.GONE);
        }
    }

    final void setNonupload() {
        int pictureCount = AppDatabase.getInstance().pictureDao().countUpLoadPicture();
        // No settlement records are counted here, so the text depends only on countUpLoadPicture.
        int endCount = 0;
        setProgressText(pictureCount, endCount);
    }

    final void setFailList() {
        uploadProgresses.clear();
        // Each call discards the old rows and builds one row per picture from the database.
        for (Picture picture : AppDatabase.getInstance().pictureDao().find(9)
        ) {
            UploadProgress uploadProgress = new UploadProgress();
            uploadProgress.setGUID(picture.getGuid());
            // Example: relate type 2 gives "打卡照片"; a type outside 1 to 4 leaves the row text
            // unset.
            switch (picture.getRelateType()) {
                case 1:
                    uploadProgress.setText("门店照片");
                    break;
                case 2:
                    uploadProgress.setText("打卡照片");
                    break;
                case 3:
                    uploadProgress.setText("门店定位照片");
                    break;
                case 4:
                    uploadProgress.setText("拜访照片");
                    break;
            }
            uploadProgress.setFilepath(picture.getFilePath());
            uploadProgress.setUperror(picture.getUpError());
            uploadProgresses.add(uploadProgress);
        }
        adapter.notifyDataSetChanged();
        // The delete button is shown only while at least one failed row exists.
        if (uploadProgresses.size() > 0)
            findViewById(R.id.bt_delete).setVisibility(View.VISIBLE);
        else findViewById(R.id.bt_delete).setVisibility(View.GONE);
    }

    final void retryUpload() {
        Intent intent = new Intent(this, UPLoadServices.class);
        // From API 26 the service is started with startForegroundService, which requires the
        // service to call startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The binding is released even when the service never connected.
        unbindService(conn);
        super.onDestroy();
    }
}
