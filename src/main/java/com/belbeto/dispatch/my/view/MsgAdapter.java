/*
 * Binds notice entries to list rows, with load-more support inherited from LoadMoreAdapter.
 */
package com.belbeto.dispatch.my.view;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.my.module.NoticeEty;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class MsgAdapter extends LoadMoreAdapter<NoticeEty.DataBean> {
    public MsgAdapter(int layoutResId, int loadMoreLayoutResId) {
        super(layoutResId, loadMoreLayoutResId);
        // Taps on the right and content views are reported to the adapter's child-click listener.
        addChildClickViewIds(R.id.right, R.id.content);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeEty.DataBean dataBean) {
        // The red unread dot is hidden only when isRead equals 1.
        baseViewHolder.setText(R.id.title,dataBean.getTitle())
                .setText(R.id.time,dataBean.getCreateTime())
                .setText(R.id.msg,dataBean.getContent())
                .setGone(R.id.red,dataBean.getIsRead()==1);
    }
}
