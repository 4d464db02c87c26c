/*
 * Shows each plain string item of a paged list as the description text of its row, with no title
 * or formatting.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class NotesConditionAdapter extends LoadMoreAdapter<String> {
    public NotesConditionAdapter(int layoutResId, int pagesize) {
        super(layoutResId, pagesize);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvDesc, item);
    }
}
