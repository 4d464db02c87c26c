/*
 * Builds the signed-in rider's profile page: avatar, masked phone, income and order statistics, a
 * notice badge, a reward strip and an invite banner. initView creates three presenters and wires
 * the click handlers, and normalLoad fills the avatar and name and subscribes to bus events.
 * onResume, when logged in, requests statistics, task counts and reward data, and the results
 * return through onRemoteDataCallBack and the contract callbacks. Account, order and store-signing
 * navigation passes through checkAuditState first. The service phone is read from cache, or
 * fetched once through the about presenter and then cached.
 */
package com.belbeto.dispatch.module.my.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.NotificationMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.module.base.entity.TaskAndMsgCountEty;
import com.belbeto.dispatch.module.login.entity.UserInfoBean;
import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.module.my.entity.InviteBanner;
import com.belbeto.dispatch.module.my.entity.UserStatisticEty;
import com.belbeto.dispatch.module.my.view.activity.ExplainActivity;
import com.belbeto.dispatch.module.my.view.activity.FeedbackActivity;
import com.belbeto.dispatch.module.my.view.activity.GetRewardActivity;
import com.belbeto.dispatch.module.my.view.activity.MessageActivity;
import com.belbeto.dispatch.module.my.view.activity.MyAccountActivity2;
import com.belbeto.dispatch.module.my.view.activity.RewardHasGetActivity;
import com.belbeto.dispatch.module.my.view.activity.SettingsActivity;
import com.belbeto.dispatch.module.my.view.presenter.AboutPresenter;
import com.belbeto.dispatch.module.my.view.presenter.GetRewardPresenter;
import com.belbeto.dispatch.module.my.view.presenter.MyPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.AboutContract;
import com.belbeto.dispatch.module.my.view.presenter.contract.GetRewardContract;
import com.belbeto.dispatch.module.order.view.OrderListActivity;
import com.belbeto.dispatch.module.sign.view.activity.StoreManageActivity;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.StatusBar;
import com.belbeto.dispatch.view.YNestedScrollView;
import com.tencent.mm.opensdk.utils.Log;
import com.vallevan.baselib.base.BaseFragment;
import com.vallevan.baselib.tools.DecimalUtils;

import java.text.MessageFormat;

/**
 * Implements all three listener contracts so each presenter built in initView can report back to
 * this fragment.
 */
public class MyFragment extends BaseFragment implements IPresenterListener, AboutContract, GetRewardContract {
    private MyPresenter present;
    private AboutPresenter mAboutPresenter;
    private UserStatisticEty userStatisticEty;
    /**
     * Set only by a statistics response (what == 1), so it stays null until that response arrives.
     */
    private String userCreateTime;
    private GetRewardPresenter mRewardPresenter;
    private InviteBanner inviteBanner;

    private TextView tvRewardContent;
    private LinearLayout rewards;

    private static final String ARG_PARAM1 = "param1";

