/*
 * Drives a withdrawal page that lists per-shop withdrawable balances, shows the bound bank method
 * and the account's opening status, and submits password-protected withdrawals. Every data request
 * goes through WithdrawByPlatPresenter, and its results all come back through onRemoteDataCallBack
 * keyed by an integer, so that method is where fields get filled and views get updated.
 * refreshData sends the user-info, identity-info and account requests together, and their results
 * can arrive in any order, so updatePlatFormAdapterOption waits until both the account and the
 * identity data are present. A withdrawal starts at a list row's button and passes bind, password
 * and amount-cap checks before an MD5-hashed submission; a success result opens a dialog whose
 * confirm reloads the page.
 */
package com.belbeto.dispatch.module.my.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.PaginationData;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.PasswordDialog;
import com.belbeto.dispatch.dialog.WechatWithdrawFailDialog;
import com.belbeto.dispatch.dialog.WithdrawBankSuccessDialog;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.login.view.activity.IdentityInfoActivity;
import com.belbeto.dispatch.module.my.entity.PlatformAccountBean;
import com.belbeto.dispatch.module.my.view.activity.WithdrawPwdActivity;
import com.belbeto.dispatch.module.my.view.adapter.WithdrawByPlatFormAdapter;
import com.belbeto.dispatch.module.my.view.presenter.WithdrawByPlatPresenter;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.Encryption;
import com.belbeto.dispatch.tools.LoginHelp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vallevan.baselib.base.BaseFragment;

/**
 * 平台账户提现
 */
public class WithdrawByPlatFromFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, IPresenterListener, OnItemChildClickListener, OnLoadMoreListener {

    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private TextView tvWithdrawTips;
    /**
     * 是否设置了提现密码
     */
    private boolean hasSetWithdrawPwd = false;
    /**
     * 签约审核状态
     */
    private int auditStatus;
    /**
     * Bound withdrawal method text taken from the identity info; a non-empty value, together with
     * isGetWechatReqestSuccess, is what isBindWechated treats as bound.
     */
    private String bindBank;
    private TextView tvErrorHints;
    private ConstraintLayout top_ly;
    private TextView tvModify;
    /**
     * Last SendAuth code already sent for binding, kept so a repeated delivery of the same code
     * does not bind twice.
     */
    private String wechatCode;
    private WithdrawByPlatFormAdapter mWithdrawByPlatFormAdapter;
    private WithdrawByPlatPresenter mWithdrawByPlatPresenter;
    /**
     * Opening status copied from the identity info; 0 (the default before any identity result)
     * makes updatePlatFormAdapterOption skip, and only 4 enables the withdraw option.
     */
    private int openStatus;
    private LinearLayout llErrorView;
    /**
     * Set true once the identity result arrives and never reset here, so later refreshes keep
     * treating the identity data as loaded.
     */
    private boolean isGetWechatReqestSuccess = false;
    /**
     * Account summary from the account result; its maxWithdraw caps each row's withdrawal amount,
     * and it stays null until that result arrives.
     */
    private PlatformAccountBean mPlatformAccountBean;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tvRetry;
    private TextView tvMsg;

    @Override
    protected Object getContentLayout() {
        return R.layout.frag_withdraw_by_wechat;
    }


