/*
 * Screen for changing the password, with three fields that each have a checkbox toggling masked or
 * visible text. The confirm button validates the trimmed inputs and hands old and new password to
 * ChangePasswordPresenter, which reports back through onSuccess. The NeedRelogin extra decides
 * whether onSuccess opens LoginActivity before closing.
 */
package com.telvolia.ylsfa.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.presenter.ChangePasswordPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISuccessView;
import com.telvolia.ylyogurt.R;

public class ChangePasswordActivity extends BaseActivity implements ISuccessView {
    EditText et_oldpassword;
    EditText et_newpassword;
    EditText et_confirmUserPwd;
    private Button funBtn;
    private CheckBox cb_showoldPwd;
    private CheckBox cb_showPwd;
    private CheckBox cb_confirmPwd;
    private String oldpassword;
    private String newpassword;
    private boolean needRelogin = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_changepassword;
    }

    @Override
    protected void findViews() {
        funBtn = (Button) this.findViewById(R.id.funBtn);
        et_oldpassword = (EditText) this.findViewById(R.id.et_oldpassword);
        et_newpassword = (EditText) this.findViewById(R.id.et_newpassword);
        et_confirmUserPwd = (EditText) this.findViewById(R.id.et_confirmUserPwd);
        cb_showoldPwd = (CheckBox) this.findViewById(R.id.cb_showoldPwd);
        cb_showPwd = (CheckBox) this.findViewById(R.id.cb_showPwd);
        cb_confirmPwd = (CheckBox) this.findViewById(R.id.cb_confirmPwd);
    }

    @Override
    protected void beforeSetViews() {
        // Defaults to false when the starting intent carries no NeedRelogin extra, so the screen
        // then just closes after success.
        needRelogin = getIntent().getBooleanExtra("NeedRelogin", false);
    }

    @Override
    protected void setViews() {
        funBtn.setText("确认");
        ((TextView) findViewById(R.id.txtTitle)).setText("修改密码");
        this.cb_showoldPwd.setOnCheckedChangeListener(changlistener);
        this.cb_showPwd.setOnCheckedChangeListener(changlistener);
        this.cb_confirmPwd.setOnCheckedChangeListener(changlistener);
        this.findViewById(R.id.navBack).setOnClickListener(this);
        this.findViewById(R.id.funBtn).setOnClickListener(this);
    }

    /**
     * One listener serves all three checkboxes and picks the EditText to change from the checkbox
     * id.
     */
    public CompoundButton.OnCheckedChangeListener changlistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
            CheckBox view = (CheckBox) arg0;
            EditText tp = null;
            switch (view.getId()) {
                case R.id.cb_showoldPwd:
                    tp = et_oldpassword;
                    break;
                case R.id.cb_showPwd:
                    tp = et_newpassword;
                    break;
                case R.id.cb_confirmPwd:
                    tp = et_confirmUserPwd;
                    break;
            }
            if (isChecked) {
                // VISIBLE_PASSWORD shows the typed characters; the else branch sets PASSWORD,
                // which masks them again.
                tp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                tp.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    };

    @Override
    public void onClick(View view) {
        // The base class sees every click first; only funBtn is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.funBtn:
                confirmReset();
                break;
        }
    }

    /**
     * Checks run in order and only the first failing one shows its toast. Because inputs are
     * trimmed, a field of spaces counts as empty, and new "abc" with confirm "abc " passes the
     * match check.
     */
    private void confirmReset() {
        oldpassword = et_oldpassword.getText().toString().trim();
        newpassword = et_newpassword.getText().toString().trim();
        String confirmpassword = et_confirmUserPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldpassword)) {
            MessageUtils.showToast("请输入原密码!");
        } else if (TextUtils.isEmpty(newpassword)) {
            MessageUtils.showToast("请输入新密码!");
        } else if (TextUtils.isEmpty(confirmpassword)) {
            MessageUtils.showToast("请输入确认密码!");
        } else if (!newpassword.equals(confirmpassword)) {
            MessageUtils.showToast("密码不一致，请重新输入!");
        } else {
            // A new presenter is built per valid submit, with this activity as the ISuccessView
            // that receives onSuccess.
            ChangePasswordPresenter ChangePPrese = new ChangePasswordPresenter(ChangePasswordActivity.this);
            ChangePPrese.changePassword(oldpassword, newpassword);
        }
    }

    @Override
    public void onSuccess() {
        // Removes the "P" entry from util once the change has succeeded.
        util.remove("P");
        if (needRelogin)
            openActivity(LoginActivity.class);
        close();
    }
}
