/*
 * Renders the rows of one task tab. The tab code, fixed at construction, chooses which state
 * method runs after the shared fields are filled. convert first hides the two views that only some
 * states show. It then sets the countdown, fee, shop and destination addresses, masked mobile,
 * remark, delivery number and distances. Last, it switches on type to show or hide buttons, price
 * views and status badges. The call, refuse, confirm and grab buttons are registered as child
 * clicks, so the host handles them through the adapter's child-click listener and can read getType
 * to know the tab.
 */
package com.belbeto.dispatch.module.task.view.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.view.TaskListTextView;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class TaskAdapter extends LoadMoreAdapter<TaskItemBean> {

    private final int type; //0 => 待接单 ; 1 => 待取货; 2 => 配送中 ; 3 => 已完成 ; 4 => 已取消；6 => 未处理

    public int getType() {
        return type;
    }

    public TaskAdapter(int pageSize, int type) {
        super(R.layout.item_task, pageSize);
        // These views report through the child-click listener rather than the row's item click.
        addChildClickViewIds(R.id.task_call, R.id.task_refuse, R.id.task_sure, R.id.btn_grab_order);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskItemBean item) {
        // Rows are recycled, so a status badge or grab time left over from an earlier item would
        // stay visible. setPendingGrabState, for one, never touches task_status.
        resetView(holder);
        String sendTime = item.getSendTime();
        // Any send time containing the overdue marker turns the countdown orange, and every other
        // send time is gray.
        holder.setTextColorRes(R.id.task_countdown, sendTime.contains("超时") ? R.color.orange : R.color.gray9);
        holder.setText(R.id.task_countdown, sendTime);
        String price = BigDecimalUtil.getInstance().showPrice2("" + item.getDeliveryFee());
        // For example, a formatted fee of "12.50" has five characters, so the price text is set to
        // 20sp.
        if (price.length() > 4) {
            ((TextView) holder.getView(R.id.tv_task_price)).setTextSize(20);
        }
        // Both price views get the same text. The state method decides which one is visible.
        holder.setText(R.id.tv_undeal_price, Html.fromHtml(getContext().getString(R.string.task_price, price)));
        holder.setText(R.id.tv_task_price, Html.fromHtml(getContext().getString(R.string.task_price, price)));
        ((TextView) holder.getView(R.id.tv_fetch_address_shopname)).setText(Html.fromHtml(getContext().getString(R.string.task_shop_address_name, item.getAreaAddressShow(), item.getShopShort())));
        holder.setText(R.id.tv_fetch_detail_address, item.getShopAddress());
        holder.setText(R.id.tv_task_dest_address_mobile, item.getAddressName() + " — " + AppUtils.getHideMobile(item.getAddressMobile()));
        // The destination is the location address followed directly by the detail info.
        holder.setText(R.id.tv_dest_detail_address,AppUtils.showText(item.getLocationAddress() + item.getDetailInfo()));
        // The remark is hidden when the postscript is null or empty.
        holder.setGone(R.id.tv_remark, TextUtils.isEmpty(item.getPostscript()));
        holder.setText(R.id.tv_remark, item.getPostscript());
        holder.setText(R.id.tv_task_no, Html.fromHtml(getContext().getString(R.string.task_no_new, item.getDeliveryNo())));
        setDistance(holder, item);
        // A type outside the listed cases only gets the shared fields.
        switch (type) {
            case 6:
                setUnDealState(holder, item, sendTime);
                break;
            case 0:
                setPendingGrabState(holder, item);
                break;
            case 1:
                setPendingFetchState(holder, item, sendTime);
                break;
            case 2:
                setInDeliveryState(holder, item, sendTime);
                break;
            case 3:
                setFinishState(holder, item);
                break;
            case 4:
                setOthersState(holder, item);
        }
    }

    /**
     * Shows the grab button and the price in tv_undeal_price, and hides call, confirm, the other
     * price and the task number.
     */
    private void setPendingGrabState(BaseViewHolder holder, TaskItemBean item) {
        holder.setGone(R.id.tv_undeal_price, false);
        holder.setGone(R.id.task_call, true);
        holder.setGone(R.id.task_sure, true);
        holder.setGone(R.id.btn_grab_order, false);
        holder.setGone(R.id.tv_task_price, true);
        holder.setGone(R.id.tv_task_no, true);
        // For example, a delivery diff time of 30 and a limit of 20 give 10, which is positive, so
        // the grab button is disabled and getCanGrabTime(10) is shown. At 0 or below the button is
        // enabled and the hint hidden.
        int diffTime = item.getDeliveryDiffTime() - item.getOverMinuteCanNotGetOrder();
        if (diffTime > 0) {
            holder.setEnabled(R.id.btn_grab_order, false);
            holder.setGone(R.id.tv_grab_time, false);
            holder.setText(R.id.tv_grab_time, item.getCanGrabTime(diffTime));
        } else {
            holder.setGone(R.id.tv_grab_time, true);
            holder.setEnabled(R.id.btn_grab_order, true);
        }
    }

    private void setPendingFetchState(BaseViewHolder holder, TaskItemBean item, String sendTime) {
        holder.setGone(R.id.tv_undeal_price, true);
        holder.setGone(R.id.tv_task_price, true);
        holder.setGone(R.id.tv_task_no, false);
        setStatus(holder, "联系商户", "确定取货");
        // Status 104 takes precedence over overdue. An overdue send time shows "已超时" only when the
        // status is not 104, and with neither, the badge is hidden.
        if (item.getOrderStatus() != 104 && sendTime.contains("超时")) {
            holder.setText(R.id.task_status, "已超时");
            holder.setGone(R.id.task_status, false);
            holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_ff6630_5dp);
        } else {
            if (item.getOrderStatus() == 104) {
                holder.setText(R.id.task_status, "取消中");
                holder.setGone(R.id.task_status, false);
                holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_0091ff_5dp);
            } else {
                holder.setGone(R.id.task_status, true);
            }
        }
        // The second badge follows deliveryOperate: 0 shows "转派中", 2 shows "被拒收", and any other
        // value hides it.
        if (item.getDeliveryOperate() == 0) {
            holder.setText(R.id.task_status2, "转派中");
            holder.setGone(R.id.task_status2, false);
            holder.setBackgroundResource(R.id.task_status2, R.drawable.shape_pure_00b46e_5dp);
        } else {
            if (item.getDeliveryOperate() == 2) {
                holder.setText(R.id.task_status2, "被拒收");
                holder.setBackgroundResource(R.id.task_status2, R.drawable.shape_pure_ff9f00_5dp);
                holder.setGone(R.id.task_status2, false);
            } else {
                holder.setGone(R.id.task_status2, true);
            }
        }
    }

    private void setInDeliveryState(BaseViewHolder holder, TaskItemBean item, String sendTime) {
        holder.setGone(R.id.tv_undeal_price, true);
        holder.setText(R.id.tv_fetch_distance, "~.~km");
        holder.setGone(R.id.tv_task_price, true);
        holder.setGone(R.id.tv_task_no, false);
        // The badge is shown first and hidden only in the last branch. The checks run in order:
        // not 104 and overdue, then 104, then 107. A status of 107 that is overdue therefore shows
        // "已超时".
        holder.setGone(R.id.task_status, false);
        setStatus(holder, "联系客户", "确定送达");
        if (item.getOrderStatus() != 104 && sendTime.contains("超时")) {
            holder.setText(R.id.task_status, "已超时");
            holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_ff6630_5dp);
        } else {
            if (item.getOrderStatus() == 104) {
                holder.setText(R.id.task_status, "取消中");
                holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_0091ff_5dp);
            } else {
                if (item.getOrderStatus() == 107) {
                    holder.setText(R.id.task_status, "退货中");
                    holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_00b46e_5dp);
                } else {
                    holder.setGone(R.id.task_status, true);
                }
            }
        }
    }

    /**
     * The countdown set in convert is replaced by the elapsed time, in gray. setVisible(false)
     * keeps the price view's space in the layout, whereas setGone frees it.
     */
    private void setFinishState(BaseViewHolder holder, TaskItemBean item) {
        holder.setGone(R.id.tv_undeal_price, true);
        holder.setText(R.id.tv_fetch_distance, "~.~km");
        holder.setVisible(R.id.tv_task_price, false);
        holder.setGone(R.id.task_call, true);
        holder.setGone(R.id.task_sure, true);
        holder.setTextColorRes(R.id.task_countdown, R.color.gray9);
        holder.setText(R.id.task_countdown, "用时：" + item.getFinishTimeWithHour());

    }

    /**
     * Same as the finished state, but the elapsed time comes from the cancel time.
     */
    private void setOthersState(BaseViewHolder holder, TaskItemBean item) {
        holder.setGone(R.id.tv_undeal_price, true);
        holder.setText(R.id.tv_fetch_distance, "~.~km");
        holder.setVisible(R.id.tv_task_price, false);
        holder.setGone(R.id.task_call, true);
        holder.setGone(R.id.task_sure, true);
        holder.setTextColorRes(R.id.task_countdown, R.color.gray9);
        holder.setText(R.id.task_countdown, "用时：" + item.getCancelTimeWithHour());
    }

    /**
     * The call button is made invisible but keeps its space, while refuse and confirm are shown
     * with their texts.
     */
    private void setUnDealState(BaseViewHolder holder, TaskItemBean item, String sendTime) {
        holder.setGone(R.id.tv_task_price, true);
        holder.setGone(R.id.tv_undeal_price, false);
        holder.setGone(R.id.task_status, true);
        holder.setVisible(R.id.task_call, false);
        holder.setGone(R.id.task_refuse, false);
        holder.setGone(R.id.task_sure, false);
        setStatus(holder, "", "确认接收");
        ((TaskListTextView) holder.getView(R.id.task_refuse)).setText("拒绝此单");
    }

    private void resetView(BaseViewHolder holder) {
        holder.setGone(R.id.task_status, true);
        holder.setGone(R.id.tv_grab_time, true);
    }

    /**
     * An empty call text, as in the undealt state, leaves the button blank.
     */
    private void setStatus(BaseViewHolder holder, String call, String sure) {
        holder.setText(R.id.task_call, call);
        holder.setText(R.id.task_sure, sure);
    }

    /**
     * A shop or destination distance of "0m" is skipped, so the view keeps the text it already
     * had. Types 2, 3 and 4 show "~.~km" for the fetch distance.
     */
    private void setDistance(BaseViewHolder holder, TaskItemBean task) {
        switch (type) {
            case 6:  // 未处理
            case 0:  // 待接单
            case 1:  // 待取货
                if (!TextUtils.equals(task.getShopDistance(), "0m")) {
                    holder.setText(R.id.tv_fetch_distance, task.getShopDistance());
                }
                holder.setText(R.id.tv_dest_distance, task.getDeliveryDistance());
                break;
            case 2:  // 配送中
                holder.setText(R.id.tv_fetch_distance, "~.~km");
                if (!TextUtils.equals(task.getDestDistance(), "0m")) {
                    holder.setText(R.id.tv_dest_distance, task.getDestDistance());
                }
                break;
            case 3:
            case 4:
                holder.setText(R.id.tv_fetch_distance, "~.~km");
                holder.setText(R.id.tv_dest_distance, task.getDeliveryDistance());
                break;
        }
    }

}
