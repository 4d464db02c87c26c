/*
 * Hosts the two-tab main screen and drives the rider's signing status bar, app update prompts,
 * push setup and shop-binding change notices. onCreate starts a countdown service, builds the
 * pager and tabs, wires the click handler and event-bus observers, then sends the first user-info,
 * binding-notice, version and optional global-config requests. Presenter results come back through
 * the CheckVersionContract and DeliveryStatusContract callbacks. Those callbacks update
 * auditStatus, shopId and shopMobile and redraw the status bar, and the button handler and
 * observers read the same fields. A forced update sets appForceUpdate, which blocks further
 * version checks, and cancelling or failing that download finishes the activity.
 */
package com.belbeto.dispatch.module.base.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.CountDownService;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.DisAgreeSignDialog;
import com.belbeto.dispatch.module.base.entity.ChangeBindBean;
import com.belbeto.dispatch.module.base.entity.MainTabBean;
import com.belbeto.dispatch.module.base.entity.NewVersionInfo;
import com.belbeto.dispatch.module.base.entity.VersionDto;
import com.belbeto.dispatch.module.base.view.adapter.MainVpAdapter;
import com.belbeto.dispatch.module.base.view.presenter.CheckVersionPresenter;
import com.belbeto.dispatch.module.base.view.presenter.UserInfoPresenter;
import com.belbeto.dispatch.module.base.view.presenter.contract.CheckVersionContract;
import com.belbeto.dispatch.module.base.view.presenter.contract.DeliveryStatusContract;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.login.view.activity.LoginActivity;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreActivity;
import com.belbeto.dispatch.module.task.view.fragment.HomeFragment;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.receiver.QuitAppReceiver;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlobalEty;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.MainTabLayout;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DateUtils;
import com.vallevan.baselib.tools.HalloStatusBar;
import com.vallevan.baselib.tools.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends AppCompatActivity implements CheckVersionContract, DeliveryStatusContract {
    private TextView tvUserStatus;
    private TextView btnUserStatusOpr;
    /**
     * Sign/audit status from the latest delivery-status reply. It starts at 5, one of the two
     * values (5 and 7) that hide the status bar, so the bar stays hidden until the server answers.
     */
    public int auditStatus = 5;
    /**
     * -1 means no status has been seen yet, so the first setUserStatusView call records the
     * starting value without announcing a change.
     */
    private int lastAuditStatus = -1;

    private ViewPager2 viewPager2;

    private MainVpAdapter vpAdapter;

    /**
     * Tab descriptors filled by initViewPager and read by initTabLayout. Their order fixes tab
     * positions, so index 0 is the page that push intents and task events jump to.
     */
    private final List<MainTabBean> list = new ArrayList<>();
    private MainTabLayout tabLayout;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast.
     */
    private long mPressedTime = 0;
    private QuitAppReceiver mQuitAppReceiver;

    /**
     * Set once a forced update is pending, either from the server flag or a global API error.
     * While it is true, checkVersion returns at once, so no second update request or dialog is
     * started.
     */
    private boolean appForceUpdate;
    private CheckVersionPresenter checkVersionPresenter;

    UserInfoPresenter mUserInfoPresenter;
    /**
     * Shop the rider is signed to, copied from the latest delivery-status reply. The
     * cancel-signing dialog uses it to dial the shop and to cancel; shopId stays 0 and shopMobile
     * null until that reply arrives.
     */
    long shopId;
    String shopMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NjApplication.initJPush();
        NjApplication.initBugLy();
        // Order matters here. initView must run before initEvent and initData because observers
        // and presenter callbacks touch viewPager2, tabLayout and the status views, and initData
        // creates mUserInfoPresenter, which the click handler, tab listener and observers call
        // later.
        initService();
        initView();
        initEvent();
        initData();
        initReceiver();
    }

    /**
     * Starts CountDownService; onDestroy stops it again together with unregistering the quit
     * receiver.
     */
    private void initService() {
        Intent intent = new Intent(this, CountDownService.class);
        startService(intent);
    }

    /**
     * Asks the server for the latest version. The presenter is created lazily on the first call
     * (normally from initData) and then reused, including by the push_registrationid observer.
     */
    private void checkVersion() {
        if (appForceUpdate) {
            return;
        }
        if (null == checkVersionPresenter) {
            checkVersionPresenter = new CheckVersionPresenter(this, getLifecycle(), this);
        }
        // The request carries the installed version code plus fixed app code 1 and platform 2. The
        // answer arrives in onRemoteCheckVersionSuccess or onRemoteCheckVersionFail.
        VersionDto dto = new VersionDto();
        dto.setVersionCode(AppUtils.getAppVersionCode(this));
        dto.setAppCode(1);
        dto.setPlatform(2);
        checkVersionPresenter.getVersionInfo(dto);
    }

    /**
     * The pager must be built before the tabs, because initViewPager fills list and initTabLayout
     * binds to viewPager2. setUserStatusView then draws the bar for the default status 5, which
     * hides it.
     */
    private void initView() {
        HalloStatusBar.INSTANCE.setActivityAdapter(this);
        HalloStatusBar.INSTANCE.setStatusColor(this, true);
        tvUserStatus = findViewById(R.id.tv_user_status);
        btnUserStatusOpr = findViewById(R.id.btn_user_status_opr);
        initViewPager();
        initTabLayout();
        setUserStatusView();
    }

    private void initEvent() {
        // The button's action depends on auditStatus at click time. 1 and 6 open the identity
        // form, and 6 passes true as the first flag. 3 and 4 open shop signing, and 2 offers to
        // cancel the pending signing; any other value does nothing.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_user_status_opr), view -> {
            switch (auditStatus) {
                case 1:
                    IdentityInfoActivity.toActivity(this, false, false);
                    break;
                case 6:
                    IdentityInfoActivity.toActivity(this, true, false);
                    break;
                case 3:
                case 4:
                    startActivity(new Intent(this, SignStoreActivity.class));
                    break;
                case 2:
                    // 取消审核
                    DisAgreeSignDialog dialog = DisAgreeSignDialog.newInstance("");
                    dialog.addOnListener(new DisAgreeSignDialog.OnDialogClickListener() {
                        @Override
                        public void contactStore() {
                            // Without a shop phone from the last status reply, the dial action is
                            // skipped silently.
                            if (TextUtils.isEmpty(shopMobile)) {
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + shopMobile));
                            startActivity(intent);
                        }

                        @Override
                        public void sureDisAgree() {
                            // Cancels using the shopId from the last status reply. Success arrives
                            // as callback code 110, which shows a toast and reloads user info.
                            mUserInfoPresenter.deliveryCancelSignShop(String.valueOf(shopId));
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                    break;
            }
        });
        initEventBus();
    }

    private void initEventBus() {
        //接收任务领取结果
        LiveEventBus.get("GetReward:get_task", Integer.class).observe(this, action -> {
            // Values below 4 are used as page indexes inside HomeFragment. The main pager jumps to
            // tab 0 without animation, then the home fragment's own pager scrolls to that index; 4
            // or more is ignored.
            if (action < 4) {
                viewPager2.setCurrentItem(0, false);
                tabLayout.getTabAt(0).select();
                Fragment fragment = vpAdapter.getFragment();
                if (fragment instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    homeFragment.viewPager2.setCurrentItem(action.intValue(), true);
                }
            }
        });
        //主动刷新用户状态
        LiveEventBus.get("Task:refresh_UserStatus", Boolean.class).observe(this, refresh -> {
            // User info is re-fetched only while the status is not 5 or 7, so riders whose status
            // bar is hidden are not re-queried by this event.
            if (auditStatus != 5 && auditStatus != 7) {
                mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
            }

        });
        // 全局的API报错 需要更新app
        LiveEventBus.get("api_error", Boolean.class).observe(this, needUpdate -> {
            // checkVersion must run before the flag is set, or its own appForceUpdate guard would
            // return and no request would go out. Later api_error events then skip the check.
            if (needUpdate) {
                checkVersion();
                appForceUpdate = true;
            }
        });
        LiveEventBus.get("push_registrationid", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The posted string is ignored. The registration ID is read fresh from JPush and
                // sent through the version presenter.
                checkVersionPresenter.saveRegistrationInfo(JPushInterface.getRegistrationID(NjApplication.getAppContext()));
            }
        });
    }


    private void initViewPager() {
        viewPager2 = findViewById(R.id.view_pager2);
        vpAdapter = new MainVpAdapter(this);
        viewPager2.setUserInputEnabled(false);//不可滑动
        viewPager2.setAdapter(vpAdapter);
        int black = ContextCompat.getColor(this, R.color.black);
        int selectColor = ContextCompat.getColor(this, R.color.main);
        // Entry order defines tab positions: 0 is the home/task page and 1 is the profile page.
        list.add(new MainTabBean(R.drawable.icon_main_tab_task, R.drawable.icon_main_tab_task_selected, "首页", black, selectColor));
        list.add(new MainTabBean(R.drawable.icon_main_tab_my, R.drawable.icon_main_tab_my_selected, "我的", black, selectColor));
        // An offscreen limit equal to the tab count (2) keeps both pages created while switching
        // tabs.
        viewPager2.setOffscreenPageLimit(list.size());
    }


    private void initTabLayout() {
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setData(list, viewPager2);
        for (MainTabBean bean : list) {
            View v = getLayoutInflater().inflate(R.layout.item_home_tab, null);
            TextView textView = v.findViewById(R.id.tv);
            ImageView img = v.findViewById(R.id.img);
            // The cast holds because both entries in list were built from drawable resource ids in
            // initViewPager.
            img.setImageResource((Integer) bean.getImage());
            textView.setText(bean.getTitle());
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(v);
            tabLayout.addTab(tab);
        }
        LinearLayout viewGroup = (LinearLayout) tabLayout.getChildAt(0);//通过tablayout来获取他的linearlayout
        viewGroup.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        viewGroup.setDividerPadding(20);//分割线与 tab 间空隙距离
        //分割线样式
        viewGroup.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.sp_tab_line));
        // Every selection reloads user info. Selecting tab 0 also re-checks shop-binding notices
        // and posts 6 on Task:refresh; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
                if (tab.getPosition() == 0) {
                    mUserInfoPresenter.shopChangeBindingNotice();
                    LiveEventBus.get("Task:refresh").post(6);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private void initData() {

        //登录状态
        LoginHelp.instance().setLogin();
        // The push alias and tags are set right after the session is marked logged in, using the
        // stored user id.
        initJpush();

        // 检查版本更新
        checkVersion();
        //请求获取用户签约状态信息接口
        mUserInfoPresenter = new UserInfoPresenter(this, getLifecycle(), this);
        mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
        // Binding changes come back as callback code 111 and are shown as dialogs in
        // onRemoteDataCallBack.
        mUserInfoPresenter.shopChangeBindingNotice();
        // 获取OSS域名
        if (TextUtils.isEmpty(LoginHelp.instance().getAliOss())) {
            // The global config is fetched only when no OSS domain is cached. Its reply, code 104,
            // stores the domain.
            mUserInfoPresenter.getGlobal();
        }
    }

    private void initJpush() {
        //设置极光推送别名
        JPushInterface.setAlias(this, 1, CacheHelp.JG_PUSH_ALIAS + LoginHelp.instance().getUserId());
        Set<String> tags = new LinkedHashSet<>();
        tags.add("delivery");
        JPushInterface.setTags(this, 1, tags);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            String key = intent.getStringExtra("key");
            // "exit" opens login and finishes every activity in this task. "push" selects the home
            // tab and, for code 2001 or 26, moves the home fragment to page 1 or 0; other keys are
            // ignored.
            if (TextUtils.equals(key, "exit")) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                finishAffinity();
            } else if (TextUtils.equals(key, "push")) {
                // A missing code defaults to 0, which matches neither branch below, so only the
                // tab switch happens.
                int code = intent.getIntExtra("code", 0);
                viewPager2.setCurrentItem(0, false);
                tabLayout.getTabAt(0).select();
                Fragment fragment = vpAdapter.getFragment();
                if (fragment instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    if (code == 2001) {
                        homeFragment.viewPager2.setCurrentItem(1, true);
                    }
                    if (code == 26) {
                        homeFragment.viewPager2.setCurrentItem(0, true);
                    }

                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        // A second press within 2000 ms exits. For example, presses at 10000 and 11500 differ by
        // 1500, so the app closes. A press at 12500 after one at 10000 shows the toast again and
        // restarts the window.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            CustomToast.show(this, "再按一次退出程序", 2);
            mPressedTime = mNowTime;
        } else {//退出程序
            finishAffinity();
            // finishAffinity closes the task's activities, and System.exit(0) then ends the
            // process as well.
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mQuitAppReceiver is set by initReceiver at the end of onCreate, and the service stop is
        // tied to the same check.
        if (null != mQuitAppReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mQuitAppReceiver);
            Intent intent = new Intent(this, CountDownService.class);
            stopService(intent);
        }
    }

    @Override
    public void onRemoteCheckVersionSuccess(final NewVersionInfo versionInfo) {
        // An empty download URL means there is nothing to offer, so no dialog is shown.
        if (!TextUtils.isEmpty(versionInfo.getDownloadUrl())) {
            if (versionInfo.getForceUpdateFlag() == 1) {
                appForceUpdate = true;
                initVersionUI(versionInfo);
            } else {
                // The cache holds the date in yyyy-MM-dd format, a semicolon and the version code.
                // The cancel listener in initVersionUI writes it when an optional update is
                // declined.
                String versionInfoCache = (String) SpUtil.get(Constants.SP_VERSION_INFO_KEY, "");
                //未缓存过取消记录  直接提示
                if (TextUtils.isEmpty(versionInfoCache)) {
                    initVersionUI(versionInfo);
                } else {
                    String nowDate = DateUtils.getInstance().format(new Date().getTime(), "yyyy-MM-dd");
                    String[] split = versionInfoCache.split(";");
                    String dateCache = split[0];
                    String versionCache = split[1];
                    boolean isSameVersion = TextUtils.equals(versionCache, versionInfo.getVersionCode());
                    boolean isSameDate = TextUtils.equals(dateCache, nowDate);
                    // A declined optional update stays hidden only for the rest of that day and
                    // only for the same version. A different version or the next day shows the
                    // prompt again.
                    if (isSameVersion && isSameDate) {
                        return;
                    } else {
                        initVersionUI(versionInfo);
                    }

                }
            }
        }
    }

    private void initVersionUI(NewVersionInfo versionInfo) {
        final DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(crateUIData(versionInfo), this);
        // Forced updates also force a fresh download, and the download-fail listener below reads
        // the same flag to close the activity.
        builder.setForceRedownload(versionInfo.getForceUpdateFlag() == 1);
        if (versionInfo.getForceUpdateFlag() == 1) {
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {
                    //强制更新时，点击取消或者下载失败的监听
                    finish();
                }
            });
        }
        builder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel() {
                // For forced updates, cancelling closes the screen. For optional ones, it stores
                // today's date and the version code so that onRemoteCheckVersionSuccess suppresses
                // the prompt until the date changes.
                if (versionInfo.getForceUpdateFlag() == 1) {
                    MainActivity.this.finish();
                } else {
                    //非强制更新的提示逻辑
                    String nowDate = DateUtils.getInstance().format(new Date().getTime(), "yyyy-MM-dd");
                    SpUtil.put(Constants.SP_VERSION_INFO_KEY, nowDate + ";" + versionInfo.getVersionCode());
                }
            }
        });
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
                    MainActivity.this.finish();
                }
            }
        });
    }

    /**
     * Maps the version name, download URL and upgrade notes into the dialog's title, link and
     * body.
     */
    private UIData crateUIData(NewVersionInfo versionInfo) {
        UIData uiData = UIData.create();
        uiData.setTitle(versionInfo.getVersionName());
        uiData.setDownloadUrl(versionInfo.getDownloadUrl());
        uiData.setContent(versionInfo.getUpgradeDesc());
        return uiData;
    }

    @Override
    public void onRemoteCheckVersionFail(String msg) {

    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Presenter results are dispatched by code: 104 is the global config, 110 a successful
        // signing cancel and 111 the list of shop-binding changes. Other codes are ignored.
        if (what == 104 && null != t) {
            GlobalEty global = (GlobalEty) ((ObjectEty) t).getData();
            if (global != null) {
                LoginHelp.instance().setAlOss(global.getAliyunOssDomain());
            }
        }
        if (what == 110) {
            CustomToast.show(this, "取消签约成功", 1);
            mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
        }
        if (what == 111 && null != t) {
            List<ChangeBindBean> bindBeans = (List<ChangeBindBean>) t;
            // Each change opens its own dialog, so a list with several entries stacks several
            // dialogs.
            for (ChangeBindBean bindBean : bindBeans) {
                // Entries whose first signing did not succeed (flag 0) get a plain notice and skip
                // the operation-type switch.
                if (bindBean.getFirstSignShopSuccess() == 0) {
                    //首次签约申请 店铺挂了 不算是解除商家
                    String shopName = bindBean.getPreShopShort();
                    showBindIknow(bindBean, "\"" + shopName + "\"" + "加盟商已不存在，您之前的签约信息不将被收到，特此告知");
                    continue;

                }
                // For types 1 and 2 the outcome depends on shopSigned: 1 gets a notice, 0 gets a
                // choice, and other values show nothing. Types 5, 3 and 4 get fixed notices, and
                // unknown types show nothing.
                switch (bindBean.getOperationType()) {
                    case 1:
                    case 2:
                        if (bindBean.getShopSigned() == 1) {
                            String shopName = bindBean.getPreShopShort();
                            String currentName = bindBean.getCurrentShopShort();
                            // 骑手已签店铺 换为新店铺
                            showBindIknow(bindBean, "\"" + bindBean.getMartName() + "\"" + "菜市场管理者由" + "\"" + shopName + "\"" + "换为" + "\"" + currentName + "\"" + "，后续提现解约均由" + "\"" + currentName + "\"" + "处理\n系统有此调整特向你告知");
                        } else if (bindBean.getShopSigned() == 0) {
                            //骑手未签店铺 换为新新店铺 是否签约新商家 继续签约即算签约新商家
                            CommonCheckDialog dialog = CommonCheckDialog.newInstance("\"" + bindBean.getMartName() + "\"" + "菜市场管理者由" + "\"" + bindBean.getPreShopShort() + "\"" + "换为" + "\"" + bindBean.getCurrentShopShort() + "\"" + "，是否继续签约？<br><br><small>不同意：则与新加盟商无签约关系</small><br><small>继续签约：将视为已签约新加盟商<small>", "温馨提示", "不同意", "继续签约");
                            dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                                @Override
                                public void onClickLeftBtn() {
                                    //不同意==》不继续签约新加盟商
                                    UserInfoBean user = LoginHelp.instance().getUser();
                                    // The left button declines the new shop (false) and the right
                                    // button accepts it (true). Both send the current shop id and
                                    // the logged-in user's id, then dismiss.
                                    mUserInfoPresenter.deliverySignShop(String.valueOf(bindBean.getCurrentShopId()), false, user.getId());

                                    dialog.dismiss();
                                }

                                @Override
                                public void onClickRightBtn() {
                                    UserInfoBean user = LoginHelp.instance().getUser();
                                    mUserInfoPresenter.deliverySignShop(String.valueOf(bindBean.getCurrentShopId()), true, user.getId());
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getSupportFragmentManager());
                        }
                        break;
                    case 5:
                        String shopName = bindBean.getPreShopShort();
                        showBindIknow(bindBean, "你当前签约" + "\"" + shopName + "\"" + "即将失去管理骑士权限，请及时处理未完成订单并提现，如无此情况请忽略");
                        break;
                    case 3:
                    case 4:
                        String martName = bindBean.getMartName();
                        String shopName2 = bindBean.getPreShopShort();
                        showBindIknow(bindBean, "\"" + martName + "\"" + "菜市场将解绑" + "\"" + shopName2 + "\"加盟商，解绑后不可再服务于本菜市场，特此告知");
                        break;
                }
            }
        }
    }

    /**
     * 弹层通知所有的消息
     */
    private void showBindIknow(ChangeBindBean bindBean, String msg) {
        CommonTipDialog dialog = CommonTipDialog.newInstance(msg, "温馨提示", "我知道了");
        dialog.addOnDialogClickListener(new CommonTipDialog.OnCheckDialogCallback() {
            @Override
            public void onClickRightBtn() {
                // Notices without a noticeId only close. Others are acknowledged to the server
                // with the user id, the cached first-sign flag, the business id and the operation
                // type.
                if (bindBean.getNoticeId() == null) {
                    return;
                }
                UserInfoBean user = LoginHelp.instance().getUser();
                // onRemote_GetDeliveryStatusSuccess stores this flag; false is used if no status
                // reply has arrived yet.
                boolean isFirstSign = (boolean) SpUtil.get(Constants.SP_IS_FIRST_SIGN, false);
                mUserInfoPresenter.martChangeUpdate(bindBean, user.getId(), isFirstSign, String.valueOf(bindBean.getBusinessId()), bindBean.getOperationType());
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onRemote_GetDeliveryStatusSuccess(DeliveryInfoBean deliveryInfoBean) {
        // auditStatus, shopId and shopMobile are overwritten here, and the status button handler
        // and setUserStatusView read them later.
        auditStatus = deliveryInfoBean.getDeliverSignCheckStatus();
        LoginHelp.instance().saveDeliveryAuditStatus(auditStatus);
        UserInfoBean user = LoginHelp.instance().getUser();
        // The avatar is copied into both avatar fields, and the user is saved back before the view
        // refresh.
        user.setAvatarUrl(deliveryInfoBean.getAvatar());
        user.setAvatar(deliveryInfoBean.getAvatar());
        SpUtil.put(Constants.SP_IS_FIRST_SIGN, deliveryInfoBean.getDeliveryIsFirstSign());
        shopId = deliveryInfoBean.getShopId();
        shopMobile = deliveryInfoBean.getShopMobile();
        LoginHelp.instance().setData(user);
        setUserStatusView();
        // Listeners on user:update_user_state receive the delivery status, a separate value from
        // the audit status used above.
        LiveEventBus.get("user:update_user_state").post(deliveryInfoBean.getDeliveryStatus());
    }

    @Override
    public void onRemote_GetDeliveryStatusFail(String msg) {

    }

    /**
     * 动态设置UserStatus的View
     */
    private void setUserStatusView() {
        // Only a real change after the first recorded status posts task:update_user_state_refresh.
        // For example, 5 at start is recorded silently, a later reply of 2 posts once, and a
        // repeated 2 posts nothing.
        if (lastAuditStatus == -1) {
            lastAuditStatus = auditStatus;
        } else {
            if (lastAuditStatus != auditStatus) {
                lastAuditStatus = auditStatus;
                // 切换过界限通知任务中心
                LiveEventBus.get("task:update_user_state_refresh").post(true);
            }
        }
        // 5 and 7 hide the whole bar. Any other value shows it with default colours and background
        // before the switch adjusts them.
        if (auditStatus == 5 || auditStatus == 7) {
            btnUserStatusOpr.setVisibility(View.GONE);
            tvUserStatus.setVisibility(View.GONE);
            return;
        }
        btnUserStatusOpr.setVisibility(View.VISIBLE);
        tvUserStatus.setVisibility(View.VISIBLE);
        tvUserStatus.setTextColor(getResources().getColor(R.color.color_text_333333));
        btnUserStatusOpr.setTextColor(getResources().getColor(R.color.white));
        btnUserStatusOpr.setBackgroundResource(R.drawable.shape_pure_main_side);
        // Defaults are an empty hint and the sign-a-shop label. A status without a case ends with
        // both texts empty while the bar stays visible.
        String tvUserStatusString = "";
        String btnUserStatusOprString = "签加盟商";
        // Statuses 2, 3 and 6 switch the button to the outlined style, and 3 and 6 also turn the
        // hint orange.
        switch (auditStatus) {
            case 1:
                tvUserStatusString = "提交身份信息签约加盟商即可接单";
                btnUserStatusOprString = "我要接单";
                break;
            case 4:
                tvUserStatusString = "成功签约加盟商后即可接单";
                break;
            case 2:
                btnUserStatusOprString = "取消签约";
                tvUserStatusString = "加盟商正在审核中，请耐心等待";
                btnUserStatusOpr.setTextColor(getResources().getColor(R.color.main));
                btnUserStatusOpr.setBackgroundResource(R.drawable.btn_ffffff_stroke_00b46e_side);
                break;
            case 3:
                btnUserStatusOpr.setTextColor(getResources().getColor(R.color.main));
                btnUserStatusOpr.setBackgroundResource(R.drawable.btn_ffffff_stroke_00b46e_side);
                tvUserStatusString = "不好意思！本店已有足够配送员";
                tvUserStatus.setTextColor(getResources().getColor(R.color.orange));
                break;
            case 6:
                btnUserStatusOpr.setTextColor(getResources().getColor(R.color.main));
                btnUserStatusOpr.setBackgroundResource(R.drawable.btn_ffffff_stroke_00b46e_side);
                tvUserStatusString = "身份信息有误！请更正信息再试";
                tvUserStatus.setTextColor(getResources().getColor(R.color.orange));
                btnUserStatusOprString = "修改信息";
                break;
            default:
                btnUserStatusOprString = "";
                break;
        }
        tvUserStatus.setText(tvUserStatusString);
        btnUserStatusOpr.setText(btnUserStatusOprString);

    }

    private void initReceiver() {
        mQuitAppReceiver = new QuitAppReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ApiConfig.getQuitBroadcastReceiverFilter());
        // Listens on the local quit action taken from ApiConfig; onDestroy undoes the
        // registration.
        LocalBroadcastManager.getInstance(this).registerReceiver(mQuitAppReceiver, intentFilter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Overwrites the keys under which framework and support fragment state are saved with
        // null, so that state is not kept in this bundle.
        outState.putParcelable("android:support:fragments", null);
        outState.putParcelable("android:fragments", null);
    }
}
