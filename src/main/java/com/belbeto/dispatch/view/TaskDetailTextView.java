/*
 * A text view that doubles as the action button on a task-detail screen: click reads the view's
 * current label and routes to one handler per label. Each call to click first stores the item,
 * presenter and fragment manager in fields, and the handlers and their dialog callbacks read those
 * fields. Order operations reach TaskPresenter either directly or from a confirm dialog's sure
 * listener, and phone actions open the dialer.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.dialog.CommonTipDialog;
import com.belbeto.dispatch.module.task.entity.TaskMergeDetailBean;
import com.belbeto.dispatch.module.task.entity.dto.UpdateOrderDto;
import com.belbeto.dispatch.module.task.view.presenter.TaskPresenter;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DrawableTextView;

public class TaskDetailTextView extends DrawableTextView {
    /**
     * Dialog for the current action. It is reset to null on every click and set only by handlers
     * that show a confirm dialog.
     */
    private CommonCheckDialog dialog = null;
    /**
     * Kept from construction for toasts and for starting the dialer activity.
     */
    private Context context;
    private FragmentManager manager;
    private TaskPresenter present;
    private TaskMergeDetailBean item;

    public TaskDetailTextView(Context context) {
        this(context,null);
    }

    public TaskDetailTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskDetailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    //接单，联系商家
    public void click(boolean hasTake, TaskMergeDetailBean item,TaskPresenter present, FragmentManager manager){
        String s = getText().toString();
        // These fields must be set before dispatch, because the handlers and the lambdas they
        // register read them, possibly later when a dialog is confirmed.
        this.manager = manager;
        this.present = present;
        this.item = item;
        dialog = null;
        // The label text is the only selector. A label that matches no case does nothing, so
        // changing a displayed string means changing its case here too.
        switch (s){
            case "联系商户":
                contactShop();
                break;
            case "立即接单":
                grabOrder();
                break;
            case "联系客户":
                contactClient(hasTake);
                break;
            case"确定送达":
                finishOrder();
                break;
            case "确认接收":
                confirmReceiveOrder();
                break;
            case "拒绝此单":
                refuseTheOrder();
                break;
        }
    }

    private void refuseTheOrder() {
        // Calls operateOfZhuan with code 2 for the item's first order, with no confirm dialog. An
        // empty order task list throws IndexOutOfBoundsException.
        present.operateOfZhuan(2,item.getOrderTaskList().get(0).getOrderId());
    }

    private void confirmReceiveOrder() {
        // Same call as refuseTheOrder but with code 1. It is also unconfirmed and also reads only
        // the first order.
        present.operateOfZhuan(1,item.getOrderTaskList().get(0).getOrderId());
    }

    private void finishOrder() {
        // The confirm text embeds the location address, and only the sure button triggers the
        // FINISH_DELIVERY status update.
        dialog = CommonCheckDialog.newInstance("已完成"+item.getLocationAddress()+"的订单配送？","确定送达");
        dialog.addOnClickSureListener(() -> present.updateOrderStatus(item.getOrderTaskList().get(0).getOrderId(), UpdateOrderDto.FINISH_DELIVERY));
        dialog.show(manager);
    }

    private void contactShop() {
        if(TextUtils.isEmpty(item.getAddressMobile())){
            CustomToast.show(context,"未获取到门店电话",2);
            return;
        }
        dialog = CommonCheckDialog.newInstance(item.getAddressMobile(),"确定拨打");
        dialog.addOnClickSureListener(() -> call(item.getAddressMobile()));
        dialog.show(manager);
    }

    private void contactClient(boolean hasTake) {
        // hasTake is checked before the phone number, so an order not yet taken shows the
        // take-first toast even when no number exists. The number dialed is the item's address
        // mobile, the same field contactShop uses.
        if(!hasTake){
            CustomToast.show(context,"请先接单才能拨打电话",2);
            return;
        }
        if(TextUtils.isEmpty(item.getAddressMobile())){
            CustomToast.show(context,"未获取到客户电话",2);
            return;
        }
        dialog = CommonCheckDialog.newInstance(item.getAddressMobile(),"确定拨打");
        dialog.addOnClickSureListener(() -> call(item.getAddressMobile()));
        dialog.show(manager);
    }

    private void grabOrder() {
        // A value of 0 in TaskSwitchLayout's shared static state blocks grabbing: a tip dialog is
        // shown and no request is sent.
        if(TaskSwitchLayout.state == 0){
            CommonTipDialog.newInstance("您正在休息，请切换成接单后才可继续接单！","确定","我知道了")
                    .show(manager);
            return;
        }
        dialog = CommonCheckDialog.newInstance(item.getLocationAddress()+item.detailInfo+"的订单","确定接单");
        dialog.addOnClickSureListener(() ->
                present.grabOrder(item.getOrderTaskList().get(0).getOrderId(), LoginHelp.instance().getUserId()));
        dialog.show(manager);
    }

    private void call(String shopMobile) {
        // ACTION_DIAL opens the dialer with the number prefilled and does not place the call. An
        // empty number is ignored.
        if(TextUtils.isEmpty(shopMobile)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + shopMobile));
        context.startActivity(intent);

    }
}
