/*
 * Binds shops that can be withdrawn from to rows of the item_withdraw layout. Each row shows a
 * check icon that follows the item's local selection flag, plus the shop's name, address,
 * unwithdrawn total and logo.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.my.entity.WithdrawShopAccount;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class ShopAccountAdapter extends LoadMoreAdapter<WithdrawShopAccount> {
    public ShopAccountAdapter(int pagesize) {
        super(R.layout.item_withdraw, pagesize);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawShopAccount item) {
        // The icon follows a client-side flag on the item, so toggling selection means changing
        // that flag and rebinding the row.
        if (item.isLocalIsChecked()) {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_withdraw_checked);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_withdraw_unchecked);
        }
        helper.setText(R.id.tv_shopname, AppUtils.showText(item.getShopShort()));
        helper.setText(R.id.tv_address, AppUtils.showText(item.getShopAddress()));
        helper.setText(R.id.tv_amount, BigDecimalUtil.getInstance().showPrice(item.getTotalUnWithdrawIng()));
        // When withdrawal is not allowed, the check icon is hidden but keeps its space in the
        // layout.
        helper.setVisible(R.id.iv_check, item.isWithdrawAllowed());
        if (item.isAllFlag()) {
            helper.setVisible(R.id.tvLableAll, true);
        } else {
            helper.setVisible(R.id.tvLableAll, false);
        }
        // The logo URL is the base address from the login helper with the item's logo path
        // appended.
        GlideUtil.load(getContext(), (ImageView) helper.getView(R.id.imgShopHead), LoginHelp.instance().getAliOss() + item.getShopLogo());
    }
}
