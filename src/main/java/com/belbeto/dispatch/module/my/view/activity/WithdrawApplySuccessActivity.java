/*
 * Confirmation page after a withdrawal request: it shows the amount and account passed as "money"
 * and "wechat" extras, and toFinish closes it.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.tools.BigDecimalUtil;

/**
 * desc : 提现流程
 */
public class WithdrawApplySuccessActivity extends StatusBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_flow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            // The amount string is formatted by BigDecimalUtil.showPrice before display.
            String money = bundle.getString("money");
            String wechat = bundle.getString("wechat");

            // The full-width currency sign is put in front of the formatted amount.
            setText(R.id.hint_money, "\uffe5" + BigDecimalUtil.getInstance().showPrice(money));
            setText(R.id.hint_wechat, wechat);
        }
    }

    @Override
    protected void initData() {
        setToolBar("提现");
    }

    @Override
    protected void getData(Bundle savedInstanceState) {

    }

    /**
     * Click handler that simply closes the page.
     */
    public void toFinish(View v) {
        finish();
    }
}
