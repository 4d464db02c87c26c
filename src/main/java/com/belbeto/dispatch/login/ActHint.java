/*
 * Shows the notice screen opened after a successful sign-up, with its toolbar title set at
 * creation. toFinish closes it and takes a View so it can act as a click handler.
 */
package com.belbeto.dispatch.login;

import android.os.Bundle;
import android.view.View;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;

public class ActHint extends StatusBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.act_hint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("提交审核");
    }

    public void toFinish(View view) {
        finish();
    }
}
