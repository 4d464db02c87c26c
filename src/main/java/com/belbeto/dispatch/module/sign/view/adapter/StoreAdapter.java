/*
 * Binds a store row whose look depends on its sign check status. The three status views are hidden
 * first, then the switch shows the button or label for that status and sets the address colour.
 * Taps on the audit button are raised as child clicks, which the enclosing list adapter handles.
 */
package com.belbeto.dispatch.module.sign.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.sign.entity.SignStoreItem;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class StoreAdapter extends LoadMoreAdapter<SignStoreItem> {

    public StoreAdapter(int total) {
        super(R.layout.item_store, total);
        // Without this registration the audit button's taps would not reach the child click
        // listener.
        addChildClickViewIds(R.id.btn_audit_status);
    }

    @Override
    protected void convert(BaseViewHolder holder, SignStoreItem signStoreItem) {
        holder.setText(R.id.tv_shopname, signStoreItem.getShopShort());
        holder.setText(R.id.tv_address, signStoreItem.getShopAddress());
        ImageView imageView = holder.getView(R.id.iv_shop_logo);
        int density = CacheHelp.instance().getDensity();
        // The logo is requested resized by height through the OSS query: with density 3 the height
        // is 3 * 25 = 75, giving "h_75", and the image is converted to webp.
        GlideUtil.load(getContext(),imageView,
                LoginHelp.instance().getAliOss() + signStoreItem.getShopLogo() +
                        "?x-oss-process=image/resize,h_" + density * 25 + "/format,webp,m_lfit");

        // Rows are recycled, so the button and labels shown for a previous item must be hidden
        // before this item's status turns its own on.
        resetViewState(holder, signStoreItem);
        switch (signStoreItem.getSignCheckStatus()) {
            case 11:
                holder.setTextColorRes(R.id.tv_address, R.color.gray);
                break;
            case 12:
                holder.setGone(R.id.btn_audit_status, false);
                holder.setText(R.id.btn_audit_status, "取消签约");
                holder.setTextColorRes(R.id.btn_audit_status, R.color.main);
                holder.setTextColorRes(R.id.tv_address, R.color.gray);
                holder.setBackgroundResource(R.id.btn_audit_status,R.drawable.btn_ffffff_stroke_00b46e_side);
                break;
            case 13:
                holder.setGone(R.id.btn_audit_status, false);
                holder.setText(R.id.btn_audit_status, "再次提交");
                // For status 13 the rejection remark replaces the address, with "--" shown when
                // the remark is null or empty.
                holder.setText(R.id.tv_address,
                        TextUtils.isEmpty(signStoreItem.getSignCheckRemark()) ? "--" :
                                signStoreItem.getSignCheckRemark());
                holder.setTextColorRes(R.id.btn_audit_status, R.color.main);
                holder.setTextColorRes(R.id.tv_address, R.color.orange);
                holder.setBackgroundResource(R.id.btn_audit_status,R.drawable.btn_ffffff_stroke_00b46e_side);
                break;
            case 22:
                holder.setGone(R.id.tv_status_auditing, false);
                holder.setText(R.id.tv_status_auditing, "解约中");
                holder.setTextColorRes(R.id.tv_address, R.color.gray);
                break;
            case 23:
                holder.setGone(R.id.tv_status_rejected, false);
                holder.setText(R.id.tv_status_rejected, "被驳回");
                holder.setTextColorRes(R.id.tv_address, R.color.gray);

                break;
        }
        // The divider is hidden on the last row: with 3 items, position 2 gives 3 - 1 == 2 and the
        // line becomes invisible.
        holder.setVisible(R.id.line, getItemCount() - 1 != holder.getLayoutPosition());
    }
    private void resetViewState(BaseViewHolder holder, SignStoreItem signStoreItem) {
        holder.setGone(R.id.tv_status_rejected, true);
        holder.setGone(R.id.tv_status_auditing, true);
        holder.setGone(R.id.btn_audit_status, true);

    }
}
