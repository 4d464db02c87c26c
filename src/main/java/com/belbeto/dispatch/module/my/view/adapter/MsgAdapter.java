/*
 * Binds notice entries to paged list rows, showing title, time and content. It registers the right
 * and content views so that a child-click listener receives taps on them.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.my.entity.NoticeEty;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class MsgAdapter extends LoadMoreAdapter<NoticeEty.DataBean> {
    public MsgAdapter(int layoutResId, int pagesize) {
        super(layoutResId, pagesize);
        addChildClickViewIds(R.id.right, R.id.content);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEty.DataBean s) {
        helper.setText(R.id.title, s.getTitle());
        helper.setText(R.id.time, s.getCreateTime());
        helper.setText(R.id.msg, s.getContent());
        // The red marker is hidden when the read flag is 1 and shown for any other value.
        helper.setGone(R.id.red, s.getIsRead() == 1);
    }
}
