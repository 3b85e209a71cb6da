/*
 * Confirms a switch to another account. It clears the presenter's cache, queues
 * ClearProductsRunnable on TaskExecutor and shows loading. It then caches the user, both
 * getAccount() values, the auth key and the auto-login flag, and loads the menus.
 */
package com.telvolia.ylsfa.presenter;

import android.content.DialogInterface;

import com.telvolia.mcsappframework.task.TaskExecutor;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylyogurt.R;

    class AccountSwitchConfirmListener implements DialogInterface.OnClickListener {
        final LoginPresenter presenter;
        final UserInfo user;

        AccountSwitchConfirmListener(LoginPresenter presenter, UserInfo user) {
            super();
            this.presenter = presenter;
            this.user = user;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Clearing comes first so that nothing from the previous account survives, and the
            // puts below rebuild the cache.
            this.presenter.cache.clear();
            TaskExecutor.getInstance().execute(new ClearProductsRunnable(this));
            this.presenter.view.showLoading(R.string.loading_data);
            this.presenter.cache.put("USERINFO", this.user);
            this.presenter.cache.put("N", this.presenter.view.getAccount()[0]);
            this.presenter.cache.put("P", this.presenter.view.getAccount()[1]);
            // AK expires after 120, the same value LoginSubscriber uses, so both login paths
            // keep the key for the same span.
            this.presenter.cache.putExpiring("AK", this.presenter.authKey, 120);
            this.presenter.cache.put("AL", Boolean.valueOf(this.presenter.view.getIsAutoLogin()));
            // When the account is not to be recorded, P is removed right after being put, so only
            // N stays.
            if(this.presenter.view.getIsRecordAccount()) {
            }
            else {
                this.presenter.cache.remove("P");
            }
            // Menus load last, once the cache holds the new user.
            this.presenter.loadAppMenus(0);
        }
    }
