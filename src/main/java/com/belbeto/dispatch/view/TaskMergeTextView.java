/*
 * A text view whose visible label decides which order action a call to click runs. Each action
 * reads the first entry of the merged bean's order task list, and then either calls the presenter
 * directly or shows a CommonCheckDialog whose sure button makes the presenter call. click must run
 * before any action, because it stores the bean, presenter and fragment manager in fields that the
 * actions read. Grabbing an order also reads TaskSwitchLayout's static state.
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
import com.belbeto.dispatch.module.task.entity.TaskInMergeBean;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.module.task.entity.dto.UpdateOrderDto;
import com.belbeto.dispatch.module.task.view.presenter.TaskPresenter;
import com.belbeto.dispatch.tools.LoginHelp;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DrawableTextView;

public class TaskMergeTextView extends DrawableTextView {



    private TaskInMergeBean item;


    private CommonCheckDialog dialog = null;

    private Context context;

    private FragmentManager manager;
    private TaskPresenter present;

    public TaskMergeTextView(Context context) {
        this(context, null);
    }

    public TaskMergeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TaskMergeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Stores the arguments in fields for the handler chosen by the label and clears dialog so no
     * earlier confirmation carries over; a label that matches no case does nothing.
     */
    public void click(boolean hasTake, TaskInMergeBean item, TaskPresenter present, FragmentManager manager) {
        String text = getText().toString();
        this.manager = manager;
        this.present = present;
        this.item = item;
        dialog = null;

        switch (text) {
            case "联系商户":
                contactShop();
                break;
            case "退货":
                cancelOrder();
                break;
            case "确定送达":
                finishOrder();
                break;
            case "联系客户":
                contactClient(hasTake);
                break;
            case "立即接单":
                grabOrder();
                break;
            case "确认接收":
                confirmReceiveOrder();
                break;
            case "拒绝此单":
                refuseTheOrder();
                break;
        }
    }

    private void fetchGoods() {
    }

    private void refuseTheOrder() {
        // Refusing and confirming differ only in the operation code, 2 here and 1 below, passed
        // with the first task's order id, so the task list needs at least one entry.
        present.operateOfZhuan(2,item.getOrderTaskList().get(0).getOrderId());
    }

    private void confirmReceiveOrder() {
        present.operateOfZhuan(1,item.getOrderTaskList().get(0).getOrderId());
    }
    private void contactClient(boolean hasTake) {
        // hasTake gates dialing: before taking, only a toast appears; after taking, an empty or
        // null mobile also ends in a toast instead of the call dialog.
        if (hasTake) {
            if (TextUtils.isEmpty(item.getAddressMobile())) {
               CustomToast.show(context,"未获取到客户电话",2);
                return;
            }
            showCallDialog(item.getAddressMobile(), manager);
        } else {
            CustomToast.show(context,"请先接单才能拨打电话",2);
        }

    }

    private void grabOrder() {
        // While the switch's shared static state is 0, only a tip dialog appears and no order
        // request is sent.
        if (TaskSwitchLayout.state==0) {
            CommonTipDialog.newInstance("您正在休息，请切换成接单后才可继续接单！","确定","我知道了").show(manager);
            return;
        }
        // The request runs only from the sure listener, with the user id from LoginHelp, so
        // closing the dialog another way takes nothing.
        dialog = CommonCheckDialog.newInstance(item.getLocationAddress() + item.getDetailInfo() + "的订单", "确定接单");
        dialog.addOnClickSureListener(() -> {
            present.getOrder(item.getOrderTaskList().get(0).getOrderId(), LoginHelp.instance().getUserId());
        });
        dialog.show(manager);
    }

    private void finishOrder() {
        dialog = CommonCheckDialog.newInstance("已完成" + item.getLocationAddress() + "的订单配送？", "确定送达");
        dialog.addOnClickSureListener(() -> {
            // Finishing and returning make the same updateOrderStatus call and differ only in the
            // UpdateOrderDto constant.
            present.updateOrderStatus(item.getOrderTaskList().get(0).getOrderId(), UpdateOrderDto.FINISH_DELIVERY);
        });
        dialog.show(manager);
    }

    private void contactShop() {
    }


    private void cancelOrder() {
        dialog = CommonCheckDialog.newInstance("确定退货？", "确定退货");
        dialog.addOnClickSureListener(() -> {
            present.updateOrderStatus(item.getOrderTaskList().get(0).getOrderId(), UpdateOrderDto.CANCEL_ORDER);
        });
        dialog.show(manager);
    }



    private void showCallDialog(String mobile, FragmentManager manager) {
        // This local dialog shadows the field, so both callbacks dismiss this one. ACTION_DIAL
        // only opens the dialer prefilled with tel: plus the number, so placing the call is left
        // to the user.
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(mobile, "确定拨打");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                context.startActivity(intent);
            }
        });
        dialog.show(manager);
    }
}
