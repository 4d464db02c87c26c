/*
 * Binds TaskEty rows for the task lists. The type, fixed at construction, decides which buttons,
 * labels and timing text each row shows. Types 0 to 2 show the send time and action buttons. Types
 * 3 and 4 hide price, distances and buttons and show the minutes used instead. Both button ids are
 * registered as child-click views, so taps on them reach the fragment's onItemChildClick.
 */
package com.belbeto.dispatch.task;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.task.module.TaskEty;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class TaskAdapter extends LoadMoreAdapter<TaskEty> {
    /**
     * Fixed for the adapter's life. A value outside 0 to 4 gets only the common fields bound.
     */
    private final int type;

    public TaskAdapter(int layoutResId, int pageSize, int type) {
        super(layoutResId, pageSize);
        addChildClickViewIds(R.id.task_call, R.id.task_sure);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskEty item) {
        String time = item.getSendTime();
        // Orange only when the text is exactly "已超时", black otherwise. The color is set on every
        // bind, so a recycled row does not keep the orange.
        helper.setTextColorRes(R.id.task_countdown, TextUtils.equals("已超时", time) ? R.color.orange : R.color.black);
        helper.setText(R.id.task_countdown, time);
        helper.setText(R.id.task_price, item.getFreightActualPrice());
        helper.setText(R.id.task_address_get, item.getShopAddress());
        helper.setText(R.id.task_address_take, item.getDetailInfo());
        helper.setText(R.id.task_distance_get, item.getDeliveryShopDistance());
        helper.setText(R.id.task_distance_take, item.getVipAddressShopDistance());
        // The remark row is gone when the postscript is null or empty.
        helper.setGone(R.id.task_remark,TextUtils.isEmpty(item.getPostscript()));
        helper.setText(R.id.task_remark,item.getPostscript());
        if (type == 0) {
            // The grab tab hides the group and the call button, leaving only the grab button.
            helper.setGone(R.id.group, true);
            helper.setGone(R.id.task_call, true);
            helper.setText(R.id.task_sure, "立即抢单");
        } else if (type == 1) {
           setStatus(helper, item, "确定取货");
        } else if (type == 2) {
            setStatus(helper, item, "确定送达");
            helper.setTextColorRes(R.id.task_status, R.color.orange);
            // The status label has text only when orderStatus is 104; otherwise it is set to
            // empty.
            helper.setText(R.id.task_status, item.getOrderStatus() == 104?"取消中":"");
        } else if (type == 3 || type == 4) {
            helper.setVisible(R.id.task_distance_get, false);
            helper.setVisible(R.id.task_distance_take, false);
            helper.setVisible(R.id.task_price, false);
            helper.setGone(R.id.group, false);
            helper.setGone(R.id.task_call, true);
            helper.setGone(R.id.task_sure, true);
            helper.setText(R.id.task_no_tv, item.getGetGoodsNumber() + "");
            // Type 4 sets a status label only for orderStatus 105, 107 or 108, and shows cancel
            // minutes. Type 3 shows finish minutes and a fixed completed label.
            if (this.type == 4) {
                helper.setTextColorRes(R.id.task_status, R.color.gray9);
                if (item.getOrderStatus() == 105) {
                    helper.setText(R.id.task_status, "已取消");
                } else if (item.getOrderStatus() == 107) {
                    helper.setText(R.id.task_status, "退货中");
                } else if (item.getOrderStatus() == 108) {
                    helper.setText(R.id.task_status, "已退货");
                }
                helper.setText(R.id.task_countdown, "用时：" + item.getCancelTime() + "分钟");
            } else {
                helper.setText(R.id.task_countdown, "用时：" + item.getFinishTime() + "分钟");
                helper.setTextColorRes(R.id.task_status, R.color.main);
                helper.setText(R.id.task_status, "已完成");
            }
        }
    }

    /**
     * Shared by types 1 and 2: shows the group and both buttons with the given action text, plus
     * the pickup number.
     */
    private void setStatus(BaseViewHolder helper, TaskEty item, String btnText) {
        helper.setText(R.id.task_call, "联系客户");
        helper.setText(R.id.task_sure, btnText);
        helper.setGone(R.id.group, false);
        helper.setText(R.id.task_no_tv, item.getGetGoodsNumber() + "");
    }
}
