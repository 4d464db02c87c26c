/*
 * Binds each shop entry to a list row. The row shows the shop name, and its selected marker shows
 * only when its adapter position equals the stored index.
 */
package com.belbeto.dispatch.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.login.StoreEty;

public class StoreAdapter extends BaseQuickAdapter<StoreEty.StoreData, BaseViewHolder> {
    private int position;

    public StoreAdapter(int layoutResId, int pos) {
        super(layoutResId);
        position = pos;
    }

    public void setPos(int pos) {
        // This only stores the index. A row's marker follows the new value when that row is next
        // bound.
        this.position = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreEty.StoreData item) {
        helper.setText(R.id.title, item.getShopName());
        helper.setGone(R.id.selected, helper.getAdapterPosition() != position);
    }
}
