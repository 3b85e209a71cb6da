package com.telvolia.mcsappframework.http;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed call with a short message for the user; handleException turns any transport failure
 * into one.
 */
public class CallException extends Exception {
    public CallException(String message, Throwable cause) {
        super(message, cause);
    }

    public static Throwable handleException(Throwable e) {
        if (e instanceof CallException)
            return e;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new CallException("服务器错误(" + httpException.code() + ")：" + httpException.message(), e);
        }
        if (e instanceof SocketTimeoutException)
            return new CallException("连接服务器超时，请稍后重试", e);
        if (e instanceof ConnectException || e instanceof UnknownHostException)
            return new CallException("无法连接服务器，请检查网络", e);
        // Retrofit's XML converter wraps the parser's exception in a RuntimeException
        if (e.getCause() != null && e.getCause().getClass().getName().startsWith("org.simpleframework"))
            return new CallException("服务器返回的数据无法解析", e);
        return new CallException("请求失败：" + e.getMessage(), e);
    }
}
