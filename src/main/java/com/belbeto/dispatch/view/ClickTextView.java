/*
 * TextView whose click handler picks an action from its current label. Each recognised label
 * builds an InterruptDialog with a type number, a message and a confirm caption. It then attaches
 * a confirm action that calls TaskPresent or opens the dialer, and shows the dialog through the
 * given FragmentManager.
 */
package com.belbeto.dispatch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.fragment.app.FragmentManager;

import com.belbeto.dispatch.dialog.InterruptDialog;
import com.belbeto.dispatch.task.TaskPresent;
import com.belbeto.dispatch.task.module.TaskEty;
import com.vallevan.baselib.tools.CustomToast;
import com.vallevan.baselib.tools.DrawableTextView;

@SuppressLint("AppCompatCustomView")
public class ClickTextView extends DrawableTextView {
    private Context context;

    public ClickTextView(Context context) {
        this(context, null);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The labels are checked one by one but are all distinct, so at most one branch runs. status
     * is passed to getOrder as the deliveryId. Pickup and return pass freight 0, which
     * updateOrderStatus drops; delivery passes the raw fen price from getPrice.
     */
    public void click(boolean isGrabbed, TaskEty ety, TaskPresent present, String status, FragmentManager fm) {
        String buttonText = getText().toString();
        InterruptDialog dialog = null;
        //抢单
        if (TextUtils.equals(buttonText, "立即抢单")) {
            dialog = InterruptDialog.newInstance(1, ety.getDetailInfo(), "确定抢单");
            dialog.addOnDialogClickListener(() -> present.getOrder(ety.getOrderId(), status));
        }
        //取货
        if (TextUtils.equals(buttonText, "确定取货")) {
            dialog = InterruptDialog.newInstance(3, ""+ety.getGetGoodsNumber(), "确定取货");
            dialog.addOnDialogClickListener(() -> present.updateOrderStatus(ety.getOrderId(),1,0));
        }
        //配送
        if (TextUtils.equals(buttonText, "确定送达")) {
            dialog = InterruptDialog.newInstance(4, "确认已完成：" + ety.getDetailInfo()+"的订单配送？", "确定送达");
            dialog.addOnDialogClickListener(() -> present.updateOrderStatus(ety.getOrderId(),2,ety.getPrice()));
        }
        //退货
        if (TextUtils.equals(buttonText, "退货")) {
            dialog = InterruptDialog.newInstance(5, "确定退货？", "确定退货");
            dialog.addOnDialogClickListener(() -> present.updateOrderStatus(ety.getOrderId(),5,0));
        }
        //拨打电话
        if (TextUtils.equals(buttonText, "联系客户")) {
            // Calling the customer needs a grabbed order; otherwise a toast is shown and the
            // method returns before any dialog is built.
            if (!isGrabbed) {
                CustomToast.show(context, "请先抢单才能拨打电话", 2);
                return;
            } else {
                dialog = InterruptDialog.newInstance(2, ety.getMobile(), "确定拨打");
                dialog.addOnDialogClickListener(() -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + ety.getMobile()));
                    context.startActivity(intent);
                });
            }
        }
        dialog.show(fm);
    }
}
