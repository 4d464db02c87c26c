/*
 * A bottom popup for binding or unbinding a WeChat account and withdrawing money to it. On
 * creation it sends three presenter requests. Each result comes back through onRemoteDataCallBack
 * under a numeric code, and that code decides which field the popup updates. Binding starts a
 * WeChat auth request, whose response arrives on the "COMMAND_SENDAUTH" bus event and is passed to
 * deliveryWithdrawBind. A withdrawal runs through a chain: the amount popup, then an optional
 * real-name popup, then either the password dialog or the password setup screen, then
 * addDeliveryCashLog, and finally a success popup on code 77.
 */
package com.belbeto.dispatch.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.my.entity.PlatformAccountBean;
import com.belbeto.dispatch.module.my.entity.WechatInfoBean;
import com.belbeto.dispatch.module.my.view.activity.WithdrawPwdActivity;
import com.belbeto.dispatch.module.my.view.presenter.WithdrawByPlatPresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.thirdparty.WechatUtil;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.noober.background.view.BLConstraintLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vallevan.baselib.tools.CustomToast;

/**
 * Modal Bottom Popup
 */
public class BottomAuthorizeWechatView extends BottomPopupView implements IPresenterListener {
    private TextView mContent;
    BLConstraintLayout constrainWechat;
    private FragmentActivity activity;
    private ImageView ivClose, ivAvatar;
    private TextView btnGetCash;
    private TextView topTitle, topSubTitle, tvAuthText, tvRealName;
    /**
     * Amounts in yuan as strings, taken from the caller. The first two are passed on to the amount
     * popup; wechatRealNameAmount is the threshold at or above which a real name is required when
     * the bound account has none.
     */
    private String canWithDraw, maxWithDraw, wechatRealNameAmount;
    /**
     * The last auth code sent for binding. A response that carries the same code again is treated
     * as a failure, so the same code is never bound twice.
     */
    private String wechatCode;
    WithdrawByPlatPresenter mWithdrawByPlatPresenter;
    WechatInfoBean mWechatInfoBean;
    /**
     * Set to true only by codes 2 and 3 and never reset. Together with a non-null mWechatInfoBean
     * it decides the bound state.
     */
    private boolean isGetWechatReqestSuccess = false;
    /**
     * Filled from the user info result (code 1). showPassword uses it to choose between the
     * password dialog and the password setup screen.
     */
    private boolean hasSetWithdrawPwd = false;
    private PlatformAccountBean mPlatformAccountBean;//平台账户信息
    /**
     * Kept so that a successful withdrawal (code 77) can also close the amount popup.
     */
    private BasePopupView inputView;//输入提现金额
    /**
     * Blocks a second WeChat auth request while one is pending. It is cleared by an auth failure
     * and by codes 2 and 4.
     */
    private boolean isSendingReqWechat = false;

