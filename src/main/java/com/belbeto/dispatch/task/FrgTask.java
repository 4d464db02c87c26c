/*
 * Hosts the three task tabs on a ViewPager2 and keeps the header's status switch and count badges
 * in step with the server. initView builds the presenter, the pager, the tab titles and the switch
 * listener, then subscribes to two event-bus channels. normalLoad posts a delayed runnable that
 * fetches the courier status and the task counts. Every TaskPresent reply arrives in
 * onRemoteDataCallBack, keyed by a status code, and updates either the switch or the badges. Push
 * notifications and TASK_REFRESH events adjust the badges locally, with setNum moving one count
 * from one badge to another.
 */
package com.belbeto.dispatch.task;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.NotificationMessage;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.dialog.InterruptDialog;
import com.belbeto.dispatch.login.UserInfoEty;
import com.belbeto.dispatch.my.view.ActMessage;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.receiver.entity.NotifyEty;
import com.belbeto.dispatch.tools.Constant;
import com.belbeto.dispatch.view.SwitchLayout;
import com.tencent.bugly.beta.Beta;
import com.vallevan.baselib.base.BaseFragment;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.HalloStatusBar;
import com.vallevan.baselib.tools.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgTask extends BaseFragment implements IPresenterListener {
    public ViewPager2 viewPager2;
    /**
     * Tab titles, looked up by pager position in onConfigureTab. The array length also sets the
     * offscreen page limit, so with three titles all three child pages stay created.
     */
    private String[] tabArray = {"待接单", "待取货", "待送达"};
    private TabLayout tabLayout;
    private TaskPresent present;
    private SwitchLayout switchLayout;
    /**
     * Kept as a field so that onDestroyView can remove it from the pager's message queue if the
     * view goes away before the 2000 ms delay ends. It loads the switch state and the badge
     * counts, then starts Bugly's Beta with false as its second argument.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            present.getStatus(Constant.USER_ID);
            present.getTaskCount(Constant.USER_ID, 0);
            Beta.init(NjApplication.getAppContext(), false);
        }
    };

    public static FrgTask newInstance(String param1) {
        FrgTask fragment = new FrgTask();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
        }
    }

    @Override
    protected Object getContentLayout() {
        return R.layout.frg_task;
    }

    @Override
    protected void initView(View view) {
        HalloStatusBar.INSTANCE.setTopAdapter(getResources(), view.findViewById(R.id.root_view));
        // The presenter gets this fragment as its listener, so all of its replies come back
        // through onRemoteDataCallBack.
        present = new TaskPresent(mContext, mLifecycle, this);
        viewPager2 = view.findViewById(R.id.view_pager2);
        tabLayout = view.findViewById(R.id.tab_layout);
        addOnClickListener(R.id.img_msg, R.id.hint_img);

        TaskVpAdapter adapter = new TaskVpAdapter(this);
        viewPager2.setAdapter(adapter);

        switchLayout = view.findViewById(R.id.switch_state);
        switchLayout.addSwitchStatusListener(new SwitchLayout.ISwitchStatusListener() {
            @Override
            public void onSwitch(String status) {
                // Maps the switch label to the value sent to the server: "休息" sends "0", "离职"
                // sends "3", and any other label sends "1". The server's answer comes back as
                // status 4.
                if (status.equals("休息")) {
                    present.switchStatus("0", Constant.USER_ID);
                } else if (status.equals("离职")) {
                    present.switchStatus(3 + "", Constant.USER_ID);
                } else {
                    present.switchStatus("1", Constant.USER_ID);
                }
            }

            @Override
            public void intercept(String status) {
                // Only the "离职" status opens the blocking dialog; any other intercepted status is
                // ignored.
                if (TextUtils.equals(status, "离职")) {
                    InterruptDialog.newInstance(8, "系统检测到您已离职，请确认复职后才可继续抢单！", "确定").show(getFragmentManager());
                }
            }

        });
        // Must run after setAdapter, because TabLayoutMediator.attach throws if the ViewPager2 has
        // no adapter yet.
        initVp();
        viewPager2.setOffscreenPageLimit(tabArray.length);
        initEvent();
    }

    @Override
    protected void normalLoad() {
        // Loads from a delayed runnable rather than directly, so the first status and count
        // requests start 2 seconds after the load is triggered.
        viewPager2.postDelayed(runnable, 2000);
    }

    @Override
    public void onResume() {
        // isDataInitiated keeps the first resume from sending a second request alongside the
        // delayed runnable, so counts refresh here only on later returns to the fragment.
        if (isDataInitiated)
            present.getTaskCount(Constant.USER_ID, 2);
        super.onResume();
    }

    private void initVp() {
        //设置选中，非选中样式
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(tabArray[position]);
            }
        });
        tabLayoutMediator.attach();

    }

    private void setTabBold(TabLayout.Tab tab, boolean isBold) {
        // Depends on the tab view's child at index 1 being its TextView. Fake bold changes the
        // paint, not the typeface.
        TextView textView = (TextView) tab.view.getChildAt(1);
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(isBold);
    }

    @Override
    public void onRemoteDataCallBack(int status, Object response) {
        // Status 4 answers switchStatus. A null response flips isOpen back to undo the toggle
        // while keeping the current state value. Otherwise "0" and "1" each show a toast, and any
        // other value shows nothing.
        if (status == 4) {
            if (response == null) {
                switchLayout.setState(!switchLayout.isOpen, switchLayout.getState());

            } else {
                String state = (String) response;
                if (TextUtils.equals(state, "0")) {
                    CustomToast.show(mContext, "休息一下", 1);
                } else if (TextUtils.equals(state, "1")) {
                    CustomToast.show(mContext, "开始接单", 1);
                }
            }

        } else if (status == 5) {
            UserInfoEty userInfoEty = (UserInfoEty) ((ObjectEty) response).getData();
            // The switch is drawn open only when deliveryStatus is 1, and the raw value is passed
            // along. For example, 3 leaves the switch closed but still hands 3 to the layout.
            switchLayout.setState(userInfoEty.getDeliveryStatus() == 1, userInfoEty.getDeliveryStatus());
        } else if (status == 101) {
            UserInfoEty userInfoEty = (UserInfoEty) ((ObjectEty) response).getData();
            int stayGoodsCount = userInfoEty.getStayGoodsCount();
            int sendingCount = userInfoEty.getSendingCount();
            int noticesCount = userInfoEty.getNoticesCount();

            // Each badge is hidden with INVISIBLE, not GONE, when its count is 0 or less, so the
            // header keeps its layout. The notify badge gets no number, only visibility.
            setVisibility(R.id.num_pickup, stayGoodsCount > 0 ? View.VISIBLE : View.INVISIBLE);
            setText(R.id.num_pickup, String.valueOf(stayGoodsCount));

            setVisibility(R.id.num_send, sendingCount > 0 ? View.VISIBLE : View.INVISIBLE);
            setText(R.id.num_send, String.valueOf(sendingCount));

            setVisibility(R.id.num_notify, noticesCount > 0 ? View.VISIBLE : View.INVISIBLE);
        } else if (status == 102) {
            UserInfoEty userInfoEty = (UserInfoEty) ((ObjectEty) response).getData();
            setVisibility(R.id.num_notify, userInfoEty.getNoticesCount() > 0 ? View.VISIBLE : View.INVISIBLE);

        }
    }

    private void initEvent() {
        // A non-null notification always shows the notify dot. Only extras whose code is 1 have
        // their data parsed as JSON to fill the hint banner with the order "no" and "msg". A
        // JSONException is only logged, and the counts are re-requested either way.
        LiveEventBus.get(Constant.NOTIFY, NotificationMessage.class).observe(this, message -> {
            if (message == null) {
                return;
            }
            setVisibility(R.id.num_notify, View.VISIBLE);
            String extras = message.notificationExtras;
            NotifyEty ety = JsonUtil.getInstance().jsonToObj(extras, NotifyEty.class);
            int code = ety.getCode();
            if (code == 1) {
                String notifyData = ety.getData();
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(notifyData);
                    setText(R.id.hint_tv, "订单：" + jsonObject1.getString("no") + jsonObject1.getString("msg"));
                    setVisibility(R.id.hint_group, View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                present.getTaskCount(Constant.USER_ID, 0);
            }
        });
        // Values posted by the child pages as their tab index plus one. 1 adds one to pickup, 2
        // moves one from pickup to send, and 3 takes one off send; any other value does nothing.
        LiveEventBus
                .get(Constant.TASK_REFRESH, Integer.class)
                .observe(this, integer -> {
                    if (integer == null) {
                        return;
                    }
                    if (integer == 1) {
                        setNum(R.id.num_pickup, 0);
                    }
                    if (integer == 2) {
                        setNum(R.id.num_send, R.id.num_pickup);

                    }
                    if (integer == 3) {
                        setNum(0, R.id.num_send);
                    }

                });

    }

    /**
     * Adds one to the badge num1 and takes one from the badge num2, and an id of 0 skips that
     * side. Both badges must hold integer text for parseInt. For example, with pickup at "2" and
     * send at "3", setNum(send, pickup) makes send "4" and pickup "1". A result of 0 or less hides
     * the badge.
     */
    private void setNum(int num1, int num2) {
        if (num1 != 0) {
            int orderNum = Integer.parseInt(getTextById(num1)) + 1;
            setText(num1, String.valueOf(orderNum));
            setVisibility(num1, orderNum > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (num2 != 0) {
            int orderNum1 = Integer.parseInt(getTextById(num2)) - 1;
            setText(num2, String.valueOf(orderNum1));
            setVisibility(num2, orderNum1 > 0 ? View.VISIBLE : View.INVISIBLE);

        }

    }


    @Override
    public void onClick(View v) {
        // The message icon opens the message screen, and the hint's close image hides the whole
        // banner group with GONE.
        if (v.getId() == R.id.img_msg) {
            startActivity(ActMessage.class, null);
        } else if (v.getId() == R.id.hint_img)
            setVisibility(R.id.hint_group, View.GONE);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending runnable so that it cannot call the presenter after the view is gone.
        if(runnable!=null)
            viewPager2.removeCallbacks(runnable);
    }
}
