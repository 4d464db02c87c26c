/*
 * Launch screen that routes to MainActivity or LoginActivity once the protocol is agreed and the
 * network is up. initData sets a default OSS domain in LoginHelp and routes straight away, and the
 * presenter callbacks for global config and the splash image also route. startToNextActivity shows
 * ProtocolTipDialog until agreement is stored, then gotoNextActivity checks connectivity. When
 * offline, the empty view stays visible and its button retries the same routing.
 */
package com.belbeto.dispatch.module.login.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.ProtocolTipDialog;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.login.view.presenter.SplashPresenter;
import com.belbeto.dispatch.module.login.view.presenter.contract.SplashContract;
import com.belbeto.dispatch.module.task.entity.TaskEmptyEnum;
import com.belbeto.dispatch.network.entity.AdvertEty;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.GlobalEty;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.NetUtils;
import com.belbeto.dispatch.view.TaskEmptyView;
import com.vallevan.baselib.base.BaseActivity;
import com.vallevan.baselib.tools.SpUtil;

public class SplashActivity extends BaseActivity implements SplashContract {

    private SplashPresenter present;
    private CountDownTimer mCountDownTimer;
    private ImageView ivSplashImage;
    private TaskEmptyView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        present = new SplashPresenter(this, mLifecycle, this);
        ivSplashImage = findViewById(R.id.iv_splash_image);
        emptyView = findViewById(R.id.empty_view);
        // Network-type empty view, hidden or shown by gotoNextActivity depending on connectivity.
        emptyView.setEmptyType(TaskEmptyEnum.EMPTY_NETWORK, 3);
    }

    @Override
    protected void initListener() {
        super.initListener();
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_skip), view -> onClickSkip());
        emptyView.setListener(new TaskEmptyView.ButtonClickListener() {
            @Override
            public void onButtonClick(TaskEmptyView emptyView, TaskEmptyEnum taskEmptyEnum) {
                if (taskEmptyEnum == TaskEmptyEnum.EMPTY_NETWORK) {
                    // The network state is read again with the base context before isNetConnected
                    // is checked, and routing runs only when connected.
                    NetUtils.getNetWrokState(getBaseContext());
                    if (NetUtils.isNetConnected()) {
                        startToNextActivity();
                    } else {
                        showToast("断网中！");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Default domain set before routing; a global-config callback can replace it with the
        // server's value.
        LoginHelp.instance().setAlOss("https://oss.sample.example/");
        startToNextActivity();
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Only what 104 is handled. A null payload or null data keeps the current OSS domain but
        // still routes on.
        if (what == 104) {
            if (t != null) {
                GlobalEty globalEty = (GlobalEty) ((ObjectEty) t).getData();
                if (globalEty != null)
                    LoginHelp.instance().setAlOss(globalEty.getAliyunOssDomain());
            }
            startToNextActivity();
        }
    }

    @Override
    public void onRemote_GetSplashImageSuccess(AdvertEty advertEty) {
        GlideUtil.load(this, ivSplashImage, advertEty.getUrl());
        startToNextActivity();
    }

    @Override
    public void onRemote_GetSplashImageFail() {
        startToNextActivity();
    }

    public void onClickSkip() {
        // Skip acts only while a timer exists; nulling it makes a second tap do nothing.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            startToNextActivity();
        }
    }

    @Deprecated
    private void countdownTime() {
        // Four seconds ticking every second, and the label shows whole seconds left, e.g. 2999 ms
        // shows 2.
        mCountDownTimer = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(R.id.btn_skip, millisUntilFinished / 1000 + " 跳过");
            }

            @Override
            public void onFinish() {
                startToNextActivity();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so onFinish cannot start navigation after the activity is destroyed.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
    }

    private void startToNextActivity() {
        // The same flag is also set by LoginActivity after a successful login.
        boolean isAgreeProtocol = (boolean) SpUtil.get(Constants.SP_AGREEMENT_AGREE, false);
        if (!isAgreeProtocol) {//Dialog 提示 是否同意协议
            ProtocolTipDialog protocolTipDialog = ProtocolTipDialog.newInstance();
            protocolTipDialog.addOnDialogClickListener(new ProtocolTipDialog.OnClickCallback() {
                @Override
                public void onClickAgree() {
                    // HTTP setup runs in this callback only when the user agrees here; when the
                    // flag is already stored, this branch and its call are skipped.
                    NjApplication.initHttp();
                    SpUtil.put(Constants.SP_AGREEMENT_AGREE, true);
                    gotoNextActivity();
                }

                @Override
                public void onClickUnAgree() {
                    // Declining closes the splash screen.
                    finish();
                }
            });
            protocolTipDialog.show(getSupportFragmentManager());
        } else {
            gotoNextActivity();
        }
    }

    private void gotoNextActivity() {
        if (NetUtils.isNetConnected()) {
            emptyView.setVisibility(View.GONE);
            // A session needs both a token and a user id; otherwise LoginHelp's static data is
            // cleared before the login screen opens.
            if (!TextUtils.isEmpty(LoginHelp.instance().getToken()) && LoginHelp.instance().getUserId() != null) {
                startActivity(MainActivity.class, null);
            } else {
                LoginHelp.instance().destroyStatic();
                startActivity(LoginActivity.class, null);
            }
            // Finishing keeps Back from returning to the splash screen.
            finish();
        } else {
            // When offline, the screen stays up and the empty view's retry button is the only way
            // forward.
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
