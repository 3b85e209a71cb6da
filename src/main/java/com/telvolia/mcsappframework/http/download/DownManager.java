/*
 * Runs file downloads through one shared Retrofit client and tracks each running download by its
 * URL. download records a DownSubscriber in the map and subscribes it to the request on IO
 * threads. The subscriber drops its own entry through remove when it completes or fails, while
 * cancel drops the entry and disposes the request.
 */
package com.telvolia.mcsappframework.http.download;

import com.telvolia.mcsappframework.http.CallException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownManager {

    private static DownApi downApi;
    private static Retrofit retrofit;
    /**
     * Concurrent map, since entries are added on the caller's thread and removed from IO threads.
     */
    private Map<String, DownSubscriber> downMap;
    private static DownManager sInstance;
    private static final int CONNECT_TIMEOUT = 20;

    private DownManager() {
        downMap = new ConcurrentHashMap<>();

        OkHttpClient okHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS).build();
        retrofit = new Retrofit.Builder().baseUrl("https://www.baidu.com/").client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        downApi = retrofit.create(DownApi.class);
    }

    public synchronized static DownManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownManager();
        }
        return sInstance;
    }


    public void download(String fullUrl, String path, String fileName, DownLoadCallBack callBack) {
        DownSubscriber subscriber = new DownSubscriber(fullUrl, path, fileName, callBack);
        // Keyed by URL, so downloading the same URL again replaces the earlier entry. Recorded
        // before subscribing, since a failure during subscribe already removes it.
        downMap.put(fullUrl, subscriber);
        // The request, the unsubscribe and the subscriber's onNext all run on IO threads, so the
        // file is written off the main thread; retry(3) allows four attempts in all before an
        // error passes on.
        downApi.downloadFile(fullUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResponseBody>>() {
                    @Override
                    public ObservableSource<? extends ResponseBody> apply(Throwable throwable) throws Exception {
                        // Failures reach the subscriber as whatever CallException.handleException
                        // maps the throwable to.
                        return Observable.error(CallException.handleException(throwable));
                    }
                })
                .subscribe(subscriber);
    }


    public void cancel(String url) {
        // The entry is removed before disposing, so the IOException raised by the interrupted read
        // is not reported, because the subscriber checks isDown first.
        DownSubscriber subscriber = downMap.remove(url);
        if (subscriber != null) {
            if (!subscriber.getD().isDisposed())
                subscriber.getD().dispose();
        }
    }

    public void remove(String url) {
        downMap.remove(url);
    }

    public boolean isDown(String url) {
        return downMap.containsKey(url);
    }

}
