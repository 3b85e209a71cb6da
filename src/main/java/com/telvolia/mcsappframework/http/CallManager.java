/*
 * Builds and caches one Retrofit client per base URL, with an OkHttp client that retries failed
 * connections and has a 20 s connect timeout and a 60 s read and write timeout. Bodies are
 * converted with Simple XML, and service methods can return RxJava 2 types.
 */
package com.telvolia.mcsappframework.http;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * One Retrofit per base URL, posting SOAP envelopes as XML and answering with rx Observables.
 */
public class CallManager {
    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 60;
    /**
     * Keyed by the exact base URL string, so URLs that differ only by a trailing slash get
     * separate clients; getInstance is synchronized because the map is not thread-safe.
     */
    private static final Map<String, CallManager> instances = new HashMap<>();
    private final Retrofit retrofit;

    private CallManager(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(READ_TIMEOUT, TimeUnit.SECONDS).build();
        // Retrofit rejects a base URL that does not end in "/", so such a URL makes getInstance
        // throw.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    public static synchronized CallManager getInstance(String baseUrl) {
        CallManager manager = instances.get(baseUrl);
        if (manager == null) {
            manager = new CallManager(baseUrl);
            instances.put(baseUrl, manager);
        }
        return manager;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
