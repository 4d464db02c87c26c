/*
 * Sets up the status bar in initView through HalloStatusBar, with two hooks that subclasses
 * override. isDark picks the mode passed to setStatusColor, and offsetRoot decides whether the
 * root view gets setTopAdapter.
 */
package com.belbeto.dispatch.module.base.view;

import android.os.Bundle;

import com.vallevan.baselib.base.BaseActivity;
import com.vallevan.baselib.tools.HalloStatusBar;
import com.vallevan.baselib.tools.ViewTools;

public class StatusBarActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        HalloStatusBar.INSTANCE.setActivityAdapter(this);
        HalloStatusBar.INSTANCE.setStatusColor(this,isDark());
        if (offsetRoot()){
            HalloStatusBar.INSTANCE.setTopAdapter(getResources(), ViewTools.getRootView(this));
        }
    }

    @Override
    protected void initData() {

    }

    protected boolean isDark(){
        return true;
    };

    protected boolean offsetRoot(){
        return true;
    };

}
