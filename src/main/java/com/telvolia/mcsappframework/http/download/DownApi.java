package com.telvolia.mcsappframework.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads a file from its full URL, streamed rather than held in memory.
 */
public interface DownApi {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fullUrl);
}
