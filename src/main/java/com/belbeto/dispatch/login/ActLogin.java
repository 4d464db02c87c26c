/*
 * Logs a rider in with a phone number and an SMS code. Tapping the countdown view asks the
 * presenter to check the number, and callback code 7 then re-enables the login button and requests
 * a code. The login handler validates input and sends a code login. Callback code 2 with a token
 * stores the token and user ID, puts the token in the request headers and opens the main screen,
 * while code 1 toasts a server message. Location permissions are requested once data loading
 * starts.
 */
package com.belbeto.dispatch.login;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.MainActivity;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.view.CheckImage;
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.SpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActLogin extends StatusBarActivity implements IPresenterListener, CountDownTextView.ClickListener {

    private LoginPresent present;
    private PhoneEditText edtPhone;
    private CodeEditText edtCode;
    private CheckImage checkImg;
    private CountDownTextView getCode;

    private List<String> permissionsList = new ArrayList<>();
    private boolean permission;//定位权限



    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        present = new LoginPresent(this, mLifecycle, this);
        getCode = findViewById(R.id.get_code);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        checkImg = findViewById(R.id.checkImg);
        // Registers this activity as the countdown view's click callback (see click()) and passes
        // it the phone field.
        getCode.addClickListener(this, edtPhone);
        edtPhone.setView(getCode, findViewById(R.id.delete));
        edtCode.setView(edtPhone, findViewById(R.id.login_btn));
    }

    @Override
    protected void initData() {
        permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // ACCESS_BACKGROUND_LOCATION exists only from API 29 (Android 10), so it is added only
        // there. Older versions request coarse and fine location only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)//Android 10做后台权限
            permissionsList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        permissionTips = "骑手端必须开启定位权限才能接单";
        checkPermission(permissionsList.toArray(new String[0]));
    }

    @Override
    public void permissionAllGranted() {
        permission = true;
    }

    public void toSignUp(View view) {
        startActivity(ActSignUp.class, null);
    }

    public void toLogin(View view) {
        String phone = edtPhone.getPhoneText();
        String code = getTextById(R.id.edt_code);
        // Checks run in this order: phone, code, agreement tick. The first failure shows its toast
        // and returns, so nothing is sent until all three pass.
        if (TextUtils.isEmpty(phone)) {
            CustomToast.show(this, "请输入手机号", 2);
            return;
        } else if (TextUtils.isEmpty(code)) {
            CustomToast.show(this, "请输入验证码", 2);
            return;
        }

        if (!checkImg.checked) {
            CustomToast.show(this, "请同意用户协议与隐私协议", 2);
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("username", phone);
        object.addProperty("loginType", "2");
        object.addProperty("code", code);
        // The reply comes back through onRemoteDataCallBack, where code 2 carries the user data.
        present.vcLogin(object);
    }

    public void clearPhone(View view) {
        edtPhone.setText("");
    }

    @Override
    public void onRemoteDataCallBack(int code, Object data) {
        // Branches on the presenter's result code: 1 is a message to toast, 2 is the login result,
        // and 7 is a passed number check.
        if (code == 1) {
            CustomToast.show(this, (String) ((ObjectEty) data).getData(), 1);
        } else if (code == 2) {//登录成功
            UserInfoEty obj = (UserInfoEty) ((ObjectEty) data).getData();
            String token = obj.getToken();
            // A response without a token goes no further: no toast, no saved data and no
            // navigation.
            if (!TextUtils.isEmpty(token)) {
                UserInfoEty.DataBean dataBean = obj.getLoginVipVo();
                showToast("登录成功");
                SpUtil.put(Constant.TOKEN, token);//存业务token
                SpUtil.put(Constant.ID, dataBean.getId());//存ID
                //存完token后给请求头注入属性
                Map<String, String> heads = new HashMap<>();
                heads.put("token", token);
                // The header is installed here, before leaving, so requests issued from now on
                // carry the token.
                ApiConfig.setHeads(heads);
                startActivity(MainActivity.class, null);
                // Finishing takes the login screen off the back stack, so Back from the main
                // screen does not return here.
                finish();
            }
        } else if (code == 7) {
            setEnabled(R.id.login_btn, true);
            String phone = edtPhone.getPhoneText();
            // The number is read from the field again at callback time, and then a code is
            // requested for it.
            present.getVc(phone, "1");
        }
    }

    @Override
    public void click() {//点击获取验证码
        String phone = edtPhone.getPhoneText();
        // This step only checks the number (type 1). The code itself is requested once callback 7
        // reports that the check passed.
        present.checkMobile(phone, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the countdown view together with this activity.
        getCode.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }
}
