/*
 * Sets, redraws or turns off a gesture unlock pattern, with an account login as the fallback. A
 * ViewFlipper holds the login form as child 0 and the pattern pad as child 1. The lock view's mode
 * drives the flow: with no stored pattern it takes a new one, and with a stored pattern it
 * verifies the drawing and then offers a chooser to redraw it or turn it off. A successful login,
 * reported to onSuccess by UserLoginPresenter, shows the pad again in setting mode. Too many wrong
 * drawings start a one-minute countdown, kept in lockTimer so onDestroy can cancel it.
 */
package com.telvolia.ylsfa.ui.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.telvolia.mcsappframework.dialog.DropDownDialog;
import com.telvolia.mcsappframework.dialog.SelectCallback;
import com.telvolia.mcsappframework.gesturelockview.CustomLockView;
import com.telvolia.mcsappframework.gesturelockview.LockMode;
import com.telvolia.mcsappframework.gesturelockview.OnCompleteListener;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.ylsfa.presenter.UserLoginPresenter;
import com.telvolia.ylsfa.ui.common.BaseActivity;
import com.telvolia.ylsfa.ui.view.ISuccessView;
import com.telvolia.ylyogurt.R;

import android.os.CountDownTimer;

import java.util.ArrayList;

public class GestureLockActivity extends BaseActivity implements ISuccessView {
    TextView txtTitle;
    TextView tvHint;
    CustomLockView lvLock;
    ViewFlipper vfViewFlipper;
    CheckBox cbShowPwd;
    ImageButton navBack;
    Button bt_Cancel;
    Button bt_OK;
    EditText userName;
    EditText userPwd;
    Button btLogin;
    Button funBtn;
    Button bt_toggle;
    UserLoginPresenter gestureLockPresenter;
    /**
     * Entries of the chooser shown after a pattern is verified. setSelect sends type 0 to the
     * redraw branch and every other value to the turn-off branch.
     */
    ArrayList<String> modeList = new ArrayList<>();
    /**
     * Holds only the latest lockout countdown, so onDestroy can stop its ticks from writing to
     * tvHint after the screen is gone.
     */
    CountDownTimer lockTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gesture_lock;
    }

    @Override
    protected void findViews() {
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        lvLock = (CustomLockView) findViewById(R.id.lv_lock);
        vfViewFlipper = (ViewFlipper) findViewById(R.id.vf_ViewFlipper);
        cbShowPwd = (CheckBox) findViewById(R.id.cb_showPwd);
        navBack = (ImageButton) findViewById(R.id.navBack);
        bt_Cancel = (Button) findViewById(R.id.bt_Cancel);
        bt_OK = (Button) findViewById(R.id.bt_OK);
        userName = (EditText) findViewById(R.id.user_name);
        userPwd = (EditText) findViewById(R.id.user_pwd);
        btLogin = (Button) findViewById(R.id.bt_login);
        funBtn = (Button) findViewById(R.id.funBtn);
        bt_toggle = (Button) findViewById(R.id.bt_toggle);
    }

    @Override
    protected void beforeSetViews() {
        modeList.add("重绘解锁图案");
        modeList.add("关闭图案解锁");
        gestureLockPresenter = new UserLoginPresenter(this);
    }

    @Override
    protected void setViews() {
        txtTitle.setText("设置手势密码");
        /**
         * tvHint 根据模式来显示不同的信息
         */
        if (TextUtils.isEmpty(lvLock.getPassWord())) {
            tvHint.setText("绘制解锁图案");
            bt_toggle.setVisibility(View.GONE);
        } else {
            tvHint.setText("绘制您的解锁图案");
            lvLock.setMode(LockMode.VERIFY_PASSWORD);
        }
        // When util has no "P" value, the login form stays shown and this hint replaces whichever
        // hint was set just above.
        if (!TextUtils.isEmpty(util.getString("P"))) {
            vfViewFlipper.setDisplayedChild(1);
        } else {
            tvHint.setText("请输入账号验证");
        }
        // Drawings that join fewer than 4 points are reported through onPasswordIsShort rather
        // than accepted.
        lvLock.setPasswordMinLength(4);
        lvLock.setOnCompleteListener(onCompleteListener);

        /**
         * 显示密码
         */
        cbShowPwd.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Switches the password field between plain and masked text.
                            // TYPE_CLASS_TEXT stays in both so the field keeps the text keyboard.
                            userPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        } else {
                            userPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        }
                    }
                }
        );

        funBtn.setOnClickListener(this);
        navBack.setOnClickListener(this);
        bt_Cancel.setOnClickListener(this);
        bt_toggle.setOnClickListener(this);
        btLogin.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_Cancel:
                // Calls clearPassWord before leaving, as the turn-off and CLEAR_PASSWORD branches
                // also do.
                lvLock.clearPassWord();
                onBackPressed();
                break;
            // navBack needs no case: super.onClick already runs onBackPressed for it.
            case R.id.funBtn:
                // funBtn does nothing until onComplete sets its text to "完成" after a new or edited
                // pattern, and then it leaves the screen.
                if (TextUtils.isEmpty(funBtn.getText().toString())) return;
                onBackPressed();
                break;
            case R.id.bt_login:
                // Both fields must be filled before the presenter is called. A successful login
                // comes back through onSuccess.
                if (TextUtils.isEmpty(userName.getText().toString()) ||
                        TextUtils.isEmpty(userPwd.getText().toString())) {
                    showMsg("请先输入登录账号");
                } else {
                    gestureLockPresenter.login(userName.getText().toString(), userPwd.getText().toString());
                }
                break;
            case R.id.bt_toggle:
                tvHint.setText("请输入账号验证");
                // Shows the login form, and a successful login then reopens the pad for a new
                // pattern.
                vfViewFlipper.setDisplayedChild(0);
                MessageUtils.showMessage(this, "使用账号登录之后，即可重新设定手势密码");
                break;
            default:
                break;
        }
    }

    OnCompleteListener onCompleteListener = new OnCompleteListener() {

        @Override
        public void onComplete(LockMode mode) {
            switch (mode) {
                case SETTING_PASSWORD:
                    tvHint.setText("您的新解锁图案");
                    funBtn.setText("完成");
                    break;
                case EDIT_PASSWORD:
                    tvHint.setText("您的新解锁图案");
                    funBtn.setText("完成");
                    break;
                case VERIFY_PASSWORD:
                    // After a correct drawing, the chooser either switches to SETTING_PASSWORD and
                    // wipes the drawn path so a new pattern can be drawn, or clears the stored
                    // pattern and leaves.
                    new DropDownDialog<>(GestureLockActivity.this, "请选择", "", modeList, new SelectCallback() {
                        @Override
                        public void setSelect(Object value, int type) {
                            if (type == 0) {
                                lvLock.setMode(LockMode.SETTING_PASSWORD);
                                tvHint.setText("绘制解锁图案");
                                lvLock.clearCurrent();
                            } else {
                                lvLock.clearPassWord();
                                showMsg("已关闭");
                                onBackPressed();
                            }
                        }
                    }).show();
                    break;
                case CLEAR_PASSWORD:
                    lvLock.clearPassWord();
                    showMsg("已清除");
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPasswordIsShort(int count) {
            // count is the minimum number of points as reported by the lock view, 4 after
            // setPasswordMinLength.
            tvHint.setText("至少需连接" + count + "个点，请重试");
        }

        @Override
        public void onAginInputPassword(LockMode mode, String oldPassword, int[] oldInts) {
            tvHint.setText("请再次绘制图案");
        }

        @Override
        public void onInputNewPassword() {
            tvHint.setText("绘制解锁图案");
        }

        @Override
        public void onError(String errorMessage) {
            // errorMessage is placed in the hint as the number of attempts left.
            tvHint.setText("绘制错误，还可尝试" + errorMessage + "次");
        }

        @Override
        public void onEnteredPasswordsDiffer() {
            tvHint.setText("两次绘制不一致");
        }

        @Override
        public void onErrorNumberMany() {
            tvHint.setText("错误次数超过限制，请稍后再试");
            // Lasts 60 seconds and ticks every second. The hint shows whole seconds left by
            // integer division, so 45500 ms shows 45.
            CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvHint.setText("错误次数超过限制，请" + millisUntilFinished / 1000 + "秒后再试");
                }

                @Override
                public void onFinish() {
                    // At the end of the countdown the hint returns to the verify prompt and any
                    // drawn path is wiped.
                    tvHint.setText("绘制您的解锁图案");
                    lvLock.clearCurrent();
                }
            };
            countDownTimer.start();
            lockTimer = countDownTimer;
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish callback touches views of a
        // destroyed activity.
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // The animations are set after the child switch, so they apply to later flips and not to
        // this one.
        vfViewFlipper.setDisplayedChild(1);
        vfViewFlipper.setInAnimation(this, R.anim.vf_right_in);
        vfViewFlipper.setOutAnimation(this, R.anim.vf_right_out);
        // Setting mode makes the next drawing become the new pattern, and clearCurrent removes the
        // path left from before.
        lvLock.setMode(LockMode.SETTING_PASSWORD);
        tvHint.setText("绘制解锁图案");
        showMsg("请重新绘制解锁图案");
        lvLock.clearCurrent();
    }
}
