/*
 * A dialog button handler that opens ChangePasswordActivity with NeedRelogin set to true in its
 * extras, whichever button was pressed.
 */
package com.telvolia.ylsfa.presenter;

import android.content.DialogInterface;
import android.os.Bundle;

import com.telvolia.ylsfa.ui.activity.ChangePasswordActivity;

    class OpenChangePasswordListener implements DialogInterface.OnClickListener {
        final LoginPresenter presenter;

        OpenChangePasswordListener(LoginPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("NeedRelogin", true);
            // The presenter's view is used without a null check here.
            this.presenter.view.openActivity(ChangePasswordActivity.class, bundle);
        }
    }
