/*
 * Binds reward bill entries to paged list rows. Each row shows the title, the creation time and a
 * signed change amount whose sign and color depend on the flow type.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.my.entity.RewardBillInfoBean;
import com.belbeto.dispatch.tools.AppUtils;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class RewardBillAdapter extends LoadMoreAdapter<RewardBillInfoBean> {
    public RewardBillAdapter(int layoutResId, int pagesize) {
        super(layoutResId, pagesize);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardBillInfoBean item) {
        // Flow type 1 gets a plus sign in the main color, and every other value gets a minus sign
        // in black. The amount is concatenated as it is, without passing through the price
        // formatter.
        if(item.getFlowType() == 1)
        {
            helper.setText(R.id.title, AppUtils.showText(item.getTitle()));
            helper.setText(R.id.time, item.getCreateTime());
            helper.setText(R.id.bill_price,"+" + item.getChangeAmount());
            helper.setTextColorRes(R.id.bill_price, R.color.main);
        }else {
            helper.setText(R.id.title, AppUtils.showText(item.getTitle()));
            helper.setText(R.id.time, item.getCreateTime());
            helper.setText(R.id.bill_price,"-" + item.getChangeAmount());
            helper.setTextColorRes(R.id.bill_price,R.color.black);
        }
    }
}
