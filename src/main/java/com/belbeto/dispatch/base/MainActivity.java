/*
 * Hosts the app's two-page home screen: a ViewPager2 with swiping turned off, whose page changes
 * only through a custom tab bar. Both the tab views and the tab layout read the same list of tab
 * descriptors. On creation it loads the stored user id, registers that id and a tag with JPush,
 * builds the tabs, and offers a notification-settings dialog when notifications are off. It also
 * registers a local receiver for the quit broadcast, which is unregistered on destroy. Any new
 * intent sent to the running activity opens login and closes this screen, and exiting takes two
 * back presses within two seconds.
 */
package com.belbeto.dispatch.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.InterruptDialog;
import com.belbeto.dispatch.login.ActLogin;
import com.belbeto.dispatch.module.base.entity.MainTabBean;
import com.belbeto.dispatch.receiver.QuitAppReceiver;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.view.MainTabLayout;
import com.vallevan.baselib.http.utils.ApiConfig;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.HalloStatusBar;
import com.vallevan.baselib.tools.SpUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MainActivity extends AppCompatActivity {
    /**
     * Tab descriptors in display order; entry i describes tab i, and the same list object is
     * handed to tabLayout, which looks entries up by tab position.
     */
    private final List<MainTabBean> list = new ArrayList<>();
    private ViewPager2 viewPager2;
    private MainTabLayout tabLayout;
    private MainVpAdapter vpAdapter;
    private QuitAppReceiver mQuitAppReceiver;
    /**
     * Time of the last back press that showed the exit toast; because it starts at zero, the first
     * press always shows the toast.
     */
    private long mPressedTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        HalloStatusBar.INSTANCE.setActivityAdapter(this);
        HalloStatusBar.INSTANCE.setStatusColor(this, true);
        // initView must run before initData, because initData uses viewPager2 and tabLayout, which
        // initView looks up.
        initView();
        initData();
        initReceiver();
    }

    private void initView() {
        viewPager2 = findViewById(R.id.view_pager2);
        tabLayout = findViewById(R.id.tab_layout);
        initVp2();
    }

    private void initReceiver() {
        mQuitAppReceiver = new QuitAppReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ApiConfig.getQuitBroadcastReceiverFilter());
        LocalBroadcastManager.getInstance(this).registerReceiver(mQuitAppReceiver, intentFilter);
    }


    private void initVp2() {
        vpAdapter = new MainVpAdapter(this);
        // With swiping off, the page changes only when MainTabLayout reacts to a tab selection.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(vpAdapter);
    }

    private void initData() {
        // When no id is saved this is an empty string; it is stored in Constant.USER_ID before the
        // push alias is built from it.
        Constant.USER_ID = (String) SpUtil.get(Constant.ID, "");
        JPushInterface.setAlias(this, 1, "nijia" + Constant.USER_ID);
        Set<String> tagSet = new LinkedHashSet<>();
        tagSet.add("delivery");
        JPushInterface.setTags(this, 1, tagSet);
        int color = ContextCompat.getColor(this, R.color.black);
        int colorSelect = ContextCompat.getColor(this, R.color.main);
        list.add(new MainTabBean(R.drawable.app_tab_task, R.drawable.app_tab_task_selected, "任务中心", color, colorSelect));
        list.add(new MainTabBean(R.drawable.app_tab_my, R.drawable.app_tab_my_selected, "个人中心", color, colorSelect));
        // With two tabs this keeps both pages alive instead of recreating them when switching.
        viewPager2.setOffscreenPageLimit(list.size());
        setTabData();
        // Only a result of exactly 0 opens the dialog; any other value leaves it closed. Pressing
        // the dialog's button calls startSetting.
        int enabled = JPushInterface.isNotificationEnabled(this);
        if (enabled == 0) {
            InterruptDialog instance = InterruptDialog.newInstance(6, "开启允许通知才能收到消息", "允许通知");
            instance.addOnDialogClickListener(this::startSetting);
            instance.show(getSupportFragmentManager());
        }
    }

    private void setTabData() {
        // setData has to come before the first addTab: adding a tab to an empty TabLayout selects
        // it, which calls onTabSelected, and that reads the list and the pager.
        tabLayout.setData(list, viewPager2);
        for (MainTabBean tabLayoutBean : list) {
            View view = getLayoutInflater().inflate(R.layout.item_home_tab, null);
            TextView tv = view.findViewById(R.id.tv);
            ImageView image = view.findViewById(R.id.img);
            image.setImageResource((Integer) tabLayoutBean.getImage());
            tv.setText(tabLayoutBean.getTitle());
            TabLayout.Tab tab = tabLayout.newTab();
            // The custom view is attached before addTab, so the selection callback fired by adding
            // the first tab finds its icon and text views and applies the selected look.
            tab.setCustomView(view);
            tabLayout.addTab(tab);
        }
        // The TabLayout's first child is the strip holding the tab views; turning on middle
        // dividers draws a line between adjacent tabs.
        final LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerPadding(20);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.sp_tab_line));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every non-null intent delivered to the running activity opens the login screen and
        // finishes this one.
        if (intent != null) {
            startActivity(new Intent(this, ActLogin.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();//获取本次按键时间
        // Example: a press at 10,000 ms shows the toast and is stored; a second press at 11,500 ms
        // differs by 1,500, not over 2,000, so the activity finishes; a press at 12,500 ms would
        // instead show the toast again and restart the window.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            CustomToast.show(this, "再按一次退出程序", 2);
            mPressedTime = mNowTime;
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initReceiver so the receiver does not outlive the
        // activity.
        if (mQuitAppReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mQuitAppReceiver);

        }
    }

    /**
     * 跳转到通知设置页
     */
    public void startSetting() {
        try {
            Intent intent = new Intent();
            // From API 26 this opens the app's notification settings screen for this package.
            if (Build.VERSION.SDK_INT >= 26) { // android 8.0引导(26)
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            } else { // android 8.0 以下
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用设置界面
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }
}
