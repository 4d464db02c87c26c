/*
 * Shows the about screen. It requests the about data once, fills the phone, WeChat and version
 * fields when the callback of type 9 arrives, and then lets the rows open the agreement pages,
 * copy the WeChat id or place a call. Clicks do nothing until that data has arrived.
 */
package com.belbeto.dispatch.my.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.my.module.AboutEty;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.webview.ActWebView;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DeviceUtil;

//关于我们
public class ActAbout extends StatusBarActivity implements IPresenterListener {
    private MyPresent present;
    private AboutEty data;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter reports its results back through onRemoteDataCallBack on this activity,
        // tagged with a type number.
        present = new MyPresent(this, mLifecycle, this);
        addOnClickListener(R.id.ly_xy,R.id.ly_ys,R.id.ly_wechat,R.id.ly_phone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    protected void initData() {
        setToolBar("关于我们");
        // The reply comes back asynchronously as callback type 9.
        present.getAbout();
    }

    @Override
    public void onRemoteDataCallBack(int type, Object object) {
        if (type == 9) {
            data = ((ObjectEty<AboutEty>) object).getData();
            setText(R.id.phone, data.getCustomerPhone());
            setText(R.id.wechat, data.getCustomerWechat());
            // The version comes from the installed package, not from the response.
            setText(R.id.version, "v" + DeviceUtil.getVersionName(this));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Every row is ignored until the about data has loaded, including the two page links that
        // don't read it.
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_xy:
                // Both page rows pass a fixed "url" and "title" extra to ActWebView.
                Intent intent = new Intent(this, ActWebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.dispatch.example/api/userAgreement.html");
                bundle.putString("title", "用户协议");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ly_ys:
                Intent intent1 = new Intent(this, ActWebView.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://api.dispatch.example/api/privacyPolicy.html");
                bundle1.putString("title", "隐私政策");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.ly_wechat:
                // Puts the customer WeChat id on the clipboard as plain text and confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", data.getCustomerWechat());
                cmb.setPrimaryClip(clip);
                CustomToast.show(this, "复制成功", 1);
                break;
            case R.id.ly_phone:
                callPhone(data.getCustomerPhone());
                break;
        }
    }

}
