/*
 * Lets the logged-in user tick shop accounts that hold unwithdrawn balances, choose a payout
 * account and submit one password-checked withdrawal for all ticked shops. On first show and on
 * every pull-to-refresh, refreshData asks the WithdrawPresenter for the payout account list, the
 * shop account list and the user info, and the answers come back through the WithdrawContract
 * callbacks. The selection lives in two places that must agree: each adapter item's local checked
 * flag, and the fields selectedCount and withdrawAmount. Item clicks and the select-all button
 * keep these in step, and each new shop list resets them. Submitting needs a selection, a chosen
 * payout account and a password, in that order.
 */
package com.belbeto.dispatch.module.my.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.PasswordDialog;
import com.belbeto.dispatch.dialog.WithdrawDialog;
import com.belbeto.dispatch.module.base.view.presenter.contract.WithdrawContract;
import com.belbeto.dispatch.module.login.entity.DeliveryInfoBean;
import com.belbeto.dispatch.module.my.entity.ShopWithdrawDto;
import com.belbeto.dispatch.module.my.entity.ShopWithdrawItemDto;
import com.belbeto.dispatch.module.my.entity.WithdrawAccountBean;
import com.belbeto.dispatch.module.my.entity.WithdrawEty;
import com.belbeto.dispatch.module.my.entity.WithdrawShopAccount;
import com.belbeto.dispatch.module.my.view.activity.WithdrawAddActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawApplySuccessActivity;
import com.belbeto.dispatch.module.my.view.activity.WithdrawPwdActivity;
import com.belbeto.dispatch.module.my.view.adapter.ShopAccountAdapter;
import com.belbeto.dispatch.module.my.view.presenter.WithdrawPresenter;
import com.belbeto.dispatch.network.entity.ObjectEty;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.Encryption;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.base.BaseFragment;
import com.vallevan.baselib.tools.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店提现
 */
public class WithdrawByShopFragment extends BaseFragment implements WithdrawContract, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener {

    /**
     * Filled from the factory arguments param1 and param2 in initData.
     */
    private String amount;
    private String fullAmount;

    /**
     * Kept equal to the number of adapter items whose local checked flag is set.
     */
    private int selectedCount = 0;//选择的个数
    /**
     * Number of items in the last loaded list that pass isWithdrawAllowed; comparing selectedCount
     * with it decides the select-all label.
     */
    private int totalCanSelectCount = 0;//允许可选择的总数

    private ShopAccountAdapter mShopAccountAdapter;
    private WithdrawPresenter mWithdrawPresenter;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tvSelectAll;
    /**
     * Decimal string sum of getTotalUnWithdrawIng over the checked items, built with
     * BigDecimalUtil; it is also passed to the success screen.
     */
    String withdrawAmount = "0";//实际提现的金额
    /**
     * Null or empty means no payout account is chosen. In that case tapping the top row opens the
     * add screen and withdrawal is refused.
     */
    private String withdrawTypeId;//记录选择的提现方式 的id
    /**
     * Taken from getWebchat of the chosen account and sent to the success screen as the wechat
     * extra.
     */
    private String withdrawAccount;
    /**
     * Assigned only when the server returns a non-empty list.
     */
    private List<WithdrawAccountBean> withdrawList;//提现账户列表
    /**
     * Set by the user info callback; until that callback arrives it stays false, so showPassword
     * sends the user to the password setup screen.
     */
    private boolean hasSetPwd = false;//是否设置过提现密码


    /**
     * Stores both strings under the keys param1 and param2, which initData reads back.
     */
    public static WithdrawByShopFragment newInstance(String param1, String param2) {
        WithdrawByShopFragment fragment = new WithdrawByShopFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected Object getContentLayout() {
        return R.layout.frag_withdraw_by_shop;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            amount = arguments.getString("param1");
            fullAmount = arguments.getString("param2");
            // The presenter is created only when arguments exist, so the fragment must be built
            // through newInstance before firstShow calls refreshData.
            mWithdrawPresenter = new WithdrawPresenter(mContext, mLifecycle, this);
        }
    }

    public void getUserInfo() {
        mWithdrawPresenter.getUserInfo(LoginHelp.instance().getUserId());
    }

    @Override
    protected void initView(View v) {
        tvSelectAll = v.findViewById(R.id.btn_select_all);
        initSwipe(v);
        initRecycler(v);
        initListerer(v);
    }


