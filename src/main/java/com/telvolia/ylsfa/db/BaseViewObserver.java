/*
 * Adapts a Reactive Streams subscriber for view code. Each onNext passes the item to onSuccess
 * and, when dispose is set, cancels the subscription so only the first item is handled. Errors go
 * to the optional IBaseView.
 */
package com.telvolia.ylsfa.db;

import com.telvolia.ylsfa.ui.view.IBaseView;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class BaseViewObserver<T> extends DisposableSubscriber<T> {
    private IBaseView baseView;
    /**
     * Defaults to true, so the no-argument constructor handles one item and reports errors
     * nowhere.
     */
    private boolean dispose = true;


    public BaseViewObserver() {

    }

    public BaseViewObserver(IBaseView baseView, boolean dispose) {
        this.baseView = baseView;
        this.dispose = dispose;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
        if (dispose)
            dispose();

    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) {
            baseView.showError(e.getMessage());
            baseView.hideLoading();
        }
    }

    @Override
    public void onComplete() {

    }
}