    public BottomAuthorizeWechatView(FragmentActivity context, String canWithDraw, String maxWithDraw, String wechatRealNameAmount) {
        super(context);
        this.activity = context;
        this.canWithDraw = canWithDraw;
        this.maxWithDraw = maxWithDraw;
        this.wechatRealNameAmount = wechatRealNameAmount;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        btnGetCash = findViewById(R.id.btnGetCash);
        //输入提现金额
        btnGetCash.setOnClickListener(v -> {
            // mPlatformAccountBean stays null until code 5 delivers it, so an early tap only shows
            // a toast. updateWechatInfo enables this button only in the bound state, where
            // mWechatInfoBean is non-null.
            if (mPlatformAccountBean == null) {
                CustomToast.show(getContext(), "未获取到正确的可提现信息", 2);
                return;
            }
            inputView = new XPopup.Builder(activity).moveUpToKeyboard(false).autoOpenSoftInput(true)
                    .asCustom(new BottomInputWithDrawView(activity, mWechatInfoBean.nickname,
                            BigDecimalUtil.getInstance().showPrice(mPlatformAccountBean.minWithdraw), maxWithDraw, canWithDraw, new BottomInputWithDrawView.IDoneListener() {
                        @Override
                        public void onDone(String amount) {
                            // Kept in yuan, exactly as typed, for the success popup shown on code
                            // 77.
                            withDrawDoneAmount = amount;
                            checkIsShowPwdDialog(amount);
                        }
                    })).show();
        });

        mContent = findViewById(R.id.content);
        tvRealName = findViewById(R.id.tvRealName);
        topSubTitle = findViewById(R.id.topSubTitle);
        tvAuthText = findViewById(R.id.tvAuthText);
        topTitle = findViewById(R.id.topTitle);
        ivAvatar = findViewById(R.id.ivAvatar);
        ivClose = findViewById(R.id.ivClose);

        // In the bound state a tap asks for confirmation and then unbinds. In the unbound state it
        // starts WeChat authorization. The result of either arrives through onRemoteDataCallBack.
        AppUtils.preventRepeatedClick(this, constrainWechat = findViewById(R.id.constrainWechat), v -> {
            if (isBindWechated()) {
                String content = "确定解绑此微信，解绑后不可使用 (" + mWechatInfoBean.nickname + ")提现，确定解绑？";
                CommonCheckDialog dialog = CommonCheckDialog.newInstance(content, "温馨提示", "取消", "确定");
                dialog.addOnClickSureListener(new CommonCheckDialog.OnClickRightCallback() {
                    @Override
                    public void onClickSure() {
                        mWithdrawByPlatPresenter.deliveryWithdrawDelete(mWechatInfoBean.id);
                    }
                });
                dialog.show(activity.getSupportFragmentManager());
            } else {
                if (isSendingReqWechat == true) return;
                // The flag is set before the request goes out, so taps made before the response
                // arrives are ignored.
                isSendingReqWechat = true;
                WechatUtil.sendReqGetCode(getContext());
            }
        });

        ivClose.setOnClickListener(v -> dismiss());

        // The presenter gets this popup as its listener, so every request below reports back
        // through onRemoteDataCallBack. Replies can come in any order, because each code updates
        // only its own field.
        mWithdrawByPlatPresenter = new WithdrawByPlatPresenter(getContext(), getLifecycle(), this);

        mWithdrawByPlatPresenter.deliveryWithdrawGet();
        mWithdrawByPlatPresenter.getUserInfo(LoginHelp.instance().getUserId());
        mWithdrawByPlatPresenter.queryDeliveryPlatformAccount();//平台可提现账户信息

        // The observer is removed before it is added, so it is never registered twice if onCreate
        // runs again. The observation is tied to this popup's lifecycle.
        LiveEventBus.get("COMMAND_SENDAUTH", SendAuth.Resp.class).removeObserver(obs);
        LiveEventBus.get("COMMAND_SENDAUTH", SendAuth.Resp.class).observe(this, obs);
        LiveEventBus.get("PWD:SET_task", Integer.class).removeObserver(setPwdObs);
        // After the password is set, the user info is reloaded so hasSetWithdrawPwd picks up the
        // new flag.
        LiveEventBus.get("PWD:SET_task", Integer.class).observe(this, setPwdObs);
    }

    String withDrawDoneAmount;

