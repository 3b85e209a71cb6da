/*
 * Subscriber base that turns a WSIResultPack into typed callbacks. Extending TypeToken lets
 * getType return the subclass's T, so subclasses must give a concrete type argument. Negative
 * return codes go to onServerError; otherwise the result is AES-decrypted when possible and passed
 * to onSuccess as a raw string when T is String, or else parsed by Gson into T.
 */
package com.telvolia.ylsfa.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.crypto.AESUtils;
import com.telvolia.mcsappframework.utils.NetworkUtil;
import com.telvolia.ylsfa.MCApplication;
import com.telvolia.ylsfa.model.entity.WSIResultPack;

public abstract class WsiResultSubscriber<T> extends TypeToken<T> implements Observer<WSIResultPack> {
    /**
     * Kept from onSubscribe so the stream can be disposed after the first result.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // Without a network, onError is reported and the stream disposed before any request result
        // arrives.
        if(!NetworkUtil.isNetworkAvailable(MCApplication.getContext())) {
            onError(new Throwable("当前网络不可用，请检查网络情况"));
            d.dispose();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(WSIResultPack wsiResultPack) {
        handleResult(wsiResultPack);
    }

    public void handleResult(WSIResultPack result) {
        try {
            // Only negative codes are errors; 0 and positive values go to onSuccess, for example
            // -100 becomes onServerError(seq, -100, info).
            if(result.getReturn() < 0) {
                onServerError(result.getSequence(), result.getReturn(), result.getReturnInfo());
                return;
            }else {
                String s = null;
                try {
                    s = AESUtils.decrypt(result.getResult());
                } catch (Exception e) {
                    // result is not encrypted; it is used as is below
                }
                if(s == null)
                    s = result.getResult();

                // Matches only when T is exactly String, whose type string is "class
                // java.lang.String"; List<String> and other types go through Gson.
                if(("class " + String.class.getName()).equals(getType().toString())) {
                    onSuccess(result.getSequence(), (T)s, result.getReturnInfo(), result.getReturn());
                } else {
                    onSuccess(result.getSequence(), new Gson().fromJson(s, getType()), result.getReturnInfo(), result.getReturn());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown inside onSuccess are caught here too and reported as a failure
            // with sequence 0 and state 0.
            onServerError(0, 0, "请求失败");
        }
        // Reached after success or a caught exception; the early return for negative codes skips
        // this dispose.
        disposable.dispose();
    }

    protected abstract void onSuccess(int seq, T data, String message, int responseState);
    protected abstract void onServerError(int seq, int state, String message);
}
