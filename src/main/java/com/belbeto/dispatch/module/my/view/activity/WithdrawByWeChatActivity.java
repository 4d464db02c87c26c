/*
 * WeChat withdrawal screen. Typing an amount checks it live against minAmount and maxAmount, which
 * sets the hint and enables or disables the button. The button opens PasswordDialog: an empty
 * password opens WithdrawPwdActivity to reset it, and any other password goes to submit, which
 * shows the success dialog. Tapping the top area opens BindingWechatActivity with request 3 when
 * isBindWechated is false, or the unbind dialog when it is true. A result of 3 from that request
 * sets the flag and refreshes the shown account info.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.LiftWechatDialog;
import com.belbeto.dispatch.dialog.PasswordDialog;
import com.belbeto.dispatch.dialog.WechatWithdrawFailDialog;
import com.belbeto.dispatch.dialog.WechatWithdrawSuccessDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.CashierInputFilter;
import com.belbeto.dispatch.view.PriceEditText;
import com.vallevan.baselib.tools.DecimalUtils;

/**
 * desc : 微信提现
 */
public class WithdrawByWeChatActivity extends StatusBarActivity {

    private ImageView mToolBack;
    private TextView mToolBg;
    private TextView mToolTitle;
    private TextView mToolSubtitle;
    private TextView mToolLine;
    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView mLine2;
    private TextView mTv;
    private TextView mTv2;
    private TextView mLine3;
    private TextView mTvTips;
    private TextView mTvHint;
    private TextView mTvBtnAll;
    private TextView mBtn;

    private int color_o;
    private int color_g;
    /**
     * Lower limit for checkValidAmount; amounts below 10 disable the button.
     */
    private double minAmount = 10;
    /**
     * Upper limit; amounts above 200 disable the button and show the over-limit hint.
     */
    private double maxAmount = 200;
    private EditText edtMoney;
    // 是否授权过
    private boolean isBindWechated = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_by_wechat;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("提现");
        initFindView();

