/*
 * A text view used as an action button on task-list rows: click reads the current label and runs
 * the contact, pickup or return action for the given TaskItemBean. click stores the item,
 * presenter and fragment manager in fields that the handlers and their dialog callbacks read.
 * Status changes reach TaskPresenter only from a confirm dialog's sure button, and the contact
 * action opens the dialer after confirmation.
 */
package com.belbeto.dispatch.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.belbeto.dispatch.R;
import com.belbeto.dispatch.dialog.CheckDeliveryNoDialog;
import com.belbeto.dispatch.dialog.CommonCheckDialog;
import com.belbeto.dispatch.module.task.entity.TaskItemBean;
import com.belbeto.dispatch.module.task.entity.dto.UpdateOrderDto;
import com.belbeto.dispatch.module.task.view.presenter.TaskPresenter;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DrawableTextView;

public class TaskListTextView extends DrawableTextView {
    private CommonCheckDialog dialog = null;
    private Context context;
    private FragmentManager manager;
    private TaskPresenter present;
    private TaskItemBean item;

    public TaskListTextView(Context context) {
        this(context,null);
    }

    public TaskListTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskListTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void click(boolean hasTake, TaskItemBean item,TaskPresenter present, FragmentManager manager){
        String s = getText().toString();
        this.manager = manager;
        this.present = present;
        this.item = item;
        dialog = null;
        // Dispatch depends only on the exact label text, and other labels do nothing.
        switch (s){
            case "联系商户":
                contactShop();
                break;
            case "确定取货":
                fetchGoods();
                break;
            case "确定退货":
                cancelOrder();
                break;
        }
    }

    private void contactShop() {
        if(TextUtils.isEmpty(item.getShopMobile())){
            CustomToast.show(context,"未获取到门店电话",2);
            return;
        }
        // The number was checked non-empty just above, so the dialog always has a number to show.
        showCallDialog(item.getShopMobile(),manager);
    }

    private void fetchGoods() {
        // The prompt embeds the item's delivery number through the task_no_new format string.
        // Confirming sends FETCH_PRODUCT for this item's order id.
        CheckDeliveryNoDialog deliveryDialog = CheckDeliveryNoDialog.newInstance(context.getString(R.string.task_no_new,item.getDeliveryNo()),"确定"+context.getString(R.string.pickup_code));
        deliveryDialog.addOnClickSureListener(() -> present.updateOrderStatus(item.getOrderId(), UpdateOrderDto.FETCH_PRODUCT));
        deliveryDialog.show(manager);
    }

    private void cancelOrder() {
        // A return needs confirmation first, and only then is CANCEL_ORDER sent for the item's
        // order id.
        dialog = CommonCheckDialog.newInstance("确定退货？","确定退货");
        dialog.addOnClickSureListener(() -> present.updateOrderStatus(item.getOrderId(), UpdateOrderDto.CANCEL_ORDER));
        dialog.show(manager);
    }

    private void showCallDialog(String shopMobile, FragmentManager manager) {
        // This local dialog shadows the field. A two-button callback makes each button dismiss it
        // explicitly.
        CommonCheckDialog dialog = CommonCheckDialog.newInstance(shopMobile, "确定拨打");
        dialog.addOnDialogClickListener(new CommonCheckDialog.OnCheckDialogCallback() {
            @Override
            public void onClickLeftBtn() {
                dialog.dismiss();
            }

            @Override
            public void onClickRightBtn() {
                // Only the right button opens the dialer, with the number prefilled through
                // ACTION_DIAL.
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + shopMobile));
                context.startActivity(intent);
            }
        });
        dialog.show(manager);
    }
}