    /**
     * Compares the yuan amount with wechatRealNameAmount. With a threshold of "200" and an empty
     * realName, "250" opens the name popup first while "150" goes straight to the password step.
     * When the name step is skipped, inputRealName keeps whatever an earlier entry stored, or
     * null.
     */
    final void checkIsShowPwdDialog(String amount) {
        //微信实名提现额度以上需要输入姓名
        if (BigDecimalUtil.getInstance().getDoubleValue(amount) >= BigDecimalUtil.getInstance().getDoubleValue(wechatRealNameAmount) && TextUtils.isEmpty(mWechatInfoBean.realName)) {
            new XPopup.Builder(activity).moveUpToKeyboard(false)
                    .asCustom(new BottomWithDrawNameView(activity, new BottomWithDrawNameView.IDoneListener() {
                        @Override
                        public void onDone(String realName) {
                            inputRealName = realName;
                            // The amount is converted from yuan to whole fen for the password and
                            // submit steps. For example, "12.5" becomes "1250" and "0.29"
                            // becomes "29".
                            showPassword(String.valueOf(BigDecimalUtil.getInstance().getServicePrice(amount)));

                        }
                    })).show();

        } else {
            showPassword(String.valueOf(BigDecimalUtil.getInstance().getServicePrice(amount)));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    Observer<SendAuth.Resp> obs = new Observer<SendAuth.Resp>() {
        @Override
        public void onChanged(SendAuth.Resp resp) {
            // errCode 0 is the WeChat SDK's success code, and it is checked first so resp.code is
            // read only on success. A failure or a repeated code clears the pending flag so the
            // user can try again.
            if (resp.errCode == 0 && !resp.code.equals(wechatCode)) {
                wechatCode = resp.code;
                mWithdrawByPlatPresenter.deliveryWithdrawBind(wechatCode);
            } else       {
                isSendingReqWechat = false;
                CustomToast.show(getContext(), "微信授权失败,请重试", 2);
            }
        }
    };


    /**
     * The payload is ignored; the event is only a signal to reload user info.
     */
    Observer<Integer> setPwdObs = new Observer<Integer>() {
        @Override
        public void onChanged(Integer refresh) {
            mWithdrawByPlatPresenter.getUserInfo(LoginHelp.instance().getUserId());
        }
    };

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_authorize_wechat;
    }

    /**
     * Switches the views between the bound state (nickname, real-name line shown only when it is
     * non-empty, withdraw button enabled) and the unbound state (authorize prompt, withdraw button
     * disabled).
     */
    private void updateWechatInfo() {
        if (isBindWechated()) {
            constrainWechat.setSelected(true);
            Glide.with(this).load("").circleCrop().placeholder(R.drawable.icon_wechat_default).
                    into(ivAvatar);
            topTitle.setText(mWechatInfoBean.nickname);
            tvRealName.setVisibility(TextUtils.isEmpty(mWechatInfoBean.realName) ? GONE : VISIBLE);
            tvRealName.setText(String.format("姓名：%s(已校验)", mWechatInfoBean.realName));

            topSubTitle.setText("可解除绑定后换其他微信");
            tvAuthText.setText("解绑");
            btnGetCash.setEnabled(true);
        } else {
            tvRealName.setVisibility(GONE);
            constrainWechat.setSelected(false);
            Glide.with(this).load(R.drawable.icon_wechat_default).
                    into(ivAvatar);
            topTitle.setText("授权微信登录");
            topSubTitle.setText("提现前必须授权微信");
            tvAuthText.setText("授权");
            btnGetCash.setEnabled(false);
        }
    }

    /**
     * Code 4 sets the bean to null, which makes this false after an unbind even though the success
     * flag stays true.
     */
    private boolean isBindWechated() {
        return mWechatInfoBean != null && isGetWechatReqestSuccess;
    }

    // 最大高度为屏幕高度的70%
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .7f);
    }


    /**
     * Any data that is not a DeliveryInfoBean is ignored, leaving the flag unchanged.
     */
    private void dealGetUserInfoRemoteData(int what, Object data) {
        if (data == null) return;
        if (data instanceof DeliveryInfoBean) {
            hasSetWithdrawPwd = ((DeliveryInfoBean) data).getSetPwdFlag() == 1;
        }
    }


    /**
     * canWithDrawMoney is in fen, and showPrice turns it back into a display price for the dialog.
     * Without a password the user is sent to WithdrawPwdActivity with type 0. An empty result from
     * the dialog opens it with type 1. Any other result submits the withdrawal.
     */
    private void showPassword(String canWithDrawMoney) {
        if (!hasSetWithdrawPwd) {
            ToastUtils.showShort("请先设置提现密码");
            Intent intent = new Intent(getContext(), WithdrawPwdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            PasswordDialog passwordDialog = PasswordDialog.newInstance(BigDecimalUtil.getInstance().showPrice(canWithDrawMoney));
            passwordDialog.addOnListener(new PasswordDialog.OnDialogClickListener() {
                @Override
                public void passwordFinish(String str) {
                    if (TextUtils.isEmpty(str)) {
                        Intent intent = new Intent(getContext(), WithdrawPwdActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    } else {
                        submit(str, canWithDrawMoney);
                    }
                }
            });
            passwordDialog.show(activity.getSupportFragmentManager());
        }
    }

    /**
     * Filled only by the real-name popup and sent along with every withdrawal.
     */
    private String inputRealName;

    private void submit(String pwd, String withDrawMoney) {
        // Sends the password, the user id, the real name and the amount in fen. The outcome comes
        // back through onRemoteDataCallBack.
        mWithdrawByPlatPresenter.addDeliveryCashLog(pwd, LoginHelp.instance().getUserId(), inputRealName, String.valueOf(withDrawMoney));
    }

    @Override
    public void onRemoteDataCallBack(int what, Object data) {
        switch (what) {
            case 77: {
                // Null data means the withdrawal failed, so only a toast is shown.
                if (data == null) {
                    CustomToast.show(getContext(), "提现失败", 2);
                    return;
                }
                //提现成功后刷新外面列表
                LiveEventBus.get("withdraw:update_refresh").post(1);

                // The success popup gets the yuan amount as typed. The amount popup and this popup
                // are then closed.
                new XPopup.Builder(activity).moveUpToKeyboard(false)
                        .asCustom(new BottomHadWithDrawView(activity, withDrawDoneAmount)).show();
                //关闭输入框
                if (inputView != null) inputView.dismiss();

                dismiss();
            }
            break;
            case 78: {
                CustomToast.show(getContext(), "请先设置提现密码", 2);
            }
            break;
            case 5: {
                // Null data leaves mPlatformAccountBean unset, so the withdraw button keeps
                // showing its toast.
                if (data == null) return;
                mPlatformAccountBean = (PlatformAccountBean) data;
            }
            break;
            case 4:
                // Clears the account and redraws the views in the unbound state.
                isSendingReqWechat = false;
                mWechatInfoBean = null;
                updateWechatInfo();
                break;
            case 2: {
                // Unlike code 3, this also releases the pending-auth flag.
                isSendingReqWechat = false;
                isGetWechatReqestSuccess = true;
                mWechatInfoBean = (WechatInfoBean) data;
                updateWechatInfo();
            }
            break;

            case 3: {//获取微信信息成功
                isGetWechatReqestSuccess = true;
                mWechatInfoBean = (WechatInfoBean) data;
                updateWechatInfo();
            }
            break;
            case 1: {
                dealGetUserInfoRemoteData(what, data);
            }
            break;
        }
    }

}