    private String mParam1;

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1) {
        // The argument is stored under ARG_PARAM1 and read back in onCreate.
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor instead of
        // newInstance, leaving mParam1 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected Object getContentLayout() {
        return R.layout.frg_my;
    }

    /**
     * Bound in initView; setAvatar and the banner callback both write into these views.
     */
    private ImageView ivAvatar, ivBanner;

    @Override
    protected void initView(View view) {
        StatusBar.addStatusView(view.findViewById(R.id.tool_title), mContext);
        // MyPresenter returns results through onRemoteDataCallBack with a what code, while the
        // other two use their contract methods.
        present = new MyPresenter(mContext, mLifecycle, this);
        mAboutPresenter = new AboutPresenter(mContext, mLifecycle, this);
        mRewardPresenter = new GetRewardPresenter(mContext, getLifecycle(), this);
        tvRewardContent = (TextView) view.findViewById(R.id.tvRewardContent);
        rewards = (LinearLayout) view.findViewById(R.id.rewards);

        ivAvatar = (ImageView) view.findViewById(R.id.avatar);
        ivBanner = (ImageView) view.findViewById(R.id.iv_invite);

        initNest(view);
        initEvent(view);
    }

    @Override
    protected void normalLoad() {
        // setAvatar relies on ivAvatar having already been bound in initView.
        setAvatar();
        setUserName();
        initEventBus();
    }

    private void setUserName() {
        String userPhone = LoginHelp.instance().getUserPhone();
        // In effect the masked phone shows only for a number of exactly 11 characters; an empty or
        // 10-character value falls back to the fixed display name.
        if (TextUtils.isEmpty(userPhone) || (!TextUtils.isEmpty(userPhone) && userPhone.length() != 11)) {
            setText(R.id.user_name, "联盟王子骑士");
        } else {
            setText(R.id.user_name, LoginHelp.instance().getUserPhoneStar());
        }


    }

    /**
     * 设置头像：性别
     */
    private void setAvatar() {
        UserInfoBean user = LoginHelp.instance().getUser();
        if (user == null || TextUtils.isEmpty(user.getAvatarUrl())) {
            // With no user or no avatar path, gender 0 picks the female default icon and any other
            // value the male one.
            ivAvatar.setImageResource(LoginHelp.instance().getUserGender() == 0 ? R.drawable.icon_default_female : R.drawable.icon_default_male);
        } else {
            int density = CacheHelp.instance().getDensity();
            // The URL is the OSS base plus the avatar path plus a resize query whose height is
            // density × 25, so a density of 3 requests h_75 in webp with lfit mode.
            GlideUtil.load(getContext(), ivAvatar, LoginHelp.instance().getAliOss() + user.getAvatarUrl() + "?x-oss-process=image/resize,h_" + density * 25 + "/format,webp,m_lfit");
        }
    }

    private void initNest(View view) {
        View bg = view.findViewById(R.id.tool_bg);
        YNestedScrollView nestedView = view.findViewById(R.id.nestedView);
        nestedView.setCallbacks(new YNestedScrollView.Callback() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // The toolbar background fades in over the first 100 px of scroll: t = 40 gives
                // alpha 0.4, and anything past 100 stays fully opaque.
                if (t <= 100) {
                    bg.setAlpha((float) t / 100);
                } else {
                    bg.setAlpha(1);
                }
            }
        });
    }

    private void initEvent(View view) {
        // Value 5 opens the account screen, which is itself audit-gated, and 6 opens store
        // management only after the audit check; other values are ignored.
        LiveEventBus.get("GetReward:get_task", Integer.class).observe(this, integer -> {
            if (integer == 5) {
                toMyAccount();
            } else if (integer == 6 && checkAuditState()) {
                startActivity(StoreManageActivity.class, null);
            }
        });
        //点击设置
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_set), view1 -> startActivity(SettingsActivity.class, null));
        //点击订单列表
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_my_order), view1 -> {
            if (checkAuditState()) {
                startActivity(OrderListActivity.class, null);
            }
        });
        //点击钱包
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_my_account), ignored -> toMyAccount());
        // Tapping the statistics area leads to the same account screen as the wallet entry.
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.bg), view1 -> toMyAccount());
        //点击签约
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_my_sign), view1 -> {
            if (checkAuditState()) {
                startActivity(StoreManageActivity.class, null);
            }
        });
        //点击我要接单
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_my_guide), view1 -> startActivity(ExplainActivity.class, null));
        //点击消息
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_my_msg), view1 -> startActivity(MessageActivity.class, null));
        //点击意见反馈
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_my_feedback), view1 -> {
            // The feedback screen receives the current user id under the key "id".
            Bundle bundle = new Bundle();
            bundle.putString("id", LoginHelp.instance().getUserId());
            startActivity(FeedbackActivity.class, bundle);
        });
        //点击客服电话
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.dtv_my_service), view1 -> {
            // A cached number opens the dial dialog at once; otherwise the about request fetches
            // it and onRemote_GetAboutSuccess opens the dialog.
            if (!TextUtils.isEmpty(CacheHelp.instance().getCustomerMobile())) {
                showCallDialog();
            } else {
                mAboutPresenter.getAbout();
            }
        });
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.iv_get), view1 -> startActivity(GetRewardActivity.class, null));
        AppUtils.preventRepeatedClick(this, view.findViewById(R.id.iv_invite), view1 -> startActivity(RewardHasGetActivity.class, null));
    }

    /**
     * Reads the status fresh on every call and passes only 5 or 7; any other value shows the tip
     * dialog and returns false, so the caller skips navigation.
     */
    private boolean checkAuditState() {
        int auditState = LoginHelp.instance().getDeliveryAuditStatus();
        if (auditState == 5 || auditState == 7) {
            return true;
        }
        CommonTipDialog.newInstance("请先提交身份信息签约加盟商\n完成“我要接单”后开放", "温馨提示", "我知道了").show(getChildFragmentManager());
        return false;
    }

    private void showCallDialog() {
        // The number is shown as the dialog text, and the right button dismisses before dialing
        // through the inherited callPhone.
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(CacheHelp.instance().getCustomerMobile(), "确定拨打");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                dialog.dismiss();
                // The number is read from the cache again at click time.
                MyFragment.this.callPhone(CacheHelp.instance().getCustomerMobile());
            }
        });
        dialog.show(getChildFragmentManager());
    }

    private void toMyAccount() {
        if (checkAuditState()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", LoginHelp.instance().getUserId());
            // "time" may be null if the statistics response has not arrived yet.
            bundle.putString("time", userCreateTime);
            startActivity(MyAccountActivity2.class, bundle);
        }
    }

    private void initEventBus() {
        // A push notice only ever shows the badge; it is hidden again only when a task-count
        // response reports zero notices.
        LiveEventBus.get("Message:notify", NotificationMessage.class).observe(this, message -> {
            if (message == null) return;
            setVisibility(R.id.num_notify, View.VISIBLE);
        });

        LiveEventBus.get("user:update_avatar", Boolean.class).observe(this, integer -> setAvatar());
        LiveEventBus.get("user:update_mobile", Boolean.class).observe(this, integer -> setUserName());
        // A withdrawal re-requests statistics so the income figures update without waiting for
        // onResume.
        LiveEventBus.get("Withdraw:refresh", Boolean.class).observe(this, integer -> present.getInfo(LoginHelp.instance().getUserId()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Remote requests run only when logged in, while the avatar is refreshed on every resume.
        if (LoginHelp.instance().isLogin()) {
            present.getInfo(LoginHelp.instance().getUserId());
            // Its result returns as what == 102 in onRemoteDataCallBack.
            present.getTaskCount(LoginHelp.instance().getUserId(), 2);
            mRewardPresenter.getReward();
        }
        setAvatar();
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Code 1 carries user statistics, and the leader flag is cached for other screens before
        // the four figures are shown.
        if (what == 1) {
            userStatisticEty = ((ObjectEty<UserStatisticEty>) t).getData();
            //为联盟长
            CacheHelp.instance().putIsLeader(userStatisticEty.isGroupLeader());
            userCreateTime = userStatisticEty.getCreateTime();
            setText(R.id.tv_total_income, userStatisticEty.getTotalErrandMoney());
            setText(R.id.tv_today_income, userStatisticEty.getTodayErrandMoney());
            setText(R.id.tv_total_order_num, userStatisticEty.getTotalErrandCount());
            setText(R.id.tv_today_order_num, userStatisticEty.getTodayErrandCount());
        } else if (what == 102) {
            TaskAndMsgCountEty ety = ((ObjectEty<TaskAndMsgCountEty>) t).getData();
            // INVISIBLE rather than GONE keeps the badge's layout space when there are no notices.
            setVisibility(R.id.num_notify, ety.getNoticesCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onRemote_AuditGetStatus(int state) {
    }

    @Override
    public void onRemote_GetAboutSuccess(AboutEty aboutEty) {
        // Caching the phone makes the next service tap open the dialog without another request.
        if (!TextUtils.isEmpty(aboutEty.getCustomerPhone())) {
            CacheHelp.instance().putCustomerMobile(aboutEty.getCustomerPhone());
            showCallDialog();
        } else {
            Toast.makeText(getContext(), "未获取到客服电话", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRemote_GetAboutFail(String errorInfo) {
        // Only the "empty" error is reported to the user; other failures pass silently.
        if (TextUtils.equals(errorInfo, "empty")) {
            Toast.makeText(getContext(), "未获取到客服电话", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRemote_GetInviteBannerSuccess(InviteBanner value) {
        inviteBanner = value;
        // A null or 0 flag hides the reward strip; any other value shows it with the coupon amount
        // formatted by amountFormat00.
        if (inviteBanner.getIsShowReceiveReward() == null || inviteBanner.getIsShowReceiveReward() == 0) {
            rewards.setVisibility(View.GONE);
        } else {
            rewards.setVisibility(View.VISIBLE);
            tvRewardContent.setText(MessageFormat.format("{0}元奖励待领取", DecimalUtils.amountFormat00(value.getCouponPrice())));
        }
        // An empty banner path hides the invite image, which also removes its click target.
        if (TextUtils.isEmpty(inviteBanner.getInviteBanner())) {
            setVisibility(R.id.iv_invite, View.GONE);
        } else {
            setVisibility(R.id.iv_invite, View.VISIBLE);
            Log.d("LoginHelpGlide", LoginHelp.instance().getAliOss() + inviteBanner.getInviteBanner());
            // Both the placeholder and the error image use the bundled invite icon, and
            // DiskCacheStrategy.ALL keeps the source and the resized images on disk.
            Glide.with(mContext).load(LoginHelp.instance().getAliOss() + inviteBanner.getInviteBanner())
                    .placeholder(R.drawable.icon_frg_my_invite).error(R.drawable.icon_frg_my_invite)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivBanner);
        }
    }

    /**
     * A failed banner request leaves the reward strip and banner as they were.
     */
    @Override
    public void onRemote_GetInviteBannerFail(String errorInfo) {

    }
}
