/*
 * Renders city rows for a picker that filters by typed text and marks one selected row. The owner
 * sets the filter through setContent and the selected index through setPos. Neither setter
 * refreshes the list, so the caller must notify the adapter afterwards for changes to appear.
 */
package com.belbeto.dispatch.dialog.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.login.entity.StoreEty;

public class CityAdapter extends BaseQuickAdapter<StoreEty, BaseViewHolder> {
    /**
     * Adapter position of the row that shows the selection mark, compared against each holder's
     * adapter position during binding.
     */
    private int position;
    private String content;

    public void setPos(int position) {
        this.position = position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CityAdapter(int layoutResId, int position) {
        super(layoutResId);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreEty s) {
        String name = s.getCityName();
        // With no filter text, every row shows. With a filter, rows whose city name does not
        // contain it hide their title, mark and divider, yet they stay in the data list.
        if (TextUtils.isEmpty(content)) {
            holder.setGone(R.id.title, false);
            holder.setGone(R.id.selected, false);
            holder.setGone(R.id.line, false);
            holder.setText(R.id.title, name);
            // The mark stays visible only on the row whose position matches the stored one and is
            // hidden on every other row.
            holder.setGone(R.id.selected, holder.getAdapterPosition() == position ? false : true);
        } else {
            if (name.contains(content)) {
                holder.setGone(R.id.title, false);
                holder.setGone(R.id.selected, false);
                holder.setGone(R.id.line, false);
                holder.setText(R.id.title, s.getCityName());
                holder.setGone(R.id.selected, holder.getAdapterPosition() == position ? false : true);
            } else {
                holder.setGone(R.id.title, true);
                holder.setGone(R.id.selected, true);
                holder.setGone(R.id.line, true);
            }
        }
    }
}
