/*
 * Binds each merged-task row in a paged list. The row shows the countdown, the formatted fee, a
 * navigation tap target, the distance, the destination and a masked phone, and then the buttons
 * and badges for the tab type fixed at construction. convert first hides every optional control
 * through resetView, and the per-type state method shows again only those it needs, so a recycled
 * holder never keeps another row's buttons. The order tasks are drawn by AddressContainerLayout,
 * collapsed unless the bean's isExpand is set, and address-level clicks go to the listener stored
 * by setOnViewClick.
 */
package com.belbeto.dispatch.module.task.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.view.presenter.contract.OnChildTaskViewListener;
import com.belbeto.dispatch.module.task.view.widget.AddressContainerLayout;
import com.belbeto.dispatch.tools.AppUtils;
import com.belbeto.dispatch.tools.BigDecimalUtil;
import com.belbeto.dispatch.tools.LocationHelp;
import com.belbeto.dispatch.view.PriceTextView;
import com.belbeto.dispatch.view.TaskMergeTextView;
import com.vallevan.baselib.tools.LoadMoreAdapter;

public class TaskCombineAdapter extends LoadMoreAdapter<TaskInMergeBean> {
    /**
     * Passed to each row's AddressContainerLayout at bind time, so set it before rows are bound;
     * rows bound earlier keep the value they received.
     */
    private OnChildTaskViewListener mListener;
    /**
     * Picks the state method in convert (cases 0, 1, 2, 3, 4 and 6). Any other value gets only the
     * shared fields, with every optional control left hidden by resetView.
     */
    private final int type;

    public int getType() {
        return type;
    }

    public TaskCombineAdapter(int pageSize, int type) {
        super(R.layout.item_combine_task, pageSize);
        // Taps on these ids are reported through the base adapter's item-child-click listener, not
        // handled here.
        addChildClickViewIds(R.id.task_call, R.id.task_refuse, R.id.task_sure, R.id.btn_grab_order);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskInMergeBean task) {
        // Must run before the per-type methods, which rely on everything optional starting hidden.
        resetView(holder);
        String sendTime = task.getSendTime();
        // A send time containing 超时 turns orange; sendTime must not be null, because contains is
        // called on it directly.
        holder.setTextColorRes(R.id.task_countdown, sendTime.contains("超时") ? R.color.orange : R.color.gray9);
        holder.setText(R.id.task_countdown, sendTime);
        // The fee is turned into a string by concatenation before formatting, so a null boxed fee
        // would arrive as the text "null".
        String price = BigDecimalUtil.getInstance().showPrice2(task.getDeliveryFee() + "");
        PriceTextView tvTaskPrice = holder.getView(R.id.tv_task_price);
        ImageView ivdestDaoHang = holder.getView(R.id.ivdestDaoHang);
        // Re-registered on every bind, so the lambda captures this row's coordinates; the
        // destination label is the location address followed by the detail info.
        ivdestDaoHang.setOnClickListener(v -> LocationHelp.navigation(getContext(), task.getAddressLat(), task.getAddressLng(), "我的位置", task.getLocationAddress() + task.getDetailInfo()));
        // For example, a formatted price of five characters such as 12.50 switches the text to
        // size 20.
        if (price.length() > 4) {
            tvTaskPrice.setTextSize(20);
        }
        tvTaskPrice.setPriceText("¥" + price, 15);
        setDistance(holder, task);
        holder.setText(R.id.tv_dest_detail_address, AppUtils.showText(task.getLocationAddress() + task.getDetailInfo()));
        holder.setText(R.id.tv_task_dest_address_mobile, task.getAddressName() + " — " + AppUtils.getHideMobile(task.getAddressMobile()));
        int mergeDelivery = task.getMergeDelivery();
        // The merge badge shows only when mergeDelivery is exactly 1; types 3 and 4 hide it again
        // below whatever the value.
        holder.setGone(R.id.tvHebingSong, mergeDelivery != 1);
        switch (type) {
            //待抢任务
            case 0:
                setPendingGrabState(holder, task, sendTime);
                break;
            //待取货
            case 1:
                setPendingFetchState(holder, task, sendTime);
                break;
            //配送中
            case 2:
                setInDeliveryState(holder, task, sendTime);
                break;
            case 3:
                holder.setGone(R.id.tvHebingSong, true);
                setFinishState(holder, task);
                break;
            case 4:
                holder.setGone(R.id.tvHebingSong, true);
                setOthersState(holder, task);
                break;
            case 6:
                setUnDealState(holder, task, sendTime);
                break;
        }
        // The expand link appears only with more than two order tasks on a collapsed row; for
        // example, three tasks with isExpand false show it. The list must not be null.
        holder.setGone(R.id.expandLayout, !(task.getOrderTaskList().size() > 2) || task.isExpand);
        AddressContainerLayout mAddressContainerLayout = holder.getView(R.id.centerRecycler);
        mAddressContainerLayout.initCenterLinearLayout(task.isExpand, getContext(), 1, task.getOrderTaskList(),type);
        mAddressContainerLayout.setOnViewClick(mListener);
        // Sets isExpand on the bean itself, so later rebinds of this row also draw it expanded;
        // the redraw happens in place, without notifying the adapter.
        holder.getView(R.id.tv_expand).setOnClickListener(v -> {
            task.isExpand = true;
            holder.setGone(R.id.expandLayout, true);
            mAddressContainerLayout.initCenterLinearLayout(task.isExpand, getContext(), 1, task.getOrderTaskList(),type);
        });
    }

