/*
 * Binds bill records to paged list rows, picking one of two display styles for each row from the
 * record's flow type.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.my.entity.BillInfoBean;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class AccountAdapter extends LoadMoreAdapter<BillInfoBean> {

    public AccountAdapter(int layoutResId,int pageSize) {
        super(layoutResId, pageSize);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoBean item) {
        // Flow type 0 shows the mart name, creation time and a plus-signed amount in the main
        // color. Any other value, including unexpected codes, falls to the else branch, which
        // shows the shop name, update time and a minus sign in black.
        if(item.getFlowType() == 0)
        {
            helper.setText(R.id.title, AppUtils.showText(item.getMartName()));
            helper.setText(R.id.time, item.getCreateTime());
            helper.setText(R.id.bill_price,"+" + BigDecimalUtil.getInstance().showPrice(item.getAmount()));
            helper.setTextColorRes(R.id.bill_price, R.color.main);
        }else {
            helper.setText(R.id.title, AppUtils.showText(item.getShopName()));
            helper.setText(R.id.time, item.getUpdateTime());
            helper.setText(R.id.bill_price,"-" + BigDecimalUtil.getInstance().showPrice(item.getAmount()));
            helper.setTextColorRes(R.id.bill_price,R.color.black);
        }
    }
}