    public static WithdrawByPlatFromFragment newInstance(String param1, String param2) {
        WithdrawByPlatFromFragment fragment = new WithdrawByPlatFromFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
        // The presenter reports back to this fragment through the IPresenterListener callback, so
        // it must exist before refreshData or any click can fire.
        mWithdrawByPlatPresenter = new WithdrawByPlatPresenter(mContext, mLifecycle, this);
        tvWithdrawTips = rootView.findViewById(R.id.tvWithdrawTips);
        mIvIcon = rootView.findViewById(R.id.ivIcon);
        mTvTitle = rootView.findViewById(R.id.tvTitle);
        tvModify = rootView.findViewById(R.id.tvModify);
        mTvSubTitle = rootView.findViewById(R.id.tvSubTitle);
        tvErrorHints = rootView.findViewById(R.id.tvErrorHints);
        llErrorView = rootView.findViewById(R.id.llErrorView);
        tvRetry = rootView.findViewById(R.id.tvRetry);
        top_ly = rootView.findViewById(R.id.top_ly);
        tvMsg = rootView.findViewById(R.id.tvMsg);
        // 拦截错误页的点击，避免穿透到下层
        llErrorView.setOnClickListener(v -> {

        });
        // Header tap opens identity editing only while no withdrawal method is bound; updateStatus
        // later replaces this listener with a no-op for statuses 1 to 3.
        AppUtils.preventRepeatedClick(this, top_ly, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(bindBank)) {
                    IdentityInfoActivity.toActivity(getContext(), true, true);
                }
            }
        });
        AppUtils.preventRepeatedClick(this, rootView.findViewById(R.id.tvRetry), v -> {
            refreshData();
        });
        initSwipe(rootView);
        initRecycler(rootView);
        observerLiveBus();
    }

    @Override
    protected void firstShow() {
        // The initial load happens on first display rather than in initView, so views and the
        // adapter are ready before results come back.
        refreshData();
    }

    public void getUserinfo() {
        mWithdrawByPlatPresenter.getUserInfo(LoginHelp.instance().getUserId());
    }

    private void observerLiveBus() {
        // The observer is tied to this fragment's lifecycle; a success code (errCode 0) that
        // differs from the last one stored triggers a bind request, and the bind result later
        // comes back through the callback.
        LiveEventBus.get("COMMAND_SENDAUTH", SendAuth.Resp.class).observe(this, resp -> {
            if (resp.errCode == 0 && !resp.code.equals(wechatCode)) {
                wechatCode = resp.code;
                mWithdrawByPlatPresenter.deliveryWithdrawBind(wechatCode);
            }
        });
        // An external refresh event reloads everything through the same path as a swipe.
        LiveEventBus.get("withdraw:update_refresh", Integer.class).observe(this, integer -> {
            onRefresh();
        });
    }

    private void initSwipe(View rootView) {
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initRecycler(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Page size 10 is passed here and also read back through getPageSize when list pages
        // arrive.
        mWithdrawByPlatFormAdapter = new WithdrawByPlatFormAdapter(10);
        mWithdrawByPlatFormAdapter.getLMM().setOnLoadMoreListener(this);
        mWithdrawByPlatFormAdapter.setOnItemClickListener(this);
        mWithdrawByPlatFormAdapter.setOnItemChildClickListener(this);
        mWithdrawByPlatFormAdapter.setEmptyLayoutContent(R.drawable.empty_task, "抱歉！暂无数据");
        recyclerView.setAdapter(mWithdrawByPlatFormAdapter);
        // Starts the list with no items and no further page, so load-more does not fire before the
        // first real page is requested.
        mWithdrawByPlatFormAdapter.setLoadMoreData2(null, false, 10);
    }

    public void refreshData() {
        // Resetting to page 1 means the next list request rebuilds from the start; the page-1
        // request itself is only sent once the account result arrives (branch 5).
        mWithdrawByPlatFormAdapter.setPageNum(1);
        getUserinfo();
        mWithdrawByPlatPresenter.getIdentityInfo();
        mWithdrawByPlatPresenter.queryDeliveryPlatformAccount();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Any callback ends the swipe spinner, whichever request it answers.
        swipeRefresh.setRefreshing(false);
        switch (what) {
            case 51:
                // The error overlay stays visible until branch 5 receives a non-null account,
                // which is the only place that hides it again.
                llErrorView.setVisibility(View.VISIBLE);
                if (t instanceof ObjectEty) {
                    tvMsg.setText(((ObjectEty) t).getMessage());
                }
                break;
            case 1:
                dealGetUserInfoRemoteData(what, t);
                break;
            case 8:
                // Identity result: storing bindBank and setting the loaded flag before
                // updateWechatInfo makes the header show the bound state on this same pass.
                IdentityInfoBean identityInfoBean = (IdentityInfoBean) t;
                bindBank = identityInfoBean.getBindBank();
                isGetWechatReqestSuccess = true;
                updateWechatInfo();
                // Without an open status, openStatus keeps its previous value and the status hints
                // are left unchanged.
                if (identityInfoBean.getOpenStatus() != null) {
                    openStatus = identityInfoBean.getOpenStatus().getStatus();
                    updateStatus(identityInfoBean.getOpenStatus().getStatus(), identityInfoBean.getOpenStatus().getErrMsg());
                }
                updatePlatFormAdapterOption();
                break;
            case 3:
                updateWechatInfo();
                break;
            case 4:
                // After unbinding, the header and bottom option are redrawn from the current
                // fields.
                ToastUtils.showShort("已解除绑定");
                updateWechatInfo();
                updatePlatFormAdapterOption();
                break;
            case 5:
                // A null account result leaves the error overlay and old data as they are.
                if (t == null) {
                    return;
                }
                llErrorView.setVisibility(View.GONE);
                mPlatformAccountBean = (PlatformAccountBean) t;
                tvWithdrawTips.setVisibility(View.VISIBLE);
                // Tip text is filled with the formatted minimum and currently withdrawable
                // amounts.
                setText(R.id.tvWithdrawTips, getString(R.string.withdraw_platform_tips, BigDecimalUtil.getInstance().showPrice(mPlatformAccountBean.minWithdraw), BigDecimalUtil.getInstance().showPrice(mPlatformAccountBean.canWithdraw)));
                updatePlatFormAdapterOption();
                // The account summary is needed before rows can be withdrawn against its cap, so
                // page 1 of the list is only requested after it arrives.
                mWithdrawByPlatPresenter.queryDeliveryPlatformAccountList(1);
                break;
            case 6:
                // A null page is treated as an empty last page, which ends load-more.
                if (t == null) {
                    mWithdrawByPlatFormAdapter.setLoadMoreData2(null, false, mWithdrawByPlatFormAdapter.getPageSize());
                    return;
                }
                PaginationData data = (PaginationData) t;
                mWithdrawByPlatFormAdapter.setLoadMoreData2(data.getList(), data.isHasNextPage(), mWithdrawByPlatFormAdapter.getPageSize());
                break;
            case 7:
                // The branch-7 result is taken to be the withdrawn amount string.
                showWithDrawSuccess((String) t);
                break;
        }
    }

    /**
     * 更新底部栏参数（提现金额）
     */
    private void updatePlatFormAdapterOption() {
        // All three gates must pass, e.g. account loaded, identity loaded and openStatus 4 gives
        // setOptionData(true, maxWithdraw), while openStatus 2 gives setOptionData(false,
        // maxWithdraw).
        if (mPlatformAccountBean == null) {
            return;
        }
        if (!isGetWechatReqestSuccess) {
            return;
        }
        if (openStatus == 0) {
            return;
        }
        mWithdrawByPlatFormAdapter.setOptionData(openStatus == 4, mPlatformAccountBean.maxWithdraw);
    }

    private boolean isBindWechated() {
        // Both conditions are needed: a non-empty bindBank left over before the identity result
        // would not count.
        return !TextUtils.isEmpty(bindBank) && isGetWechatReqestSuccess;
    }

    private void dealGetUserInfoRemoteData(int what, Object t) {
        if (t == null) {
            return;
        }
        if (t instanceof DeliveryInfoBean) {
            DeliveryInfoBean deliverBean = (DeliveryInfoBean) t;
            // Only a flag of exactly 1 marks the password as set; 0 or any other value sends the
            // user to set one before withdrawing.
            hasSetWithdrawPwd = deliverBean.getSetPwdFlag() == 1;
            auditStatus = deliverBean.getDeliverSignCheckStatus();
        }
    }

    /**
     * 提现点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvWithdraw) {
            PlatformAccountBean.DataListBean bean = (PlatformAccountBean.DataListBean) adapter.getData().get(position);
            //总金额
            String strAmount = "" + bean.totalCanWithdraw;
            // The bind check runs before the cap is read, so a row tapped before the account
            // summary has loaded cannot get past this point while the identity data is still
            // missing.
            if (!isBindWechated()) {
                ToastUtils.showShort("请先绑定微信");
                return;
            }
            // Caps the amount, e.g. a row total of 300 with maxWithdraw 200 submits the string
            // form of 200.
            if (bean.totalCanWithdraw > mPlatformAccountBean.maxWithdraw) {
                strAmount = "" + mPlatformAccountBean.maxWithdraw;
            }

            showPassword(strAmount, bean.shopId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }


    private void showPassword(final String amount, String shopId) {
        if (!hasSetWithdrawPwd) {
            ToastUtils.showShort("请先设置提现密码");
            // With no password set, the password screen is opened for a result with request code 3
            // instead of showing the dialog.
            startActivity2Result(WithdrawPwdActivity.class, null, 3);
        } else {
            PasswordDialog dialog = PasswordDialog.newInstance(BigDecimalUtil.getInstance().showPrice(amount));
            dialog.addOnListener(new PasswordDialog.OnDialogClickListener() {
                @Override
                public void passwordFinish(String password) {
                    // An empty password from the dialog is handled as a request to go to the
                    // password screen with type 1 rather than as a submission.
                    if (TextUtils.isEmpty(password)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        startActivity(WithdrawPwdActivity.class, bundle);
                    } else {
                        submit(password, amount, shopId);
                    }
                }
            });
            dialog.show(getChildFragmentManager());
        }
    }

    private void submit(String pwd, String amount, String shopId) {
        // Only the MD5 hash of the password is sent; the result comes back through the callback as
        // branch 7.
        mWithdrawByPlatPresenter.addPlatformDeliveryFundLog(Encryption.md5(pwd), amount, shopId);
    }

    /**
     * 银行卡提现成功
     */
    private void showWithDrawSuccess(String amount) {
        // The dialog shows the formatted amount and the bound bank text; its confirm reloads the
        // whole page.
        WithdrawBankSuccessDialog dialog = WithdrawBankSuccessDialog.newInstance(BigDecimalUtil.getInstance().showPrice(amount), bindBank);
        dialog.setWechatWithdrawSuccessDialogListener(new WithdrawBankSuccessDialog.WechatWithdrawSuccessDialogListener() {
            @Override
            public void onClick() {
                refreshData();
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * 根据开通状态更新提示信息
     */
    private void updateStatus(int status, String errMsg) {
        // Statuses 1 to 3 show a link and a hint and replace the header tap with a no-op; 4 hides
        // both; any other value leaves the views as they are.
        switch (status) {
            case 1:// 身份证或银行卡正反面不规范
                tvModify.setVisibility(View.VISIBLE);
                // Overwrites the header listener from initView so tapping the header no longer
                // opens identity editing while the data is rejected.
                AppUtils.preventRepeatedClick(this, top_ly, view -> {
                });
                tvModify.setText("去修改");
                AppUtils.preventRepeatedClick(this, tvModify, view -> {
                    CommonCheckDialog dialog = CommonCheckDialog.newInstance("您上传的身份证或银行卡正反面图片不规范，请重新上传", "温馨提示", "联系客服", "核实并更正", true);
                    dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                        @Override
                        public void onClickLeftBtn() {
                            showCallDialog();
                        }

                        @Override
                        public void onClickRightBtn() {
                            IdentityInfoActivity.toActivity(getContext(), true, true);
                        }
                    });
                    dialog.show(getChildFragmentManager());
                });

                tvErrorHints.setVisibility(View.VISIBLE);
                tvErrorHints.setText("提现资料不规范（身份证或银行卡正反面图片问题）");
                break;
            case 2:// 审核中
                tvModify.setVisibility(View.VISIBLE);
                AppUtils.preventRepeatedClick(this, top_ly, view -> {
                });
                tvModify.setText("去查看");
                AppUtils.preventRepeatedClick(this, tvModify, view -> {
                    // Here the right button only closes the dialog, since there is nothing to
                    // correct while the review is pending.
                    CommonCheckDialog dialog = CommonCheckDialog.newInstance("平台工作人员将在1个工作日内审核您的资料，请耐心等待", "温馨提示", "联系客服", "我知道了", true);
                    dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                        @Override
                        public void onClickLeftBtn() {
                            showCallDialog();
                        }

                        @Override
                        public void onClickRightBtn() {

                        }
                    });

                    dialog.show(getChildFragmentManager());
                });

                tvErrorHints.setVisibility(View.VISIBLE);
                tvErrorHints.setText("提现资料审核中，请耐心等待");
                break;
            case 3:// 资料有误
                tvModify.setVisibility(View.VISIBLE);
                AppUtils.preventRepeatedClick(this, top_ly, view -> {
                });
                tvModify.setText("去修改");
                AppUtils.preventRepeatedClick(this, tvModify, view -> {
                    CommonCheckDialog dialog = CommonCheckDialog.newInstance("您编辑的提现资料有误请更正后重新提交", "温馨提示", "联系客服", "核实并更正", true);
                    dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
                        @Override
                        public void onClickLeftBtn() {
                            showCallDialog();
                        }

                        @Override
                        public void onClickRightBtn() {
                            IdentityInfoActivity.toActivity(getContext(), true, true);
                        }
                    });

                    dialog.show(getChildFragmentManager());
                });
                tvErrorHints.setVisibility(View.VISIBLE);
                // Unlike statuses 1 and 2, the hint text here comes from the server's error
                // message.
                tvErrorHints.setText(errMsg);
                break;
            case 4:// 已开通
                // Only hides the link and hint; the header keeps whichever click handler was last
                // attached.
                tvModify.setVisibility(View.GONE);
                tvErrorHints.setVisibility(View.GONE);
                break;
        }
    }

    final void showCallDialog() {
        CommonCheckDialog dialog;
        dialog = CommonCheckDialog.newInstance("4000000000", "确定拨打");
        ((CommonCheckDialog) dialog).addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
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
        dialog.show(getChildFragmentManager());
    }

    /**
     * 刷新提现方式信息
     */
    private void updateWechatInfo() {
        if (isBindWechated()) {
            // The bound state always shows the bank card placeholder image.
            Glide.with(this).load("")
                    .circleCrop()
                    .placeholder(R.drawable.img_bankcard)
                    .into(mIvIcon);
            mTvTitle.setText("提现至银行卡");

            mTvSubTitle.setVisibility(View.VISIBLE);
            SpanUtils.with(mTvSubTitle)
                    .append(bindBank)
                    .setForegroundColor(getResources().getColor(R.color.color_999999))
                    .create();
            // Clears any icons left on the subtitle view.
            mTvSubTitle.setCompoundDrawables(null, null, null, null);
            //底部的提现金额及提现按钮
            if (mPlatformAccountBean != null) {
                mWithdrawByPlatFormAdapter.setOptionData(openStatus == 4, mPlatformAccountBean.maxWithdraw);
            }
            mWithdrawByPlatFormAdapter.notifyDataSetChanged();
        } else {
            Glide.with(this).load(R.drawable.ic_add_).into(mIvIcon);
            mTvTitle.setText("添加提现方式");
            mTvSubTitle.setVisibility(View.GONE);
            // When unbound the option is always disabled, and 20000 is used as the cap until the
            // account summary has loaded.
            mWithdrawByPlatFormAdapter.setOptionData(false, mPlatformAccountBean != null ? mPlatformAccountBean.maxWithdraw : 20000);
            mWithdrawByPlatFormAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提现失败
     */
    private void showWithdrawFail() {
        WechatWithdrawFailDialog dialog = WechatWithdrawFailDialog.newInstance();
        dialog.setWechatWithdrawFailDialogListener(new WechatWithdrawFailDialog.WechatWithdrawFailDialogListener() {
            @Override
            public void onClick() {
                // Confirming the failure dialog reloads the page the same way a swipe does.
                refreshData();
            }
        });
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void onLoadMore() {
        // Requests whatever page number the adapter currently holds; results arrive as branch 6
        // and are appended through setLoadMoreData2.
        mWithdrawByPlatPresenter.queryDeliveryPlatformAccountList(mWithdrawByPlatFormAdapter.getPageNum());
    }
}
