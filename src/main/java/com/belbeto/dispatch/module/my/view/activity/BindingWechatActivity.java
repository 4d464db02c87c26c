/*
 * Collects a name and an 11-character account, then asks the WeChat app for an authorization code
 * and binds that code through WithdrawByPlatPresenter. The flow runs in two halves: submitData
 * validates input and calls WechatUtil.sendReqGetCode, while the code comes back asynchronously on
 * the COMMAND_SENDAUTH LiveEventBus channel watched in observerLiveBus. A successful bind reaches
 * onRemoteDataCallBack with code 2, which returns result 3 to the caller and closes the screen.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.my.view.presenter.WithdrawByPlatPresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.thirdparty.WechatUtil;
import com.belbeto.dispatch.tools.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vallevan.baselib.tools.CustomToast;

//添加及授权微信帐号

public class BindingWechatActivity extends StatusBarActivity implements IPresenterListener {

    private TextView tvName;
    private TextView tvPhone;
    private EditText edtName;
    private EditText edtPhone;
    private WithdrawByPlatPresenter mWithdrawByPlatPresenter;
    private String wechatCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_wechat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("添加及授权微信");
        mWithdrawByPlatPresenter = new WithdrawByPlatPresenter(this, mLifecycle, this);
        edtName = (EditText) findViewById(R.id.edt_name);
        edtPhone = (EditText) findViewById(R.id.edt_phone);
        tvName = (TextView) findViewById(R.id.name);
        tvPhone = (TextView) findViewById(R.id.phone);
        // Both labels are built as spans: the label text in black, followed by a 14dp asterisk
        // aligned to the top that marks the field as required.
        SpanUtils.with(tvName)
                .append("姓名").setForegroundColor(getResources().getColor(R.color.black))
                .append("*").setFontSize(14, true).setVerticalAlign(SpanUtils.ALIGN_TOP)
                .create();
        SpanUtils.with(tvPhone)
                .append("账号").setForegroundColor(getResources().getColor(R.color.black))
                .append("*").setFontSize(14, true).setVerticalAlign(SpanUtils.ALIGN_TOP)
                .create();
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn), view -> submitData());
        observerLiveBus();
    }

    private void observerLiveBus() {
        LiveEventBus.get("COMMAND_SENDAUTH", SendAuth.Resp.class).observe(this, resp -> {
            // 0: authorization succeeded
            if (resp.errCode == 0) {
                // The last received code is remembered, so the same response delivered again does
                // not start a second bind request; only a new code is sent.
                if (!resp.code.equals(wechatCode)) {
                    wechatCode = resp.code;
                    mWithdrawByPlatPresenter.deliveryWithdrawBind(wechatCode);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void submitData() {
        String name = getTextById(R.id.edt_name);
        String phone = getTextById(R.id.edt_phone);
        if (TextUtils.isEmpty(name)) {
            CustomToast.show(this, edtName.getHint().toString(), 2);
            return;
        }
        // Only the length is checked: "12345678901" passes, while a 10-character entry or one
        // containing a separator fails.
        if (phone.length() != 11) {
            CustomToast.show(this, "手机号错误", 2);
            return;
        }
        if (!WechatUtil.isWeChatAppInstalled(this)) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        // Only the WeChat authorization code is later sent to the server; the name and account act
        // as a gate before this request.
        WechatUtil.sendReqGetCode(BindingWechatActivity.this);
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        switch (what) {
            case 2:
                setResult(3);
                finish();
                break;
        }
    }
}
