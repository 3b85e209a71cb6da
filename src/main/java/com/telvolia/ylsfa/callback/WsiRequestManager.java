/*
 * Single entry point for calls to the web service. request wraps the method name, session key
 * "AK", sequence number and parameters in a request pack, compresses and encrypts large
 * parameters, serializes the pack as JSON inside a SOAP envelope, and posts it on the io
 * scheduler. The response's result text is parsed back into a WSIResultPack and delivered on the
 * given scheduler, which is the main thread by default.
 */
package com.telvolia.ylsfa.callback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.crypto.AESUtils;
import com.telvolia.mcsappframework.http.CallException;
import com.telvolia.mcsappframework.http.CallManager;
import com.telvolia.mcsappframework.http.request.RequestBody;
import com.telvolia.mcsappframework.http.request.RequestEnvelope;
import com.telvolia.mcsappframework.http.request.RequestModel;
import com.telvolia.mcsappframework.http.response.ResponseEnvelope;
import com.telvolia.mcsappframework.utils.GzipUtils;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.model.entity.WSIRequestPack;
import com.telvolia.ylsfa.model.entity.WSIResultPack;
import com.telvolia.ylyogurt.R;

public class WsiRequestManager {
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile WsiRequestManager instance;
    private WsiApi service;

    public static WsiRequestManager getInstance() {
        if(instance == null) {
            synchronized (WsiRequestManager.class) {
                if(instance == null) {
                    instance = new WsiRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends parameters as plain text unless they reach the compression size.
     */
    public synchronized void request(Observer<WSIResultPack> subscriber, int seq, String method, String params) {
        request(subscriber, seq, method, params, false);
    }

    public synchronized void request(Observer<WSIResultPack> subscriber, int seq, String method, String params, boolean encode) {
        request(subscriber, seq, method, params, encode, AndroidSchedulers.mainThread());
    }

    /**
     * The lock only covers building the request and creating the service; the network call itself
     * runs later on the io scheduler.
     */
    public synchronized void request(Observer<WSIResultPack> subscriber, int seq, String method, String params, boolean encode, Scheduler scheduler) {
        WSIRequestPack pack = new WSIRequestPack();
        pack.setMethod(method);
        pack.setAuthKey((String) SessionManager.getInstance().get("AK"));
        pack.setSequence(seq);
        // large params are compressed and then always encrypted
        if(params.length() >= 2048) {
            pack.setCompressFlag("Y");
            params = GzipUtils.compress(params);
            encode = true;
        }

        pack.setParams(encode ? AESUtils.encrypt(params) : params);

        RequestEnvelope envelope = new RequestEnvelope();
        RequestBody body = new RequestBody();
        RequestModel model = new RequestModel();

        model.NameSpace = "http://api.example/DataInterface/";
        // The whole pack travels as one JSON string inside the SOAP model.
        model.RequestPackJson = new Gson().toJson(pack);

        body.Call = model;
        envelope.body = body;

        // Created on the first request and reused, so the base URL setting is read only once per
        // process.
        if(service == null) {
            // the server's base URL is the setting R.string.server_url
            service = CallManager.getInstance(BaseApplication.getContext().getString(R.string.server_url)).createService(WsiApi.class);
        }

        Observable<WSIResultPack> observable = service.postEnvelope(envelope)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResponseEnvelope>>() {
                    @Override
                    public ObservableSource<? extends ResponseEnvelope> apply(Throwable throwable) throws Exception {
                        // Transport failures are converted by CallException before they reach the
                        // subscriber's onError.
                        return Observable.error(CallException.handleException(throwable));
                    }
                })
                .map(new Function<ResponseEnvelope, WSIResultPack>() {
                    @Override
                    public WSIResultPack apply(ResponseEnvelope responseEnvelope) throws Exception {
                        // The response's result field is itself JSON text for a WSIResultPack.
                        return new Gson().fromJson(responseEnvelope.body.CallResponse.result, new TypeToken<WSIResultPack>(){}.getType());
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(scheduler);
        if(subscriber != null) {
            observable.subscribe(subscriber);
        } else {
            // With no subscriber the request is still sent, but its result is discarded.
            observable.subscribe();
        }
    }
}
