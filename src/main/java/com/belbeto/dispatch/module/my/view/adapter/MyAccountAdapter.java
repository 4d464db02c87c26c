/*
 * Binds per-shop account summaries to rows of the item_my_account layout. Each row shows the
 * shop's short name and three display-ready amounts, each passed through the showText helper.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.my.entity.ShopAccountBean;
import com.belbeto.dispatch.tools.AppUtils;
import com.vallevan.baselib.tools.LoadMoreAdapter;

/**
 * Describe: 我的入账 adapter
 */
public class MyAccountAdapter extends LoadMoreAdapter<ShopAccountBean> {

    public MyAccountAdapter(int pageSize) {
        super(R.layout.item_my_account, pageSize);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopAccountBean item) {
        helper.setText(R.id.tv_shopname, AppUtils.showText(item.getShopShort()));
        // The name view is reconfigured on every bind to one line of at most 7 ems, cut with an
        // ellipsis at the end. valueOf("END") resolves to TruncateAt.END.
        TextView tvShopName = helper.getView(R.id.tv_shopname);
        tvShopName.setSingleLine(false);
        tvShopName.setMaxLines(1);
        tvShopName.setMaxEms(7);
        tvShopName.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        helper.setText(R.id.tv_total_amount, AppUtils.showText(item.getTotalAmountForShow()));
        helper.setText(R.id.tv_withdraw_ing, AppUtils.showText(item.getWithdrawIngForShow()));
        helper.setText(R.id.tv_withdraw, AppUtils.showText(item.getWithdrawForShow()));
    }
}
