package com.telvolia.ylsfa.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.presenter.PictureUploadPresenter;
import com.telvolia.ylsfa.ui.activity.MainTabActivity;
import com.telvolia.ylyogurt.R;

/**
 * Foreground service that hosts PictureUploadPresenter. Every message of the presenter is handed
 * on, on the main thread, to the callback set with setCallBack; it stops itself when the uploads
 * are done or the first network error is reported.
 */
public class UPLoadServices extends Service {
    private final String ChannelId = "NotificationChannel_UPLoadServices";
    private PictureUploadPresenter presenter;
    private NotificationManager nm;
    private LocalBinder binder;
    private TaskCallback<Void, String> errorCallback;

    public UPLoadServices() {
        binder = new LocalBinder();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Goes foreground during creation, before the presenter exists or any upload starts.
        showNotification("正在使用中", "点击进入app首页");
        TaskCallback<Void, String> presenterCallback = new TaskCallback<Void, String>() {
            @Override
            public Void todo(final String message) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        if (errorCallback != null)
                            errorCallback.todo(message);
                        // Progress messages keep the service running. "上传完毕" or an error ends
                        // the whole service, and onDestroy then disposes the presenter.
                        if (!"开始上传".equals(message) && !"success".equals(message) && !"failure".equals(message)) {
                            if (!"上传完毕".equals(message))
                                MessageUtils.showLongToast("上传信息：" + message);
                            stopSelf();
                        }
                    }
                });
                return null;
            }
        };
        // The presenter keeps this callback instance, which hands each message on to the callback
        // set last with setCallBack.
        presenter = new PictureUploadPresenter(presenterCallback);
    }

    private void showNotification(String title, String description) {
        NotificationManager nm = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Earlier versions ignore the channel id
        // passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(ChannelId, title, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setDescription(description);//描述
            nm.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(this, MainTabActivity.class);
        // Tapping the ongoing notification opens MainTabActivity.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification mNotification = new NotificationCompat.Builder(this, ChannelId)
                .setContentTitle(title)         //设置通知栏标题
                .setContentText(description)
                .setAutoCancel(false)           //点击后不取消Notification
                .setOngoing(true)
                .setTicker(title)               //在顶部状态栏中的提示信息
                .setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.smallapplogo)
                .build();
        // Notification id 1 must stay equal to the id cancelled in hideNotification.
        startForeground(1, mNotification);
    }

    private void hideNotification() {
        nm.cancel(1);
    }

    @Override
    public void onDestroy() {
        // Removes the notification before the presenter is disposed.
        hideNotification();
        presenter.dispose();
        super.onDestroy();
    }

    public PictureUploadPresenter getPresenter() {
        return presenter;
    }

    /**
     * Gives clients bound in the same process direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public UPLoadServices getService() {
            return UPLoadServices.this;
        }
    }

    /**
     * The callback that receives the presenter's messages from now on.
     */
    public void setCallBack(TaskCallback<Void, String> errorCallback) {
        this.errorCallback = errorCallback;
    }
}
