/*
 * Binds each courier row in a selection list: an avatar or a default image chosen by sex, a
 * shortened name, the count of orders in delivery, and two indicators driven by the item's flags.
 * The adapter keeps no selection state of its own, so checking lives in each item's isChecked
 * value and shows only when the list redraws.
 */
package com.belbeto.dispatch.dialog.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.invitedelivery.KnightMan;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.LoginHelp;

/**
 * <p>Description:选择配送员</p>
 */
public class AssignKnightAdapter extends BaseQuickAdapter<KnightMan, BaseViewHolder> {
    public AssignKnightAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, KnightMan item) {
        ImageView headView = holder.getView(R.id.headView);
        // A missing avatar falls back to a default drawable: sex 0 picks the female icon and any
        // other value picks the male one.
        if (TextUtils.isEmpty(item.getAvatar())) {
            holder.setImageResource(R.id.headView, item.getSex() == 0 ? R.drawable.icon_default_female : R.drawable.icon_default_male);
        } else {
            // The stored avatar is treated as a relative path, so it is appended to the storage
            // prefix from the login helper before being loaded as a circle.
            GlideUtil.loadCircleAvatar(getContext(), headView, LoginHelp.instance().getAliOss() + item.getAvatar());
        }
        String realName = item.getUsername() == null ? "" : item.getUsername().trim();
        // Names longer than four characters keep their first two and last one around an ellipsis,
        // so a six-character name shows characters one and two, then "...", then character six;
        // names of four or fewer show whole.
        if (realName.length() > 4) {
            holder.setText(R.id.tvUserName, realName.substring(0, 2) + "..." + realName.substring(realName.length() - 1, realName.length()));
        } else {
            holder.setText(R.id.tvUserName, realName);
        }
        holder.setText(R.id.tvdoingOrderNum, String.format("配送中%s单", item.getShippingNumber()));

        ImageView ivSelected = holder.getView(R.id.selected);
        // The settled marker shows only when isCanAssign is 1, and the checkbox shows unchecked
        // only when isChecked is 0.
        holder.getView(R.id.ivSettled).setVisibility(item.getIsCanAssign() == 1 ? View.VISIBLE : View.GONE);
        ivSelected.setImageResource(item.getIsChecked() == 0 ? R.mipmap.cb_un_s : R.mipmap.cb_s);
    }
}
