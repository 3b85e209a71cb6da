/*
 * Handles a successful login in two steps. It stores the returned AuthKey in the session under AK
 * with expiry 120, and only then calls the view's onSuccess, so the key is already in place when
 * the next screen runs.
 */
package com.telvolia.ylsfa.presenter;

import android.support.v4.util.ArrayMap;

import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.ylsfa.callback.ViewResultSubscriber;
import com.telvolia.ylsfa.ui.view.IBaseView;

    class LoginSubscriber extends ViewResultSubscriber<ArrayMap<String, String>> {
        final UserLoginPresenter presenter;

        LoginSubscriber(UserLoginPresenter presenter, IBaseView view) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(int status, ArrayMap<String, String> result, String message, int count) {
            // A result without AuthKey makes get return null, and toString then throws
            // NullPointerException.
            String authKey = result.get("AuthKey").toString();
            // Stored under AK with the same 120 expiry that AccountSwitchConfirmListener uses.
            SessionManager.getInstance().putExpiring("AK", authKey, 120);
            // Unlike most subscribers here, the view is used without a null check.
            this.presenter.view.onSuccess();
        }
    }
