/*
 * Runs the splash screen. It asks the presenter for an advert image and shows it if one arrives,
 * then counts down four seconds. When the countdown ends it opens the login screen if no token is
 * saved, or the main screen if one is. The skip handler reaches the same routing early, and Back
 * is ignored.
 */
package com.belbeto.dispatch.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.MainActivity;
import com.belbeto.dispatch.network.entity.AdvertEty;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.tools.GlideUtil;
import com.vallevan.baselib.base.BaseActivity;
import com.vallevan.baselib.tools.SpUtil;

public class ActOpen extends BaseActivity implements IPresenterListener {

    private CountDownTimer cdt;
    private LoginPresent present;
    private ImageView img;

    @Override
    protected int getLayoutId() {
        return R.layout.act_open;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        present = new LoginPresent(this, mLifecycle, this);
        img = findViewById(R.id.img);
    }

    @Override
    protected void initData() {
        present.getPic();
    }

    @Override
    public void onRemoteDataCallBack(int code, Object data) {
        if (code == 8) {
            // A null result still starts the countdown, so the splash moves on without an image.
            if (data == null) {
                countdownTime();
                return;
            }
            AdvertEty advertEty = (AdvertEty) ((ObjectEty) data).getData();
            GlideUtil.load(this, img, advertEty.getUrl());
            countdownTime();//广告的定时器
        }
    }

    private void countdownTime() {
        cdt = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so a tick with about 3999 ms left shows "3 跳过".
                setText(R.id.btn, millisUntilFinished / 1000 + " 跳过");
            }

            @Override
            public void onFinish() {
                String token = (String) SpUtil.get(Constant.TOKEN, "");
                // An empty saved token routes to login. Any non-empty token goes straight to the
                // main screen.
                if (TextUtils.isEmpty(token)) {
                    startActivity(ActLogin.class, null);
                } else {
                    startActivity(MainActivity.class, null);
                }
                finish();
            }
        };
        cdt.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cdt != null)
            cdt.cancel();
    }

    public void toFinish(View view) {
        if (cdt != null) {
            cdt.cancel();
            // Calling onFinish directly navigates at once. Clearing cdt makes a second tap do
            // nothing and stops onDestroy from cancelling it again.
            cdt.onFinish();
            cdt = null;
        }
    }

    /**
     * Left empty so Back cannot leave the splash before it routes on.
     */
    @Override
    public void onBackPressed() {
    }
}
