/*
 * Sends a password change from the view to the login service, showing a loading message first and
 * passing a ChangePasswordSubscriber built on this presenter and view to receive the reply.
 */
package com.telvolia.ylsfa.presenter;

import com.telvolia.ylsfa.model.impl.UserLoginImpl;
import com.telvolia.ylsfa.ui.view.ISuccessView;
import com.telvolia.ylyogurt.R;

public class ChangePasswordPresenter {
    ISuccessView view;

    public ChangePasswordPresenter(ISuccessView view) {
        super();
        this.view = view;
    }

    public void changePassword(String oldPassword, String newPassword) {
        this.view.showLoading(R.string.commiting_data);
        // Shows the committing spinner. ChangePasswordSubscriber hides it on success.
        UserLoginImpl.getInstance().ChangePassword(oldPassword, newPassword, new ChangePasswordSubscriber(this, this.view));
    }
}
