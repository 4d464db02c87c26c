/*
 * Binds one invite record per row: avatar, nickname, invite time, award status and a text line.
 * The status text depends on each record's own award type. The order target in the progress text
 * comes from the plan and is pushed in by setOrderNum.
 */
package com.belbeto.dispatch.invitedelivery;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.GlideUtil;
import com.belbeto.dispatch.tools.UrlUtils;
import com.vallevan.baselib.tools.LoadMoreAdapter;

/**
 * description：邀请骑士列表adapter
 */
public class InviteDeliveryManAdapter extends LoadMoreAdapter<InviteDeliveryManRecord> {

    /**
     * Default target of 10 orders, used in the progress text until setOrderNum supplies the plan's
     * value.
     */
    private int orderNum = 10;
    private String amount = "10";

    public InviteDeliveryManAdapter(int number) {
        super(R.layout.item_invite_delivery_man, number);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteDeliveryManRecord item) {
        GlideUtil.loadCircle(getContext(), (ImageView) helper.getView(R.id.iv_logo), UrlUtils.getConverImageUrl(item.getInviteDeliveryAvatar()));
        helper.setText(R.id.tv_title, item.getInviteDeliveryUserName());//骑士昵称
        helper.setText(R.id.tv_date, item.getCreateTime());//邀请时间
        int awardTyp = item.getAwardType();
        // Type 0 shows progress as completed/target, so 3 done with a target of 10 gives "3/10单".
        // Type 1 shows rewarded and type 2 shows no reward. Any other value sets no status text.
        switch (awardTyp) {
            case 0:
                helper.setText(R.id.tv_status, String.format("%d/%d单", item.getComplateOrderNumber(), orderNum));
                break;
            case 1:
                helper.setText(R.id.tv_status, "已奖励");
                break;
            case 2:
                helper.setText(R.id.tv_status, "无奖励");
                break;
        }
        helper.setText(R.id.tv_content, item.getCopyWrite());
    }

    public void setOrderNum(int orderNum, String amount) {
        this.orderNum = orderNum;
        this.amount = amount;
        // Rebinds every row so rows already on screen show the new target at once.
        notifyDataSetChanged();
    }
}
