/*
 * Binds one bill entry to a row of the paged list used by ActAccount. It sets the title and
 * chooses time, sign and colour from the flow type.
 */
package com.belbeto.dispatch.my.view;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.my.module.BillEty;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class AccountAdapter extends LoadMoreAdapter<BillEty.DataBean> {

    public AccountAdapter(int layoutResId, int pageSize) {
        super(layoutResId, pageSize);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillEty.DataBean item) {
        helper.setText(R.id.title, item.getDeliveryFundLogName());
        // Flow type 0 shows the creation time, a "+" sign and the main colour. Every other value
        // shows the update time, a "-" sign and black. For example, amount "1234" with type 0
        // renders "+12.34".
        if (item.getFlowType() == 0) {
            helper.setText(R.id.time, item.getCreateTime());
            helper.setText(R.id.bill_price, "+" + item.getAmount());
            helper.setTextColorRes(R.id.bill_price, R.color.main);

        } else {
            helper.setText(R.id.time, item.getUpdateTime());
            helper.setText(R.id.bill_price, "-" + item.getAmount());
            helper.setTextColorRes(R.id.bill_price, R.color.black);

        }
    }

}
