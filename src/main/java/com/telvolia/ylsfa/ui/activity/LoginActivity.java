/*
 * Runs the login screen, which offers an account and password form and a gesture pattern, with a
 * ViewFlipper switching between the two pages. beforeSetViews clears two stored keys, checks the
 * runtime permissions and closes the other activities in the stack. A LoginPresenter exists only
 * once every listed permission is held. setViews then chooses the starting page from whether a
 * pattern and a user name are stored. A drawn pattern and a valid form submit both lead to
 * loginPresenter.checkAppUpdate(). The ILoginView methods let the presenter fill and read the form
 * and move on to MainTabActivity.
 */
package com.telvolia.ylsfa.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.telvolia.mcsappframework.gesturelockview.CustomLockView;
import com.telvolia.mcsappframework.gesturelockview.LockMode;
import com.telvolia.mcsappframework.gesturelockview.OnCompleteListener;
import com.telvolia.mcsappframework.utils.ActivityStack;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.presenter.LoginPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ILoginView;
import com.telvolia.ylyogurt.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginView, EasyPermissions.PermissionCallbacks {
    private EditText user_name;
    EditText user_pwd;
    private CheckBox cb_keepPwd;
    private CheckBox cb_loginauto;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void findViews() {
        user_name = (EditText) findViewById(R.id.user_name);
        user_pwd = (EditText) findViewById(R.id.user_pwd);
        cb_keepPwd = (CheckBox) findViewById(R.id.cb_keepPwd);
        cb_loginauto = (CheckBox) findViewById(R.id.cb_loginauto);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        lvLock = (CustomLockView) findViewById(R.id.lv_lock);
        bt_toggle = (Button) findViewById(R.id.bt_toggle);
        vfViewFlipper=(ViewFlipper)findViewById(R.id.vf_ViewFlipper);
        // Mark test builds on the login screen
        if (getString(R.string.server_url).startsWith("https://sfa.test-company.example")) {
            // The label changes only when server_url starts with the test prefix; otherwise the
            // layout's own text and style stay.
            TextView tv_addr=(TextView)findViewById(R.id.tv_addr);
            tv_addr.setTextColor(Color.RED);
            tv_addr.setTextSize(25);
            tv_addr.setText("当前为测试版");
        }
    }

    private ViewFlipper vfViewFlipper;
    @Override
    protected void beforeSetViews() {
        // Clearing "ACG" here means MainTabActivity.onResume shows its change-password dialog only
        // for a value stored after this point.
        util.remove("AK");
        util.remove("ACG");
        // loginPresenter is created inside checkPermission once every listed permission is held,
        // or in onActivityResult on return from settings with all of them. Until then it stays
        // null, and both login paths call it.
        checkPermission();

        // Finishes every stacked activity except this one, so login is left as the only screen.
        ActivityStack.getInstance().finishAllExcept(getLocalClassName());
    }
    LoginPresenter loginPresenter;
    CountDownTimer lockTimer;
    @Override
    protected void setViews() {
        hideKeyboard();
        // With no stored pattern or an empty user name, the form page (child 1) is shown and
        // bt_toggle keeps its layout visibility. With both present, the flipper stays on its first
        // child and the lock view verifies against the stored pattern, with the toggle shown so
        // the user can switch to the form.
        if (TextUtils.isEmpty(lvLock.getPassWord()) || TextUtils.isEmpty(user_name.getText().toString())) {
            vfViewFlipper.clearAnimation();
            vfViewFlipper.setDisplayedChild(1);
        } else {
            lvLock.setMode(LockMode.VERIFY_PASSWORD);
            bt_toggle.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.bt_login).setOnClickListener(this);
        bt_toggle.setOnClickListener(this);
        initEvents();
    }


    CustomLockView lvLock;
    TextView tvHint;
    private Button bt_toggle;
    private void initEvents() {
        // Switching the input type only changes whether the characters are masked; the typed text
        // is kept.
        CheckBox cb_showPwd = (CheckBox) findViewById(R.id.cb_showPwd);
        cb_showPwd.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    user_pwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    user_pwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        lvLock.setOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onErrorNumberMany() {
                tvHint.setText("错误次数超过限制，请使用账号登录");
                // Sixty-second timer that ticks each second. A tick at 59000 ms left shows 59,
                // because integer division drops the remainder. At the end the hint is reset and
                // the drawn pattern cleared so a new attempt can start.
                lockTimer = new CountDownTimer(1000 * 60, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvHint.setText("错误次数超过限制，请" + (millisUntilFinished / 1000) + "秒后再试");
                    }

                    @Override
                    public void onFinish() {
                        tvHint.setText("绘制您的解锁图案");
                        lvLock.clearCurrent();
                    }
                };
                lockTimer.start();

            }

            // The four callbacks below leave the hint unchanged; in verify mode only the error,
            // lockout and completion callbacks update the screen.
            @Override
            public void onPasswordIsShort(int num) {

            }

            @Override
            public void onAginInputPassword(LockMode mode, String tempPassword, int[] drawTimes) {

            }

            @Override
            public void onInputNewPassword() {

            }

            @Override
            public void onEnteredPasswordsDiffer() {

            }

            @Override
            public void onError(String num) {
                // num comes from the lock view as a string and is shown as given.
                tvHint.setText("绘制错误，还可尝试" + num + "次");
            }

            @Override
            public void onComplete(LockMode mode) {
                loginPresenter.checkAppUpdate();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                submit();
                break;
            case R.id.bt_toggle:
                // Any child other than 0 goes back to 0, so the button flips between the pattern
                // page and the form page.
                if (vfViewFlipper.getDisplayedChild() == 0) {
                    vfViewFlipper.setDisplayedChild(1);
                } else {
                    vfViewFlipper.setDisplayedChild(0);
                }
                break;
        }
    }


    private void submit() {
        // validate
        String username = user_name.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, "账户不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        String pwd = user_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The credentials are not passed in; getAccount returns the same trimmed pair when asked.
        loginPresenter.checkAppUpdate();
    }


    @Override
    public void setAccount(String account, String password, boolean isAutologin) {
        user_name.setText(account);
        user_pwd.setText(password);
        cb_keepPwd.setChecked(true);
        cb_loginauto.setChecked(isAutologin);
    }

    @Override
    public String[] getAccount() {
        // Index 0 is the trimmed user name and index 1 the trimmed password.
        return new String[]{user_name.getText().toString().trim(), user_pwd.getText().toString().trim()};
    }

    @Override
    public boolean getIsRecordAccount() {
        return cb_keepPwd.isChecked();
    }

    @Override
    public boolean getIsAutoLogin() {
        return cb_loginauto.isChecked();
    }

    @Override
    public void loginSuccess() {
        openActivityAndClose(MainTabActivity.class);
    }




    /**
     * 权限相关
     */

    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
    };
    /**
     * One request code serves the permission request, the settings dialog and the onActivityResult
     * branch, so all three must stay in step.
     */
    private final int PERMISSION_REQUEST_CODE = 103;


    /**
     * EasyPermissions calls this annotated method again after the dialog grants every permission
     * requested with this code. That second call reaches the else branch and creates the
     * presenter.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void checkPermission() {
        // True only when every permission in the array is held.
        boolean hasPermissions = EasyPermissions.hasPermissions(this, permissions);

        if (!hasPermissions) {
            EasyPermissions.requestPermissions(this, "当前需要用户允许必要的权限！", PERMISSION_REQUEST_CODE, permissions);
        } else {
            loginPresenter = new LoginPresenter(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result is what lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the annotated checkPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermission
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Also fires on a partial grant. The presenter is created through the
        // @AfterPermissionGranted re-run, which needs all permissions, or on return from settings.
        Log.e("app_debug", "权限允许");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial, even of a single permission, opens the settings dialog.
        showWaringDialog();
    }

    private void showWaringDialog() {
        // The request code is set on the dialog so that returning from the settings screen lands
        // in the PERMISSION_REQUEST_CODE branch of onActivityResult.
        new AppSettingsDialog.Builder(this)
                .setTitle("无相关权限")
                .setRationale("可能会导致登录人信息无法验证,前往设置打开权限")
                .setPositiveButton("前往设置")
                .setNegativeButton("取消")
                .setRequestCode(PERMISSION_REQUEST_CODE)
                .build()
                .show();
    }

    /**
     * 设置返回事件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // When permissions are still missing, one toast is shown per missing group and the
                // screen is finished. For example, with only CAMERA missing, just the camera toast
                // appears before finish().
                boolean hasPermissions = EasyPermissions.hasPermissions(this, permissions);
                if (!hasPermissions) {
                    if (!EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})) {
                        MessageUtils.showToast("位置信息权限未被允许！");
                    }
                    if (!EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        MessageUtils.showToast("存储权限未被允许！");
                    }
                    if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
                        MessageUtils.showToast("电话权限未被允许！");
                    }
                    if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
                        MessageUtils.showToast("相机权限未被允许！");
                    }
                    this.finish();
                } else if (loginPresenter == null) {
                    loginPresenter = new LoginPresenter(this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the views after the activity is gone.
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        super.onDestroy();
    }
}
