/*
 * Shows the account summary: total profit, withdrawable, withdrawing and withdrawn amounts, plus a
 * list of shop accounts. The data comes from MyAccountPresenter through the MyAccountContract
 * callbacks. Pull-to-refresh, and a "Withdraw:refresh" event, both reload the account. Refresh is
 * enabled only while the app bar is fully expanded. Withdrawal first fetches identity info and
 * opens WithdrawActivity only when its withdraw switch is on. Contacting service uses a cached
 * phone number, or fetches it via getAbout before showing the call dialog.
 */
package com.belbeto.dispatch.module.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.login.entity.IdentityInfoBean;
import com.belbeto.dispatch.module.my.entity.AboutEty;
import com.belbeto.dispatch.module.my.entity.MyAccountInfoBean;
import com.belbeto.dispatch.module.my.view.adapter.MyAccountAdapter;
import com.belbeto.dispatch.module.my.view.presenter.MyAccountPresenter;
import com.belbeto.dispatch.module.my.view.presenter.contract.MyAccountContract;
import com.belbeto.dispatch.network.IPresenterListener;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.StatusBar;

/**
 * 我的账户页面
 */
public class MyAccountActivity2 extends StatusBarActivity implements MyAccountContract, SwipeRefreshLayout.OnRefreshListener {
    private MyAccountPresenter myAccountPresenter;
    /**
     * Null until the first onRemote_GetMyAccountSuccess. Both withdraw paths check it before
     * reading the unwithdrawn amount.
     */
    private MyAccountInfoBean mAccountInfo;
    private SwipeRefreshLayout swipeRefresh;
    private MyAccountAdapter adapter;
    /**
     * Taken from the "time" extra and only forwarded to MyBillActivity, where it is the earliest
     * date of its month picker.
     */
    private String userCreatedDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account2;
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Stays null when the extra is missing.
                userCreatedDate = bundle.getString("time");
            }
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //状态栏
        StatusBar.addStatusView(getView(R.id.tool_back), this);

        addOnClickListener(R.id.tool_back);
        initSwipe();
        initRecycler();

        AppBarLayout abLayout = findViewById(R.id.appbar_layout);
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) abLayout.getLayoutParams()).getBehavior();
        // Returning true lets the app bar be dragged by touches on the bar itself, not only by
        // scrolling the list.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return true;
            }
        });

        abLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative while it collapses,
                // so an offset of -40 turns refresh off. A pull then moves the bar back down
                // instead of starting a refresh.
                if (verticalOffset >= 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Passes the current user id and the creation date received in getData to the bill page.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_sub_title), (view) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", LoginHelp.instance().getUserId());
            bundle.putString("time", userCreatedDate);
            startActivity(MyBillActivity.class, bundle);
        });
        //提现申请成功 刷新界面
        LiveEventBus.get("Withdraw:refresh", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The observer is bound to this activity's lifecycle. It reloads the whole account
                // after a withdrawal succeeds elsewhere.
                myAccountPresenter.getMyAccount();
            }
        });
    }

    private void initSwipe() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initRecycler() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAccountAdapter(10);
        adapter.setEmptyLayoutContent(R.drawable.empty_task, "抱歉！暂无数据");
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The presenter is created here, so onRefresh, toWithdraw, toContactService and the event
        // observer all use this instance.
        myAccountPresenter = new MyAccountPresenter(this, mLifecycle, this);
        myAccountPresenter.getMyAccount();
    }

    public void toWithdraw(View view) {
        // Taps made before the account has loaded are ignored.
        if (mAccountInfo == null) {
            return;
        }
        // A dedicated listener is passed, so this result is handled here and not in
        // onRemoteDataCallBack. The code argument i is not checked.
        myAccountPresenter.getIdentityInfo(new IPresenterListener() {
            @Override
            public void onRemoteDataCallBack(int i, Object t) {
                IdentityInfoBean identityInfoBean = (IdentityInfoBean) t;
                // When withdrawal is switched off, the server's off message is shown instead of
                // opening the withdraw page.
                if (!identityInfoBean.getWithdrawSwitch().isSwitchFlag()) {
                    CommonTipDialog.newInstance(identityInfoBean.getWithdrawSwitch().getOffMsg(), "", "我知道了")
                            .show(getSupportFragmentManager());
                } else {
                    Bundle bundle = new Bundle();
                    // The amount comes from getDeliveryTotalUnWithdraw, not from the display
                    // string shown in tv_withdraw_available.
                    bundle.putString("amount", mAccountInfo.getDeliveryTotalUnWithdraw());
                    bundle.putString("fullAmount", "1000");
                    startActivity(WithdrawActivity.class, bundle);
                }
            }
        });
    }


    public void toContactService(View view) {
        // A number cached by an earlier getAbout lets later taps skip the network call.
        if (!TextUtils.isEmpty(CacheHelp.instance().getCustomerMobile())) {
            showCallDialog();
        } else {
            myAccountPresenter.getAbout();
        }
    }

    private void showCallDialog() {
        // The dialog shows the number as its text. The right button dials it and the left one only
        // dismisses.
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(CacheHelp.instance().getCustomerMobile(), "确定拨打");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                dialog.dismiss();
                // The number is read from the cache again at click time, not captured when the
                // dialog is built.
                callPhone(CacheHelp.instance().getCustomerMobile());
            }
        });
        dialog.show(getSupportFragmentManager());
    }


    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Handles identity info delivered under code 2. Unlike the listener in toWithdraw, it
        // shows the off message with a title, and it checks mAccountInfo only after the switch
        // check. So the off message appears even before the account has loaded.
        if (what == 2) {
            IdentityInfoBean identityInfoBean = (IdentityInfoBean) t;
            if (!identityInfoBean.getWithdrawSwitch().isSwitchFlag()) {
                CommonTipDialog.newInstance(identityInfoBean.getWithdrawSwitch().getOffMsg(), "温馨提示", "我知道了")
                        .show(getSupportFragmentManager());
            } else {
                if (mAccountInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("amount", mAccountInfo.getDeliveryTotalUnWithdraw());
                bundle.putString("fullAmount", "1000");
                startActivity(WithdrawActivity.class, bundle);
            }
        }
    }

    @Override
    public void onRemote_GetMyAccountSuccess(MyAccountInfoBean myAccountInfoBean) {
        // The spinner is stopped on both success and failure, so a failed refresh does not leave
        // it spinning.
        swipeRefresh.setRefreshing(false);
        mAccountInfo = myAccountInfoBean;
        setText(R.id.tv_total_profit, myAccountInfoBean.getTotalAmountForShow());
        setText(R.id.tv_withdraw_available, mAccountInfo.getTotalUnWithdrawForShow());
        setText(R.id.tv_withdraw_ing, mAccountInfo.getTotalWithdrawIngForShow());
        setText(R.id.tv_drawed, mAccountInfo.getTotalWithdrawForShow());
        // The list's own size is passed as the total, so the count given equals the items supplied
        // in this single response.
        adapter.setLoadMoreData(myAccountInfoBean.getShopAccoutVOList(), myAccountInfoBean.getShopAccoutVOList().size(), 9);
    }

    @Override
    public void onRemote_GetMyAccountFail(String msg) {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRemote_GetAboutSuccess(AboutEty aboutEty) {
        // A non-empty phone is cached and dialled through the same dialog used when a cache hit
        // occurs.
        if (!TextUtils.isEmpty(aboutEty.getCustomerPhone())) {
            CacheHelp.instance().putCustomerMobile(aboutEty.getCustomerPhone());
            showCallDialog();
        } else {
            showToast("未获取到客服电话");
            // Hiding the entry on empty or failed results stops further taps from retrying
            // getAbout.
            setVisibility(R.id.tv_contact_service, View.GONE);
        }
    }

    @Override
    public void onRemote_GetAboutFail(String msg) {
        showToast("未获取到客服电话");
        setVisibility(R.id.tv_contact_service, View.GONE);
    }


    @Override
    public void onRefresh() {
        // Refresh reloads the whole account, with no page number involved.
        myAccountPresenter.getMyAccount();
    }

    @Override
    protected boolean isDark() {
        return false;
    }

    @Override
    protected boolean offsetRoot() {
        return false;
    }
}
