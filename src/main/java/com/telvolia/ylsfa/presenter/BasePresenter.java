/*
 * Holds the view only through a weak reference, so a presenter never keeps it alive; callers must
 * check isViewDetached, or null from getView, before using the view.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.ui.view.IBaseView;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends IBaseView> {
    private WeakReference<V> viewRef;

    public BasePresenter(V view) {
        super();
        this.viewRef = new WeakReference<>(view);
    }

    protected boolean isViewDetached() {
        boolean detached = this.viewRef == null || (this.viewRef.get() == null) ? true : false;
        return detached;
    }

    protected V getView() {
        return this.viewRef == null ? null : this.viewRef.get();
    }
}
