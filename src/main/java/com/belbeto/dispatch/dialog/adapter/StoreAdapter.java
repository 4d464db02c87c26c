/*
 * Renders shop rows for a store picker with text filtering and one marked row, mirroring the city
 * picker but matching on shop name. The owner supplies the filter through setContent and the
 * marked index through setPos, and must refresh the adapter itself after either call, because both
 * setters only store the value.
 */
package com.belbeto.dispatch.dialog.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.login.entity.StoreEty;

public class StoreAdapter extends BaseQuickAdapter<StoreEty.StoreData, BaseViewHolder> {
    /**
     * Adapter position of the marked shop; starts as the value given to the constructor.
     */
    private int position;
    private String content;

    public void setPos(int position) {
        this.position = position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public StoreAdapter(int layoutResId, int position) {
        super(layoutResId);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreEty.StoreData s) {
        String name = s.getShopName();
        // An empty or null filter shows every shop. Otherwise a shop whose name lacks the filter
        // text has its title, mark and divider hidden, so only its blank row remains.
        if (TextUtils.isEmpty(content)) {
            holder.setGone(R.id.title, false);
            holder.setGone(R.id.selected, false);
            holder.setGone(R.id.line, false);
            holder.setText(R.id.title, name);
            // The mark is hidden unless this holder's adapter position equals the stored position.
            holder.setGone(R.id.selected, holder.getAdapterPosition() == position ? false : true);
        } else {
            if (name.contains(content)) {
                holder.setGone(R.id.title, false);
                holder.setGone(R.id.selected, false);
                holder.setGone(R.id.line, false);
                holder.setText(R.id.title, name);
                holder.setGone(R.id.selected, holder.getAdapterPosition() == position ? false : true);
            } else {
                holder.setGone(R.id.title, true);
                holder.setGone(R.id.selected, true);
                holder.setGone(R.id.line, true);
            }
        }
    }
}
