/*
 * Shows the confirmation for a submitted withdrawal, filling in the expected delay in days, the
 * amount and the WeChat ID from the extras ActWithdraw passes, and closes on the finish button.
 */
package com.belbeto.dispatch.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;

public class ActWithdrawFlow extends StatusBarActivity {

    @Override
    protected void getData(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_withdraw_flow;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The extras are read in initView rather than getData, and the three keys must match
            // the ones ActWithdraw puts.
            Bundle extras = intent.getExtras();
            String day = extras.getString("day");
            String money = extras.getString("money");
            String wechat = extras.getString("wechat");
            setText(R.id.hint_day,"预计" + day + "天内到达账户");
            setText(R.id.hint_money,"￥"+money);
            setText(R.id.hint_wechat,wechat);
        }
    }

    @Override
    protected void initData() {
        setToolBar("提现");
    }

    public void toFinish(View view) {
        finish();
    }
}
