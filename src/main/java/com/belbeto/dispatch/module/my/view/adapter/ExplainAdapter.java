/*
 * Displays a list of images, each item an Integer passed to the Glide helper. The row at adapter
 * position 0 gets the main background color and the left margin given at construction.
 */
package com.belbeto.dispatch.module.my.view.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.GlideUtil;

public class ExplainAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Left margin, in pixels, applied only to the first row's image.
     */
    private int margin;

    public ExplainAdapter(int layoutResId, int margin) {
        super(layoutResId);
        this.margin = margin;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.img).getLayoutParams();
        // Both branches set the background and margins because recycled holders keep the previous
        // row's values. Without the else, a reused first-row view would keep its highlight and
        // margin.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundColor(R.id.bg, ContextCompat.getColor(getContext(), R.color.main));
            layoutParams.setMargins(margin, 0, 0, 0);
        } else {
            helper.setBackgroundColor(R.id.bg, ContextCompat.getColor(getContext(), R.color.transparent));
            layoutParams.setMargins(0, 0, 0, 0);
        }
        GlideUtil.load(getContext(), (ImageView) helper.getView(R.id.img), item);
    }
}