    private void initListerer(View v) {
        addOnClickListener(R.id.top_ly);
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.top_ly), v1 -> {
            onClickChooseAccount();
        });
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.btn_select_all), v1 -> {
            onClickSelectAll();
        });
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.btn_withdraw), v1 -> {
            onClickWithdraw();
        });
    }

    private void initSwipe(View v) {
        swipeRefresh = v.findViewById(R.id.swipe_refresh);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
        swipeRefresh.setOnRefreshListener(this);
    }

    private void initRecycler(View v) {
        RecyclerView rv = v.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        mShopAccountAdapter = new ShopAccountAdapter(10);
        mShopAccountAdapter.setOnItemClickListener(this);
        mShopAccountAdapter.setEmptyLayoutContent(R.drawable.empty_task, "抱歉！暂无数据");
        rv.setAdapter(mShopAccountAdapter);
    }


    private void onClickSelectAll() {
        // True unless every selectable item is already checked. With 3 allowed items and 1
        // checked, a tap checks all 3; with 3 of 3 checked, it clears them all.
        boolean isAll = selectedCount != totalCanSelectCount;//是否选择全部，还是全部不选择
        if (isAll) {
            tvSelectAll.setText("取消");
        } else {
            tvSelectAll.setText("全选");
        }
        // Count and sum are rebuilt from zero instead of adjusted, so items checked earlier are
        // not counted twice.
        selectedCount = 0;
        withdrawAmount = "0";
        for (int i = 0; i < mShopAccountAdapter.getData().size(); i++) {
            WithdrawShopAccount item = mShopAccountAdapter.getData().get(i);
            if (isAll) {//全选
                // Items that are not allowed stay unchecked, matching onItemClick, which ignores
                // taps on them.
                if (item.isWithdrawAllowed()) {//满足提现的条件
                    selectedCount++;
                    withdrawAmount = BigDecimalUtil.getInstance().add(withdrawAmount, item.getTotalUnWithdrawIng());
                    mShopAccountAdapter.getData().get(i).setLocalIsChecked(true);
                }
            } else {
                mShopAccountAdapter.getData().get(i).setLocalIsChecked(false);
            }
        }
        updateCommitStatus();
        mShopAccountAdapter.notifyDataSetChanged();
    }

    /**
     * When anything is selected, enables the withdraw button and labels it with the formatted
     * withdrawAmount; otherwise disables it and shows the plain label.
     */
    private void updateCommitStatus() {
        if (selectedCount > 0) {
            setEnabled(true, R.id.btn_withdraw);
            setText(R.id.btn_withdraw, getString(R.string.withdraw_amount2,
                    BigDecimalUtil.getInstance().showPrice(withdrawAmount)));
        } else {
            setEnabled(false, R.id.btn_withdraw);
            setText(R.id.btn_withdraw, getString(R.string.withdraw_amount3));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Guards against taps arriving before initRecycler has built the adapter.
        if (mShopAccountAdapter == null) {
            return;
        }
        WithdrawShopAccount item = mShopAccountAdapter.getData().get(position);
        if (!item.isWithdrawAllowed()) {
            return;//不满足提现的条件
        }
        // Flips the flag, then adds or subtracts this item's own amount, so withdrawAmount stays
        // the sum of the checked items. Example: checking 12.5 and then 7.5 gives 20; unchecking
        // 12.5 leaves 7.5.
        item.setLocalIsChecked(!item.isLocalIsChecked());
        if (item.isLocalIsChecked()) {//本地选中
            selectedCount++;
            withdrawAmount = BigDecimalUtil.getInstance().add(withdrawAmount, item.getTotalUnWithdrawIng());
        } else {
            selectedCount--;
            withdrawAmount = BigDecimalUtil.getInstance().subtract(withdrawAmount, item.getTotalUnWithdrawIng());
        }
        mShopAccountAdapter.notifyDataSetChanged();

        // The label turns to cancel only when every allowed item is checked.
        if (selectedCount == totalCanSelectCount) {
            tvSelectAll.setText("取消");
        } else {
            tvSelectAll.setText("全选");
        }
        updateCommitStatus();
    }

    /**
     * 立即提现
     */
    public void onClickWithdraw() {
        // Checks run in order: a selection first, then a payout account; only then does the
        // password step begin.
        if (selectedCount == 0) {
            ToastUtils.showShort("请选择门店提现！");
            return;
        }
        if (TextUtils.isEmpty(withdrawTypeId)) {
            ToastUtils.showShort("请选择收款方式");
            return;
        }
        showPassword(withdrawAmount);
    }


    private void onClickChooseAccount() {
        // With no account yet, goes straight to the add screen for a result instead of showing the
        // picker.
        if (TextUtils.isEmpty(withdrawTypeId)) {
            startActivity2Result(WithdrawAddActivity.class, null, 1);
        } else {
            WithdrawDialog dd = WithdrawDialog.newInstance(withdrawList);
            dd.addOnListener(new WithdrawDialog.OnDialogClickListener() {
                @Override
                public void click(int type, int posetion) {
                    // The inline comments mark the type codes: 1 adds an account, 2 switches to
                    // the tapped one, and 3 deletes it. A deletion is answered as code 14, which
                    // reloads the list.
                    if (type == 1) {//添加提现方式
                        startActivity2Result(WithdrawAddActivity.class, null, 1);
                    } else if (type == 2) {//切换提现方式
                        getListIndex(posetion);
                    } else if (type == 3) {//删除
                        WithdrawAccountBean bean = withdrawList.get(posetion);
                        mWithdrawPresenter.delWithdraw(bean.getId());
                    }
                }
            });
            dd.show(getChildFragmentManager());
        }
    }


    /**
     * 获取提现方式
     */
    public void getWithdrawAccountList() {
        JsonObject json = new JsonObject();
        json.addProperty("deliveryId", LoginHelp.instance().getUserId());
        // Page 1 with a page size of 1000 fetches the whole account list in one request.
        json.addProperty("pageNum", 1);
        json.addProperty("pageSize", 1000);
        mWithdrawPresenter.getWithdrawList(json);
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // Codes follow the inline labels: 13 carries the account list and 14 reports a deletion.
        switch (what) {
            case 13://提现账户列表
                if (t == null) return;
                // The unchecked cast relies on the presenter sending an ObjectEty wrapping a
                // WithdrawEty for code 13.
                WithdrawEty withdrawEty = ((ObjectEty<WithdrawEty>) t).getData();
                if (withdrawEty == null) return;
                if (withdrawEty.getList() == null || withdrawEty.getList().isEmpty()) {
                    // Type 3 reaches the fallback branch of setTopView, which shows the add icon.
                    // Clearing withdrawTypeId then blocks withdrawal until an account exists.
                    setTopView(3, "添加收款账户", "提现前必须添加收款账户");
                    withdrawTypeId = null;
                } else {
                    withdrawList = withdrawEty.getList();
                    // After every reload the first account becomes the current one, so an earlier
                    // choice or a deleted account is replaced.
                    getListIndex(0);
                }
                break;
            case 14://删除提现账户
                getWithdrawAccountList();
                break;

        }
    }

    @Override
    public void onRemote_GetDeliveryStatusSuccess(DeliveryInfoBean bean) {
        // A setPwdFlag of 1 counts as a password being set.
        hasSetPwd = bean.getSetPwdFlag() == 1;
        SpUtil.put(Constants.SP_IS_FIRST_SIGN, bean.getDeliveryIsFirstSign());

    }

    @Override
    public void onRemote_GetDeliveryStatusFail(String msg) {

    }

    @Override
    public void onRemote_GetWithdrawListSuccess(String totalAllowWithdraw, ArrayList<WithdrawShopAccount> withdrawShopAccounts) {
        setText(R.id.tv_hint, getString(R.string.withdraw_hint,
                BigDecimalUtil.getInstance().showPrice(totalAllowWithdraw)));
        // Stops the pull-to-refresh spinner started by onRefresh.
        swipeRefresh.setRefreshing(false);

        // A fresh list resets the selection: count and sum return to zero, the label returns to
        // select all and the button is disabled. Select all is hidden when no item can be
        // withdrawn.
        selectedCount = 0;
        totalCanSelectCount = 0;
        for (int i = 0; i < withdrawShopAccounts.size(); i++) {
            if (withdrawShopAccounts.get(i).isWithdrawAllowed()) {
                totalCanSelectCount++;
            }
        }
        setVisibility(R.id.btn_select_all, totalCanSelectCount == 0 ? View.GONE : View.VISIBLE);
        selectedCount = 0;
        withdrawAmount = "0";
        tvSelectAll.setText("全选");
        updateCommitStatus();

        if (withdrawShopAccounts.size() == 0) {
            mShopAccountAdapter.setLoadMoreData(null, 0);
        }
        mShopAccountAdapter.setList(withdrawShopAccounts);
    }

    @Override
    public void onRemote_GetWithdrawListFail(String msg) {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRemote_ShopWithdrawSuccess() {
        // Hands the amount and payout account to the success screen and posts true on the
        // Withdraw:refresh channel so listeners can reload, then finishes the host.
        Bundle bundle1 = new Bundle();
        bundle1.putString("money", withdrawAmount);
        bundle1.putString("wechat", withdrawAccount);
        startActivity(WithdrawApplySuccessActivity.class, bundle1);
        LiveEventBus.get("Withdraw:refresh").post(true);
        finish();
    }

    @Override
    public void onRemote_ShopWithdrawFail(String msg) {

    }


    /**
     * Makes the account at position the current one and shows it in the top row; position must be
     * a valid index into withdrawList.
     */
    private void getListIndex(int position) {
        WithdrawAccountBean mData = withdrawList.get(position);
        withdrawTypeId = mData.getId();
        withdrawAccount = mData.getWebchat();
        setTopView(mData.getTakeType(), mData.getDeliveryName(), mData.getWebchatS());
    }

    /**
     * The inline comments mark types 0, 1 and 2 as WeChat, Alipay and bank card, each with its own
     * icon; any other value shows the add icon. Subtitle and title are set in every case.
     */
    private void setTopView(int type, String name, String text) {
        if (type == 0) {//微信
            GlideUtil.load(mContext, (ImageView) getView(R.id.img), R.drawable.img_wx);
            setText(R.id.sub_title, text);
        } else if (type == 1) {//支付宝
            GlideUtil.load(mContext, (ImageView) getView(R.id.img), R.drawable.img_zfb);
            setText(R.id.sub_title, text);
        } else if (type == 2) {//银行卡
            GlideUtil.load(mContext, (ImageView) getView(R.id.img), R.drawable.img_yhk);
            setText(R.id.sub_title, text);
        } else {//添加
            GlideUtil.load(mContext, (ImageView) getView(R.id.img), R.drawable.add2);
            setText(R.id.sub_title, text);
        }
        setText(R.id.title, name);
    }


    private void showPassword(String amount) {
        // Without a password, the user is sent to the setup screen for a result instead of being
        // shown the dialog.
        if (!hasSetPwd) {
            ToastUtils.showShort("请先设置提现密码");
            startActivity2Result(WithdrawPwdActivity.class, null, 2);
            return;
        }
        PasswordDialog passwordDialog = PasswordDialog.newInstance(BigDecimalUtil.getInstance().showPrice(amount));
        passwordDialog.addOnListener(new PasswordDialog.OnDialogClickListener() {
            @Override
            public void passwordFinish(String pwd) {
                // An empty result from the dialog opens the password screen with type 1 instead of
                // submitting.
                if (TextUtils.isEmpty(pwd)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(WithdrawPwdActivity.class, bundle);
                } else {
                    submit(pwd);
                }
            }
        });
        passwordDialog.show(getChildFragmentManager());
    }

    /**
     * Sends the password as an MD5 hash together with withdrawTypeId. Each checked item becomes
     * one entry with its shop id and full unwithdrawn amount, so the entries add up to
     * withdrawAmount.
     */
    private void submit(String pwd) {
        ShopWithdrawDto shopWithdrawDto = new ShopWithdrawDto();
        shopWithdrawDto.setWithdrawPwd(Encryption.md5(pwd));
        shopWithdrawDto.setWithdrawTypeId(withdrawTypeId);
        ArrayList<ShopWithdrawItemDto> deliveryWithdrawShopDTOList = new ArrayList<>();
        for (int i = 0; i < mShopAccountAdapter.getItemCount(); i++) {
            WithdrawShopAccount item = mShopAccountAdapter.getItem(i);
            if (item.isLocalIsChecked()) {
                ShopWithdrawItemDto itemDto = new ShopWithdrawItemDto();
                itemDto.setAmount(item.getTotalUnWithdrawIng());
                itemDto.setShopId(item.getShopId());
                deliveryWithdrawShopDTOList.add(itemDto);
            }
        }
        shopWithdrawDto.setDeliveryWithdrawShopDTOList(deliveryWithdrawShopDTOList);
        mWithdrawPresenter.withdrawShop(shopWithdrawDto);
    }


    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Fires three separate requests, and each result arrives through its own callback.
     */
    public void refreshData() {
        getWithdrawAccountList();
        mWithdrawPresenter.queryShopAccount();
        getUserInfo();
    }


    @Override
    protected void firstShow() {
        refreshData();
    }
}
