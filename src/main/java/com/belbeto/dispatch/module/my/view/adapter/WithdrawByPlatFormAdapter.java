/*
 * Renders per-shop platform withdrawal rows in the item_withdraw_wechat layout and reports taps on
 * the withdraw text through the child-click mechanism. Two adapter-wide settings, set through
 * setOptionData, decide whether rows look actionable and cap the amount shown as withdrawable now.
 * convert reads both settings on every bind, so after changing them the caller must refresh the
 * list before visible rows update.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.my.entity.PlatformAccountBean;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.vallevan.baselib.tools.LoadMoreAdapter;

/**
 *  账户提现  微信提现
 */
public class WithdrawByPlatFormAdapter extends LoadMoreAdapter<PlatformAccountBean.DataListBean> {

    public WithdrawByPlatFormAdapter(int pageSize) {
        super(R.layout.item_withdraw_wechat, pageSize);
        addChildClickViewIds(R.id.tvWithdraw);
    }

    /**
     * Defaults to false, so every row is drawn disabled until setOptionData is called.
     */
    private boolean enableAction = false;//是否可操作
    /**
     * Compared against each item's withdrawable total in the same units passed to showPrice. A
     * total above this cap shows the cap tip.
     */
    private int maxWithdrawAmount = 0;//显示的最大提现金额

    //设置可操作的数据
    public void setOptionData(boolean enableAction, int maxWithdrawAmount) {
        this.enableAction = enableAction;
        this.maxWithdrawAmount = maxWithdrawAmount;
    }
    @Override
    protected void convert(BaseViewHolder helper, PlatformAccountBean.DataListBean item) {
        // A withdrawing flag of 0 shows the plain withdraw label. Any other value shows the
        // in-progress amount followed by the in-progress label.
        helper.setText(R.id.tvWithdraw, item.withdrawingFlag == 0 ? "提现" : BigDecimalUtil.getInstance().showPrice(item.withdrawing) + "提现中");
        helper.setText(R.id.tvShopName, item.shopShort);
        helper.setText(R.id.tvAddress, item.shopAddress);
        helper.setText(R.id.tvAmount, BigDecimalUtil.getInstance().showPrice(item.totalCanWithdraw));
        // A row looks active only when both the adapter-wide switch and the item's own allowed
        // flag are true. Otherwise disableView greys it out.
        if(enableAction){
            if(item.withdrawAllowed){
                helper.setImageResource(R.id.tvAmountTip, R.drawable.ic_plaform_dor_green);
                helper.setEnabled(R.id.tvWithdraw, true);
                helper.setTextColor(R.id.tvAmount, getContext().getResources().getColor(R.color.v333333));
                helper.setTextColor(R.id.tvWithdraw, getContext().getResources().getColor(R.color.v333333));
                // Example: with a cap of 500 and a withdrawable total of 800, the tip appears
                // showing the cap amount. A total of 500 or less hides the tip.
                if(item.totalCanWithdraw > maxWithdrawAmount){
                    helper.setGone(R.id.tvAmountMaxTip, false);
                    helper.setText(R.id.tvAmountMaxTip, "本次可提" +BigDecimalUtil.getInstance().showPrice(maxWithdrawAmount));
                    helper.setTextColor(R.id.tvAmountMaxTip, getContext().getResources().getColor(R.color.color_ff6630));
                }else {
                    helper.setGone(R.id.tvAmountMaxTip, true);
                }
                helper.setTextColor(R.id.tvShopName, getContext().getResources().getColor(R.color.v333333));
                helper.setTextColor(R.id.tvAddress, getContext().getResources().getColor(R.color.gray6));
            }else {
                disableView(helper, item);
            }
        }else {
            disableView(helper, item);
        }


        // The icon is set in both branches because holders are reused. The black icon marks a row
        // that is not mid-withdrawal while actions are enabled. Bounds come from the drawable's
        // minimum size because setCompoundDrawables needs bounds already set.
        if (item.withdrawingFlag == 0 && enableAction) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_action_withdraw_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tvWithdraw)).setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_action_withdraw);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tvWithdraw)).setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Greys the amount, name and address, switches tvAmountTip to the ic_plaform_dor image,
     * disables the withdraw view and hides the cap tip. This undoes what the active branch set on
     * a recycled row.
     */
    private void disableView(BaseViewHolder helper, PlatformAccountBean.DataListBean item){
        helper.setImageResource(R.id.tvAmountTip, R.drawable.ic_plaform_dor);
        helper.setTextColor(R.id.tvAmount, getContext().getResources().getColor(R.color.gray9));
        helper.setTextColor(R.id.tvShopName, getContext().getResources().getColor(R.color.gray9));
        helper.setTextColor(R.id.tvAddress, getContext().getResources().getColor(R.color.gray9));
        helper.setEnabled(R.id.tvWithdraw, false);
        helper.setGone(R.id.tvAmountMaxTip, true);
    }
}
