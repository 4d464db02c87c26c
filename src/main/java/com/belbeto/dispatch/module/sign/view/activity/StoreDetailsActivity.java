/*
 * Shows one franchise store's details, loaded by the ShopId intent extra, and runs the flow for
 * requesting, resubmitting or cancelling termination of its contract. initData creates the
 * presenter and requests the detail. onRemoteGetStoreDetailSuccess caches the result in
 * storeDetailBean and fills the views; the contact and termination handlers read that cached bean,
 * so they do nothing until a load has succeeded. toApplyTermination picks a dialog chain by the
 * sign check status, and confirmed actions go through the presenter, whose callbacks either reload
 * the detail or show a tip dialog that closes the screen.
 */
package com.belbeto.dispatch.module.sign.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.base.entity.Constants;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.dialog.ExitDialog;
import com.belbeto.dispatch.module.base.view.StatusBarActivity;
import com.belbeto.dispatch.module.sign.entity.StoreDetailBean;
import com.belbeto.dispatch.module.sign.view.presenter.StoreDetailPresenter;
import com.belbeto.dispatch.module.sign.view.presenter.contract.StoreDetailContract;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.belbeto.dispatch.view.StatusBar;
import com.vallevan.baselib.tools.SpUtil;

/**
 * 加盟商详情
 */


public class StoreDetailsActivity extends StatusBarActivity implements StoreDetailContract {