        // The trimmed amount text is formatted and shown in the password dialog.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn), v -> {
            showPassword(edtMoney.getText().toString().trim());
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.top_ly), v -> {
           bandingOrLiftWechat();
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_btn_all), v -> {
            // Runs the limit check on "100", which lies between 10 and 200, so it clears the hint
            // and enables the button without changing the field. It then shows the failure dialog.
            checkValidAmount("100");

            showWithdrawFail();
        });
        initEdtView();
    }

    private PriceEditText mEdtMoney;

    private void initFindView() {
        mToolBg = (TextView) findViewById(R.id.tool_bg);
        mToolBack = (ImageView) findViewById(R.id.tool_back);
        mToolTitle = (TextView) findViewById(R.id.tool_title);
        mToolSubtitle = (TextView) findViewById(R.id.tool_subtitle);
        mToolLine = (TextView) findViewById(R.id.tool_line);
        mIvIcon = (ImageView) findViewById(R.id.ivIcon);
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        mLine2 = (TextView) findViewById(R.id.line_2);
        mTv = (TextView) findViewById(R.id.tv);
        mTv2 = (TextView) findViewById(R.id.tv2);
        mLine3 = (TextView) findViewById(R.id.line_3);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
        mTvBtnAll = (TextView) findViewById(R.id.tv_btn_all);
        mBtn = (TextView) findViewById(R.id.btn);
        edtMoney = findViewById(R.id.edt_money);
    }

    private void onRefreshData() {
        // Rebinds the avatar, name and account line after a successful bind.
        updateWechatInfo();
    }

    /**
     * 更新微信绑定信息
     */
    private void updateWechatInfo() {
        Glide.with(this)
                .load("").circleCrop()
                .placeholder(R.drawable.img_wx)
                .into(mIvIcon);
        mTvTitle.setText("微信用户");
        // Builds the subtitle as one span, with the unbind text coloured color_00599d.
        SpanUtils.with(mTvSubTitle)
                .append("账号：").append("wxuserxxxx")
                .append("  ")
                .append("解绑").setForegroundColor(getResources().getColor(R.color.color_00599d))
                .create();

    }


    /**
     * 金额输入框
     */
    private void initEdtView() {
        color_o = ContextCompat.getColor(this, R.color.orange);
        color_g = ContextCompat.getColor(this, R.color.gray9);
        // This replaces any filters already on the field, leaving CashierInputFilter as the only
        // one.
        InputFilter[] filters = {new CashierInputFilter()};
        edtMoney.setFilters(filters);
        edtMoney.setHint("100");
        edtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every edit, so the button state always follows the current
                // text.
                String value = s.toString();
                checkValidAmount(value);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * An empty field shows the gray available-amount hint and leaves the button as it was. For
     * example, "250" is above 200, giving an orange over-limit hint and a disabled button; "5" is
     * below 10, giving an orange minimum hint and a disabled button; "50" clears the hint and
     * enables the button.
     */
    private void checkValidAmount(String v1) {
        if (TextUtils.isEmpty(v1)) {
            setTextColor(R.id.tv_hint, color_g);
            // stripTrailingZeros keeps the double minAmount from showing a trailing ".0" in the
            // hint.
            setText(R.id.tv_hint, "账户" + DecimalUtils.stripTrailingZeros(minAmount) + "元可提现");
        } else {
            double value = Double.parseDouble(v1);
            if (value > maxAmount) {
                setTextColor(R.id.tv_hint, color_o);
                setText(R.id.tv_hint, "超出可提现金额");
                setEnabled(R.id.btn, false);
            } else if (value < minAmount) {
                setEnabled(R.id.btn, false);
                setTextColor(R.id.tv_hint, color_o);
                setText(R.id.tv_hint, "本次提现金额需满" + DecimalUtils.stripTrailingZeros(minAmount) + "元方可提现");
            } else {
                setTextColor(R.id.tv_hint, color_g);
                setText(R.id.tv_hint, "");
                setEnabled(R.id.btn, true);
            }
        }
    }


    private void showPassword(String str) {
        PasswordDialog dialog = PasswordDialog.newInstance(BigDecimalUtil.getInstance().showPrice(str));
        dialog.addOnListener(new PasswordDialog.OnDialogClickListener() {
            @Override
            public void passwordFinish(String pwd) {
                // An empty password is treated as a request to reset it: type 1 makes
                // WithdrawPwdActivity use its reset title.
                if (TextUtils.isEmpty(pwd)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);//重置提现密码
                    startActivity(WithdrawPwdActivity.class, bundle);
                } else {
                    submit(pwd);
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void submit(String pwd) {
        // Shows WechatWithdrawSuccessDialog with the amount text "100.00".
        showWithDrawSuccess();
    }

    private void showWithDrawSuccess() {
        WechatWithdrawSuccessDialog.newInstance("100.00").show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {

        } else if (requestCode == 3 && resultCode == 3) {
            isBindWechated = true;
            onRefreshData();
        }

    }

    /**
     * 解绑或者绑定微信
     */
    private void bandingOrLiftWechat() {
        if (isBindWechated) {
            liftWechat();
        } else {
            bindWechat();
        }
    }

    /**
     * 绑定微信
     */
    private void bindWechat() {
        // Request code 3 must match the branch in onActivityResult that marks the account as
        // bound.
        startActivity2Result(BindingWechatActivity.class, null, 3);
    }


    /**
     * 解绑弹窗
     */
    private void liftWechat() {
        // Shows the unbind confirmation. Nothing here changes isBindWechated.
        LiftWechatDialog liftWechatDialog = LiftWechatDialog.newInstance("微信用户");
        liftWechatDialog.setLiftWechatDialogListener(new LiftWechatDialog.LiftWechatDialogListener() {
            @Override
            public void onClickAction(boolean yesOrNo) {
            }
        });
        liftWechatDialog.show(getSupportFragmentManager());
    }

    private void showWithdrawFail() {
        WechatWithdrawFailDialog.newInstance().show(getSupportFragmentManager());
    }

}
