/*
 * Binds store rows for signing: short name, delivery distance, address, logo, a checked or
 * unchecked icon, and an open or closed label. Selection comes from the item's local checked flag,
 * so redrawing a row shows whatever flag the caller last set.
 */
package com.belbeto.dispatch.module.sign.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.sign.entity.StoreBean;
import com.belbeto.dispatch.tools.CacheHelp;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;

public class SignStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public SignStoreAdapter() {
        super(R.layout.item_sign_store);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreBean storeBean) {
        holder.setText(R.id.tv_shopname, storeBean.getShopShort());
        holder.setText(R.id.dtv_distance, storeBean.getShopDeliveryDistance() + "km");
        holder.setText(R.id.tv_address, storeBean.getShopAddress());

        int density = CacheHelp.instance().getDensity();
        ImageView imageView = holder.getView(R.id.iv_shop_logo);
        // The logo address is the OSS prefix from the login helper joined directly with the
        // store's logo path, with no separator added here.
        GlideUtil.load(getContext(), imageView, LoginHelp.instance().getAliOss() + storeBean.getShopLogo());
        //选中
        if (storeBean.isLocalIsChecked()) {
            holder.setImageResource(R.id.iv_check, R.drawable.icon_withdraw_checked);
        } else {
            holder.setImageResource(R.id.iv_check, R.drawable.icon_withdraw_unchecked);
        }
        //营业状态 0 休息中 1营业中
        if (storeBean.getShopStatus() == 1) {
            holder.setVisible(R.id.tvLableOpen, true);
            holder.setVisible(R.id.tvLableClose, false);
        } else if (storeBean.getShopStatus() == 0) {
            holder.setVisible(R.id.tvLableOpen, false);
            holder.setVisible(R.id.tvLableClose, true);
        }
    }
}
