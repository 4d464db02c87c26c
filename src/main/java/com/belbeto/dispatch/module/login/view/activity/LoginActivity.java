/*
 * Phone-number and SMS-code login screen that also checks for an app update when it opens.
 * initData fills in the last login mobile, creates the login and version presenters, then starts
 * the version check. Every outcome of the check either shows an update dialog or falls through to
 * showNotiAndProtocolDialogs. The presenters call back into this activity. SMS-code success starts
 * the button countdown, and login success stores the session in LoginHelp and moves to
 * MainActivity. A global layout listener scrolls the form when the keyboard covers it, and debug
 * builds can switch the HttpService base URL from a dialog.
 */
package com.belbeto.dispatch.module.login.view.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.belbeto.dispatch.BuildConfig;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.CommonInputDialog;
import com.belbeto.dispatch.dialog.CommonSingleListDialog;
import com.belbeto.dispatch.dialog.entity.SortBean;
import com.belbeto.dispatch.module.base.entity.NewVersionInfo;
import com.belbeto.dispatch.module.base.entity.VersionDto;
import com.belbeto.dispatch.module.base.view.MainActivity;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.base.view.presenter.CheckVersionPresenter;
import com.belbeto.dispatch.module.base.view.presenter.contract.CheckVersionContract;
import com.belbeto.dispatch.module.login.entity.LoginDto;
import com.belbeto.dispatch.module.login.entity.LoginInfoBean;
import com.belbeto.dispatch.module.login.view.presenter.LoginPresenter;
import com.belbeto.dispatch.module.login.view.presenter.contract.LoginContract;
import com.belbeto.dispatch.network.HttpService;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.CodeEditText;
import com.belbeto.dispatch.view.CountDownTextView;
import com.belbeto.dispatch.view.PhoneEditText;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DateUtils;
import com.vallevan.baselib.tools.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class LoginActivity extends StatusBarActivity implements LoginContract, CheckVersionContract, CountDownTextView.ClickListener {

    private CodeEditText edtCode;
    private PhoneEditText edtPhone;
    private NestedScrollView scrollView;
    /**
     * Visible-frame height captured on the first layout pass; 0 means no baseline has been taken
     * yet.
     */
    private int mWindowHeight = 0;
    /**
     * Bottom of the login button at that first pass, used as the threshold for deciding that the
     * keyboard covers the form.
     */
    private int bottom = 0;
    private LoginPresenter mLoginPresenter;
    private CommonSingleListDialog changeEnviDialog;
    private ImageView ivCheck;
    private CountDownTextView tvGetSmsCode;
    /**
     * Makes showNotiAndProtocolDialogs act only once per activity instance, although several
     * version-check paths call it.
     */
    private boolean hasShowedNofi = false;
    private CheckVersionPresenter checkVersionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("登录注册");
        scrollView = findViewById(R.id.scrollView);
        tvGetSmsCode = findViewById(R.id.get_code);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        ivCheck = findViewById(R.id.iv_check);
        setVisibility(R.id.tool_back, View.GONE);
        // This activity is the CountDownTextView click callback, so tapping the code view reaches
        // click().
        tvGetSmsCode.addClickListener(this, edtPhone);
        edtPhone.setView(tvGetSmsCode, edtCode, findViewById(R.id.login_btn), findViewById(R.id.iv_clear_mobile));
        edtCode.setView(edtPhone, findViewById(R.id.login_btn));
        // Removed again in onDestroy, so the listener does not outlive the activity.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void initListener() {
        super.initListener();
        AppUtils.preventRepeatedClick(this, findViewById(R.id.login_btn), view -> onClickLogin());
        AppUtils.preventRepeatedClick(this, findViewById(R.id.iv_clear_mobile), view -> {
            edtPhone.setText("");
        });
        // The selected state of this view is the agreement flag that onClickLogin requires.
        ivCheck.setOnClickListener(v -> ivCheck.setSelected(!ivCheck.isSelected()));
    }

    @Override
    protected void initData() {
        String lastLoginMobile = LoginHelp.instance().getLastLoginMobile();
        if (!TextUtils.isEmpty(lastLoginMobile)) {
            edtPhone.setText(lastLoginMobile);
        }
        // Both presenters must exist before checkVersion runs and before any click callback
        // reaches mLoginPresenter.
        mLoginPresenter = new LoginPresenter(this, mLifecycle, this);
        checkVersionPresenter = new CheckVersionPresenter(this, mLifecycle, this);
        checkVersion();
    }


    /**
     * Checks run in order: phone, code, agreement. The first failure shows one toast and stops, so
     * an empty phone with the box unchecked reports only the phone.
     */
    public void onClickLogin() {
        String phoneText = edtPhone.getPhoneText();
        String editCode = getTextById(R.id.edt_code);
        if (TextUtils.isEmpty(phoneText)) {
            CustomToast.show(this, "请输入手机号", 2);
        } else if (TextUtils.isEmpty(editCode)) {
            CustomToast.show(this, "请输入验证码", 2);
        } else if (!ivCheck.isSelected()) {
            showToast("请勾选同意即可登录");
        } else {
            requestLogin(phoneText, editCode);
        }
    }


    //请求登录
    private void requestLogin(String phone, String code) {
        LoginDto loginDto = new LoginDto();
        loginDto.setUsername(phone);
        loginDto.setCode(code);
        loginDto.setLoginType(2);
        mLoginPresenter.login(loginDto);
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {

    }

    @Override
    public void onRemote_GetSmsCodeSuccess(String info) {
        CustomToast.show(this, info, 1);
        tvGetSmsCode.countdownTime();
    }

    @Override
    public void onRemote_LoginSuccess(LoginInfoBean loginInfoBean) {
        // Success needs both a bean and a non-empty token; otherwise the same message as a failed
        // login is shown.
        if (loginInfoBean != null && !TextUtils.isEmpty(loginInfoBean.getToken())) {
            // Stores the agreement as accepted under the key SplashActivity reads, so the protocol
            // dialog is skipped on later launches.
            SpUtil.put(Constants.SP_AGREEMENT_AGREE, true);
            // The token is copied onto the nested user object before it is stored, so LoginHelp
            // keeps it together with the user data; a null getLoginVipVo() here would throw.
            loginInfoBean.getLoginVipVo().setToken(loginInfoBean.getToken());
            LoginHelp.instance().setData(loginInfoBean.getLoginVipVo());
            LoginHelp.instance().setLoginMobile(loginInfoBean.getLoginVipVo().getMobile());
            showToast("登录成功");
            startActivity(MainActivity.class, null);
            // Finishing means Back from MainActivity does not return to the login form.
            finish();
        } else {
            showToast("未获取到登录信息！");
        }
    }

    @Override
    public void onRemote_LoginFail(String error) {
        showToast("未获取到登录信息！");
    }


    /**
     * Reached from the no-URL, failed-check, same-day-skip, cancel and download-failure paths; the
     * flag lets checkNotifyEnabled run only on the first of them.
     */
    private void showNotiAndProtocolDialogs() {
        if (hasShowedNofi) return;
        hasShowedNofi = true;
        checkNotifyEnabled();
    }

    @Override
    public void click() {
        setEnabled(R.id.login_btn, true);
        String phone = edtPhone.getPhoneText();
        mLoginPresenter.getLoginSmsCode(phone);
    }

    /**
     * Does nothing unless COMMON_DEBUG is set. The list and dialog are built on the first call
     * only, so the entries are added once and reused, and setSelectedItem(-1) clears the last
     * choice on each show.
     */
    public void switchEnvi(View view) {
        if (!BuildConfig.COMMON_DEBUG) return;
        if (changeEnviDialog == null) {
            SortBean sortBean1 = new SortBean("api", "https://api.sample.example/");
            SortBean sortBean2 = new SortBean("pre", "https://pre.sample.example/");
            SortBean sortBean3 = new SortBean("uat", "https://uat.sample.example/");
            SortBean sortBean4 = new SortBean("dev", "http://192.168.0.18:33064/");
            SortBean sortBean5 = new SortBean("其他", "手动输入");
            sortDataList.add(sortBean1);
            sortDataList.add(sortBean2);
            sortDataList.add(sortBean3);
            sortDataList.add(sortBean4);
            sortDataList.add(sortBean5);

            changeEnviDialog = new CommonSingleListDialog(this, sortDataList);
            changeEnviDialog.setListener(sortBean -> {
                // This entry opens a manual URL input instead of switching, and the list dialog
                // stays open until a valid URL is submitted.
                if (TextUtils.equals(sortBean.getFlag(), "其他")) {
                    showInputApiDialog();
                } else {
                    HttpService.getInstance().changeBaseUrl(sortBean.getContent());
                    changeEnviDialog.dismiss();
                }
            });
        }
        changeEnviDialog.setSelectedItem(-1);
        changeEnviDialog.show();
    }

    /**
     * Filled only inside switchEnvi's first-call branch.
     */
    private ArrayList<SortBean> sortDataList = new ArrayList<>();

    public void showInputApiDialog() {
        CommonInputDialog commonInputDialog = CommonInputDialog.newInstance();
        commonInputDialog.addOnDialogClickListener(new CommonInputDialog.OnCheckDialogCallback() {
            @Override
            public void onClickRightBtn(String text) {
                if (!URLUtil.isHttpUrl(text)) {
                    showToast("格式错误");
                    return;
                }
                HttpService.getInstance().changeBaseUrl(text);
                changeEnviDialog.dismiss();
            }
        });
        commonInputDialog.show(getSupportFragmentManager());
    }


    /**
     * Detects the keyboard by comparing later visible heights with the first one. For example, the
     * first pass records height 1920 and a button bottom of 1400. A later height of 1100 is below
     * 1400, so the view scrolls to the logo's bottom, while a change to 1500 does nothing. The
     * baseline is never updated after the first pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前界面可视部分
            LoginActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //可视区域的高度
            int screenHeight = r.height();
            if (mWindowHeight == 0) {
                mWindowHeight = screenHeight;
                bottom = getView(R.id.login_btn).getBottom();
            } else {
                if (mWindowHeight != screenHeight) {
                    int i = mWindowHeight;
                    if (screenHeight < bottom) {
                        //键盘显示
                        scrollView.smoothScrollTo(0, getView(R.id.logo).getBottom());
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown so it does not keep running after the screen is gone.
        tvGetSmsCode.destroy();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onRemoteCheckVersionSuccess(NewVersionInfo info) {
        // With no download URL, no update dialog is offered and the notification prompt is shown
        // directly.
        if (!TextUtils.isEmpty(info.getDownloadUrl())) {
            // For an optional update, the saved value is "date;versionCode", written when the user
            // cancelled the dialog. The dialog is skipped only for the same version on the same
            // day. For example, cancelling version 12 today means a relaunch today with 12 skips
            // it, while tomorrow or version 13 shows it again.
            if (info.getForceUpdateFlag() != 1) {
                String forceFlag = (String) SpUtil.get(Constants.SP_VERSION_INFO_KEY, "");
                if (TextUtils.isEmpty(forceFlag)) {
                    initVersionUI(info);
                } else {
                    long time = new Date().getTime();
                    String currentTime = DateUtils.getInstance().format(time, "yyyy-MM-dd");
                    String[] split = forceFlag.split(";");
                    String forceTime = split[0];
                    String versionCode = split[1];
                    boolean equals_versionCode = TextUtils.equals(versionCode, info.getVersionCode());
                    boolean equals_date = TextUtils.equals(forceTime, currentTime);
                    if (equals_versionCode && equals_date) {
                        showNotiAndProtocolDialogs();
                    } else {
                        initVersionUI(info);
                    }
                }
            } else {
                // A forced update always shows the dialog, whatever was saved.
                initVersionUI(info);
            }
        } else {
            showNotiAndProtocolDialogs();
        }
    }

    @Override
    public void onRemoteCheckVersionFail(String error) {
        // A failed check still continues to the notification prompt.
        showNotiAndProtocolDialogs();
    }

    public void checkVersion() {
        VersionDto dto = new VersionDto();
        dto.setVersionCode(AppUtils.getAppVersionCode(this));
        dto.setAppCode(1);
        dto.setPlatform(2);
        checkVersionPresenter.getVersionInfo(dto);
    }

    /**
     * Builds a download-only update dialog from the server info and shows it with executeMission.
     */
    private void initVersionUI(NewVersionInfo info) {
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(info), this);
        // The force flag also decides force-redownload, which onDownloadFail reads back to decide
        // how to react.
        builder.setForceRedownload(info.getForceUpdateFlag() == 1);

        //ForceUpdateListener  强制更新监听,存在此监听，意味着是强制更新
        if (info.getForceUpdateFlag() == 1) {
            // When the library reports that a forced update is required, the login screen closes.
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    finish();
                }
            });
        }

        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                // Cancelling a forced update closes the screen. Cancelling an optional one saves
                // today's date and the version, which suppresses the dialog for the rest of the
                // day, then continues to the prompt.
                if (info.getForceUpdateFlag() == 1) {
                    finish();
                } else {
                    long time = new Date().getTime();
                    String date = DateUtils.getInstance().format(time, "yyyy-MM-dd");
                    SpUtil.put(Constants.SP_VERSION_INFO_KEY, date + ";" + info.getVersionCode());
                    showNotiAndProtocolDialogs();
                }
            }
        });
        builder.executeMission(this);
        builder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int i) {

            }

            @Override
            public void onDownloadSuccess(File file) {

            }

            @Override
            public void onDownloadFail() {
                // A failed download closes the screen only for a forced update; otherwise login
                // continues with the prompt.
                if (builder.isForceRedownload()) {
                    finish();
                } else {
                    showNotiAndProtocolDialogs();
                }
            }
        });
    }

    /**
     * Maps the version name to the title, the download URL to the URL and the upgrade description
     * to the dialog content.
     */
    private UIData crateUIData(NewVersionInfo versionDto) {
        UIData data = UIData.create();
        data.setTitle(versionDto.getVersionName());
        data.setDownloadUrl(versionDto.getDownloadUrl());
        data.setContent(versionDto.getUpgradeDesc());
        return data;
    }
}
