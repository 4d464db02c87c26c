/*
 * Shows a courier's reward totals, split into withdrawable cash and coupon value, and drives the
 * cash withdrawal flow. GetRewardPresenter answers every request through onRemoteDataCallBack with
 * an integer code, and the activity keeps the latest totals, platform account and password flag in
 * fields for later steps. A withdraw tap asks for identity info, and judge then gates the flow on
 * the server switch, review status, bound bank card and platform account before opening the amount
 * popup. The typed amount goes to a password dialog and then to addDeliveryCashLog. A success
 * (code 77) posts a bus event that reloads the totals.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.BottomHadWithDrawView;
import com.belbeto.dispatch.dialog.BottomInputWithDrawView;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.PasswordDialog;
import com.belbeto.dispatch.dialog.WithDrawFailedDialog;
import com.belbeto.dispatch.invite.InviteThreeActivity;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.my.entity.InviteBanner;
import com.belbeto.dispatch.module.my.entity.MyRewardTotalBean;
import com.belbeto.dispatch.module.my.entity.PlatformAccountBean;
import com.belbeto.dispatch.module.my.view.presenter.GetRewardPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.GetRewardContract;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.CustomToast;

public class RewardHasGetActivity extends StatusBarActivity implements GetRewardContract {

    /**
     * Created in initData; the click handlers and bus observer call it directly, so they rely on
     * it being set before the first tap or event.
     */
    GetRewardPresenter mRewardPresenter;

    private ImageView mToolBack;
    private TextView mToolTitle;
    private TextView mToolSubtitle;
    private TextView mToolLine;
    private TextView mTvLabel1;
    private View mLineHori1;
    private TextView mTvTixianLabel;
    private TextView mTvWithDrawAmount;
    private Guideline mGuideline1;
    private Guideline mGuideline2;
    private Guideline mGuideline3;
    private TextView mTvCashAll;
    private TextView mCouponPrice;
    private TextView mRealPayPrice;
    private TextView mTvHasWithdrawLabel;
    private TextView mTvCashPriceAll;
    private TextView mTvCashingPrice;
    private TextView mTvCashProcessingPrice;
    private TextView mTvCashWithDrawed;
    private View mLineHori2;
    private TextView mTvTixian;
    private ConstraintLayout mContainerBottom;
    private TextView mTvLabel2;
    private View mLineHori3;
    private TextView mTvUseLabel;
    private TextView mTvUseAmount;
    private Guideline mGuideline11;
    private Guideline mGuideline22;
    private TextView mTvCardAll;
    private TextView mCouponPrice2;
    private TextView mRealPayPrice2;
    private TextView mTvCardPriceAll;
    private TextView mTvCardingPrice;
    private TextView mTvCardProcessingPrice;
    private View mLineHori22;
    private ConstraintLayout mContainerBottom2;
    private ConstraintLayout mConstrainBottom;

    private TextView mToolBg;
    private TextView tvInvite;
    private TextView tvNotice;
    /**
     * Latest totals from code 88, or null until the first reply arrives; the notice and withdraw
     * taps return early while it is null, and judge reads the withdrawable amount and getMaxiNum
     * from it.
     */
    MyRewardTotalBean bean;

    /**
     * Held so that a successful withdrawal (code 77) can dismiss the amount popup after the
     * success view opens.
     */
    private BasePopupView inputView;

    /**
     * Set from code 5 and supplies the minimum withdrawal shown in the amount popup; while it is
     * null, judge re-queries instead of opening the popup.
     */
    private PlatformAccountBean mPlatformAccountBean;
    /**
     * The amount exactly as the user typed it, kept from the popup callback until code 77 shows it
     * in the success view.
     */
    private String withDrawDoneAmount;
    /**
     * Stays false until a code 1 reply carries a DeliveryInfoBean with flag 1; while false,
     * showPassword sends the user to set a password instead of asking for one.
     */
    private boolean hasSetWithdrawPwd = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addOnClickListener(R.id.tool_back);
        setToolBar("获得奖励", "账单", true);

        mToolBg = findViewById(R.id.tool_bg);
        mToolBack = findViewById(R.id.tool_back);
        mToolTitle = findViewById(R.id.tool_title);
        mToolSubtitle = findViewById(R.id.tool_subtitle);
        mToolLine = findViewById(R.id.tool_line);
        mTvLabel1 = findViewById(R.id.tvLabel1);
        mLineHori1 = findViewById(R.id.lineHori1);
        mTvTixianLabel = findViewById(R.id.tvTixianLabel);
        mTvWithDrawAmount = findViewById(R.id.tvWithDrawAmount);
        mGuideline1 = findViewById(R.id.guideline1);
        mGuideline2 = findViewById(R.id.guideline2);
        mGuideline3 = findViewById(R.id.guideline3);
        mTvCashAll = findViewById(R.id.tvCashAll);
        mCouponPrice = findViewById(R.id.couponPrice);
        mRealPayPrice = findViewById(R.id.realPayPrice);
        mTvHasWithdrawLabel = findViewById(R.id.tvHasWithdrawLabel);
        mTvCashPriceAll = findViewById(R.id.tvCashPriceAll);
        mTvCashingPrice = findViewById(R.id.tvCashingPrice);
        mTvCashProcessingPrice = findViewById(R.id.tvCashProcessingPrice);
        mTvCashWithDrawed = findViewById(R.id.tvCashWithDrawed);
        mLineHori2 = findViewById(R.id.lineHori2);
        mTvTixian = findViewById(R.id.tvTixian);
        mContainerBottom = findViewById(R.id.containerBottom);
        mTvLabel2 = findViewById(R.id.tvLabel2);
        mLineHori3 = findViewById(R.id.lineHori3);
        mTvUseLabel = findViewById(R.id.tvUseLabel);
        mTvUseAmount = findViewById(R.id.tvUseAmount);
        mGuideline11 = findViewById(R.id.guideline11);
        mGuideline22 = findViewById(R.id.guideline22);
        mTvCardAll = findViewById(R.id.tvCardAll);
        mCouponPrice2 = findViewById(R.id.couponPrice2);
        mRealPayPrice2 = findViewById(R.id.realPayPrice2);
        mTvCardPriceAll = findViewById(R.id.tvCardPriceAll);
        mTvCardingPrice = findViewById(R.id.tvCardingPrice);
        mTvCardProcessingPrice = findViewById(R.id.tvCardProcessingPrice);
        mLineHori22 = findViewById(R.id.lineHori22);
        mContainerBottom2 = findViewById(R.id.containerBottom2);
        mConstrainBottom = findViewById(R.id.constrainBottom);
        tvInvite = findViewById(R.id.tvInvite);
        tvNotice = findViewById(R.id.tvNotice);
        // Shows the failure reason and time from the latest totals; its right button restarts the
        // same identity check as the withdraw button.
        AppUtils.preventRepeatedClick(this, tvNotice, v -> {
            if (null == bean) return;
            WithDrawFailedDialog
                    .newInstance(bean.getFailReason(), bean.getFailTime())
                    .addOnDialogClickListener(new WithDrawFailedDialog.OnCheckDialogCallback() {

                        @Override
                        public void onClickRightBtn() {
                            if (null == bean) return;
                            mRewardPresenter.getIdentityInfo();
                        }

                        @Override
                        public void onClickLeftBtn() {
                        }
                    })
                    .show(getSupportFragmentManager());
        });
    }

    @Override
    protected void initData() {
        // The three requests reply with codes 88, 5 and 1; if the account reply (5) has not been
        // stored when judge runs, judge asks for it again rather than failing.
        mRewardPresenter = new GetRewardPresenter(this, getLifecycle(), this);
        mRewardPresenter.getMyRewardsToTal();
        mRewardPresenter.queryDeliveryPlatformAccount();
        mRewardPresenter.getUserInfo2(LoginHelp.instance().getUserId());
    }


    @Override
    protected void initListener() {
        AppUtils.preventRepeatedClick(this, tvInvite, view -> InviteThreeActivity.start(this));
        AppUtils.preventRepeatedClick(this, getView(R.id.btn_card), view -> {
            toXiaopang();
        });
        AppUtils.preventRepeatedClick(this, mTvTixian, view -> {
            if (null == bean) return;
            mRewardPresenter.getIdentityInfo();
        });

        // The observer is bound to this activity's lifecycle; code 77 posts to this key, so a
        // withdrawal made here reloads the totals, and a post from any other screen does the same.
        LiveEventBus
                .get("withdraw:update_refresh", Integer.class)
                .observe(this, integer -> mRewardPresenter.getMyRewardsToTal());
    }

    /**
     * When the member app package is installed, this opens its coupon page through a custom-scheme
     * URI; if nothing resolves that URI, the tap does nothing. Otherwise it offers the download
     * dialog.
     */
    private void toXiaopang() {
        if (AppUtils.isAppInstalled(this, "com.belbeto.member")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("xknyuri://vip/coupons?value=0"));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }else {
            showInstallDialog();
        }
    }

    private void showInstallDialog() {
        CommonCheckDialog dialog = CommonCheckDialog
                .newInstance("您还未下载“联盟王子App”\n请先下载后再去使用优惠券", "温馨提示",
                        "取消", "确定");
        // Only the confirm button gets a listener, and it leads to the store or download page.
        dialog.addOnClickSureListener(new CommonCheckDialog.OnClickRightCallback() {
                    @Override
                    public void onClickSure() {
                        jumpAppPlay();
                    }
                });

        dialog.show(getSupportFragmentManager());
    }

    /**
     * Tries the app store details page first; if no activity handles the market scheme, it opens
     * the download page in a browser instead.
     */
    private void jumpAppPlay(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.belbeto.member"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getPackageManager()) != null) {//可以接收
            startActivity(intent);
        } else {//没有应用市场，通过浏览器跳转
            Intent intent2 = new Intent(Intent.ACTION_VIEW);
            intent2.setData(Uri.parse("https://download.example/"));
            startActivity(intent2);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The toolbar subtitle opens the bill list for the current user, with an empty time value.
        if (v.getId() == R.id.tool_subtitle) {
            Bundle bundle = new Bundle();
            bundle.putString("id", LoginHelp.instance().getUserId());
            bundle.putString("time", "");
            startActivity(RewardBillActivity.class, bundle);
        }
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        if (what == 88 && t != null) {
            //获取奖励总额
            bean = (MyRewardTotalBean) t;
            // Server strings are shown as they arrive, with no formatting here.
            mTvCashPriceAll.setText(bean.getIncomeAmount());
            mTvCashingPrice.setText(bean.getAwardGoing());
            mTvWithDrawAmount.setText(bean.getCanWithdraw());
            mTvCashProcessingPrice.setText(bean.getAmountWithdrawing());
            mTvCashWithDrawed.setText(bean.getAlreadyWithdraw());

            mTvUseAmount.setText(bean.getCanUseCouponPrice());
            mTvCardPriceAll.setText(bean.getIncomeCouponPrice());
            mTvCardingPrice.setText(bean.getCouponPriceGoing());
            mTvCardProcessingPrice.setText(bean.getUsedCouponPrice());

            // The notice shows only when the server sets the flag; tapping it opens the failure
            // details.
            tvNotice.setVisibility(bean.isShowNotifyFlag() ? View.VISIBLE : View.GONE);
        }

        if (what == 2) {
            judge((IdentityInfoBean) t);
        }

        if (what == 5) {
            if (null == t) return;
            mPlatformAccountBean = (PlatformAccountBean) t;
        }

        if (what == 1) {
            dealGetUserInfoRemoteData(what, t);
        }

        if (what == 77) {//提现
            if (null == t) {
                CustomToast.show(RewardHasGetActivity.this, "提现失败", 2);
                return;
            }
            // The post makes the observer in initListener reload the totals. The success view then
            // shows the typed amount, and the amount popup is closed last.
            LiveEventBus.get("withdraw:update_refresh").post(1);
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(new BottomHadWithDrawView(this, withDrawDoneAmount))
                    .show();
            if (null != inputView) inputView.dismiss();
        }
    }

    /**
     * The checks run in order and each one can stop the flow. Switch off shows the server's off
     * message. An open status other than 4 shows the status dialog. An empty bank field opens the
     * identity form, and a missing account triggers a re-query. Only when all pass does the amount
     * popup open; for example, status 2 shows the review-pending dialog and no popup.
     */
    private void judge(IdentityInfoBean identityInfoBean) {
        boolean withdrawSwitch = identityInfoBean.getWithdrawSwitch().isSwitchFlag();
        if (!withdrawSwitch) {
            CommonTipDialog.newInstance(identityInfoBean.getWithdrawSwitch().getOffMsg(), "", "我知道了")
                    .show(getSupportFragmentManager());
            return;
        }

        // With no open status at all, the review check is skipped and the bank check decides.
        if (identityInfoBean.getOpenStatus() != null) {
            int status = identityInfoBean.getOpenStatus().getStatus();
            if (status != 4) {
                updateStatus(status);
                return;
            }
        }

        if (TextUtils.isEmpty(identityInfoBean.getBindBank())) {//没有填写身份信息
            IdentityInfoActivity.toActivity(this, true, true
            );
        } else if (null == mPlatformAccountBean) {
            // The re-query only stores the account through code 5 and does not reopen anything, so
            // the user must tap withdraw again.
            mRewardPresenter.queryDeliveryPlatformAccount();
        } else {
            // The popup receives the bound bank value, the minimum withdrawal formatted by
            // showPrice, the bean's getMaxiNum value and the withdrawable amount. Its callback
            // fires with the amount the user entered.
            inputView = new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .autoOpenSoftInput(true)
                    .asCustom(new BottomInputWithDrawView(this
                            , identityInfoBean.getBindBank()
                            , BigDecimalUtil.getInstance().showPrice(mPlatformAccountBean.minWithdraw)
                            , bean.getMaxiNum()
                            , bean.getCanWithdraw()
                            , amount -> {
                        // The raw text is stored for the success view, while only the converted
                        // value moves on to the password step.
                        withDrawDoneAmount = amount;
                        // The amount is sent as a string of the yuan value times 100, since the
                        // dialog converts it back for display and submit forwards it unchanged;
                        // "12.5" becomes "1250", as whole cents.
                        showPassword(String.valueOf(BigDecimalUtil.getInstance().getServicePrice(amount)));
                    }));

            inputView.show();
        }
    }

    /**
     * Asks for confirmation before dialing the service number; both buttons close the dialog
     * first.
     */
    private void showCallDialog() {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance("4000000000", "确定拨打");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                dialog.dismiss();
                callPhone("4000000000");
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    // 1 信息待完善
    // 2 信息审核中
    // 3 信息审核不通过
    // 4 信息审核通过
    private void updateStatus(int status) {
        // Statuses 1 and 3 offer a correction through the identity form, while 2 offers only an
        // acknowledgement; every case offers the service call on the left button. Any other value
        // shows nothing, and judge never passes 4 here.
        switch (status) {
            case 1:
                CommonCheckDialog dialog1 = CommonCheckDialog.newInstance("您上传的身份证或银行卡正反面图片不规范，请重新上传", "温馨提示",
                        "联系客服", "核实并更正", true);
                dialog1.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                    @Override
                    public void onClickLeftBtn() {
                        showCallDialog();
                    }

                    @Override
                    public void onClickRightBtn() {
                        IdentityInfoActivity.toActivity(RewardHasGetActivity.this, true, true);
                    }
                });
                dialog1.show(getSupportFragmentManager());
                break;
            case 2:
                CommonCheckDialog dialog2 = CommonCheckDialog.newInstance("平台工作人员将在1个工作日内审核您的资料，请耐心等待", "温馨提示",
                        "联系客服", "我知道了", true);
                dialog2.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                    @Override
                    public void onClickLeftBtn() {
                        showCallDialog();
                    }

                    @Override
                    public void onClickRightBtn() {
                    }
                });
                dialog2.show(getSupportFragmentManager());
                break;
            case 3:
                CommonCheckDialog dialog3 = CommonCheckDialog.newInstance("您编辑的提现资料有误请更正后重新提交", "温馨提示",
                        "联系客服", "核实并更正", true);
                dialog3.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                    @Override
                    public void onClickLeftBtn() {
                        showCallDialog();
                    }

                    @Override
                    public void onClickRightBtn() {
                        IdentityInfoActivity.toActivity(RewardHasGetActivity.this, true, true);
                    }
                });
                dialog3.show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Only a DeliveryInfoBean updates the flag; any other payload type leaves it unchanged.
     */
    private void dealGetUserInfoRemoteData(int what, Object t) {
        if (null == t) return;
        if (t instanceof DeliveryInfoBean) {
            DeliveryInfoBean deliveryInfoBean = (DeliveryInfoBean) t;
            hasSetWithdrawPwd = deliveryInfoBean.getSetPwdFlag() == 1;
        }
    }

    /**
     * With no password set, this opens WithdrawPwdActivity with type 0 and drops the amount, so
     * the user has to start the withdrawal again afterwards. Otherwise the dialog shows the amount
     * converted back through showPrice.
     */
    private void showPassword(String amount) {
        if (!hasSetWithdrawPwd) {
            ToastUtils.showShort("请先设置提现密码");
            Intent intent = new Intent(this, WithdrawPwdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        PasswordDialog dialog = PasswordDialog.newInstance(BigDecimalUtil.getInstance().showPrice(amount));
        dialog.addOnListener(new PasswordDialog.OnDialogClickListener() {
            @Override
            public void passwordFinish(String password) {
                // An empty result from the dialog opens WithdrawPwdActivity with type 1, instead
                // of the type 0 used when no password exists, and nothing is submitted.
                if (TextUtils.isEmpty(password)) {
                    Intent intent = new Intent(RewardHasGetActivity.this, WithdrawPwdActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    submit(password, amount);
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    //提交提现
    private void submit(String pwd, String amount) {
        // Sends the password, user id, a null third argument and the converted amount; the result
        // returns as code 77 in onRemoteDataCallBack.
        mRewardPresenter.addDeliveryCashLog(pwd,
                LoginHelp.instance().getUserId(), null, String.valueOf(amount));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_has_get;
    }

    /**
     * This screen ignores the banner and audit callbacks of the contract; they are left empty.
     */
    @Override
    public void onRemote_GetInviteBannerSuccess(InviteBanner inviteBanner) {
    }

    @Override
    public void onRemote_GetInviteBannerFail(String errorInfo) {

    }

    @Override
    public void onRemote_AuditGetStatus(int status) {
    }

}
