/*
 * Home screen of the courier task module. It hosts a four-tab ViewPager2 of task lists, with count
 * badges, a dismissible notice bar and a work-state switch. Two presenters fetch data. Results
 * return through onRemoteDataCallBack, keyed by request id, and through the contract callbacks,
 * which update the views. LiveEventBus messages (push notifications and refresh signals) trigger
 * re-fetches and set the static Constants refresh flags that the list pages read. Push payloads
 * can also be read aloud through SpeechUtils. The track service starts only after permission is
 * granted and terminal info has arrived.
 */
package com.belbeto.dispatch.module.task.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.NotificationMessage;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.NjApplication;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.module.base.entity.TaskAndMsgCountEty;
import com.belbeto.dispatch.module.base.view.presenter.UserInfoPresenter;
import com.belbeto.dispatch.module.base.view.presenter.contract.DeliveryStatusContract;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.my.view.activity.MessageActivity;
import com.belbeto.dispatch.module.task.entity.MapTrackInfoEntity;
import com.belbeto.dispatch.module.task.entity.NewNoticeBean;
import com.belbeto.dispatch.module.task.view.activity.GuideActivity;
import com.belbeto.dispatch.module.task.view.adapter.TaskVpAdapter;
import com.belbeto.dispatch.module.task.view.presenter.HomePresenter;
import com.belbeto.dispatch.module.task.view.presenter.contract.HomeContract;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.receiver.entity.NotifyEty;
import com.belbeto.dispatch.tools.AMapTrackHelp;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.tools.SpeechUtils;
import com.belbeto.dispatch.view.TaskSwitchLayout;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.HalloStatusBar;
import com.vallevan.baselib.tools.JsonUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseLocationFragment implements DeliveryStatusContract, HomeContract {
    private TabLayout tabLayout;
    public ViewPager2 viewPager2;
    /**
     * Tab titles by page position. The mediator indexes this array directly, so the adapter must
     * report no more than four pages.
     */
    private String[] tabArray = new String[]{"待接单", "待处理", "待取货", "配送中"};
    private HomePresenter mPresenter;
    private UserInfoPresenter mUserInfoPresenter;
    private TaskSwitchLayout switchLayout;

    /**
     * Cached from request 1000. onGranted re-fetches terminal info only while either of these two
     * ids is still empty.
     */
    private String mServiceId;
    private String mTerminalId;

    /**
     * Stores param1 in the arguments under the key "param1".
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass gets a fresh empty Bundle instead of outState, so nothing it writes ends
        // up in the saved state.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Object getContentLayout() {
        return R.layout.frg_home;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        HalloStatusBar.INSTANCE.setTopAdapter(getResources(), v.findViewById(R.id.root_view));
        viewPager2 = v.findViewById(R.id.view_pager2);
        tabLayout = v.findViewById(R.id.tab_layout);
        switchLayout = v.findViewById(R.id.switch_state);

        initVp();
        initEvent(v);
        initEventBus();
        // If the guide has not been shown yet, GuideActivity opens with request 105, and location
        // permission is requested only when it returns 106 (see onActivityResult). Otherwise
        // permission is requested at once.
        if (!LoginHelp.instance().getGuide()) {
            startActivity2Result(GuideActivity.class, null, 105);
        } else {
            LocationHelp.instance().xxRequestPermissions(mContext);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter = new HomePresenter(mContext, mLifecycle, this);
        mUserInfoPresenter = new UserInfoPresenter(mContext, mLifecycle, this);
    }

    @Override
    protected void normalLoad() {
        mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
        // The first count and notice query runs two seconds later through runnable. onDestroyView
        // cancels it via the same viewPager2.
        viewPager2.postDelayed(runnable, 2000);
    }

    @Override
    public void onResume() {
        // Counts are refreshed on resume only after the base class has set isDataInitiated. The
        // first load comes from normalLoad instead.
        if (isDataInitiated) {
            mPresenter.getTaskCount(LoginHelp.instance().getUserId(), 0);
        }
        super.onResume();
    }

    private void initVp() {
        TaskVpAdapter adapter = new TaskVpAdapter(this);
        viewPager2.setAdapter(adapter);
        // Swiping is disabled, so pages change only by tapping tabs.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setOffscreenPageLimit(1);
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
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        tab.setText(tabArray[position]);
                    }
                });
        mediator.attach();
    }

    private void setTabBold(TabLayout.Tab tab, boolean isBold) {
        // Relies on the tab view holding its title TextView at child index 1. Bolding goes through
        // the paint's fake-bold flag rather than a typeface change.
        TextView view = (TextView) tab.view.getChildAt(1);
        view.getPaint().setFakeBoldText(isBold);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //初始化未读消息数量待接单
            mPresenter.getTaskCount(LoginHelp.instance().getUserId(), 0);
            mPresenter.queryNewNotice();
        }
    };

    @Override
    public void onRemoteDataCallBack(int requestId, Object o) {
        switch (requestId) {
            case 101:
                // Badge mapping: the stay-goods count feeds the pickup badge, the sending count
                // feeds the send badge and the undeal count feeds the undeal badge. Any value of 0
                // or less hides its badge with INVISIBLE, which keeps the layout space. The unread
                // count only toggles the message dot and shows no number.
                ObjectEty<TaskAndMsgCountEty> taskAndMsgCountEty = (ObjectEty<TaskAndMsgCountEty>) o;
                TaskAndMsgCountEty data = taskAndMsgCountEty.getData();
                int toSend = data.getStayGoodsCount();
                int toHandle = data.getSendingCount();
                int unRead = data.getNoticesCount();//未读消息数量
                int toGetGoods = data.getUndealCount();
                setVisibility(R.id.tv_task_pickup_num, toSend > 0 ? View.VISIBLE : View.INVISIBLE);
                setText(R.id.tv_task_pickup_num, String.valueOf(toSend));
                setVisibility(R.id.tv_task_send_num, toHandle > 0 ? View.VISIBLE : View.INVISIBLE);
                setText(R.id.tv_task_send_num, String.valueOf(toHandle));
                setVisibility(R.id.tv_msg_dot, unRead > 0 ? View.VISIBLE : View.INVISIBLE);
                setVisibility(R.id.tv_undeal_num, toGetGoods > 0 ? View.VISIBLE : View.INVISIBLE);
                setText(R.id.tv_undeal_num, String.valueOf(toGetGoods));
                break;

            case 103:
                // Request 103 hides all three badges and the message dot.
                setVisibility(R.id.tv_task_pickup_num, View.INVISIBLE);
                setVisibility(R.id.tv_task_send_num, View.INVISIBLE);
                setVisibility(R.id.tv_undeal_num, View.INVISIBLE);
                setVisibility(R.id.tv_msg_dot, View.INVISIBLE);
                break;

            case 1000:
                ObjectEty<MapTrackInfoEntity> info = (ObjectEty<MapTrackInfoEntity>) o;
                MapTrackInfoEntity entity = info.getData();
                if (entity != null) {
                    mTerminalId = info.getData().getTerminalId();
                    mServiceId = info.getData().getServiceId();
                    // Both ids must be non-empty and parse as long before the track service
                    // starts. Case 1000 then falls through to default, which only breaks.
                    if (!TextUtils.isEmpty(mServiceId) && !TextUtils.isEmpty(mTerminalId)) {
                        AMapTrackHelp.instance().startTrackService(Long.parseLong(mServiceId), Long.parseLong(mTerminalId));
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onRemote_QueryNewNoticeSuccess(NewNoticeBean bean) {
        setHint(bean);
    }

    @Override
    public void onRemote_QueryNewNoticeFail(String msg) {
        // A failed query hides the notice bar instead of keeping old content.
        setHint(null);

    }

    @Override
    public void onRemote_ReadNoticeSuccess() {
        // Marking the notice read changes the unread count, so counts are re-fetched. The bar is
        // hidden only here, after the server confirms.
        mPresenter.getTaskCount(LoginHelp.instance().getUserId(), 0);
        setHint(null);
    }


    @Override
    public void onRemote_SwitchWorkStateSuccess(String s) {
        // Only "0" and "1" update the shared static TaskSwitchLayout.state and show a toast. Any
        // other value, such as "3" sent for the resigned label, changes nothing here.
        switch (s) {
            case "0":
                CustomToast.show(mContext, "休息一下", Toast.LENGTH_LONG);
                TaskSwitchLayout.state = 0;
                break;
            case "1":
                CustomToast.show(mContext, "开始接单", Toast.LENGTH_LONG);
                TaskSwitchLayout.state = 1;
                break;
        }
    }

    @Override
    public void onRemote_SwitchWorkStateFail(String msg) {
        // Reverts the switch by flipping its current open flag back, together with the last
        // confirmed state.
        switchLayout.setState(!switchLayout.isOpen, TaskSwitchLayout.state);
    }

    private void setHint(NewNoticeBean bean) {
        // A null bean hides the whole hint group with GONE, so it takes no space.
        if (bean != null) {
            setText(R.id.tv_hint, bean.getContent());
            setVisibility(R.id.hint_group, View.VISIBLE);
        } else {
            setVisibility(R.id.hint_group, View.GONE);
        }

    }

    private void initEvent(View v) {
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.iv_msg), v1 -> {
            startActivity(MessageActivity.class, null);
        });

        // The close button plays the animation and asks the server to mark the notice read. The
        // bar itself disappears in onRemote_ReadNoticeSuccess.
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.iv_hint_close), v1 -> {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.in);
            getView(R.id.tv_hint).startAnimation(animation);
            mPresenter.readNewNotice();
        });
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.tv_hint_bg), v1 -> {
            startActivity(MessageActivity.class, null);
        });

        switchLayout.addSwitchStatusListener(new TaskSwitchLayout.ISwitchStatusListener() {
            @Override
            public void onSwitch(String str) {
                // Label to status code: "休息" sends "0", "离职" sends "3", and any other label sends
                // "1".
                if (str.equals("休息")) {
                    mPresenter.switchStatus("0", LoginHelp.instance().getUserId());
                } else if (str.equals("离职")) {
                    mPresenter.switchStatus("3", LoginHelp.instance().getUserId());
                } else {
                    mPresenter.switchStatus("1", LoginHelp.instance().getUserId());
                }
            }

            @Override
            public void intercept(String str) {
                // For the resigned label, intercept shows a dialog telling the courier to sign
                // with a store before taking orders.
                if (TextUtils.equals(str, "离职")) {
                    CommonTipDialog.newInstance("系统检测到你已离职，请签约门店才可继续接单！", "","确定")
                            .show(getChildFragmentManager());
                }
            }
        });
    }

    private void initEventBus() {
        //订阅系统消息刷新小红点
        LiveEventBus.get("RedDot:refresh", Boolean.class).observe(this, aBoolean -> {
            mPresenter.getTaskCount(LoginHelp.instance().getUserId(), 0);
            mPresenter.queryNewNotice();
        });

        LiveEventBus.get("Message:notify", NotificationMessage.class).observe(this, message -> {
            // The message dot is shown right away, before the server count confirms it.
            if (null == message) return;
            setVisibility(R.id.tv_msg_dot, View.VISIBLE);
            String notificationExtras = message.notificationExtras;
            NotifyEty ety = JsonUtil.getInstance().jsonToObj(notificationExtras, NotifyEty.class);
            int code = ety.getCode();
            // A non-empty pushType overrides the numeric code. For example, code 1002 with
            // pushType "2001" is handled as 2001. A non-numeric pushType would throw from
            // parseInt.
            speech(TextUtils.isEmpty(ety.getPushType()) ? code : Integer.parseInt(ety.getPushType()), ety.getData());
        });

        //订阅刷新
        LiveEventBus.get("Task:refresh", Integer.class).observe(this, status -> {
            mPresenter.getTaskCount(LoginHelp.instance().getUserId(), 0);

            // Status 6 also re-queries the notice bar. Statuses 0 to 3 each flag one list for
            // reload: 0 REFRESH_JD, 1 REFRESH_QH, 2 REFRESH_SD and 3 REFRESH_UNDEAL.
            if (status == 6) {
                mPresenter.queryNewNotice();
            }
            if (status == 0) {
                Constants.REFRESH_JD = true;
            } else if (status == 1) {
                Constants.REFRESH_QH = true;
            } else if (status == 2) {
                Constants.REFRESH_SD = true;
            } else if (status == 3) {
                Constants.REFRESH_UNDEAL = true;
            }
        });
    }

    private void speech(int status, String data) {
        Log.e("JPush", "code=" + status + "  data=" + data);
        // Codes 3000 to 3003 only re-fetch user info. Those pushes refresh no counts and play no
        // voice.
        if (status == 3000 || status == 3001 || status == 3002 || status == 3003) {
            mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
        } else {
            mPresenter.getTaskCount(LoginHelp.instance().getUserId(), 0);
            if (status == 2001)
                Constants.REFRESH_QH = true;

            // Codes 1002 to 1004 post 1 and codes 1005 to 1007 post 2 on "Task:cancelOrOut". The
            // second group also re-queries the notice bar.
            if (status == 1002 || status == 1003 || status == 1004)
                LiveEventBus.get("Task:cancelOrOut").post(1);
            if (status == 1005 || status == 1006 || status == 1007)
            {
                mPresenter.queryNewNotice();
                LiveEventBus.get("Task:cancelOrOut").post(2);
            }
            // Codes 26 and 35 both post 0 on "task_new_order".
            if (status == 26)
                LiveEventBus.get("task_new_order").post(0);
            if (status == 35)
                LiveEventBus.get("task_new_order").post(0);

            try {
                // Voice plays only when the data JSON has "msg". voiceFlag "0" returns silently,
                // other voiceFlag values speak pushContent when it is present, and a missing
                // voiceFlag speaks msg. For example, {"msg":"A","voiceFlag":"1","pushContent":"B"}
                // speaks B. Invalid JSON is caught and logged, so nothing is spoken.
                JSONObject object = new JSONObject(data);
                if (object.has("msg")) {
                    String voiceMsg = object.getString("msg");
                    Log.e("JPush", "msg=" + voiceMsg);
                    if (object.has("voiceFlag")) {
                        if ("0".equals(object.getString("voiceFlag"))) return;//0：静默  1：播放语音
                        else {
                            //判空
                            if (object.has("pushContent")) {
                                voiceMsg = object.getString("pushContent");
                            }
                        }
                    }
                    SpeechUtils.instance(NjApplication.getAppContext()).speakText(voiceMsg);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Permission grant fetches terminal info (request 1000) only if the ids are not cached
        // yet, so a repeat grant does not restart the fetch.
        if (TextUtils.isEmpty(mServiceId) || TextUtils.isEmpty(mTerminalId)) {
            mPresenter.getTerminalInfo();
        }
    }

    @Override
    public void onDestroyView() {
        // Speech and the track service are both released when the view goes away. The pending
        // two-second query is removed so it cannot run against a destroyed view.
        SpeechUtils.instance(NjApplication.getAppContext()).release();
        AMapTrackHelp.instance().stopTrackService();
        super.onDestroyView();
        if (runnable != null) {
            viewPager2.removeCallbacks(runnable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105) {
            // Location permission is requested only when the guide screen returns result 106. Any
            // other result leaves permission unrequested.
            if (resultCode == 106) {
                LocationHelp.instance().xxRequestPermissions(mContext);
            }
        }
    }

    @Override
    public void onRemote_GetDeliveryStatusSuccess(DeliveryInfoBean deliveryInfoBean) {
        // Posts the sign-check status for other screens. The switch shows open only when the
        // delivery status is 1, and that status is passed through as the switch state.
        LiveEventBus.get("user:update_user_state").post(deliveryInfoBean.getDeliverSignCheckStatus());
        switchLayout.setState(deliveryInfoBean.getDeliveryStatus() == 1, deliveryInfoBean.getDeliveryStatus());
    }

    @Override
    public void onRemote_GetDeliveryStatusFail(String msg) {

    }
}
