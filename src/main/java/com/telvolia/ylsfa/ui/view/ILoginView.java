/*
 * Account details leave as a String array but come back in as separate account, password and flag
 * arguments.
 */
package com.telvolia.ylsfa.ui.view;

public interface ILoginView extends IBaseView {

    String[] getAccount();

    void setAccount(String account, String password, boolean isRecordAccount);

    boolean getIsAutoLogin();

    boolean getIsRecordAccount();

    void loginSuccess();
}
