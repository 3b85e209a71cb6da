/*
 * Retrofit endpoint that posts one SOAP request envelope to the service page, relative to the
 * client's base URL, and emits the parsed response envelope.
 */
package com.telvolia.ylsfa.callback;

import io.reactivex.Observable;

import com.telvolia.mcsappframework.http.request.RequestEnvelope;
import com.telvolia.mcsappframework.http.response.ResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface WsiApi {
    @Headers("Content-Type: application/soap+xml; charset=utf-8")
    @POST("MCSWSIAPI.asmx")
    Observable<ResponseEnvelope> postEnvelope(@Body RequestEnvelope envelope);
}
