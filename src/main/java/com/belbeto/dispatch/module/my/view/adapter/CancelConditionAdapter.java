/*
 * Fills each row of a paged list with a condition's title and description, copying both text
 * values straight into the row's views with no formatting.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.sign.entity.LogoffConditionBean;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class CancelConditionAdapter extends LoadMoreAdapter<LogoffConditionBean> {
    public CancelConditionAdapter(int layoutResId, int pagesize) {
        super(layoutResId, pagesize);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoffConditionBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDesc());
    }
}