    public void setOnViewClick(OnChildTaskViewListener listener) {
        mListener = listener;
    }

    /**
     * The grey colour here overrides the orange that convert may have set for an overdue send
     * time.
     */
    private void setFinishState(BaseViewHolder holder, TaskInMergeBean task) {
        holder.setTextColorRes(R.id.task_countdown,  R.color.gray9);
        holder.setText(R.id.task_countdown, "用时" + task.getFinishTimeWithHour());
    }

    /**
     * Same as the finished state, but the elapsed time comes from the cancel time.
     */
    private void setOthersState(BaseViewHolder holder, TaskInMergeBean task) {
        holder.setTextColorRes(R.id.task_countdown,  R.color.gray9);
        holder.setText(R.id.task_countdown, "用时" + task.getCancelTimeWithHour());

    }

    /**
     * The call button is made invisible rather than gone, so it keeps its space while refuse and
     * confirm are shown; the refuse label is then overwritten on the view directly.
     */
    private void setUnDealState(BaseViewHolder holder, TaskInMergeBean item, String sendTime) {
        if (sendTime.contains("超时")) {
            holder.setGone(R.id.task_status, false);
            holder.setText(R.id.task_status, "已超时");
            holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_ff6630_5dp);
        } else {
            holder.setGone(R.id.task_status, true);
        }
        holder.setVisible(R.id.task_call, false);
        holder.setGone(R.id.task_refuse, false);
        holder.setGone(R.id.task_sure, false);
        setStatus(holder, "", "确认接收");
        TaskMergeTextView tvRefuseTask = holder.getView(R.id.task_refuse);
        tvRefuseTask.setText("拒绝此单");
    }

    private void setStatus(BaseViewHolder holder, String left, String right) {
        holder.setText(R.id.task_call, left);
        holder.setText(R.id.task_sure, right);
    }

    /**
     * Shows only badges, because resetView has already hidden every button. task_status2 is shown
     * for deliveryOperate 0 and 2, with its own text and background for each, and hidden for any
     * other value.
     */
    private void setPendingFetchState(BaseViewHolder holder, TaskInMergeBean task, String sendTime) {
        if (sendTime.contains("超时")) {
            holder.setGone(R.id.task_status, false);
            holder.setText(R.id.task_status, "已超时");
            holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_ff6630_5dp);
        } else {
            holder.setGone(R.id.task_status, true);
        }

        if (task.getDeliveryOperate() == 0) {
            holder.setGone(R.id.task_status2, false);
            holder.setText(R.id.task_status2, "转派中");
            holder.setBackgroundResource(R.id.task_status2, R.drawable.shape_pure_00b46e_5dp);
        } else if (task.getDeliveryOperate() == 2) {
            holder.setGone(R.id.task_status2, false);
            holder.setText(R.id.task_status2, "被拒收");
            holder.setBackgroundResource(R.id.task_status2, R.drawable.shape_pure_ff9f00_5dp);
        } else {
            holder.setGone(R.id.task_status2, true);
        }


    }

    /**
     * Shows call, refuse and confirm with their labels, then the overdue badge when the send time
     * contains 超时.
     */
    private void setInDeliveryState(BaseViewHolder holder, TaskInMergeBean task, String sendTime) {
        holder.setGone(R.id.task_call, false);
        holder.setGone(R.id.task_refuse, false);
        holder.setGone(R.id.task_sure, false);
        setStatus(holder, "联系客户", "确定送达");
        if (sendTime.contains("超时")) {
            holder.setGone(R.id.task_status, false);
            holder.setText(R.id.task_status, "已超时");
            holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_ff6630_5dp);

        } else {
            holder.setGone(R.id.task_status, true);
        }
    }

    /**
     * 待抢任务
     */
    private void setPendingGrabState(BaseViewHolder holder, TaskInMergeBean task, String sendTime) {
        holder.setGone(R.id.task_call, true);
        holder.setGone(R.id.task_sure, true);
        holder.setGone(R.id.btn_grab_order, false);
        if (sendTime.contains("超时")) {
            holder.setGone(R.id.task_status, false);
            holder.setText(R.id.task_status, "已超时");
            holder.setBackgroundResource(R.id.task_status, R.drawable.shape_pure_ff6630_5dp);

        } else {
            holder.setGone(R.id.task_status, true);
        }
        // Grabbing stays blocked while the difference is positive. For example, 30 − 20 = 10
        // disables the button and shows getCanGrabTime(10), while 15 − 20 = −5 enables it and
        // hides the hint.
        int time = task.getDeliveryDiffTime() - task.getOverMinuteCanNotGetOrder();
        if (time > 0) {
            holder.setEnabled(R.id.btn_grab_order, false);
            holder.setGone(R.id.tv_grab_time, false);
            holder.setText(R.id.tv_grab_time, task.getCanGrabTime(time));
        } else {
            holder.setEnabled(R.id.btn_grab_order, true);
            holder.setGone(R.id.tv_grab_time, true);
        }

    }

    /**
     * 重置内容
     */
    private void resetView(BaseViewHolder holder) {
        holder.setGone(R.id.task_status, true);
        holder.setGone(R.id.task_status2, true);
        holder.setGone(R.id.tv_grab_time, true);
        holder.setGone(R.id.task_refuse, true);
        holder.setGone(R.id.task_sure, true);
        holder.setGone(R.id.task_call, true);
        holder.setGone(R.id.btn_grab_order, true);

    }

    /**
     * 设置距离
     */
    private void setDistance(BaseViewHolder holder, TaskInMergeBean item) {
        // Every listed type writes the same minimum delivery distance; a type outside these cases
        // leaves the text as the holder last had it.
        switch (type) {
            case 0:
            case 1:
                holder.setText(R.id.tv_dest_distance, item.getMinDeliveryDistance());
                break;
            case 2:
                holder.setText(R.id.tv_dest_distance, item.getMinDeliveryDistance());
                break;
            case 3:
            case 4:
                holder.setText(R.id.tv_dest_distance, item.getMinDeliveryDistance());
                break;
            case 6:
                holder.setText(R.id.tv_dest_distance, item.getMinDeliveryDistance());
                break;
        }
    }


}
