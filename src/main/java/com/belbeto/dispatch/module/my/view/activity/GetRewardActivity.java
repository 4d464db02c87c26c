/*
 * Shows a courier's progress toward an invite reward and drives the follow-up actions. initData,
 * and every "Task:refresh_UserStatus" event, request user info and the invite banner. The banner
 * callback derives haveMission and haveSign, writes the header and event dates, then calls
 * setBtnStatus, which styles the status labels and rebinds the main button. The delivery-status
 * and audit callbacks share auditStatus. The audit callback either re-fetches the banner or routes
 * to identity, sign-store or review screens.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.base.view.presenter.UserInfoPresenter;
import com.belbeto.dispatch.module.base.view.presenter.contract.DeliveryStatusContract;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.my.entity.InviteBanner;
import com.belbeto.dispatch.module.my.view.presenter.GetRewardPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.GetRewardContract;
import com.belbeto.dispatch.module.sign.view.activity.SignStoreActivity;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.LoginHelp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vallevan.baselib.tools.DecimalUtils;
import com.vallevan.baselib.tools.SpUtil;

public class GetRewardActivity extends StatusBarActivity implements DeliveryStatusContract, GetRewardContract {

    private UserInfoPresenter mUserInfoPresenter;
    /**
     * The defaults treat both steps as done until the banner callback overwrites them.
     */
    private boolean haveSign = true;
    private boolean haveMission = true;
    private int mCompleteSingular = 0;
    /**
     * Required order count, replaced by the banner value before any button text uses it.
     */
    private int mInviteDeliveryOrderNumber = 10;
    private GetRewardPresenter mRewardPresenter;
    //领取任务
    private TextView btnHaveMission;
    //已领取/去签约-按钮
    private TextView btnHaveSign;
    //去签约/去派单(领取任务)按钮
    private TextView btnSign;

    private TextView tvMissionNum;
    private TextView tvMissionHit;
    private TextView tvTopInfo;
    private TextView tvEventTime;

    private InviteBanner inviteBanner;
    /**
     * Audit state cached from the delivery-status callback and from onRemote_AuditGetStatus. The
     * audit callback compares new values against it.
     */
    public int auditStatus = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addOnClickListener(R.id.tool_back);
        setToolBar("领取奖励");
        tvMissionNum = findViewById(R.id.tvMissionNum);
        tvMissionHit = findViewById(R.id.tvMissionHit);
        tvTopInfo = findViewById(R.id.tvTopInfo);
        tvEventTime = findViewById(R.id.tvEventTime);
        btnHaveSign = findViewById(R.id.btnHaveSign);
        btnSign = findViewById(R.id.btnSign);
        btnHaveMission = findViewById(R.id.btnHaveMission);
    }

    @Override
    protected void initData() {
        mUserInfoPresenter = new UserInfoPresenter(this, getLifecycle(), this);
        mRewardPresenter = new GetRewardPresenter(this, getLifecycle(), this);
        mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
        //请求是否邀请成功数据
        mRewardPresenter.getReward();
    }

    @Override
    protected void initListener() {
        LiveEventBus.get("Task:refresh_UserStatus", Boolean.class)
                .observe(this, o -> {
                    mUserInfoPresenter.getUserInfo(LoginHelp.instance().getUserId());
                    mRewardPresenter.getReward();
                });
    }

    /**
     * Reads haveSign, haveMission and the counters, so it must run after the banner callback has
     * set them. btnSign may be bound by more than one branch, and the last matching branch sets
     * its text and handler.
     */
    private void setBtnStatus(InviteBanner inviteBannerBean) {
        if (!haveSign) {
            btnSign.setText("签约加盟商");
            btnHaveSign.setText("待完成");
            AppUtils.preventRepeatedClick(this, btnSign, view -> {
                mRewardPresenter.getUserInfo(LoginHelp.instance().getUserId());
            });
            btnHaveSign.setTextColor(Color.parseColor("#00B46E"));
            btnHaveSign.setBackgroundResource(R.drawable.shape_stroke_00b46e);
        } else {
            btnHaveSign.setText("已完成");
            btnHaveSign.setTextColor(Color.parseColor("#999999"));
            btnHaveSign.setBackgroundResource(R.drawable.shape_pure_f5f5f5_side);
        }
        // Finished shows "已完成". Partial progress shows a greyed count, so 3 of 10 shows "3/10".
        // Zero progress shows the green "待完成".
        if (haveMission || mCompleteSingular != 0) {
            if (haveMission) {
                btnHaveMission.setText("已完成");
            } else {
                btnHaveMission.setText(mCompleteSingular + "/" + mInviteDeliveryOrderNumber);
            }
            btnHaveMission.setTextColor(Color.parseColor("#999999"));
            btnHaveMission.setBackgroundResource(R.drawable.shape_pure_f5f5f5_side);

        } else {
            btnHaveMission.setText("待完成");
            btnHaveMission.setTextColor(Color.parseColor("#00B46E"));
            btnHaveMission.setBackgroundResource(R.drawable.shape_stroke_00b46e);
        }

        //去接单
        if (haveSign && !haveMission) {
            // Signed but task unfinished: the button posts 0 on "GetReward:get_task" and closes
            // this page, leaving the listener to open task taking.
            btnSign.setText("去接单");
            AppUtils.preventRepeatedClick(this, btnSign, view -> {
                LiveEventBus.get("GetReward:get_task").post(0);
                finish();
            });
        }
        if (haveSign && haveMission) {
            // Both steps done: the button opens the reward list, and the header is replaced with a
            // congratulation line.
            btnSign.setText("查看奖励");
            AppUtils.preventRepeatedClick(this, btnSign, view -> {
                startActivity(RewardHasGetActivity.class, null);
            });
            // The prefix "恭喜您获得 " is 6 characters long, so the amount starts at index 6. If
            // rewardNum is 7 characters long, the orange span covers indices 6 to 13, over the
            // grey span applied to the whole line.
            String rewardNum = DecimalUtils.amountFormat00(inviteBannerBean.getCouponPrice()) + "元！";
            SpannableString spn = new SpannableString("恭喜您获得 " + rewardNum + "需到示例优选使用");
            //第一处颜色
            spn.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spn.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //金额颜色
            spn.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6630")), 6, 6+rewardNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //把数据给控件
            tvTopInfo.setText(spn);
        }

    }

    /**
     * Opens a custom-scheme URI with ACTION_VIEW. resolveActivity is checked first because
     * startActivity would throw when no installed app handles the scheme. In that case a toast
     * asks the user to install the app instead.
     */
    private void goCaiChangApp() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("xknyuri://vip/coupons?value=0"));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(GetRewardActivity.this, "请先下载安装示例优选APP", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a WeChat API client for the app id and asks WeChat to launch the release build of the
     * mini program at the given path.
     */
    private void goMiniProgram() {
        String appID = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(this, appID, true);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
        req.path = "?foo=bar";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页

        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_reward;
    }

    @Override
    public void onRemote_GetDeliveryStatusSuccess(DeliveryInfoBean deliveryInfoBean) {
        // Caches the sign-check status for later audit comparisons and stores the first-sign flag
        // through SpUtil under Constants.SP_IS_FIRST_SIGN.
        this.auditStatus = deliveryInfoBean.getDeliverSignCheckStatus();
        SpUtil.put(Constants.SP_IS_FIRST_SIGN,deliveryInfoBean.getDeliveryIsFirstSign());
    }


    @Override
    public void onRemote_GetInviteBannerSuccess(InviteBanner inviteBannerBean) {
        // The required order count feeds both hint texts and the "x/y" progress label.
        mInviteDeliveryOrderNumber = inviteBannerBean.getInviteDeliveryOrderNumber();
        tvMissionNum.setText("完成" + mInviteDeliveryOrderNumber + "单配送任务");
        tvMissionHit.setText("需完成" + mInviteDeliveryOrderNumber + "位不同用户首笔配送订单");
        mCompleteSingular = inviteBannerBean.getCompleteSingular();
        // The mission counts as done once completed orders reach the requirement. With 10
        // required, 9 gives false, and 10 or 11 give true.
        if (mCompleteSingular < mInviteDeliveryOrderNumber) {
            haveMission = false;
        } else {
            haveMission = true;
        }
        // The signed state follows only whether the banner string is non-empty.
        if (TextUtils.isEmpty(inviteBannerBean.getInviteBanner())) {
            haveSign = false;
        } else {
            haveSign = true;
        }


        // The header shows the amount plus "元" in orange from index 0 to rewardNum.length, with
        // the rest in grey. setBtnStatus overwrites it when both steps are done.
        String rewardNum = DecimalUtils.amountFormat00(inviteBannerBean.getCouponPrice()) + "元";
        SpannableString spanSign = new SpannableString(rewardNum + " 奖励待领取，完成以下即可获得");
        //第一处颜色
        spanSign.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6630")), 0, rewardNum.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //其余文字颜色
        spanSign.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), rewardNum.length(), spanSign.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //把数据给控件
        tvTopInfo.setText(spanSign);
        //活动开始时间为空时不显示活动时间
        if (!TextUtils.isEmpty(inviteBannerBean.getPlanStartTime())){
            // split(" ")[0] keeps the text before the first space, so "A B" keeps "A". Only the
            // start time is checked for emptiness.
            tvEventTime.setText("活动时间：" + inviteBannerBean.getPlanStartTime().split(" ")[0] + "至" + inviteBannerBean.getPlanEndTime().split(" ")[0]);
        }
        // Runs last because it reads the fields assigned above.
        setBtnStatus(inviteBannerBean);
    }

    @Override
    public void onRemote_GetInviteBannerFail(String msg) {
        Toast.makeText(this, "获取数据失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRemote_AuditGetStatus(int status) {
        // A change to status 5 only re-fetches the banner and leaves auditStatus unchanged, so
        // every later 5 re-fetches again. A 5 equal to the cached value falls through to the
        // switch's default.
        if (status != auditStatus && status == 5) {
            mRewardPresenter.getReward();
            return;
        }
        auditStatus = status;
        switch (status){
            case 1:
                // Status 1 opens identity info with both flags false. Status 6 opens it with the
                // first flag true, as used for online signing.
                IdentityInfoActivity.toActivity(this,false,false);
                break;
            case 2:
                showToast("菜场审核中");
                break;
            case 3:
            case 4:
                startActivity(new Intent(this, SignStoreActivity.class));
                break;
            //线上面签
            case 6:
                IdentityInfoActivity.toActivity(this,true,false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRemoteDataCallBack(int what, Object object) {

    }

    @Override
    public void onRemote_GetDeliveryStatusFail(String msg) {

    }


}
