/*
 * Shows text options for a single-choice dialog and marks the chosen option by text color instead
 * of a separate indicator view.
 */
package com.belbeto.dispatch.dialog.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.entity.SortBean;

/**
 * Describe:单选列表弹窗适配器
 */

public class SingleListDialogAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    /**
     * Layout position of the chosen row. -1 means none, which matches no row, so every row draws
     * gray.
     */
    private int selectItem = -1;

    public SingleListDialogAdapter() {
        super(R.layout.public_item_single_list_dialog);
    }

    /**
     * Redraws the whole list so the previous and the new choice both repaint with the right color.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    public int getSelectItem() {
        return selectItem;
    }

    @Override
    protected void convert(BaseViewHolder holder, SortBean item) {
        holder.setText(R.id.tv_area_name, item.getContent());
        if (selectItem == holder.getLayoutPosition()) {
            holder.setTextColor(R.id.tv_area_name, getContext().getResources().getColor(R.color.v333333));
        } else {
            holder.setTextColor(R.id.tv_area_name, getContext().getResources().getColor(R.color.gray9));
        }

    }
}
