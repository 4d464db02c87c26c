/*
 * Runs the settings screen. initView wires each row's click through AppUtils.preventRepeatedClick
 * and shows the installed version name and code. initData creates the settings and version-check
 * presenters, which report back to this activity through the SettingsContract and
 * CheckVersionContract callbacks. A version check keeps a NewVersionInfo only when it has a
 * download URL, and tapping the revealed update label passes it to AllenVersionChecker. Logout
 * runs from a confirm dialog to the presenter, then to onRemote_LogoutSuccess, which clears
 * session and push state before returning to login.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.ExitDialog;
import com.belbeto.dispatch.module.base.entity.NewVersionInfo;
import com.belbeto.dispatch.module.base.entity.VersionDto;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.base.view.WebViewActivity;
import com.belbeto.dispatch.module.base.view.presenter.CheckVersionPresenter;
import com.belbeto.dispatch.module.base.view.presenter.contract.CheckVersionContract;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.module.my.view.presenter.SettingsPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.SettingsContract;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;

import java.io.File;

public class SettingsActivity extends StatusBarActivity implements SettingsContract, CheckVersionContract {

    private SettingsPresenter mSettingsPresenter;
    private AboutEty data;
    private CheckVersionPresenter checkVersionPresenter;
    /**
     * Set only by onRemoteCheckVersionSuccess when the server returns a non-empty download URL;
     * while null, the update label click does nothing.
     */
    private NewVersionInfo versionInfo;
    private ImageView ivAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolBar("设置");
        initEvent();
        setText(R.id.tv_curr_version, "V" + AppUtils.getAppVersionName(this) + "-" + AppUtils.getAppVersionCode(this));
    }

    @Override
    protected void initData() {
        setUserName();
        // Both presenters take this activity as their callback view and share mLifecycle;
        // mSettingsPresenter must exist before the logout dialog's listener runs, because that
        // listener dereferences it.
        mSettingsPresenter = new SettingsPresenter(this, mLifecycle, this);
        checkVersionPresenter = new CheckVersionPresenter(this, mLifecycle, this);
        mSettingsPresenter.getAbout();
        checkVersion();
        setAvatar();
    }

    private void setAvatar() {
        ivAvatar = findViewById(R.id.iv_avatar);
        UserInfoBean user = LoginHelp.instance().getUser();
        if (user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
            int density = CacheHelp.instance().getDensity();
            // The URL is the OSS base plus the user's avatar path, with a processing query that
            // resizes to a height of density * 25 and converts to webp; with density 3 the query
            // asks for h_75.
            GlideUtil.load(this, ivAvatar, LoginHelp.instance().getAliOss() + user.getAvatarUrl() + "?x-oss-process=image/resize,h_" + density * 25 + "/format,webp,m_lfit");
        } else {
            // With no user or no avatar path, gender 0 picks the female placeholder and any other
            // value picks the male one.
            ivAvatar.setImageResource(LoginHelp.instance().getUserGender() == 0 ? R.drawable.icon_default_female : R.drawable.icon_default_male);
        }
    }

    private void initEvent() {
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_avatar), v -> startActivity(PersonalAvatarActivity.class, null));
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_change_mobile), v -> {
            // checkAuditState shows a tip dialog and returns false unless the audit status is 5 or
            // 7, so the change-mobile screen opens only for those two values.
            if (checkAuditState())
                startActivity(ChangeMobileActivity.class, null);
        });

        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_withdraw_set), v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivity(WithdrawPwdActivity.class, bundle);
        });
        // Each protocol row opens WebViewActivity with a fixed title, on a path resolved against
        // CacheHelp.BASE_HOST by toShowProtocol.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_protocol_user), v -> toShowProtocol("delivery/userAgreement.html", "用户协议"));
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_protocol_private), v -> toShowProtocol("delivery/privacyPolicy.html", "隐私政策"));
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_protocol_service), v -> toShowProtocol("delivery/deliverySoftwareAgreement.html", "软件服务协议"));
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_about), v -> {
            startActivity(AboutActivity.class, null);
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_new_version), v -> {
            // Guards against a null versionInfo, which is the case when no successful check has
            // stored one.
            if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getDownloadUrl())) {
                initVersionUI(versionInfo);
            }
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_logout), v -> toExit());
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_delete), v -> startActivity(CancellationAccountActivity.class, null));
        // Reloads the avatar whenever user:update_avatar is posted; the Boolean payload is
        // ignored, and observing with this activity as owner ties the subscription to its
        // lifecycle.
        LiveEventBus.get("user:update_avatar", Boolean.class).observe(this, aBoolean -> {
            setAvatar();
        });

        //完成任务
        LiveEventBus.get("GetReward:get_task", Integer.class).observe(this, integer -> {
            // Closes this screen only when the posted value is 6; other values are ignored.
            if (integer == 6)
                finish();
        });
        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_battery), v -> {
            // Battery optimization exemption exists from API 23 (M); on older versions this tap
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断电池优化是否已关闭
                boolean isIgnoring = isIgnoringBatteryOptimizations();
                // If the app is already exempt, this opens the general optimization list; if not,
                // it asks the system to exempt this package directly.
                if (isIgnoring) {
                    // 跳转到电池优化设置界面
                    startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                } else {
                    // 请求忽略电池优化
                    requestIgnoreBatteryOptimizations();
                }
            }
        });


        AppUtils.preventRepeatedClick(this, findViewById(R.id.ll_launcher), v -> {
            // Opens this app's system details page through a package: URI; an exception, such as
            // no activity handling the intent, is only logged.
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }


    //判断电池优化是否已关闭
    private boolean isIgnoringBatteryOptimizations() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as not exempt, so the click goes to the exemption request.
        if (pm != null) {
            return pm.isIgnoringBatteryOptimizations(getPackageName());
        }
        return false;
    }

    // 请求忽略电池优化
    public void requestIgnoreBatteryOptimizations() {
        // Any exception from starting the request is logged, and the tap then has no further
        // effect.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 检测审核状态
     */
    private boolean checkAuditState() {
        int auditStatus = LoginHelp.instance().getDeliveryAuditStatus();
        // Only statuses 5 and 7 pass; every other value shows the tip and blocks the action.
        if (auditStatus != 5
                && auditStatus != 7) {
            CommonTipDialog.newInstance("请先提交身份信息签约加盟商\n完成“我要接单”后开放", "温馨提示", "我知道了").show(getSupportFragmentManager());
            return false;
        }
        return true;
    }

    private void toExit() {
        ExitDialog dialog = ExitDialog.newInstance("退出登录");
        // Logout is requested only from inside the dialog's listener; the outcome arrives in
        // onRemote_LogoutSuccess or onRemote_LogoutFail.
        dialog.addOnListener(() ->
                mSettingsPresenter.logout());
        dialog.show(getSupportFragmentManager());
    }


    private void checkVersion() {
        // The request sends the installed version code with fixed values appCode 1 and platform 2;
        // the answer comes back through onRemoteCheckVersionSuccess or onRemoteCheckVersionFail.
        VersionDto versionDto = new VersionDto();
        versionDto.setVersionCode(AppUtils.getAppVersionCode(this));
        versionDto.setAppCode(1);
        versionDto.setPlatform(2);
        checkVersionPresenter.getVersionInfo(versionDto);
    }

    @Override
    public void onRemote_GetAboutSuccess(AboutEty data) {
        this.data = data;
    }

    @Override
    public void onRemote_GetAboutFail(String errorInfo) {

    }

    @Override
    public void onRemote_LogoutSuccess() {
        // Local login state is cleared first; then the push alias and tags are removed with
        // sequence 1, so this device stops being targeted as the signed-out user.
        LoginHelp.instance().destroyStatic();
        JPushInterface.deleteAlias(NjApplication.getAppContext(), 1);
        JPushInterface.cleanTags(NjApplication.getAppContext(), 1);
        startActivity(LoginActivity.class, null);
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so pressing back from LoginActivity cannot reach signed-in screens.
        finishAffinity();
    }

    @Override
    public void onRemote_LogoutFail(String errorInfo) {

    }

    private void toShowProtocol(String url, String title) {
        Intent intent = new Intent(SettingsActivity.this, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The relative path is appended straight to BASE_HOST, with no separator added.
        bundle.putString("url", CacheHelp.BASE_HOST + url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRemoteCheckVersionSuccess(NewVersionInfo info) {
        // An empty download URL leaves the label unchanged and keeps the previous versionInfo.
        if (!TextUtils.isEmpty(info.getDownloadUrl())) {
            versionInfo = info;
            // For example, version name 2.1.0 shows as "2.1.0更新".
            setText(R.id.tv_new_version, info.getVersionName() + "更新");
            setVisibility(R.id.tv_new_version, View.VISIBLE);
        }
    }

    private void initVersionUI(NewVersionInfo version) {
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .downloadOnly(crateUIData(version), this);
        // A force flag of exactly 1 turns on forced re-download and registers onShouldForceUpdate
        // to close this screen; any other value sets neither.
        builder.setForceRedownload(version.getForceUpdateFlag() == 1);
        if (version.getForceUpdateFlag() == 1) {
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    finish();
                }
            });
        }
        // The download listener is attached after executeMission. Progress and success callbacks
        // do nothing here, and a download failure closes the screen only when forced re-download
        // is on.
        builder.executeMission(this);
        builder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadSuccess(File file) {
            }


            @Override
            public void onDownloadFail() {
                if (builder.isForceRedownload()) {
                    finish();
                }
            }
        });
    }

    private void setUserName() {
        String name = LoginHelp.instance().getUserPhone();

        // Only an 11-character phone is masked, keeping the first three and last four characters:
        // 12345678901 becomes 123****8901. Empty or other lengths show the fixed fallback name.
        if (!TextUtils.isEmpty(name) && name.length() == 11) {
            setText(R.id.tvPhoneNumber, name.substring(0, 3) + "****" + name.substring(7, name.length()));
        } else {
            setText(R.id.tvPhoneNumber, "联盟王子骑士");
        }
    }


    @Override
    public void onRemoteDataCallBack(int what, Object data) {

    }

    @Override
    public void onRemoteCheckVersionFail(String msg) {

    }

    private UIData crateUIData(NewVersionInfo version) {
        // The dialog title is the version name and the body is the upgrade description; the
        // download URL has already been checked as non-empty before initVersionUI is reached.
        UIData uiData = UIData.create();
        uiData.setTitle(version.getVersionName());
        uiData.setDownloadUrl(version.getDownloadUrl());
        uiData.setContent(version.getUpgradeDesc());
        return uiData;
    }
}
