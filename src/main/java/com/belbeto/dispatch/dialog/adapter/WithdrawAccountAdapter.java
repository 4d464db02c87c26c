/*
 * Lists withdrawal accounts, each row showing an icon chosen by the account's take type, a detail
 * line and the delivery name as its title. Taps on the right and content views are reported as
 * child clicks to whatever listener the owner registers on the adapter.
 */
package com.belbeto.dispatch.dialog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.my.entity.WithdrawAccountBean;
import com.belbeto.dispatch.tools.GlideUtil;

public class WithdrawAccountAdapter extends BaseQuickAdapter<WithdrawAccountBean, BaseViewHolder> {
    public WithdrawAccountAdapter(int layoutResId) {
        super(layoutResId);
        // Registers these two view ids so the adapter's child-click listener fires for them.
        addChildClickViewIds(R.id.right,R.id.content);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawAccountBean item) {
        String str = item.getDeliveryName();
        String str0 = item.getWebchatS();//微信号
        int payeraccount = item.getTakeType();

        // Take types 0, 1 and 2 each get their own icon, and any other value shows the add icon.
        // The sub-title is set from the same field in every branch.
        if (payeraccount == 0) {
            //微信
            GlideUtil.load(getContext(), (ImageView) holder.getView(R.id.img), R.drawable.img_wx);
            holder.setText(R.id.sub_title, str0);
        } else if (payeraccount == 1) {
            //支付宝
            GlideUtil.load(getContext(), (ImageView) holder.getView(R.id.img), R.drawable.img_zfb);
            holder.setText(R.id.sub_title, str0);
        } else if (payeraccount == 2) {
            //银行卡
            GlideUtil.load(getContext(), (ImageView) holder.getView(R.id.img), R.drawable.img_yhk);
            holder.setText(R.id.sub_title, str0);
        } else {
            GlideUtil.load(getContext(), (ImageView) holder.getView(R.id.img), R.drawable.add2);
            holder.setText(R.id.sub_title, str0);
        }
        holder.setText(R.id.title, str);
    }
}
