/*
 * Sets or resets a six-digit withdrawal password after an SMS check. The type extra picks the
 * toolbar title: 0 gives set, any other value gives reset. A tap on the countdown view calls
 * click, which asks the presenter for a code for the phone in the field; the countdown starts once
 * the code is reported sent. toSave validates the inputs and sends the MD5 of the password with
 * the user id and code, using the same "reSetWithdrawPwd" request for both types. On success it
 * posts to LiveEventBus, returns result 2 and closes.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.view.presenter.WithdrawPwdPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.WithdrawPwdContract;
import com.belbeto.dispatch.tools.Encryption;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;
import com.vallevan.baselib.tools.CustomToast;

/**
 * desc : 设置提现密码
 */
public class WithdrawPwdActivity extends StatusBarActivity implements WithdrawPwdContract, CountDownTextView.ClickListener {

    private PhoneEditText edtPhone;
    private CountDownTextView getCode;
    private WithdrawPwdPresenter mPresenter;
    /**
     * Read by initData for the title. It stays 0 when there are no extras or no "type" key,
     * because Bundle.getInt defaults to 0.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_set;
    }

    @Override
    protected void initData() {
        if (type == 0) {
            setToolBar("设置提现密码");
        } else {
            setToolBar("重置提现密码");
        }
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                type = intent.getExtras().getInt("type");
            }
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mPresenter = new WithdrawPwdPresenter(this, this.mLifecycle, this);
        getCode = findViewById(R.id.get_code);
        edtPhone = findViewById(R.id.edt_phone);
        // Links the countdown view to the phone field; its taps come back through click().
        getCode.addClickListener(this, edtPhone);
        edtPhone.setView(this.getCode, null);
        // The field is prefilled with the logged-in user's phone number.
        setText(R.id.edt_phone, LoginHelp.instance().getUserPhone());
    }

    /**
     * The keyboard is hidden first. Checks run in order: phone, code, password, then length. For
     * example, "12345" fails the six-character rule and "123456" passes. Only the MD5 of the
     * password is put in the request.
     */
    public void toSave(View view) {
        hideSoftKeyboard();
        String phone = edtPhone.getPhoneText();
        String code = getTextById(R.id.edt_code);
        String password = getTextById(R.id.password);
        if (TextUtils.isEmpty(phone)) {
            CustomToast.show(this, "请输入手机号", 2);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CustomToast.show(this, "请输入验证码", 2);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.show(this, "请输入密码", 2);
            return;
        }
        if (password.length() != 6) {
            CustomToast.show(this, "密码为6位", 2);
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("id", LoginHelp.instance().getUserId());
        object.addProperty("code", code);
        object.addProperty("newPwd", Encryption.md5(password));
        mPresenter.setWithdrawPwd("reSetWithdrawPwd", object);
    }

    @Override
    public void onRemote_GetSmsCodeSuccess(String msg) {
        CustomToast.show(this, msg, 1);
        // The countdown starts only after the presenter reports the code was sent, so a failed
        // request leaves the button ready to tap again.
        getCode.countdownTime();
    }

    @Override
    public void onRemote_SetWithdrawPwdFail(String msg) {
        showToast(msg);
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRemote_SetWithdrawPwdSuccess() {
        showToast("设置成功");
        // Observers of "PWD:SET_task" receive 1 before this screen closes.
        LiveEventBus.get("PWD:SET_task", Integer.class).post(1);
        // Result code 2 tells a caller that started this screen for a result that the password was
        // saved.
        setResult(2);
        finish();
    }

    @Override
    public void click() {
        String phone = edtPhone.getPhoneText();
        mPresenter.getSetWithdrawPwdSmsCode(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the countdown view when the activity is destroyed.
        getCode.destroy();
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
    }
}
