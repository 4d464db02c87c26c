/*
 * Shows a centered success notice with the withdrawn amount behind a currency sign, and one button
 * that notifies an optional listener and dismisses. The amount travels as a String in the
 * arguments Bundle from newInstance to bindView.
 */
package com.belbeto.dispatch.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.belbeto.dispatch.R;
import com.belbeto.dispatch.tools.AppUtils;
import com.vallevan.baselib.tools.BaseDialog;

public class WechatWithdrawSuccessDialog extends BaseDialog {

    private TextView tvNum;
    private WechatWithdrawSuccessDialogListener mWechatWithdrawSuccessDialogListener;

    public void setWechatWithdrawSuccessDialogListener(WechatWithdrawSuccessDialogListener wechatWithdrawSuccessDialogListener) {
        mWechatWithdrawSuccessDialogListener = wechatWithdrawSuccessDialogListener;
    }

    /**
     * The amount stays a String, so any formatting such as decimal places is up to the caller.
     */
    public static WechatWithdrawSuccessDialog newInstance(String withdrawNum) {
        Bundle args = new Bundle();
        args.putString("withdrawNum", withdrawNum);
        WechatWithdrawSuccessDialog fragment = new WechatWithdrawSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(View v) {
        Bundle arguments = getArguments();
        String withdrawNum = arguments.getString("withdrawNum");


        tvNum = v.findViewById(R.id.tvNum);
        // A null or empty amount leaves tvNum with its layout text. Otherwise SpanUtils builds the
        // text in order: for "12.50" the view shows ￥12.50, and setFontSize(17, true) applies only
        // to the preceding ￥ append, so the sign is 17sp while the digits keep the view's own
        // size.
        if (!TextUtils.isEmpty(withdrawNum)) {
            SpanUtils.with(tvNum)
                    .append("￥").setFontSize(17, true)
                    .append(withdrawNum)
                    .create();
        }
        // Notify, then dismiss; a null listener just skips the callback.
        AppUtils.preventRepeatedClick(this, v.findViewById(R.id.btn), view -> {
            if (mWechatWithdrawSuccessDialogListener != null) {
                mWechatWithdrawSuccessDialogListener.onClick();
            }
            dismiss();
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_withdraw_wechat_success;
    }

    @Override
    protected int getAnimations() {
        return 0;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public boolean getCancelBack() {
        return true;
    }

    @Override
    public float getPercent() {
        return .85f;
    }

    public interface WechatWithdrawSuccessDialogListener {
        void onClick();
    }
}
