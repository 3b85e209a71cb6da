/*
 * Receives one download response, streams it to a file on the IO thread and reports progress,
 * success and errors to a DownLoadCallBack on the main thread through a Handler. onSubscribe
 * checks the network, and onNext writes the body. onComplete and onError dispose the request and
 * drop the URL's entry from DownManager, so isDown then tells a finished or cancelled download
 * from a live one.
 */
package com.telvolia.mcsappframework.http.download;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.os.Handler;
import android.os.Looper;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.utils.NetworkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownSubscriber<ResponseBody extends okhttp3.ResponseBody> implements Observer<ResponseBody> {
    //下载文件路径
    private String destFileDir;
    //下载文件名称
    private String destFileName;
    //主线程Handler
    private Handler handler;
    DownLoadCallBack callBack;
    private Disposable disposable;
    private String url;

    public DownSubscriber(String url, String destFileDir, String destFileName, DownLoadCallBack callBack) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        this.callBack = callBack;
        // Callbacks are posted to the main looper because onNext runs on an IO thread.
        handler = new Handler(Looper.getMainLooper());
        this.url = url;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (!NetworkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            // With no network the error is posted, and onComplete then disposes the request and
            // drops the URL's entry before any data arrives.
            finalonError(new Throwable("当前网络不可用，请检查网络情况"));
            onComplete();
        }
    }

    @Override
    public void onComplete() {
        if (!disposable.isDisposed())
            disposable.dispose();
        DownManager.getInstance().remove(url);
    }

    @Override
    public void onError(Throwable e) {
        finalonError(e);
        // The error is posted first and the entry is removed afterwards, so isDown then returns
        // false.
        if (!disposable.isDisposed())
            disposable.dispose();
        DownManager.getInstance().remove(url);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        writeResponseBodyToDisk(destFileDir, destFileName, responseBody);
    }

    public Disposable getD() {
        return disposable;
    }


    /**
     * Returns true only when the whole body was written and flushed; missing directories are
     * created first, and the file at dir/fileName is created or overwritten.
     */
    public boolean writeResponseBodyToDisk(final String path, String fileName, okhttp3.ResponseBody body) {
        InputStream is = null;
        byte[] buff = new byte[2048];
        FileOutputStream fos = null;
        try {
            is = body.byteStream();
            final long contentLength = body.contentLength();
            long sum = 0;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                // Reads up to 2048 bytes at a time and posts a progress update for each chunk;
                // with a length of 4096, a first chunk of 2048 reports 2048*100/4096 = 50.
                sum += len;
                fos.write(buff, 0, len);
                if (callBack != null) {
                    final long finalSum = sum;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // an unknown (-1) or zero length reports 0
                            callBack.inProgress(contentLength > 0 ? (int) (finalSum * 100 / contentLength) : 0, contentLength);
                        }
                    });
                }
            }
            fos.flush();
            if (callBack != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(file);
                    }
                });
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finalonError(new Throwable(e));
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            // FileNotFoundException is caught above because it is a subclass of IOException; here
            // a failure is reported only while the entry still exists, so a read broken by cancel
            // stays silent.
            if (DownManager.getInstance().isDown(url)) {
                finalonError(new Throwable(e));
            }
            return false;
        } finally {
            // The two streams close in separate tries, so a failed close of the body still lets
            // the file stream close.
            try {
                body.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Posts the error to the main thread; nothing happens without a callback.
     */
    private void finalonError(final Throwable e) {
        if (callBack != null)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(e);
                }
            });
    }

}
