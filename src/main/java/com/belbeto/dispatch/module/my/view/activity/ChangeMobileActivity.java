/*
 * Replaces the logged-in user's mobile number after checking an ID number, the new phone and an
 * SMS code. Tapping the CountDownTextView calls click, which asks ChangeMobilePresenter for a
 * code, and the countdown starts only once onRemote_GetSmsCodeSuccess reports that the SMS went
 * out. The save button runs onClickCommit, and on success the cached user record is updated and
 * observers are notified over LiveEventBus before this screen closes.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.module.my.entity.MobileUpdateDto;
import com.belbeto.dispatch.module.my.view.presenter.ChangeMobilePresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.ChangeMobileContract;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.RegexUtils;
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.IdNumberEditText;
import com.belbeto.dispatch.view.PhoneEditText;
import com.vallevan.baselib.tools.CustomToast;

//更换手机

public class ChangeMobileActivity extends StatusBarActivity implements ChangeMobileContract, CountDownTextView.ClickListener {

    private CodeEditText edtCode;
    private PhoneEditText edtPhone;
    private IdNumberEditText edtIdNumber;
    private ChangeMobilePresenter present;
    private String phone;
    private String idNumber;
    private CountDownTextView getCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("更换手机号");
        edtIdNumber = (IdNumberEditText) findViewById(R.id.edt_id_number);
        edtPhone = (PhoneEditText) findViewById(R.id.edt_phone);
        edtCode = (CodeEditText) findViewById(R.id.edt_code);
        getCode = (CountDownTextView) findViewById(R.id.get_code);
        // The four custom views are linked to one another here, so all of them must be found
        // before these calls.
        getCode.addClickListener(this, edtPhone);
        edtPhone.setView(getCode, (ImageView) findViewById(R.id.delete));
        edtIdNumber.setView((ImageView) findViewById(R.id.iv_delete_id));
        edtCode.setView(edtPhone, edtIdNumber, findViewById(R.id.tv_save));
    }

    @Override
    protected void initListener() {
        super.initListener();
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_save), view -> onClickCommit());
    }

    @Override
    protected void initData() {
        present = new ChangeMobilePresenter(this, mLifecycle, this);
    }

    @Override
    public void click() {
        phone = edtPhone.getPhoneText();
        // The phone is read at request time, so editing it after requesting a code changes what
        // onClickCommit later sends.
        present.getChangeMobileSmsCode(phone);
    }


    public void onClickCommit() {
        phone = edtPhone.getPhoneText();
        idNumber = edtIdNumber.getIdNumberText();
        String code = getTextById(R.id.edt_code);
        // Checks run in the order ID, phone, code and stop at the first failure; the ID must pass
        // either the 15- or the 18-character ID-card check.
        if (!RegexUtils.isIDCard15(idNumber) && !RegexUtils.isIDCard18(idNumber)) {
            CustomToast.show(this, "请输入有效的身份证号", 2);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            CustomToast.show(this, "请输入新手机号", 2);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CustomToast.show(this, "请输入验证码", 2);
            return;
        }
        MobileUpdateDto dto = new MobileUpdateDto(idNumber, phone, code, "2");
        present.updateMobile(dto);

    }

    @Override
    public void onRemote_GetSmsCodeSuccess(String msg) {
        CustomToast.show(this, msg, 1);
        getCode.countdownTime();
    }

    @Override
    public void onRemote_UpdateUserInfoSuccess() {
        showToast(getString(R.string.operate_success_tips));
        // The phone stored here is the one read in the last onClickCommit, so the cached mobile
        // matches the number that was submitted.
        UserInfoBean infoBean = LoginHelp.instance().getUser();
        infoBean.setMobile(phone);
        LoginHelp.instance().setData(infoBean);
        // Posting true on user:update_mobile tells any observer of that channel that the mobile
        // has changed.
        LiveEventBus.get("user:update_mobile").post(true);
        finish();
    }

    @Override
    public void onRemote_UpdateUserInfoFail(String errorInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getCode.destroy();
    }

    /**
     * Both clear handlers take a View so they can be bound as onClick handlers in the layout.
     */
    public void clearPhone(View view) {
        edtPhone.setText("");
    }

    public void clearID(View view) {
        edtIdNumber.setText("");
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {

    }
}