    /**
     * Read from the ShopId extra in initData and passed to every presenter call; it stays null if
     * the extra is missing.
     */
    String shopId;
    /**
     * Created in initData; the dialog callbacks and result handlers all use this single instance.
     */
    StoreDetailPresenter mPresenter;
    /**
     * Last loaded detail; null until the first successful load, and the click handlers return
     * early while it is null.
     */
    private StoreDetailBean storeDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_details;
    }

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected boolean offsetRoot() {
        return false;
    }

    @Override
    protected void getData(Bundle savedInstanceState) {
        super.getData(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBar.addStatusView(getView(R.id.tool_back), this);
        addOnClickListener(R.id.tool_back);

        // The flag is written by the banner's close handler in initListener under the same key, so
        // a banner closed once stays hidden when this screen is opened again.
        boolean isHideTips = (boolean) SpUtil.get(Constants.SP_STORE_DETAIL_HIDE_TIP_KEY, false);
        if (isHideTips) {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // ACTION_DIAL only opens the dialer with the head mobile filled in; the user still places
        // the call.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_contact), v -> {
            if (storeDetailBean == null) return;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + storeDetailBean.getHeadMobile()));
            startActivity(intent);
        });

        // The subtitle and the status button open the same termination flow.
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_sub_title), v -> toApplyTermination());

        //申请解约
        AppUtils.preventRepeatedClick(this, findViewById(R.id.btn_user_status_opr), v -> toApplyTermination());

        //关闭提示语
        AppUtils.preventRepeatedClick(this, findViewById(R.id.tv_tips_close), v -> {
            setVisibility(R.id.tv_tips_close, View.GONE);
            setVisibility(R.id.tv_tips, View.GONE);

            SpUtil.put(Constants.SP_STORE_DETAIL_HIDE_TIP_KEY, true);
        });
    }

    @Override
    protected void initData() {
        // The activity is passed as both the lifecycle owner side and the contract that receives
        // results.
        mPresenter = new StoreDetailPresenter(this, mLifecycle, this);

        shopId = getIntent().getStringExtra("ShopId");
        mPresenter.getStoreDetail(shopId, this);
    }

    /**
     * 申请解约加盟商
     */
    private void toApplyTermination() {
        // Nothing is known about the store's status before the detail has loaded, so the tap is
        // ignored.
        if (storeDetailBean == null) return;

        ExitDialog exitDialog = null;
        // Status 22 offers cancelling the pending request, 23 offers resubmitting after a
        // rejection, and any other value offers a new request. Each branch assigns exitDialog, so
        // it is set when shown at the end.
        switch (storeDetailBean.getSignCheckStatus()) {
            case 22:
                exitDialog = ExitDialog.newInstance("取消解约加盟商");
                exitDialog.addOnListener(() -> {
                    //取消解约加盟商申请

                    CommonCheckDialog dialog = CommonCheckDialog.newInstance("确定取消解约加盟商申请？", "温馨提示", "取消", "确定");
                    dialog.addOnClickSureListener(new CommonCheckDialog.OnClickRightCallback() {
                        @Override
                        public void onClickSure() {
                            // onRemoteDataCallBack treats code 112 as the result of this cancel.
                            mPresenter.deliveryCancelSignDownShop(shopId);
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                });
                break;
            case 23:
                exitDialog = ExitDialog.newInstance("再次提交解约");
                exitDialog.addOnListener(() -> {
                    //再次提交解约
                    String unWithdraw = BigDecimalUtil.getInstance().showPrice(storeDetailBean.getDeliveryTotalUnWithdraw());
                    if (BigDecimalUtil.getInstance().compareSize(unWithdraw, "10")) {
                        showTerminationCheckDialog();
                    } else {
                        showTerminationTipDialog(200006, "你当前还有可提现金额未提清\n请先处理再解约");
                    }
                });
                break;
            default:
                exitDialog = ExitDialog.newInstance("申请解约加盟商");
                exitDialog.addOnListener(() -> {
                    //申请解约
                    String unWithdraw = BigDecimalUtil.getInstance().showPrice(storeDetailBean.getDeliveryTotalUnWithdraw());
                    if (BigDecimalUtil.getInstance().compareSize(unWithdraw, "10")) {
                        showTerminationCheckDialog();
                    } else {
                        showTerminationTipDialog(200006, "你当前还有可提现金额未提清\n请先处理再解约");
                    }
                });
                break;
        }
        exitDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示申请解约提示信息
     *
     * @param content 提示语
     */
    private void showTerminationTipDialog(int errorCode, String content) {
        CommonTipDialog dialog = CommonTipDialog.newInstance(content, "温馨提示", "我知道了");
        dialog.addOnDialogClickListener(new CommonTipDialog.OnCheckDialogCallback() {
            @Override
            public void onClickRightBtn() {
                // Only 200005, 200006 and 200014 post on GetReward:get_task, with 3, 5 and 1; any
                // other code, such as one passed from a failed removal, posts nothing.
                switch (errorCode) {
                    case 200005:
                        LiveEventBus.get("GetReward:get_task").post(3);
                        break;
                    case 200006://可提现金额未提清
                        LiveEventBus.get("GetReward:get_task").post(5);
                        break;
                    case 200014:
                        LiveEventBus.get("GetReward:get_task").post(1);
                        break;
                }
                // The screen closes after the tip for every code, so the user does not stay on a
                // detail that may no longer match.
                finish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void showTerminationCheckDialog() {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance("确定申请解约该加盟商？", "温馨提示", "取消", "确定解约");
        dialog.addOnClickSureListener(new CommonCheckDialog.OnClickRightCallback() {
            @Override
            public void onClickSure() {
                // Success reloads the detail in onRemoteRemoveStoreSuccess; failure reaches
                // onRemoteRemoveStoreFail.
                mPresenter.removeStore(shopId);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 展示拨打电话弹窗
     */
    private void showCallDialog() {
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(CacheHelp.instance().getCustomerMobile(), "确定拨打");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                dialog.dismiss();
                callPhone(CacheHelp.instance().getCustomerMobile());
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onRemoteDataCallBack(int what, Object t) {
        // After a cancel the detail is reloaded so the status views change, and
        // sign_store:refresh_state is posted; StoreManageActivity observes that event and
        // refetches its tab counts.
        if (what == 112) {
            //取消解约
            showToast("已取消");
            mPresenter.getStoreDetail(shopId, this);
            LiveEventBus.get("sign_store:refresh_state").post(true);

        }
    }

    @Override
    public void onRemoteRemoveStoreSuccess() {
        showToast("提交成功、待加盟商处理");
        // Re-reads the ShopId extra instead of using shopId; both hold the value read from the
        // same intent.
        mPresenter.getStoreDetail(getIntent().getStringExtra("ShopId"), this);
    }

    @Override
    public void onRemoteRemoveStoreFail(int errorCode, String msg) {
        // The server's code and message go straight into the tip dialog, so the message text comes
        // from the failure and the code decides what is posted before the screen closes.
        showTerminationTipDialog(errorCode, msg);
    }

    @Override
    public void onRemoteGetStoreDetailSuccess(StoreDetailBean data) {
        // Cached first so the click handlers see the newest status even if filling a view below
        // fails.
        storeDetailBean = data;

        // TextUtils.isEmpty is true for both null and "", so either shows "--".
        setText(R.id.tv_door_addr, TextUtils.isEmpty(data.getShopAddress()) ? "--" : data.getShopAddress());

        setText(R.id.btv_doorname, TextUtils.isEmpty(data.getShopShort()) ? "--" : data.getShopShort());

        CacheHelp.instance().getDensity();
        ImageView img = findViewById(R.id.img);
        // The image URL is the getAliOss prefix joined directly to the logo path, with no
        // separator added.
        GlideUtil.load(this, img, LoginHelp.instance().getAliOss() + data.getShopLogo());

        // Each formatted string resource goes through Html.fromHtml, so markup in the resource is
        // rendered instead of shown as text.
        setText(R.id.tv_door_manager, Html.fromHtml(getResources().getString(R.string.store_details_boss, data.getShopHead(), data.getHideHeadMobile())));

        //加盟时间
        String signTime = TextUtils.isEmpty(data.getSignCreateTime()) ? "--" : data.getSignCreateTime();
        setText(R.id.tv_sign_time, Html.fromHtml(getResources().getString(R.string.store_details_sign_time, signTime)));

        //配送订单数
        setText(R.id.tv_total_order_num, Html.fromHtml(getResources().getString(R.string.store_details_total_order, data.getTotalErrand() + "")));

        //累计收益
        String totalAmount = BigDecimalUtil.getInstance().showPrice(data.getTotalAmount());
        setText(R.id.tv_total_profit_amount, Html.fromHtml(getResources().getString(R.string.store_details_total_profit, totalAmount)));

        //默认数据
        setVisibility(R.id.tv_reject_reason_title, View.GONE);
        setVisibility(R.id.tv_reject_reason, View.GONE);
        setVisibility(R.id.btn_user_status_opr, View.GONE);

        //申请解约状态
        switch (data.getSignCheckStatus()) {
            case 22:
                //解约中
                setText(R.id.tv_sign_status, Html.fromHtml(getResources().getString(R.string.store_details_sign_status, "申请解约中")));
                break;
            // Status 23 is the only case that reveals the reject reason and the resubmit button.
            case 23:
                //解约驳回
                setVisibility(R.id.tv_reject_reason_title, View.VISIBLE);
                setVisibility(R.id.tv_reject_reason, View.VISIBLE);
                setVisibility(R.id.btn_user_status_opr, View.VISIBLE);

                setText(R.id.tv_sign_status, Html.fromHtml(getResources().getString(R.string.store_details_sign_status, "申请解约被驳回")));
                setText(R.id.tv_reject_reason, TextUtils.isEmpty(data.getSignCheckRemark()) ? "--" : data.getSignCheckRemark());
                break;
            default:
                setText(R.id.tv_sign_status, Html.fromHtml(getResources().getString(R.string.store_details_sign_status, "已签约")));
                break;
        }
    }

    @Override
    public void onRemoteGetStoreDetailFail(String msg) {

    }
}
